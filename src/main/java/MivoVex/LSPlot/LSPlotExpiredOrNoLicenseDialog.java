/*
 * Shows a modal notice for unlicensed use, with an enlarged label, an OK button and a scroll bar
 * used as a progress bar; closing the window does nothing, so OK is the way out. On OK the bar is
 * stepped to 100 with a pause at each step, then the dialog is disposed, and a static flag
 * shortens the pauses after the first showing.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSDialog;
import MivoVex.LSComponents.LSFrame;
import MivoVex.LSComponents.LSPanel;
import MivoVex.LSComponents.LSScrollBar;
import MivoVex.LSUtility.LSColor;
import MivoVex.LSUtility.LSFont;
import MivoVex.LSUtility.LSSystem;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class LSPlotExpiredOrNoLicenseDialog	extends LSDialog
implements ActionListener {
	private LSButton  myOKButton;
	private LSScrollBar myScrollBar;
	/**
	 * Static, so it spans all instances; false until the first OK completes.
	 */
	static private boolean myHasNagScreenAlreadyBeenDisplayed;

	public LSPlotExpiredOrNoLicenseDialog(LSFrame myLSFrame) {
		super(myLSFrame, "Purchase  software  at  www.plotsoftware.example ", true, false);
		// 10 and 1 are the values of GridBagConstraints.CENTER and BOTH.
		myContainer.SetConstraintAnchor(10);
		myContainer.SetConstraintFill(1);
		myContainer.SetConstraintInsets(2, 4, 2, 4);

		// Truncated to int: a user size of 12 gives 14.
		int size = (int)(1.2 * LSFont.GetUserFontSize() );	// Enlarge label text.
		LSFont myFont = new LSFont("Serif", 1, size);
		myContainer.AddLabelToLayoutRowRemainder1High("       Unlicensed software:  Click OK to continue.       ", 1).SetLabelFont(myFont);

		CreateButtonPanel(new LSPanel(myContainer, 0, 1).GetPanelAsContainer());
		myScrollBar = new LSScrollBar(0, 0, 5, 0, 100, myContainer, 0, 1, null);
		myScrollBar.setBackground(new LSColor(100, 100, 255));
		super.SetDialogToDoNothingOnCloseOperation();
		myContainer.PackLocateShowContainer();
	}

	private void CreateButtonPanel(LSContainer aContainer) {
		aContainer.SetConstraintFill(3);
		myOKButton = new LSButton("OK", aContainer, 1, 1, this, null);
		aContainer.SetConstraintFill(1);
	}

	private void SuspendExecutionAndScrollBarFromLeftToRightWhileNagScreenDisplayed() {
	}

	// -------------handle OK button--------------------------
	public void actionPerformed(ActionEvent evt) {
		if (evt.getSource() != myOKButton)	return;

		// 40 ms per step, 2 seconds over 50 steps the first time; 10 ms, half a second,
		// afterwards.
		long duration = 400 / 10;
		if (myHasNagScreenAlreadyBeenDisplayed)
			duration = 10;
		for (int n = 0; n < 50; n++) {
			// Runs 2, 4, ... 100, ending with the bar full.
			int value = 2 * (n + 1);
			myScrollBar.SetScrollbarValueFromInteger(value);
			LSSystem.SystemSleepSuspendExecution(duration);
		}
		myHasNagScreenAlreadyBeenDisplayed = true;
		super.Dispose();
		return;
	}
}
