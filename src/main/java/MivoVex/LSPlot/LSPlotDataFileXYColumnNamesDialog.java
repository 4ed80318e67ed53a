package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSCheckbox;
import MivoVex.LSComponents.LSChoice;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSDialog;
import MivoVex.LSComponents.LSMessageDialog;
import MivoVex.LSComponents.LSPanel;
import MivoVex.LSUtility.LSArrayList;
import MivoVex.LSUtility.LSDouble;
import MivoVex.LSUtility.LSInteger;
import MivoVex.LSUtility.LSString;
import MivoVex.LSUtility.LSStringList;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

/**
 * Results go into arrays owned by the caller. xAxisColumnReturned needs at least 1 slot, and
 * myColumnHeadingsReturned needs one slot per heading.
 */
public class LSPlotDataFileXYColumnNamesDialog extends LSDialog implements	ActionListener, KeyListener {
	private LSArrayList myArrayOfCheckboxes;	// Of type LSCheckbox
	private int myNumberOfColumns;
	private boolean[] myColumnHeadingStates;

	private int[] myXAxisColumnReturned;

	private LSChoice myXAxisColumnChoice;
	private LSButton  myOKButton, myCancelButton, myHelpButton;

	public LSPlotDataFileXYColumnNamesDialog(LSPlotFrame queryLSPlotFrame, String ascFileName, LSStringList ssvColumnHeadings, int xAxisColumnNumber, int[] xAxisColumnReturned, boolean[] myColumnHeadingsReturned) {
		super(queryLSPlotFrame, "Select x-Axis and y-Axes from " + ascFileName, true, false);
		myContainer.SetConstraintAnchor(GridBagConstraints.CENTER);
		myContainer.SetConstraintFill(GridBagConstraints.BOTH);
		myContainer.SetConstraintInsets(2, 4, 2, 2);
		
		// Event will store at these locations
		myXAxisColumnReturned = xAxisColumnReturned;
		// Both arrays are kept by reference, so the caller sees every write. Cancel writes nothing
		// to them.
		myColumnHeadingStates = myColumnHeadingsReturned;
		
		CreateChoicePanelForXAxis(ssvColumnHeadings, xAxisColumnNumber);
		CreateCheckboxPanelForYAxis(ssvColumnHeadings);

		// Create blank line the size of the dialog box
		String myLabel = "Select y-axes columns from " + ascFileName;
		int labelLength = LSString.GetStringLength(myLabel);
		// Pads the label by 7 characters and caps it at 80: a 50-character label gives 57, and a
		// 90-character one gives 80.
		labelLength += 7;
		if (labelLength > 80) labelLength = 80;
		myContainer.AddBlankLineAsString(labelLength);

		// Create button panel at bottom
		LSPanel pan = new LSPanel(myContainer, 0, 1);	// Returned panel is not stored.
		LSContainer aContainer = pan.GetPanelAsContainer();
		CreateButtonPanel(aContainer);

		// Add a KeyListener
		super.addKeyListener(this);

		// Pack, locate and show container (dialog box)
		myContainer.PackLocateShowContainer();
		// Focus lets the key listener receive Enter and Esc.
		super.RequestFocus();
	}

	private void CreateButtonPanel(LSContainer aContainer) {

		aContainer.SetConstraintFill(GridBagConstraints.VERTICAL);
		myOKButton = new LSButton(" OK ", aContainer, 1, 1, this, null);
		myCancelButton = new LSButton(" Cancel ", aContainer, 1, 1, this, null);
		myHelpButton = new LSButton(" Help ", aContainer, 1, 1, this, null);
		aContainer.SetConstraintFill(GridBagConstraints.BOTH);
	}

	private void CreateCheckboxPanelForYAxis(	LSStringList ssvColumnHeadings) {
		LSPanel myPanel = new LSPanel(myContainer, 0, 1);	// Returned panel is not stored.
		LSContainer aContainer = myPanel.GetPanelAsContainer();
		myNumberOfColumns = ssvColumnHeadings.GetSizeOfArrayList();
		myArrayOfCheckboxes = new LSArrayList(myNumberOfColumns);

		// Loop for each column and add check-box
		int maximumColumnsPerRow = LSInteger.Max((int) LSDouble.Ceil((double) myNumberOfColumns / 22), 7);
		int numberInRow = 0;
		for (int index = 0; index < myNumberOfColumns; index++) {
			numberInRow++;
			boolean endRow = false;
			// A row ends after maximumColumnsPerRow boxes, and always at the last column.
			if (numberInRow >= maximumColumnsPerRow)
				endRow = true;
			if (index + 1 == myNumberOfColumns)
				endRow = true;
			boolean continueRow = true;
			if (endRow) {
				continueRow = false;
				numberInRow = 0;
			}

			// ------------Create the check-box
			String myLabel = ssvColumnHeadings.GetStringAtIndex(index);
			myLabel += " ";
			// The last box in a row gets width 0, the GridBagConstraints.REMAINDER value, instead
			// of 1.
			LSCheckbox myCurrentCheckbox = new LSCheckbox(myLabel, false, null, aContainer, continueRow ? 1 : 0, 1, null);
			myArrayOfCheckboxes.AddObjectToArray( myCurrentCheckbox);
		}
	}

