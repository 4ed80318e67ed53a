/*
 * Shows an AWT FileDialog for loading or saving from its constructor, which blocks until the user
 * closes it, and keeps the chosen file as an LSDirFileName.
 */
package MivoVex.LSComponents;

import MivoVex.LSUtility.LSDirFileName;
import MivoVex.LSUtility.LSFileNameFilter;

import java.awt.FileDialog;
import java.awt.Frame;

// A modal file dialog, shown at once; the file chosen is null when cancelled.
public class LSFileDialog {
	private LSDirFileName myDirFileName;

	public LSFileDialog(Frame owner, String title, int loadOrSave, LSDirFileName initialDirFileName, LSFileNameFilter filter) {
		FileDialog dialog = new FileDialog(owner, title, loadOrSave);
		if (initialDirFileName != null) {
			dialog.setDirectory(initialDirFileName.GetDirectoryNameNoEndWithFileSeparator());
			// Only saving fills in the file name; loading starts in the directory alone.
			if (loadOrSave == FileDialog.SAVE)
				dialog.setFile(initialDirFileName.GetFileNameShort());
		}
		dialog.setFilenameFilter(filter);
		dialog.setVisible(true);
		// getFile is null on cancel, leaving myDirFileName null; mustExist is false, so a chosen
		// name is kept without checking that the file exists.
		if (dialog.getFile() != null)
			myDirFileName = LSDirFileName.NewDirFileNameMaybeCurrentWorkingDirectory(dialog.getDirectory(), dialog.getFile(), false, false);
	}
	public LSDirFileName GetDirFileName() {
		return myDirFileName;
	}
};
