/*
 * A label that places itself in an LSContainer's grid when created and keeps the constraints used;
 * SetLabelFont gives it a font of its own.
 */
package MivoVex.LSComponents;

import MivoVex.LSUtility.LSFont;

import java.awt.GridBagConstraints;
import java.awt.Label;

public class LSLabel extends Label {
	private GridBagConstraints myConstraintsWhenCreated;

	public LSLabel(String text, int alignment, LSContainer container, int gridWidth, int gridHeight) {
		super(text, alignment);
		myConstraintsWhenCreated = container.AddComponentToLayout(this, gridWidth, gridHeight);
	}
	public GridBagConstraints GetConstraintsWhenCreated() {
		return myConstraintsWhenCreated;
	}
	public void SetLabelFont(LSFont font) {
		setFont(font);
	}
};
