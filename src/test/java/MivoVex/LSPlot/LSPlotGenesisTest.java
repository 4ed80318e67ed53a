/*
 * Drives the program through the shared test driver. The licence dialog must be dismissed before
 * the main frame appears, whose title carries the licence date. Further tests cover an expired
 * licence, a licence dialog that ignores its close box, and a frame whose closing calls
 * System.exit(0). The last test parses the L= and gnuplotDir= arguments directly.
 */
package MivoVex.LSPlot;

import static MivoVex.LSPlot.LSPlotTestDriver.*;
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

// The start, behind the licence dialog.
public class LSPlotGenesisTest {
	@After
	public void CloseWindows() {
		// Closes every window after each test so that none carry over into the next one.
		CloseAll();
	}

	@Test(timeout = 60000)
	public void StartShowsLicenceDialogThenFrameWithItsButtons() {
		Start("gnuplotDir=stubs");
		Window licence = WaitForWindow("Purchase");
		assertNotNull(Find(licence, java.awt.Label.class, "Unlicensed software:  Click OK to continue."));
		assertNull("the frame waits for the licence dialog", FindWindow("PlotGenesis"));
		Click(licence, "OK");
		// With no L= argument the title shows 1970-01.
		LSPlotFrame frame = (LSPlotFrame)WaitForWindow("PlotGenesis  (Licensed user until: 1970-01)");
		List<String> labels = new ArrayList<String>();
		for (Button b : FindAll(frame, Button.class))
			labels.add(b.getLabel());
		assertEquals(List.of("View graph", "Save graph", "Data file", "Function", "Arrow", "Text", "More", "Help"), labels);
		for (String title : new String[] {"Plot title", "xAxis title", "yAxis title", "zAxis title"})
			assertNotNull(Find(frame, java.awt.Label.class, title));
		assertTrue(frame.GetUnlicensedDialogStatus());
	}

	@Test(timeout = 60000)
	public void ExpiredLicenceShowsLicenceDialogToo() {
		// A date already past still shows the licence dialog.
		Start("L=2001-01");
		Click(WaitForWindow("Purchase"), "OK");
		LSPlotFrame frame = (LSPlotFrame)WaitForWindow("PlotGenesis  (Licensed user until: 2001-01)");
		assertTrue(frame.GetUnlicensedDialogStatus());
	}

	@Test(timeout = 60000)
	public void LicenceDialogIgnoresItsCloseBox() {
		Start();
		Window licence = WaitForWindow("Purchase");
		// The close request is posted on the event queue, and Sync lets it be handled before the
		// check.
		Post(new java.awt.event.WindowEvent(licence, java.awt.event.WindowEvent.WINDOW_CLOSING));
		Sync();
		assertTrue(licence.isShowing());
		Click(licence, "OK");
		WaitForWindow("PlotGenesis");
	}

	/**
	 * SecurityManager is deprecated for removal, hence the suppression.
	 */
	@SuppressWarnings("removal")
	@Test(timeout = 60000)
	public void ClosingTheFrameEndsTheProgram() {
		LSPlotFrame frame = StartPastLicence();
		int status[] = {-1};
		// checkExit records the status and throws, so System.exit does not end the test JVM; the
		// empty checkPermission allows everything else.
		System.setSecurityManager(new SecurityManager() {
			public void checkPermission(java.security.Permission permission) {
			}
			public void checkExit(int exitStatus) {
				status[0] = exitStatus;
				throw new SecurityException("the test keeps running");
			}
		});
		try {
			Post(new java.awt.event.WindowEvent(frame, java.awt.event.WindowEvent.WINDOW_CLOSING));
			Sync();
		} finally {
			// Restored in finally, so a failure here cannot leave exits blocked for later tests.
			System.setSecurityManager(null);
		}
		assertEquals(0, status[0]);
	}

	@Test
	public void LicenceAndGnuplotDirArguments() {
		// The first valid L= wins: "2001-02" gives {2001, 1} with the month counted from 0, and
		// "2002-03" is ignored.
		assertArrayEquals(new int[] {2001, 1}, LSPlotFrame.ParseCommandLineArgumentsGetLicenseExpirationYearMonthAndSetGnuplotDir(
				new String[] {"data.txt", "gnuplotDir=/opt/g", "L=2001-02", "L=2002-03"}));
		assertEquals("/opt/g", LSPlotFrame.GetGnuplotDirSetFromPlotGenesisCommandLineArg());
		// Month 13 and "20x1" are both refused, so with no valid L= the result is null.
		assertNull(LSPlotFrame.ParseCommandLineArgumentsGetLicenseExpirationYearMonthAndSetGnuplotDir(
				new String[] {"L=2001-13", "L=20x1-01", "function=x", "gnuplotDir=stubs"}));
	}
}
