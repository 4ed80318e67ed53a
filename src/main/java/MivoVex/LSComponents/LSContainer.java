package MivoVex.LSComponents;

import MivoVex.LSUtility.LSFont;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Window;

// Lays out the children of a frame, dialog or panel with a GridBagLayout and a current constraint.
public class LSContainer {
	private Container myContainer;
	/**
	 * The constraint every added component starts from. The setters change it only for components
	 * added afterwards, not for earlier ones.
	 */
	private GridBagConstraints myConstraints = new GridBagConstraints();

	public LSContainer(Container container) {
		myContainer = container;
		myContainer.setLayout(new GridBagLayout());
	}

	public void SetConstraintAnchor(int anchor) {
		myConstraints.anchor = anchor;
	}
	public void SetConstraintFill(int fill) {
		myConstraints.fill = fill;
	}
	public void SetConstraintInsets(int north, int west, int south, int east) {
		myConstraints.insets = new Insets(north, west, south, east);
	}

	// Adds the component with the current constraint; a width of 0 ends the row.  Returns the constraints used.
	GridBagConstraints AddComponentToLayout(Component component, int gridWidth, int gridHeight) {
		// Cloned so that the width and height set here do not carry over to later components.
		GridBagConstraints c = (GridBagConstraints)myConstraints.clone();
		// 0 becomes REMAINDER. For example, widths 1, 1, 0 put three components on one row, and
		// the next component starts a new row.
		c.gridwidth = gridWidth == 0 ? GridBagConstraints.REMAINDER : gridWidth;
		c.gridheight = gridHeight == 0 ? GridBagConstraints.REMAINDER : gridHeight;
		AddComponentToLayout(component, c);
		return c;
	}
	public void AddComponentToLayout(Component component, GridBagConstraints constraints) {
		// The layout gets its own copy, so the caller may reuse or change the constraints object
		// afterwards.
		myContainer.add(component, constraints.clone());
	}

	public LSLabel AddLabelToLayoutRow(String text, int alignment, int gridWidth) {
		return new LSLabel(text, alignment, this, gridWidth, 1);
	}
	public LSLabel AddLabelToLayout1Wide1High(String text, int alignment) {
		return AddLabelToLayoutRow(text, alignment, 1);
	}
	public LSLabel AddLabelToLayoutRowRemainder1High(String text, int alignment) {
		return AddLabelToLayoutRow(text, alignment, 0);
	}
	public void AddBlankLabelToLayout(int gridWidth, int gridHeight) {
		new LSLabel(" ", Label.LEFT, this, gridWidth, gridHeight);
	}
	public void AddBlankLabelToLayout1Wide1High() {
		AddBlankLabelToLayout(1, 1);
	}
	public void AddBlankLabelToLayoutRowRemainder1High() {
		AddBlankLabelToLayout(0, 1);
	}
	public void AddBlankLineOne() {
		AddBlankLabelToLayoutRowRemainder1High();
	}
	public void AddBlankLineAsString(int numberOfCharacters) {
		AddLabelToLayoutRowRemainder1High(" ".repeat(numberOfCharacters), Label.LEFT);
	}
	public void AddDividerLine(int numberOfCharacters) {
		AddLabelToLayoutRowRemainder1High("_".repeat(numberOfCharacters), Label.LEFT);
	}

	// Each line of the text becomes a label in a new panel that ends the row.
	public LSPanel AddStringToContainerReturnNewPanel(String text, int alignment, LSFont font) {
		// Width 0 and height 1: the panel fills the rest of the current row.
		LSPanel panel = new LSPanel(this, 0, 1);
		LSContainer c = panel.GetPanelAsContainer();
		c.SetConstraintAnchor(GridBagConstraints.WEST);
		// split drops trailing empty strings, so "a\n\n" gives one label, not three.
		for (String line : text.split("\n"))
			c.AddLabelToLayoutRowRemainder1High(line, alignment).SetLabelFont(font);
		return panel;
	}

	public void RemoveComponent(Component component) {
		myContainer.remove(component);
	}
	public void RemoveAllComponents() {
		myContainer.removeAll();
	}

	public void SetEditableAndBackgroundColorOfTextFields(boolean editable, LSTextField[] textFields) {
		for (LSTextField t : textFields)
			t.SetTextFieldEditableAndBackgroundColorOfTextField(editable);
	}

	private Window GetWindow() {
		Container c = myContainer;
		// The container must be inside a window; otherwise c becomes null and getParent throws
		// NullPointerException.
		while (!(c instanceof Window))
			c = c.getParent();
		return (Window)c;
	}

	// A modal dialog blocks here until it is hidden or disposed.
	public void PackLocateShowContainer() {
		Window w = GetWindow();
		w.pack();
		// Centred on the owner, or on the screen when there is no owner.
		w.setLocationRelativeTo(w.getOwner());
		w.setVisible(true);
	}
	public void PackLocateShowOrRepaintContainer() {
		Window w = GetWindow();
		// A hidden window is also placed and shown; a window already shown keeps its place and is
		// only resized.
		if (!w.isVisible()) {
			PackLocateShowContainer();
			return;
		}
		w.pack();
		w.repaint();
	}

	/**
	 * The window's own font is left as it is; only the components inside it change.
	 */
	public void RepaintWindowAndAllComponentsWithNewFont(LSFont font) {
		SetFontOfAllComponents(myContainer, font);
		PackLocateShowOrRepaintContainer();
	}
	// Only the components inside the containers, not the containers: a new font on the parent of a shown text area recurses without end in the X11 peer.
	private static void SetFontOfAllComponents(Container container, LSFont font) {
		for (Component c : container.getComponents()) {
			if (c instanceof Container)
				SetFontOfAllComponents((Container)c, font);
			else
				c.setFont(font);
		}
	}
};
