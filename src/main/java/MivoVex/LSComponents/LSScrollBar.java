/*
 * A scrollbar with AWT's orientation, value, visible amount and range that places itself in an
 * LSContainer's grid; unlike the other components it keeps no constraints.
 */
package MivoVex.LSComponents;

import java.awt.Scrollbar;
import java.awt.event.AdjustmentListener;

public class LSScrollBar extends Scrollbar {
	public LSScrollBar(int orientation, int value, int visible, int minimum, int maximum, LSContainer container,
			int gridWidth, int gridHeight, AdjustmentListener adjustmentListener) {
		super(orientation, value, visible, minimum, maximum);
		addAdjustmentListener(adjustmentListener);
		container.AddComponentToLayout(this, gridWidth, gridHeight);
	}
	public void SetScrollbarValueFromInteger(int value) {
		// AWT clamps the value into minimum to maximum minus visible.
		setValue(value);
	}
};