	// --------------------------- 1 wide 1 high choice --------------
	private void CreateChoicePanelForXAxis(LSStringList ssvColumnHeadings, int xAxisColumnNumber) {
		LSPanel myPanel = new LSPanel(myContainer, 0, 1);	// Returned panel is not stored.
		LSContainer myContainerLeftSide = myPanel.GetPanelAsContainer();

		myContainerLeftSide.AddLabelToLayout1Wide1High(" x-Axis:", 1);
		int marginSize = 0;
		myXAxisColumnChoice = LSPlotDataFileComponents.AddColumnHeadings(null, myContainerLeftSide, marginSize, ssvColumnHeadings);
		// Unlike the checkboxes, this choice has "Row number" at index 0, so checkbox i matches
		// choice index i + 1.
		myXAxisColumnChoice.SelectIndex(xAxisColumnNumber);
	} // end method

	// --------------------------Handle Cancel button----------------------
	private void EventCancelButton() {
		super.Dispose();
	} // end EventCancelButton

	// --------------------------Handle Help button----------------------
	private void EventHelpButton() {
		String s0 = "Select one x-axis column.";
		String s1 = "Select one or more check-boxes for y-axes.";
		String s2 = "Otherwise, press Cancel.";
		LSMessageDialog.NewUserMessageDialog(this, s0, s1, s2);
	} // end EventHelpButton

	// --------------------------Handle OK button----------------------
	private void EventOKButton() {
		// OK closes the dialog only when at least one y box is ticked. Otherwise the dialog stays
		// open behind the message.
		boolean success = ProcessDialogBoxActions();
		if (success) {
			super.Dispose();
			return;
		}
		String s0 = "No y-axes columns were selected for graphing.";
		String s1 = "Select one or more check-boxes or press Cancel.";
		LSMessageDialog.NewUserMessageDialog(this, s0, s1);
	} // end EventOKButton

	// -------------------------- Process Dialog Box Actions ---------------------------
	
	private boolean ProcessDialogBoxActions() {
		// Writes the x index and every checkbox state into the caller's arrays even when it
		// returns false. A later Cancel leaves those writes in place.
		boolean result = false;

		// Get the value for this choice
		myXAxisColumnReturned[0] = myXAxisColumnChoice.GetSelectedIndex();

		// See which checkboxes are selected
		int numberSelected = 0;
		for (int i = 0; i < myNumberOfColumns; i++) {
			LSCheckbox myCheckbox = (LSCheckbox) myArrayOfCheckboxes.GetObjectAtIndex(i);
			boolean selected = myCheckbox.GetCheckboxState();
			if (selected) numberSelected++;
			myColumnHeadingStates[i] = selected;
		}
		if (numberSelected > 0)
			result = true;
		
		return result;
	}

	// ---------------------- user controlled actions via ActionListener button method--------------------------
	public void actionPerformed(ActionEvent evt) {
		Object source = evt.getSource();
		if (source == myCancelButton)	EventCancelButton();
		else if (source == myOKButton)	EventOKButton();
		else if (source == myHelpButton)EventHelpButton();
	} // end actionPerformed

	// ------------------------ KeyListener Interface method(s)------------------------
	public void keyPressed(KeyEvent evt) {
		// Enter and Esc come as typed keys too: acting on both showed the no-y-axes message twice
	} // end keyPressed

	public void keyReleased(KeyEvent evt) {
	} // end keyReleased

	/**
	 * Enter acts as OK and Esc as Cancel; every other key is ignored.
	 */
	public void keyTyped(KeyEvent evt) {
		char key = evt. getKeyChar();
		switch (key) {
		    case '\n':
		    	EventOKButton();
		    break;
		    case '\u001b':
		    	EventCancelButton();
		    break;
	    } //end switch
	} // end keyTyped

} // end class Dialog
