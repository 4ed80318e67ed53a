/*
 * An AWT button that adds its action and key listeners and then places itself in the grid of an
 * LSContainer, keeping the constraints used for that placement.
 */
package MivoVex.LSComponents;

import MivoVex.LSUtility.LSFont;

import java.awt.Button;
import java.awt.GridBagConstraints;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;

public class LSButton extends Button {
	private GridBagConstraints myConstraintsWhenCreated;

	public LSButton(String label, LSContainer container, int gridWidth, int gridHeight,
			ActionListener actionListener, KeyListener keyListener) {
		super(label);
		addActionListener(actionListener);
		addKeyListener(keyListener);
		// A width or height of 0 becomes REMAINDER; the container holds its own clone, so editing
		// the stored object later does not move the button.
		myConstraintsWhenCreated = container.AddComponentToLayout(this, gridWidth, gridHeight);
	}
	public GridBagConstraints GetConstraintsWhenCreated() {
		return myConstraintsWhenCreated;
	}
	public void SetFont(LSFont font) {
		setFont(font);
	}
	public void SetLabelFromInteger(int n) {
		setLabel(Integer.toString(n));
	}
	public void SetLabelFromString(String s) {
		setLabel(s);
	}
};
