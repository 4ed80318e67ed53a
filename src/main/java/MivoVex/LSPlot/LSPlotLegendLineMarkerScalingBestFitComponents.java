package MivoVex.LSPlot;

import MivoVex.LSComponents.LSChoice;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSTextField;
import MivoVex.LSUtility.LSInteger;

import java.awt.Color;
import java.awt.event.ItemListener;

/**
 * Holds the GUI controls for one curve's legend, line, marker, scaling and best-fit settings, and
 * turns their current values into an LSPlotLegendLineMarkerScalingBestFit.
 */
class LSPlotLegendLineMarkerScalingBestFitComponents
{
   private LSChoice     myBestFitTypeChoice; // choice for the type of best fit to perform
   private LSChoice     myLineTypeChoice; // Choice for no line or specific line type pattern
   private LSChoice     myMarkerTypeChoice; // Choice for no marker or specific marker type
   private LSTextField  myLineWidthTextField; // line width
   private LSTextField  myMarkerSizeTextField; // marker size
   private LSTextField  myLegendDescriptionTextField; // text to specify in the legend
   private LSTextField  myScalingFunctionTextField; // scaling function
   private LSTextField  mySkipIntegerOfDataPointsOnCurveTextField; // skip plotting some integer of data points on curve
   
   /**
    * Starts at 0, so the guesses are reset to 1.0 the first time any other fit index opens the
    * guess dialog.
    */
   private int             myLastBestFitFunctionSelected; // last best fit type selection
   /**
    * Stays null until ProvideDialogToGuessNonlinearParametersInBestFitChoice runs.
    * CreatePlotInformationLegendLineMarkerScalingBestFit reads it for fits that need guesses, so
    * that dialog must run first for the selected fit.
    */
   private double []       myBestFitParameterGuesses; // initial guesses for parameters for nonlinear optimizations
   //============================================================================
   public LSPlotLegendLineMarkerScalingBestFitComponents ( LSContainer container , 
      ItemListener selectByUser , boolean allowUserToChooseFit )
   // set the default components for text , scaling function , line type , line width , marker type , marker size
   {
      myLineTypeChoice = new LSPlotLineTypeChoice ( container , selectByUser );
      // The field starts at "4", but GetLineWidth passes 3.0 as its fallback, not 4.
      myLineWidthTextField = new LSTextField ( "4" , 2 , true , 
         container , 1 , 1 , null , null , null ); // set default line width
      int numberOfMarkerTypes = LSPlotMarkerType.GetNumberOfMarkerTypes(); // number of possible markers
      // The size argument given to LSChoice is capped at 10, yet every marker name is still added
      // below.
      int maxNumberOfChoices = LSInteger.Min ( 10 , numberOfMarkerTypes );
      myMarkerTypeChoice = new LSChoice ( maxNumberOfChoices , container , 1 , 1 , selectByUser );
      for ( int i = 0 ; i < numberOfMarkerTypes ; i++ )
         myMarkerTypeChoice.AddString ( LSPlotMarkerType.GetMarkerTypeName ( i ) );
      // Index 0 is "None" in LSPlotMarkerType, so a new curve starts with no markers.
      myMarkerTypeChoice.SelectIndex ( 0 ); // select no marker
      myMarkerSizeTextField = new LSTextField ( "1.0" , 2 , true , 
         container , 1 , 1 , null , null , null ); // set default marker size
      myLegendDescriptionTextField = new LSTextField ( "" , 8 , true , container , 1 , 1 , null , null , null );
      myScalingFunctionTextField = new LSTextField ( "" , 5 , true , container , 1 , 1 , null , null , null );
      // When the user may not choose a fit, the scaling function stays at its empty default.
      myScalingFunctionTextField.SetTextFieldEditableAndBackgroundColorOfTextField ( allowUserToChooseFit );
      int numberOfBestFitTypes = LSPlotBestFitType.GetNumberOfBestFitTypes(); // number of possible best fits
      // When the user may not choose a fit, only the first best-fit name is added, so nothing else
      // can be selected.
      maxNumberOfChoices = allowUserToChooseFit ? numberOfBestFitTypes : 1;
      myBestFitTypeChoice = new LSChoice ( maxNumberOfChoices , container , 1 , 1 , selectByUser );
      for ( int i = 0 ; i < maxNumberOfChoices ; i++ )
         myBestFitTypeChoice.AddString ( LSPlotBestFitType.GetBestFitName ( i ) );
      myBestFitTypeChoice.SelectIndex ( 0 ); // select first best fit type
      if ( !allowUserToChooseFit )// if cannot allow user to select the choice
         myBestFitTypeChoice.setBackground ( Color.lightGray );// disable it but gray is "pretty"
      mySkipIntegerOfDataPointsOnCurveTextField = 
         new LSTextField ( "0" , 1 , true , container , 0 , 1 , null , null , null ); // skip points set to 0
      // When fits are not user-chosen, the skip count stays at its default of 0.
      mySkipIntegerOfDataPointsOnCurveTextField.SetTextFieldEditableAndBackgroundColorOfTextField ( allowUserToChooseFit );

   } // LSPlotLegendLineMarkerScalingBestFitComponents()
   //============================================================================
   public void AddAllComponents ( LSContainer container )
   { // add the line type , line width , marker type , and marker size components
      container.AddComponentToLayout ( myLineTypeChoice , myLineTypeChoice.GetConstraintsWhenCreated ( ) );
      container.AddComponentToLayout ( myLineWidthTextField , myLineWidthTextField.GetConstraintsWhenCreated ( ) );
      container.AddComponentToLayout ( myMarkerTypeChoice , myMarkerTypeChoice.GetConstraintsWhenCreated ( ) );
      container.AddComponentToLayout ( myMarkerSizeTextField , myMarkerSizeTextField.GetConstraintsWhenCreated ( ) );
      container.AddComponentToLayout ( myLegendDescriptionTextField , myLegendDescriptionTextField.GetConstraintsWhenCreated( ) );
      container.AddComponentToLayout ( myScalingFunctionTextField , myScalingFunctionTextField.GetConstraintsWhenCreated ( ) );
      container.AddComponentToLayout ( myBestFitTypeChoice , myBestFitTypeChoice.GetConstraintsWhenCreated ( ) );
      container.AddComponentToLayout ( mySkipIntegerOfDataPointsOnCurveTextField , mySkipIntegerOfDataPointsOnCurveTextField.GetConstraintsWhenCreated() );
   } // AddAllComponents ( )
   //============================================================================
   public LSPlotLegendLineMarkerScalingBestFit CreatePlotInformationLegendLineMarkerScalingBestFit ( )
   // create the legend description , line and marker information , scaling function ,
   // best fit type and skip count for the plot curve from the components
   {
      LSPlotLineType lineType = new LSPlotLineType ( GetLineType ( )  ); // new line type
      LSPlotMarkerType markerType = new LSPlotMarkerType ( GetMarkerType ( ) ); 
      // A new best-fit object is made on each call, so the guesses set below belong to this
      // snapshot only.
      LSPlotBestFitType bestFitType = new LSPlotBestFitType ( GetBestFitTypeString ( )  );
      // The guess array must already match this fit's parameter count. Otherwise the loop reads a
      // null array or runs past its end.
      if ( bestFitType.IsBestFitTypeNumberSayGuessParams()  )
      { // get the nonlinear best fit parameter guesses
         int numberOfParameters = bestFitType.GetBestFitNumberOfParameters();
         for ( int i = 0 ; i < numberOfParameters ; i++ )
            bestFitType.SetBestFitParameterGuess ( i , myBestFitParameterGuesses[i] );
      }
      return new LSPlotLegendLineMarkerScalingBestFit ( /* description for legend */
            GetLegendDescription ( ) , lineType , GetLineWidth ( ) , /* line width */
            markerType , GetMarkerSize ( ) , /* marker size */
            GetScalingFunction ( ) , bestFitType , /* scaling function */
            GetSkipIntegerOfDataPointsOnCurveInt() /* skip number of points on curve */ );
   } // CreateLegend..()
   //============================================================================
   public LSChoice GetBestFitTypeChoice() { return myBestFitTypeChoice; }
   //============================================================================
   private String GetBestFitTypeString()
   {
      return myBestFitTypeChoice.GetSelectedItemAsString();
   } // GetBestFitTypeString()
   //============================================================================
   private String GetLegendDescription ( )
   // get the legend description
   {
      return myLegendDescriptionTextField.GetTextFieldAsString ( );
   } // GetLegendDescription ( )
   //============================================================================
   private String GetLineType ( )
   // get the string associated with the line type
   {
      return myLineTypeChoice.GetSelectedItemAsString ( );
   } // GetLineType()
   //============================================================================
   public LSChoice GetLineTypeChoice() { return myLineTypeChoice; }
   //============================================================================
   private double GetLineWidth ( )
   // get the line width for plotting
   {
      // 3.0 is the fallback passed here, which differs from the field's initial "4".
      return myLineWidthTextField.GetTextFieldAsValidDoubleNonNegativeOrAlternate ( 
         3.0 );
   } // GetLineWidth ( )
   //============================================================================
   private double GetMarkerSize ( )
   // get the marker size for plotting
   {
      // The fallback matches the field's initial "1.0".
      return myMarkerSizeTextField.GetTextFieldAsValidDoubleNonNegativeOrAlternate ( 
         1.0 );
   } // GetMarkerSize ( )
   //============================================================================
   private String GetMarkerType ( )
   // get string associated with the marker type
   {
      return myMarkerTypeChoice.GetSelectedItemAsString ( );
   } // GetMarkerType()
   //============================================================================
   public LSChoice GetMarkerTypeChoice() { return myMarkerTypeChoice; }
   //============================================================================
   private String GetScalingFunction ( )
   // return the scaling function as a string
   {
      return myScalingFunctionTextField.GetTextFieldAsString ( );
   } // GetScalingFunction ( )
   //============================================================================
   private int GetSkipIntegerOfDataPointsOnCurveInt()
   {
      // 0 is both the field's initial value and the fallback here.
      return mySkipIntegerOfDataPointsOnCurveTextField.GetTextFieldValidIntegerNonNegativeOrAlternate ( 0 );
   } // GetSkipIntegerOfDataPointsOnCurve
   //============================================================================
   public void ProvideDialogToGuessNonlinearParametersInBestFitChoice ( LSPlotFrame frame )
   // pop up a dialog asking for the initial guesses for parameters for nonlinear optimization
   {
      // The choice index is used as the best-fit type number. This holds because the constructor
      // adds the names in LSPlotBestFitType index order.
      int numberOfItemSelected = myBestFitTypeChoice.GetSelectedIndex();
      if ( numberOfItemSelected < LSPlotBestFitType.GetBestFitIndexForCosine() )
         return; // best fit types before cosine need no parameter guesses
      int numberOfParameters = LSPlotBestFitType.GetNumberOfBestFitParametersStatic ( numberOfItemSelected );
      // The array is reallocated only when the parameter count changes. When the fit also changed,
      // the reset below overwrites the new array's zeros with 1.0.
      if ( myBestFitParameterGuesses == null || myBestFitParameterGuesses.length != numberOfParameters )
         myBestFitParameterGuesses = new double [numberOfParameters];
      // Reopening the dialog for the same fit keeps the guesses entered the previous time.
      if ( myLastBestFitFunctionSelected != numberOfItemSelected ) 
      { // for a new function selected , set parameters to 1 for the initial guesses
         for ( int i = 0 ; i < numberOfParameters ; i++ )
            myBestFitParameterGuesses[i] = 1.e0;
      }
      // The dialog is given myBestFitParameterGuesses, the array
      // CreatePlotInformationLegendLineMarkerScalingBestFit later reads from.
      new LSPlotBestFitComponents ( frame , numberOfItemSelected , myBestFitParameterGuesses );
      // This is recorded after the dialog, so the next call for the same fit skips the reset.
      myLastBestFitFunctionSelected = numberOfItemSelected;
   } // ProvideDialogToGuessNonlinearParametersInBestFitChoice()
   //============================================================================
   public void SetLegendDescription ( String legendDescription )
   // set the legend description
   {
      myLegendDescriptionTextField.SetTextFieldFromString ( legendDescription );
   } // SetLegendDescription()
   //============================================================================
   public void SetLegendEditableAndBackgroundColorOfTextField ( boolean userCanEdit )
   {
      myLegendDescriptionTextField.SetTextFieldEditableAndBackgroundColorOfTextField ( userCanEdit );
   } // SetLegendEditableAndBackgroundColorOfTextField()
   //============================================================================
   public void SetLineType ( int lineTypeNumber )
   {
      // No range check is done here; the index must be below
      // LSPlotLineType.GetNumberOfGuiLineTypes().
      myLineTypeChoice.SelectIndex ( lineTypeNumber );
   } // SetLineType()
} // class LSPlotLegendLineMarkerScalingBestFitComponents
//==============================================================================
