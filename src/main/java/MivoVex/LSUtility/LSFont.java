/*
 * A Font subclass with plain-named accessors and static tables for a font chooser. The style names
 * are listed in Font's style order, so a list position is also a style value. The size names are
 * the offered point sizes as text, and the user defaults give a plain 12-point dialog font.
 */
package MivoVex.LSUtility;

import java.awt.Font;

public class LSFont extends Font {
	// In the order of Font's style indices: 0 plain, 1 bold, 2 italic, 3 bold italic.
	private static final String[] myFontStyleNames = {"Plain", "Bold", "Italic", "Bold Italic"};
	private static final String[] myFontSizeNames = {"8", "9", "10", "11", "12", "14", "16", "18", "20", "22", "24", "28", "32", "36", "48", "72"};

	public LSFont(String name, int style, int size) {
		super(name, style, size);
	}

	public String GetFontName() {
		return getName();
	}
	public int GetFontStyle() {
		return getStyle();
	}
	public int GetFontSize() {
		return getSize();
	}

	public static int GetFontStyleForIndexOrReturnAlternate(int index, int alternate) {
		// For example, 2 stays 2 (italic), while 4 or -1 gives alternate.
		return index >= 0 && index <= 3 ? index : alternate;
	}
	public static LSStringList GetFontStyleNames() {
		// A new list is built on each call, so callers may change it.
		return new LSStringList(myFontStyleNames);
	}
	public static LSStringList GetFontSizeNames() {
		return new LSStringList(myFontSizeNames);
	}
	public static int GetIndexOfFontStylePlain() {
		return PLAIN;
	}
	public static int GetIndexOfFontStyleBold() {
		return BOLD;
	}

	// The program's default dialog font.
	public static String GetUserFontName() {
		return DIALOG;
	}
	public static int GetUserFontStyle() {
		return PLAIN;
	}
	public static int GetUserFontSize() {
		return 12;
	}
};
