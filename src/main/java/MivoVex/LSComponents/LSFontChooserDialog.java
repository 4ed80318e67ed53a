/*
 * A modal dialog of three drop-down lists, family, style and size, preset from a previous font;
 * its constructor returns only after OK, Cancel or the close box disposes it, and the caller then
 * reads the font, null unless OK was clicked. The first constructor offers every installed family
 * or just the previous one, with LSFont's style and size names. A style is both preset and read
 * back as a list position, so position i of the style names must be style number i.
 */
package MivoVex.LSComponents;

import MivoVex.LSUtility.LSFont;
import MivoVex.LSUtility.LSStringList;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// A modal dialog to choose a font family, style and size; the font is null when cancelled.
public class LSFontChooserDialog extends LSDialog implements ActionListener {
	private LSChoice myFamilyChoice, myStyleChoice, mySizeChoice;
	private LSButton myOKButton;
	private LSFont myFont;

	// Chooses among the fonts of this computer (the family only when allowed).
	public LSFontChooserDialog(Frame owner, boolean isAllowUserToSelectFamily, boolean isGnuplotFontDialog, LSFont previousFont) {
		this(owner, new LSStringList(isAllowUserToSelectFamily ? GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames()
				: new String[] {previousFont.GetFontName()}), LSFont.GetFontStyleNames(), LSFont.GetFontSizeNames(), previousFont, false);
	}
	public LSFontChooserDialog(Frame owner, LSStringList familyNames, LSStringList styleNames, LSStringList sizeNames,
			LSFont previousFont, boolean unused) {
		super(owner, "Font", true, false);
		myContainer.SetConstraintFill(GridBagConstraints.BOTH);
		myContainer.SetConstraintInsets(2, 4, 2, 4);
		myContainer.AddLabelToLayout1Wide1High("Font", Label.LEFT);
		myContainer.AddLabelToLayout1Wide1High("Style", Label.LEFT);
		myContainer.AddLabelToLayoutRowRemainder1High("Size", Label.LEFT);
		// The family is matched by its name.
		myFamilyChoice = NewChoice(familyNames, previousFont.GetFontName(), 1);
		myStyleChoice = NewChoice(styleNames, styleNames.GetStringAtIndex(previousFont.GetFontStyle()), 1);
		// The size is matched by its decimal text, e.g. 12 selects "12"; when nothing matches,
		// Choice.select(String) leaves the first entry selected.
		mySizeChoice = NewChoice(sizeNames, Integer.toString(previousFont.GetFontSize()), 0);
		// Both buttons share one panel that ends the row, so they sit together below the lists.
		LSContainer buttons = new LSPanel(myContainer, 0, 1).GetPanelAsContainer();
		myOKButton = new LSButton("OK", buttons, 1, 1, this, null);
		new LSButton("Cancel", buttons, 1, 1, this, null);
		myContainer.PackLocateShowContainer();
	}
	private LSChoice NewChoice(LSStringList names, String selected, int gridWidth) {
		LSChoice choice = new LSChoice(names.GetSizeOfArrayList(), myContainer, gridWidth, 1, null);
		for (int i = 0; i < names.GetSizeOfArrayList(); i++)
			choice.AddString(names.GetStringAtIndex(i));
		// select(String) picks the first entry equal to the text and changes nothing when none is
		// equal.
		choice.select(selected);
		return choice;
	}

	public LSFont GetFontOrNullFromFontChooserDialog() {
		return myFont;
	}

	public void actionPerformed(ActionEvent e) {
		if (e.getSource() == myOKButton)
			myFont = new LSFont(myFamilyChoice.GetSelectedItemAsString(), myStyleChoice.GetSelectedIndex(),
					Integer.parseInt(mySizeChoice.GetSelectedItemAsString()));
		// Both buttons dispose the dialog, which returns control to the constructor's caller.
		Dispose();
	}
};
