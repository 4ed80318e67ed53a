/*
 * Builds and reads the input widgets for one arrow row: a button labelled with the next curve
 * number, a panel holding the tip/tail choice, and a panel holding line type, width and four
 * coordinate fields. The constructor creates every widget against the container's layout.
 * AddAllComponents must then be called to place the three top-level parts, using the constraints
 * each part captured when it was created. The getters read current widget values, and
 * IsArrowComplete combines them into one readiness test.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSChoice;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSPanel;
import MivoVex.LSComponents.LSTextField;
import MivoVex.LSComponents.LSTextFieldWithListenersForDouble;
import MivoVex.LSUtility.LSColor;
import MivoVex.LSUtility.LSDouble;
import MivoVex.LSUtility.LSString;

import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.event.ItemListener;

class LSPlotArrowComponents

	{
	public LSButton 
	myCurveNumberButton;
	
	private LSChoice 
	myArrowTipTail
	;
	private LSPanel 
	myArrowLineSegmentPanel
	, myStartAndEndValuesPanel
	;
	private LSPlotLineTypeChoice 
	myArrowLineType
	;
	private LSTextField 
	myArrowLineWidth
	;
	private LSTextFieldWithListenersForDouble
	 myArrowStartXLocationTextField
	, myArrowStartYLocationTextField
	, myArrowEndXLocationTextField
	, myArrowEndYLocationTextField
	;
/////////////////////////////////////////////////////////////////////////
	public LSPlotArrowComponents (LSPlotFrame thisFrame, LSContainer thisContainer) 
		{
		// The label is one past the frame's current curve count, so a frame with 3 curves gives a
		// button reading "4".
		int arrowCurveNumber = thisFrame.GetNumberOfCurves() + 1;
		String arrowCurveNumberString = LSString.GetStringFromInteger (arrowCurveNumber);
		myCurveNumberButton = new LSButton (arrowCurveNumberString, thisContainer
			, 1, 1, thisFrame, null);
		// The anchor is set before each panel is created because the panel keeps its creation
		// constraints, which AddAllComponents reuses later.
		thisContainer.SetConstraintAnchor (GridBagConstraints.WEST);
		myArrowLineSegmentPanel = new LSPanel (thisContainer, 4, 1);
			CreateArrowLineSegmentPanel (myArrowLineSegmentPanel);
		thisContainer.SetConstraintAnchor (GridBagConstraints.WEST);
		myStartAndEndValuesPanel = new LSPanel (thisContainer, 0, 1);
			CreateStartAndEndValuesOfLineSegment (myStartAndEndValuesPanel, thisFrame);
		}
	public void AddAllComponents (LSContainer thisContainer)
		{
		thisContainer.AddComponentToLayout
			(myCurveNumberButton, myCurveNumberButton.GetConstraintsWhenCreated());
		thisContainer.AddComponentToLayout
			(myArrowLineSegmentPanel, myArrowLineSegmentPanel.GetConstraintsWhenCreated()); 
		thisContainer.AddComponentToLayout
			(myStartAndEndValuesPanel, myStartAndEndValuesPanel.GetConstraintsWhenCreated());
		}
	private void CreateArrowLineSegmentPanel (LSPanel thisPanel)
		{
		LSContainer thisContainer = thisPanel.GetPanelAsContainer ();
		myArrowTipTail = new LSChoice (4, thisContainer, 0, 1, null);
			//note that you MUST follow the order of 
			//myArrowTip=0, myArrowTail=1, myArrowBoth=2, myArrowNone=3
			myArrowTipTail.AddString ("Arrow at tip");
			myArrowTipTail.AddString ("Arrow at tail");
			myArrowTipTail.AddString ("Arrow at tip and tail");
			myArrowTipTail.AddString ("No arrows (line segment)");
			// Index 0, "Arrow at tip", is the default until the user picks another entry.
			myArrowTipTail.SelectIndex (0);
		}
	private LSTextFieldWithListenersForDouble CreateStartAndEndValueOfLineSegmentLSTextField
		(LSContainer thisContainer, String label, String defaultValueString)
    		{
    		// The label goes in first so the 3-column field lands to its right; the field uses a
    		// warning background colour.
    		thisContainer.AddLabelToLayout1Wide1High (label, Label.RIGHT);
        	LSTextFieldWithListenersForDouble thisTextField = new LSTextFieldWithListenersForDouble
        		(LSColor.BackgroundColorSuggestingWarning, defaultValueString, 3, true
        			, thisContainer, 1, 1, null, null, null);
        	return thisTextField;
   		}
	private void CreateStartAndEndValuesOfLineSegment 
		(LSPanel startAndEndValuesPanel, ItemListener listener)
		{
		LSContainer thisContainer = startAndEndValuesPanel.GetPanelAsContainer();
			// The frame passed in as the listener receives item events from the line type choice.
			myArrowLineType = new LSPlotLineTypeChoice (thisContainer, listener);
			// The width defaults to "1.0"; GetArrowLineWidth falls back to 1 for text that is not
			// a valid non-negative double.
			myArrowLineWidth = new LSTextField ("1.0", 2, true
				, thisContainer, 1, 1, null, null, null);
			// With these defaults the segment runs from (0.0, 0.0) to (1.0, 1.0).
			myArrowStartXLocationTextField = CreateStartAndEndValueOfLineSegmentLSTextField
				(thisContainer, "xStart=", "0.0");
			myArrowStartYLocationTextField = CreateStartAndEndValueOfLineSegmentLSTextField
				(thisContainer, "yStart=", "0.0");
			myArrowEndXLocationTextField = CreateStartAndEndValueOfLineSegmentLSTextField
				(thisContainer, "xEnd=", "1.0");
			myArrowEndYLocationTextField = CreateStartAndEndValueOfLineSegmentLSTextField
				(thisContainer, "yEnd=", "1.0");
		}
	public String GetArrowEndXLocationAsString ()
		{return myArrowEndXLocationTextField.GetTextFieldAsString();}
	public String GetArrowEndYLocationAsString ()
		{return myArrowEndYLocationTextField.GetTextFieldAsString();}
	/**
	 * Returns the choice widget itself rather than a selected index.
	 */
	public LSChoice GetArrowLineType ()
		{return myArrowLineType;}
	public double GetArrowLineWidth () 
		{
		// For example, "-2" or "abc" yields 1, while "2.5" yields 2.5.
		return myArrowLineWidth.GetTextFieldAsValidDoubleNonNegativeOrAlternate (1);
		}
	public String GetArrowStartXLocationAsString ()
		{return myArrowStartXLocationTextField.GetTextFieldAsString();}
	public String GetArrowStartYLocationAsString ()
		{return myArrowStartYLocationTextField.GetTextFieldAsString();}
	public int GetArrowTipTail ()
		{return myArrowTipTail.GetSelectedIndex();}
	public boolean IsArrowComplete ()
		{
		// Coordinates are tested only for non-empty text and are not parsed as numbers; the width
		// is tested after GetArrowLineWidth has applied its fallback.
		return 	(!LSString.IsStringEmptyOrNull (GetArrowStartXLocationAsString())
		 		&& !LSString.IsStringEmptyOrNull (GetArrowStartYLocationAsString())
		 		 && !LSString.IsStringEmptyOrNull (GetArrowEndXLocationAsString())
		 		  && !LSString.IsStringEmptyOrNull (GetArrowEndYLocationAsString())
		 		   && LSDouble.IsValidDoubleNonNegative (GetArrowLineWidth())
		 		    );
		}
	}
