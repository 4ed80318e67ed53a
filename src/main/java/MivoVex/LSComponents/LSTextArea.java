/*
 * A text area placed in an LSContainer's grid, either with the rows and columns given or sized to
 * its text by the static factory.
 */
package MivoVex.LSComponents;

import MivoVex.LSUtility.LSFont;

import java.awt.TextArea;

public class LSTextArea extends TextArea {
	public LSTextArea(String text, int rows, int columns, int scrollbars, boolean editable, LSContainer container,
			int gridWidth, int gridHeight) {
		super(text, rows, columns, scrollbars);
		setEditable(editable);
		container.AddComponentToLayout(this, gridWidth, gridHeight);
	}

	// A text area just large enough for the text (at most 40 rows and 100 columns).
	public static LSTextArea NewLSTextArea(String text, int scrollbars, boolean editable, LSContainer container,
			int gridWidth, int gridHeight) {
		// For "ab\nhello" there are 2 lines, the longest 5 long, giving 3 rows and 7 columns;
		// split drops trailing empty lines, so "a\n\n" counts as 1 line, and "" gives 2 rows and 3
		// columns.
		String[] lines = text.split("\n");
		int columns = 1;
		for (String line : lines)
			columns = Math.max(columns, line.length());
		return new LSTextArea(text, Math.min(lines.length + 1, 40), Math.min(columns + 2, 100), scrollbars, editable,
				container, gridWidth, gridHeight);
	}

	public void SetTextAreaFont(LSFont font) {
		setFont(font);
	}
	public void SetTextAreaString(String text) {
		setText(text);
	}
};
