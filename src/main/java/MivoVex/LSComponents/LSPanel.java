/*
 * A panel that places itself in a parent LSContainer's grid and lays out its own children in a
 * separate grid, reached through GetPanelAsContainer, with its own current constraint.
 */
package MivoVex.LSComponents;

import java.awt.GridBagConstraints;
import java.awt.Panel;

public class LSPanel extends Panel {
	/**
	 * Field initializers run before the constructor body, so the panel has its GridBagLayout
	 * before it is added.
	 */
	private LSContainer myPanelContainer = new LSContainer(this);
	private GridBagConstraints myConstraintsWhenCreated;

	public LSPanel(LSContainer container, int gridWidth, int gridHeight) {
		myConstraintsWhenCreated = container.AddComponentToLayout(this, gridWidth, gridHeight);
	}
	public LSContainer GetPanelAsContainer() {
		return myPanelContainer;
	}
	public GridBagConstraints GetConstraintsWhenCreated() {
		return myConstraintsWhenCreated;
	}
};
