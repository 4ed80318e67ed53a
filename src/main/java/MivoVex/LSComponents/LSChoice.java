/*
 * A drop-down list placed in an LSContainer's grid; items are appended with AddString and the
 * selection is read or set by index or by text.
 */
package MivoVex.LSComponents;

import java.awt.Choice;
import java.awt.GridBagConstraints;
import java.awt.event.ItemListener;

public class LSChoice extends Choice {
	private GridBagConstraints myConstraintsWhenCreated;

	// AWT shows the whole list, so the number of visible items is not used.
	public LSChoice(int numberOfVisibleItems, LSContainer container, int gridWidth, int gridHeight, ItemListener itemListener) {
		addItemListener(itemListener);
		myConstraintsWhenCreated = container.AddComponentToLayout(this, gridWidth, gridHeight);
	}
	public GridBagConstraints GetConstraintsWhenCreated() {
		return myConstraintsWhenCreated;
	}
	/**
	 * In AWT the first string added to an empty list becomes the selected item.
	 */
	public void AddString(String s) {
		add(s);
	}
	/**
	 * -1 while the list is empty, when GetSelectedItemAsString gives null.
	 */
	public int GetSelectedIndex() {
		return getSelectedIndex();
	}
	public String GetSelectedItemAsString() {
		return getSelectedItem();
	}
	public void SelectIndex(int index) {
		// AWT throws IllegalArgumentException for an index outside the list.
		select(index);
	}
};
