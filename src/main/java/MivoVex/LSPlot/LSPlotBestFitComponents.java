/*
 * Shows a dialog asking for starting guesses for a nonlinear best-fit function, then writes the
 * user's values back into the caller's array. The constructor lays out the function text, one
 * labelled field per array element prefilled with the current guess, an advice text area and an OK
 * button, and then packs and shows the dialog. When OK is pressed, actionPerformed copies every
 * field into the same array the caller passed in. The caller therefore reads its results from its
 * own array once the dialog is gone.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSDialog;
import MivoVex.LSComponents.LSFrame;
import MivoVex.LSComponents.LSPanel;
import MivoVex.LSComponents.LSTextArea;
import MivoVex.LSComponents.LSTextField;
import MivoVex.LSUtility.LSDouble;
import MivoVex.LSUtility.LSFont;
import MivoVex.LSUtility.LSString;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LSPlotBestFitComponents extends LSDialog implements ActionListener
	{
	//this class is displayed if it calls for parameters (e.g. Guess Best Fit Parameters)
	//after the user clicks OK the array of doubles is extracted
	private double[] myArrayOfGuessesToFill;
	private LSTextField [] myTextFields;
	private LSButton myOKButton;
//////////////////////////////////////////////////////////////////////////
	public LSPlotBestFitComponents (
		LSFrame parent, int bestFitTypeNumber, double[] guessesToFill)
		{
		super (parent, 
			"Guesses for parameter values", true, false);

		// Constraints set here apply to every component created afterwards in this container.
		myContainer.SetConstraintAnchor (GridBagConstraints.CENTER);
		myContainer.SetConstraintFill (GridBagConstraints.BOTH);
		myContainer.SetConstraintInsets (2, 3, 2, 3);

		myArrayOfGuessesToFill = guessesToFill;
			//note that you fill the incoming array with the parameters
		String bestFitFunction = LSPlotBestFitType.GetBestFitFunction (bestFitTypeNumber, -1);
		myContainer.AddLabelToLayoutRowRemainder1High (bestFitFunction, 1);
		// The field count follows the array length, so the type's name list needs at least that
		// many entries or the name lookup below fails.
		int numberOfParams = myArrayOfGuessesToFill.length;
		myTextFields = new LSTextField [numberOfParams];

		String[] parameterNamesAndIntegers =
			LSPlotBestFitType.GetBestFitParameterNamesStatic (bestFitTypeNumber); 
		for (int paramNumber=0; paramNumber<numberOfParams; paramNumber++)
			{
			String parameterName = parameterNamesAndIntegers [paramNumber];
			String label = parameterName + " = ";
			myContainer.AddLabelToLayout1Wide1High (label, Label.RIGHT);
			// Each field starts with the guess the caller already placed in the array.
			String guessString = LSString.GetStringFromDouble (myArrayOfGuessesToFill [paramNumber]);
			myTextFields [paramNumber] = new LSTextField (guessString, 20, true
				, myContainer, 0, 1, null, null, null);
			}
		// The text area is not kept in a field; only its font is set right after creation.
		new LSTextArea (
			"Fitting the selected function requires nonlinear optimization."
			+"\n\nBest results are obtained by providing good guesses for the"
			+"\nvalues of parameters in the function."
			+"\nOtherwise, use the default values (which frequently work)." 
			+"\n"
			+"\nOr, try an average, linear, quadratic, cubic, quartic, or"
			+"\nquintic function all of which use linear optimization."
			+"\n"
			+"\nIf neither a plot or error message appears, the nonlinear optimization"
			+"\nmay have failed so try a different guess for the parameter values."
			+"\n"
			+"\nNote: Nonlinear optimization is as much art as science."
			+"\n"
			 ,12, 70, 3, false, myContainer, 0, 1).SetTextAreaFont (
			 	new LSFont ("Serif", Font.BOLD, LSFont.GetUserFontSize()));

		LSPanel buttonPanel = new LSPanel (
			myContainer, 0, 1);
		CreateButtonPanel (buttonPanel.GetPanelAsContainer());
		myContainer.PackLocateShowContainer ();
		}
	public void AddAllComponents (LSContainer content)
		{
		//components added are created earlier in the constructor
		}
	private void CreateButtonPanel (LSContainer buttonContainer)
		{
		buttonContainer.SetConstraintFill (GridBagConstraints.VERTICAL);
		// This dialog listens to the OK button, which is how actionPerformed receives the click.
		myOKButton = new LSButton ("OK", buttonContainer, 1, 1, this, null);
		//restore the original fill before adding other components
		buttonContainer.SetConstraintFill (GridBagConstraints.BOTH);
		}
	private void EventOKButton ()
		{
		int numberOfParams = GetNumberOfTextFields ();
		// Values go into the caller's array in place, with each index matching its text field.
		for (int paramNumber=0; paramNumber<numberOfParams; paramNumber++)
			myArrayOfGuessesToFill [paramNumber] = GetTextFieldDouble (paramNumber);
		}
	private int GetNumberOfTextFields ()
		{return myArrayOfGuessesToFill.length;} 
	private LSTextField GetTextField (int i)
		{return myTextFields [i];}
	/**
	 * Text that is not a valid double becomes 1.0, the same value LSPlotBestFitType uses as its
	 * default guess.
	 */
	private double GetTextFieldDouble (int i)
		{return LSDouble.GetValidDoubleFromString (GetTextFieldText (i), 1.0);}
	private String GetTextFieldText (int i)
		{return GetTextField (i).GetTextFieldAsString();}
   	public void actionPerformed (ActionEvent inputActionEvent)
    		{
        	if (inputActionEvent.getSource() == myOKButton)
        		{
        		// The fields are read before Dispose, while the widgets still exist.
        		EventOKButton ();
        		super.Dispose(); 
			//since this is a dialog you should dispose it after the OK button
        		}
    		}
	}
