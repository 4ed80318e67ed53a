/*
 * Builds one row of controls for a curve given as a function: a button with the next curve number,
 * an editable text field holding the function, and a set of legend, line, marker, scaling and
 * best-fit controls. The constructor creates the controls against the container and
 * AddAllComponents places them with the constraints recorded at creation; the remaining methods
 * read the field or reach the legend controls.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSChoice;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSTextField;
import MivoVex.LSUtility.LSString;

class LSPlotFunctionComponents {
	public LSButton					myCurveNumberButton;		// Consider renaming DataCurveNumberLSButton...
	private LSTextField				myFunctionLSTextField;				// Consider renaming DataFunctionLSTextField
	private LSPlotLegendLineMarkerScalingBestFitComponents myLegendLineMarkerScalingBestFitComponents;

	public LSPlotFunctionComponents(LSPlotFrame myLSPlotFrame, LSContainer myContainer, String function) {
		int numberOfCurves = myLSPlotFrame.GetNumberOfCurves();
		// With 2 curves already in the frame the button reads 3.
		int curveNumber = numberOfCurves + 1;

		String curveNumberAsString = LSString.GetStringFromInteger(curveNumber);
		myCurveNumberButton = new LSButton( curveNumberAsString, myContainer, 1, 1, myLSPlotFrame, null);

		int fieldWidth = 20;
		boolean tab = true;
		myFunctionLSTextField = new LSTextField( function, fieldWidth, tab, myContainer, 4, 1, null, null, null);

		boolean leftSideGap = false;
		// No left-side gap here, while data-file rows pass true.
		myLegendLineMarkerScalingBestFitComponents = new LSPlotLegendLineMarkerScalingBestFitComponents(myContainer, myLSPlotFrame, leftSideGap);
	}

	/**
	 * Call after the constructor; order is button, function, then legend controls.
	 */
	public void AddAllComponents(LSContainer myContainer) {
		myContainer.AddComponentToLayout(myCurveNumberButton, myCurveNumberButton.GetConstraintsWhenCreated());
		myContainer.AddComponentToLayout(myFunctionLSTextField, myFunctionLSTextField.GetConstraintsWhenCreated());
		myLegendLineMarkerScalingBestFitComponents.AddAllComponents(myContainer);
	}

	public String GetFunction() {
		// Returns the field's current text, so user edits replace the string given to the
		// constructor.
		String result = myFunctionLSTextField.GetTextFieldAsString();
		return result;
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

	public void SetLineType( int newType) {
		myLegendLineMarkerScalingBestFitComponents.SetLineType( newType);
	}
} // end class
