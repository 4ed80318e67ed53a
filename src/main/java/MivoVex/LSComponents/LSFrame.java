/*
 * Abstract base for a top-level frame in the user's font, which subclasses fill through
 * myContainer and whose action handling they supply.
 */
package MivoVex.LSComponents;

import MivoVex.LSUtility.LSFont;

import java.awt.Frame;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// The program's main window: closing it ends the program.
public abstract class LSFrame extends Frame implements ActionListener {
	protected LSContainer myContainer = new LSContainer(this);

	public LSFrame(String title, boolean isLSUserURLLauncherFromLicensedUserOrNot) {
		super(title);
		setFont(new LSFont(LSFont.GetUserFontName(), LSFont.GetUserFontStyle(), LSFont.GetUserFontSize()));
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				// Status 0 whatever other windows are open.
				System.exit(0);
			}
		});
	}
};
