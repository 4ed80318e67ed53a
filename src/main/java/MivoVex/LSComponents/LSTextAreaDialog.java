/*
 * The dialog is resizable and its text area is sized to the text. OK disposes it, while each extra
 * button, made only when its label is not null, calls a hook that does nothing unless overridden
 * and leaves the dialog open. The whole dialog is built and shown in the constructor, so a modal
 * one runs its hooks before any subclass field initializer or constructor body has run, and hooks
 * can only use state set before that.
 */
package MivoVex.LSComponents;

import MivoVex.LSUtility.LSFont;

import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// A text with an OK button and up to three more buttons whose clicks subclasses handle.
public class LSTextAreaDialog extends LSDialog implements ActionListener {
	private LSButton myOKButton, myButtonA, myButtonB, myButtonC;

	public LSTextAreaDialog(Frame owner, String title, boolean modal, boolean isSingleFont, String text, boolean editable) {
		this(owner, title, modal, isSingleFont, text, editable, null, null, null);
	}
	public LSTextAreaDialog(Frame owner, String title, boolean modal, boolean isSingleFont, String text, boolean editable,
			String buttonA, String buttonB, String buttonC) {
		super(owner, title, modal, true);
		myContainer.SetConstraintFill(GridBagConstraints.BOTH);
		myContainer.SetConstraintInsets(2, 4, 2, 4);
		LSTextArea textArea = LSTextArea.NewLSTextArea(text, TextArea.SCROLLBARS_BOTH, editable, myContainer, 0, 1);
		if (isSingleFont)
			textArea.SetTextAreaFont(new LSFont("Monospaced", Font.PLAIN, LSFont.GetUserFontSize()));
		// The button panel ends the row, so all buttons sit together under the text.
		LSContainer buttons = new LSPanel(myContainer, 0, 1).GetPanelAsContainer();
		myOKButton = new LSButton("OK", buttons, 1, 1, this, null);
		// A null label leaves the field null, and since an event source is never null, that branch
		// never matches.
		myButtonA = buttonA == null ? null : new LSButton(buttonA, buttons, 1, 1, this, null);
		myButtonB = buttonB == null ? null : new LSButton(buttonB, buttons, 1, 1, this, null);
		myButtonC = buttonC == null ? null : new LSButton(buttonC, buttons, 1, 1, this, null);
		myContainer.PackLocateShowContainer();
	}

	protected void EventButtonANextToOKButtonClickedVirtual() {
	}
	protected void EventButtonBNextToOKButtonClickedVirtual() {
	}
	protected void EventButtonCNextToOKButtonClickedVirtual() {
	}

	public void actionPerformed(ActionEvent e) {
		Object source = e.getSource();
		// OK is tested first and is the only button that closes the dialog.
		if (source == myOKButton)
			Dispose();
		else if (source == myButtonA)
			EventButtonANextToOKButtonClickedVirtual();
		else if (source == myButtonB)
			EventButtonBNextToOKButtonClickedVirtual();
		else if (source == myButtonC)
			EventButtonCNextToOKButtonClickedVirtual();
	}
};
