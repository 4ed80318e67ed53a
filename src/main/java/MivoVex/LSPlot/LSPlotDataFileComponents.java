/*
 * Builds and holds one row of controls for a curve read from a data file: a button showing the
 * next curve number, a read-only field with the file's short name, an x-column choice, a y-column
 * choice, and a set of legend, line, marker, scaling and best-fit controls. The constructor
 * creates each control against the container, and AddAllComponents later places them using the
 * constraints each one recorded when created. Column choices list "Row number" before the
 * headings, so a selected index of 0 means row number and index i means heading i-1.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSChoice;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSTextField;
import MivoVex.LSUtility.LSDirFileName;
import MivoVex.LSUtility.LSInteger;
import MivoVex.LSUtility.LSString;
import MivoVex.LSUtility.LSStringList;

import java.awt.GridBagConstraints;

class LSPlotDataFileComponents {
	private LSDirFileName			myDirFileName;			// If you add more components, have them use this filename.
	private LSTextField				myFileNameTextField;	// Consider name FileNameLS1Line...  or FileNameLSNoEdit...
	public LSButton					myCurveNumberButton;	// Consider name DataCurveNumberLSButton...  ColumnsXYButton
	private LSChoice				myCurveXColumnNumberChoice;
	private LSChoice				myCurveYColumnNumberChoice;
	private LSPlotLegendLineMarkerScalingBestFitComponents myLegendLineMarkerScalingBestFitComponents;

	public LSPlotDataFileComponents(LSPlotFrame myLSPlotFrame, LSContainer myContainer, LSDirFileName dirFileName, LSStringList myColumnHeadings, int curveXColumnNumber, int curveYColumnNumber) {
		myDirFileName = dirFileName;
		// Numbering continues after the curves the frame already holds: with 3 curves the button
		// reads 4.
		int curveNumber = myLSPlotFrame.GetNumberOfCurves() + 1;
		boolean leftSideGap = true;

		// TODO  Consider constructor with unsigned curve number.
		myCurveNumberButton = new LSButton(LSString.GetStringFromInteger(curveNumber), myContainer, 1, 1, myLSPlotFrame, null);
		String shortName = myDirFileName.GetFileNameShort();
		int widthInChars = 17;
		myFileNameTextField = new LSTextField( shortName, widthInChars, true, myContainer, 2, 1, null, null, null);
		// The short name is only shown; GetDirFileName returns the stored LSDirFileName.
		myFileNameTextField.SetTextFieldEditableAndBackgroundColorOfTextField(false);

		int marginSize = 1;
		myCurveXColumnNumberChoice = AddColumnHeadings(null, myContainer, marginSize, myColumnHeadings);
		myCurveYColumnNumberChoice = AddColumnHeadings(myLSPlotFrame, myContainer, marginSize, myColumnHeadings);
		// Column numbers passed in use the choice's indices, where 0 is "Row number": 2 selects
		// the second heading.
		myCurveXColumnNumberChoice.SelectIndex( curveXColumnNumber);
		myCurveYColumnNumberChoice.SelectIndex( curveYColumnNumber);

		myLegendLineMarkerScalingBestFitComponents = new LSPlotLegendLineMarkerScalingBestFitComponents(myContainer, myLSPlotFrame, leftSideGap);
		// Must run after both the y choice and the legend controls exist, because it copies the
		// selected y heading into the legend.
		AutomaticallySetTextInLegendFromDataCurveYAxis(myLSPlotFrame);

		// Leaves the container's fill at BOTH for whatever is laid out after this row.
		myContainer.SetConstraintFill(GridBagConstraints.BOTH);
	}

	/**
	 * Call only after the constructor; controls are placed in creation order, legend controls
	 * last.
	 */
	public void AddAllComponents(LSContainer myContainer) {
		myContainer.AddComponentToLayout(myCurveNumberButton, myCurveNumberButton.GetConstraintsWhenCreated());
		myContainer.AddComponentToLayout(myFileNameTextField, myFileNameTextField.GetConstraintsWhenCreated());
		myContainer.AddComponentToLayout(myCurveXColumnNumberChoice, myCurveXColumnNumberChoice.GetConstraintsWhenCreated());
		myContainer.AddComponentToLayout(myCurveYColumnNumberChoice, myCurveYColumnNumberChoice.GetConstraintsWhenCreated());
		myLegendLineMarkerScalingBestFitComponents.AddAllComponents(myContainer);
	}

	/**
	 * Also used by the x-axis column dialog. The first LSChoice argument is the column count
	 * capped at 10 (25 columns give 10, 4 give 4). The choice holds one item more than there are
	 * headings because "Row number" comes first; an empty list yields only that item.
	 */
	public static LSChoice AddColumnHeadings(LSPlotFrame tempLSPlotFrame, LSContainer myContainer, int marginSize, LSStringList columnHeadings) {
		int numberOfColumns = columnHeadings.GetSizeOfArrayList();

		int nuberOfXAxisColumns = LSInteger.Min( numberOfColumns, 10);
		LSChoice	myChoice = new LSChoice(nuberOfXAxisColumns, myContainer, marginSize, 1, tempLSPlotFrame);	// put in container

		myChoice.AddString("Row number");
		for (int i = 0; i < numberOfColumns; i++) {
			String currentHeading = columnHeadings.GetStringAtIndex(i);
			myChoice.AddString(currentHeading);
		}
		return myChoice;
	}
	
	// Change Marker to Data.
	public void AutomaticallySetMarkerDueToBestFitChoice() {
		LSPlotLegendLineMarkerScalingBestFitComponents tempLegendLineMarkerScalingBestFitComponents = GetLegendLineMarkerScalingBestFitComponents();
		int bestFitTypeIndex = tempLegendLineMarkerScalingBestFitComponents.GetBestFitTypeChoice().GetSelectedIndex();
		// With no best fit chosen the marker is left alone.
		if (LSPlotBestFitType. IsBestFitTypeNumberNone(bestFitTypeIndex)) return;

		LSChoice tempMarkerTypeChoice = tempLegendLineMarkerScalingBestFitComponents.GetMarkerTypeChoice();
		if (tempMarkerTypeChoice.GetSelectedIndex() != 0)	return;	// No point in overriding deliberate marker choice

		// Index 0 counts as the untouched default, so only then is the marker moved to index 1.
		tempMarkerTypeChoice.SelectIndex(1);
	}

	/**
	 * The frame argument is not read. The legend gets the y choice's visible text, so "Row number"
	 * when index 0 is selected.
	 */
	public void AutomaticallySetTextInLegendFromDataCurveYAxis(LSPlotFrame unused) {
		LSChoice yNumberChoice = GetYColumnNumberChoice();
		String selectedChoiceHeading = yNumberChoice.GetSelectedItemAsString();
		LSPlotLegendLineMarkerScalingBestFitComponents tempLegendLineMarkerScalingBestFitComponents = GetLegendLineMarkerScalingBestFitComponents();
		tempLegendLineMarkerScalingBestFitComponents.SetLegendDescription(selectedChoiceHeading);
	}
	
	public LSChoice GetBestFitTypeChoice() {
		return myLegendLineMarkerScalingBestFitComponents.GetBestFitTypeChoice();
	}
	
	public LSDirFileName GetDirFileName() {
		return myDirFileName;
	}
	
	public LSPlotLegendLineMarkerScalingBestFitComponents GetLegendLineMarkerScalingBestFitComponents() {
		return myLegendLineMarkerScalingBestFitComponents;
	}

	public LSChoice GetLineTypeChoiceComponent() {
		return myLegendLineMarkerScalingBestFitComponents.GetLineTypeChoice();
	}

	public LSChoice GetMarkerTypeChoiceComponent() {
		return myLegendLineMarkerScalingBestFitComponents.GetMarkerTypeChoice();
	}
	
	public int GetXColumnNumber() {
		// 0 means row number; heading i of the list is index i+1.
		int result = myCurveXColumnNumberChoice.GetSelectedIndex();
		return result;
	}

	public int GetYColumnNumber() {
		int result = myCurveYColumnNumberChoice.GetSelectedIndex();
		return result;
	}

	public LSChoice GetYColumnNumberChoice() {
		return myCurveYColumnNumberChoice;
	}

	public void SetLineType(int newLineType) {
		myLegendLineMarkerScalingBestFitComponents.SetLineType(newLineType);
	}
} // end class
