/*
 * An AWT dialog, application-modal or modeless, that starts in the user's font, lays out its
 * children through the myContainer field and disposes itself on the close box unless told
 * otherwise. A key listener added to it also reaches every component present at that moment, so it
 * should be added after the children.
 */
package MivoVex.LSComponents;

import MivoVex.LSUtility.LSFont;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.KeyListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class LSDialog extends Dialog {
	protected LSContainer myContainer = new LSContainer(this);
	private boolean myDoNothingOnClose;

	public LSDialog(Window owner, String title, boolean modal, boolean resizable) {
		super(owner, title, modal ? Dialog.ModalityType.APPLICATION_MODAL : Dialog.ModalityType.MODELESS);
		setResizable(resizable);
		if (!modal)
			setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);	// usable beside a modal dialog, e.g. help
		setFont(new LSFont(LSFont.GetUserFontName(), LSFont.GetUserFontStyle(), LSFont.GetUserFontSize()));
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// The flag is read when the close box is pressed, so
				// SetDialogToDoNothingOnCloseOperation works whenever it is called before that.
				if (!myDoNothingOnClose)
					Dispose();
			}
		});
	}

	// Keys typed anywhere in the dialog reach a key listener of the dialog.
	public void addKeyListener(KeyListener keyListener) {
		super.addKeyListener(keyListener);
		AddKeyListenerToAllComponents(this, keyListener);
	}
	/**
	 * Each container both gets the listener and is searched, so children of nested panels get it
	 * too.
	 */
	private static void AddKeyListenerToAllComponents(Container container, KeyListener keyListener) {
		for (Component c : container.getComponents()) {
			c.addKeyListener(keyListener);
			if (c instanceof Container)
				AddKeyListenerToAllComponents((Container)c, keyListener);
		}
	}

	public void Dispose() {
		dispose();
	}
	public LSContainer GetDialogAsContainer() {
		return myContainer;
	}
	// The nearest frame that owns this dialog, directly or through other dialogs.
	public Frame GetLSDialogOwnerWindowAsFrame() {
		Window w = getOwner();
		// Walks up through owning dialogs to the first frame; with no frame in the chain w ends
		// null and null is returned.
		while (w != null && !(w instanceof Frame))
			w = w.getOwner();
		return (Frame)w;
	}
	public Window GetLSDialogOwnerWindowOrNull() {
		return getOwner();
	}
	public void RepaintDialogEnsureAndRequestFocus() {
		repaint();
		RequestFocus();
	}
	public void RequestFocus() {
		requestFocus();
	}
	public void SetDialogToDoNothingOnCloseOperation() {
		myDoNothingOnClose = true;
	}
	public void SetDialogVisible(boolean visible) {
		setVisible(visible);
	}
};
