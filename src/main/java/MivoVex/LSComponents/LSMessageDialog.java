/*
 * Built and shown in the private constructor, which returns only after OK or the close box
 * disposes the dialog, so both NewUserMessageDialog calls block their caller until then.
 */
package MivoVex.LSComponents;

import MivoVex.LSUtility.LSStringList;

import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// A modal message: its lines and an OK button.
public class LSMessageDialog extends LSDialog implements ActionListener {
	private LSMessageDialog(Window owner, LSStringList lines, int alignment) {
		super(owner, "Message", true, false);
		myContainer.SetConstraintFill(GridBagConstraints.BOTH);
		myContainer.SetConstraintInsets(2, 8, 2, 8);
		// Each line ends its row, so the lines stack one under another.
		for (int i = 0; i < lines.GetSizeOfArrayList(); i++)
			myContainer.AddLabelToLayoutRowRemainder1High(lines.GetStringAtIndex(i), alignment);
		// Fill is turned off before the button, so OK keeps its natural size instead of stretching
		// across the row.
		myContainer.SetConstraintFill(GridBagConstraints.NONE);
		new LSButton("OK", myContainer, 0, 1, this, null);
		myContainer.PackLocateShowContainer();
	}

	public static void NewUserMessageDialog(Window owner, LSStringList lines, int alignment) {
		// owner may be null, as in LSDirFileName's write warning.
		new LSMessageDialog(owner, lines, alignment);
	}
	public static void NewUserMessageDialog(Window owner, String... lines) {
		NewUserMessageDialog(owner, new LSStringList(lines), Label.LEFT);
	}

	public void actionPerformed(ActionEvent e) {
		Dispose();
	}
};
