/*
 * A Color subclass holding one shared pale red for warning backgrounds, built from 0 to 255 RGB
 * values.
 */
package MivoVex.LSUtility;

import java.awt.Color;

public class LSColor extends Color {
	public static final LSColor BackgroundColorSuggestingWarning = new LSColor(255, 200, 200);

	public LSColor(int r, int g, int b) {
		super(r, g, b);
	}
};
