/*
 * The subclass's check runs after Enter, on focus loss and after each key release: the background
 * turns white when it returns null and takes the given colour otherwise. Read-only fields are left
 * as they are.
 */
package MivoVex.LSComponents;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

// A text field that shows the error color while its subclass finds an error in the text.
public abstract class LSTextFieldWithListenersAbstract extends LSTextField {
	private Color myErrorColor;

	public LSTextFieldWithListenersAbstract(Color color, double init, int len, boolean enabled, LSContainer container, int x, int y,
			ActionListener additionalActionListener, FocusListener additionalFocusListener, KeyListener additionalKeyListener) {
		// The number becomes text through Double.toString, e.g. 0.1 shows "0.1" and 1e7 shows
		// "1.0E7".
		this(color, Double.toString(init), len, enabled, container, x, y, additionalActionListener, additionalFocusListener, additionalKeyListener);
	}
	public LSTextFieldWithListenersAbstract(Color color, String s, int len, boolean enabled, LSContainer container, int x, int y,
			ActionListener additionalActionListener, FocusListener additionalFocusListener, KeyListener additionalKeyListener) {
		// enabled is LSTextField's editable flag, so false gives a grey read-only field that never
		// shows the error colour.
		super(s, len, enabled, container, x, y, additionalActionListener, additionalFocusListener, additionalKeyListener);
		myErrorColor = color;
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ShowErrorColorIfError();
			}
		});
		addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				ShowErrorColorIfError();
			}
		});
		addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				ShowErrorColorIfError();
			}
		});
	}

	/**
	 * null means the text is acceptable and any string means an error; only null against non-null
	 * is used here, never the text.
	 */
	protected abstract String LSTextFieldEventActionOrFocusLostOrKeyEventReturnErrorStringVirtual();

	private void ShowErrorColorIfError() {
		if (isEditable())
			setBackground(LSTextFieldEventActionOrFocusLostOrKeyEventReturnErrorStringVirtual() == null ? Color.white : myErrorColor);
	}
};
