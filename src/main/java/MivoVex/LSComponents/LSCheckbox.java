/*
 * A checkbox, alone or in a radio group, that adds its item listener and places itself in an
 * LSContainer's grid, keeping the constraints used.
 */
package MivoVex.LSComponents;

import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.GridBagConstraints;
import java.awt.event.ItemListener;

public class LSCheckbox extends Checkbox {
	private GridBagConstraints myConstraintsWhenCreated;

	public LSCheckbox(String label, boolean state, CheckboxGroup group, LSContainer container, int gridWidth, int gridHeight,
			ItemListener itemListener) {
		super(label, state, group);
		addItemListener(itemListener);
		// As for the other components, 0 for width or height means REMAINDER and ends the row or
		// column.
		myConstraintsWhenCreated = container.AddComponentToLayout(this, gridWidth, gridHeight);
	}
	public GridBagConstraints GetConstraintsWhenCreated() {
		return myConstraintsWhenCreated;
	}
	public boolean GetCheckboxState() {
		return getState();
	}
	public void SetCheckboxState(boolean state) {
		setState(state);
	}
};
