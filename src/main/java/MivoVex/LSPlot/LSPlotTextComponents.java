package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSCheckbox;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSLabel;
import MivoVex.LSComponents.LSPanel;
import MivoVex.LSComponents.LSTextField;
import MivoVex.LSComponents.LSTextFieldWithListenersForDouble;
import MivoVex.LSUtility.LSColor;
import MivoVex.LSUtility.LSString;

import java.awt.CheckboxGroup;
import java.awt.GridBagConstraints;

/**
 * GUI row for one plot text entry: a numbered button, the text field, and a panel with x/y
 * location, justification and rotation controls.
 */
class LSPlotTextComponents
{
   /**
    * The button's action listener is the LSPlotFrame passed to the constructor.
    */
   public LSButton             myCurveNumberButton;       // button showing the curve number
   private LSLabel             myTextLabel;               // text label
   private LSTextField         myText;                    // text to draw in the plot
   private LSCheckbox          myLeftJustify;             // checkbox for left justified text
   private LSCheckbox          myCenterJustify;           // checkbox for center justified text
   private LSCheckbox          myRightJustify;            // checkbox for right justified text
   private LSCheckbox          myRotateVertical;          // checkbox for vertical text
   private LSPanel             myTextLocationJustificationRotationPanel; // text location and justification vertical panel
   private LSTextFieldWithListenersForDouble myTextXLocationTextFields, myTextYLocationTextFields; // location to draw the text
   //============================================================================
   public LSPlotTextComponents (  LSPlotFrame plotPage , LSContainer container  )
   // create the components for one plot text entry
   {
      // The label is one more than the frame's current curve count; for example, it shows "2" when
      // one curve exists.
      int curveNumber = plotPage.GetNumberOfCurves()  + 1;
      myCurveNumberButton = new LSButton ( LSString.GetStringFromInteger ( curveNumber ) , container , 1 , 1 , plotPage , null );
      myTextLabel = container.AddLabelToLayout1Wide1High ( "Text=" , 2 );
      myText = new LSTextField ( "" , 20 , true , container , 3 , 1 , null , null , null );
      // The EAST anchor is set before the panel is created, so the panel sits at the right. The
      // anchor stays EAST for anything created later in this container.
      container.SetConstraintAnchor ( GridBagConstraints.EAST );
      myTextLocationJustificationRotationPanel = new LSPanel ( container, 0, 1 );
      myTextLocationJustificationRotationPanel.GetPanelAsContainer().SetConstraintAnchor ( GridBagConstraints.EAST );
      CreateTextLocationJustificationRotationPanel ( myTextLocationJustificationRotationPanel.GetPanelAsContainer() );
   } // LSPlotTextComponents ( )
   //============================================================================
   public void AddAllComponents ( LSContainer container )
   {
      container.AddComponentToLayout ( myCurveNumberButton , myCurveNumberButton.GetConstraintsWhenCreated() );
      container.AddComponentToLayout ( myTextLabel , myTextLabel.GetConstraintsWhenCreated() );
      container.AddComponentToLayout ( myText , myText.GetConstraintsWhenCreated() );
      // Only the button, label, text field and panel go into the outer container; the panel's
      // inner controls move with the panel.
      container.AddComponentToLayout ( myTextLocationJustificationRotationPanel , myTextLocationJustificationRotationPanel.GetConstraintsWhenCreated() );
   } // AddAllComponentsToLayout
   //============================================================================
   private void CreateTextLocationJustificationRotationPanel ( LSContainer container )
   // create the panel for the text "x = ... , y = ... , Left , Center , Right , Rotate" panel
   {
      container.AddLabelToLayout1Wide1High ( "x=" , 2 );
      // The field starts at "0.0", matching what LSPlotText reports for an empty location.
      myTextXLocationTextFields = new LSTextFieldWithListenersForDouble ( LSColor.BackgroundColorSuggestingWarning , "0.0" , 4 , true ,
         container , 1 , 1 , null , null , null );
      container.AddLabelToLayout1Wide1High ( "y=" , 2 );
      myTextYLocationTextFields = new LSTextFieldWithListenersForDouble ( LSColor.BackgroundColorSuggestingWarning , "0.0" , 4 , true ,
         container , 1 , 1 , null , null , null );
      container.AddLabelToLayout1Wide1High ( "   " , 1 );
      // Sharing one CheckboxGroup makes Left, Center and Right mutually exclusive, with Left
      // selected at the start.
      CheckboxGroup textJustification = new CheckboxGroup();
      myLeftJustify = new LSCheckbox ( "Left" , true , textJustification , container , 1 , 1 , null );
      myCenterJustify = new LSCheckbox ( "Center" , false , textJustification , container , 1 , 1 , null );
      myRightJustify = new LSCheckbox ( "Right" , false , textJustification , container , 1 , 1 , null );
      container.AddLabelToLayout1Wide1High ( " " , 1 );
      // A null group makes Rotate an independent on/off box.
      myRotateVertical = new LSCheckbox ( "Rotate" , false , null , container , 1 , 1 , null );
   } // CreateTextLocationJustificationRotationPanel()
   //============================================================================
   public String GetText()
   {
      return myText.GetTextFieldAsString ( );
   } // GetText()
   //============================================================================
   public int GetTextJustification()
   // get the justification for the text
   {
      // Any state other than Left or Center counts as Right.
      return ( myLeftJustify.GetCheckboxState() ) ? LSPlotText.myTextLeftJustified : 
             ( myCenterJustify.GetCheckboxState() ) ? LSPlotText.myTextCenterJustified : LSPlotText.myTextRightJustified ;
   } // GetTextJustification()
   //============================================================================
   public boolean GetTextRotateVertical()
   // return true if the text is to be rotated vertical
   {
      return myRotateVertical.GetCheckboxState();
   } // GetTextRotateVertical()
   //============================================================================
   public String GetTextXLocation()
   // get the x location to draw the text
   {
      return myTextXLocationTextFields.GetTextFieldAsString();
   } // GetTextXLocation()
   //============================================================================
   public String GetTextYLocation()
   // get the y location to draw the text
   {
      return myTextYLocationTextFields.GetTextFieldAsString();
   } // GetTextYLocation()
   //============================================================================
   public boolean IsTextComplete()
   // return true if the text components are fully complete , else false
   {
      // An empty x or y location makes the entry incomplete, even though LSPlotText would treat it
      // as "0.0".
      return !LSString.IsStringEmptyOrNull ( GetTextXLocation ( ) ) &&
             !LSString.IsStringEmptyOrNull ( GetTextYLocation ( ) ) &&
             !LSString.IsStringEmptyOrNull ( myText.GetTextFieldAsString ( ) );      
   }
}  // class LSPlotTextComponents
