/*
 * Modal dialog that asks the user for a function of x, or of x and y for a 3D plot, and adds it as
 * a new curve to the owning plot frame. The constructor lays out a short help text, a prompt, a
 * prefilled text field and a row of OK, Cancel and More Help buttons. Button clicks and Enter or
 * Esc keys lead to the same handlers. OK reads the field, builds curve components on the frame's
 * curve panel, asks the frame to add the curve and refresh, then disposes the dialog.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSDialog;
import MivoVex.LSComponents.LSPanel;
import MivoVex.LSComponents.LSTextField;
import MivoVex.LSUtility.LSFont;
import MivoVex.LSUtility.LSString;

import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

public class LSPlotFunctionDialog extends LSDialog implements ActionListener, KeyListener
{
	private LSPlotFrame myPlotFrame;
	private LSButton myOKButton;
	private LSButton myCancelButton;
	private LSButton myMoreHelpButton;
	private LSTextField myFunctionLSTextField;
	/**
	 * Chooses between the x-only and the x,y wording in prompts and help, and between the two
	 * default functions.
	 */
	private boolean myIs3DPlot;

	/**
	 * The dialog itself shows only this block and the basic function list. The other blocks appear
	 * only in the More Help dialog.
	 */
	private static final String myHelpPEMDAS =
	"Use  ^, *, /, +, -,  for exponents, multiplication, division, ...\n" +
	"Use 2.0/3.0 to divide floating point numbers (not 2/3).\n" +
	"?  is the C ternary operator, e.g.,  x > 1 ? sin(x) : cos(x)\n" +
	"The symbol  pi  is built-in with  pi = 3.14159265358979 ... \n\n";
	private static final String myHelpOperators =
	"==,  !=,  <,  >,  <=,  >=  are relative operators (as in C).\n" +
	"&&  and  ||  are logical operators as in C.\n\n";
	private static final String myHelpImaginary =
	"Use sqrt(-1) or {0,1} for the imaginary number.\n" +
	"The complex number  3+4*i   is  {3,4}\n" +
	"abs( {3,4} )         is 5,   abs( 2 + {0,2}*x )   is sqrt(4+4*x^2)\n" +
	"real( {3,4}*{3,4} )  is -7,  real( exp({0,1}*x )  is cos(x)\n" +
	"imag( {3,4}*{3,4} )  is 24,  imag( exp({0,1}*x )  is sin(x)\n\n";

	private static final String myHelpMathBasic =
	"Available functions:\n" +
	"abs     acos     acosh    asin    asinh    atan   atan2   atanh\n" +
	"ceil    cos      cosh     exp     floor    int    log     log10\n" +
	"sgn     sin      sinh     sqrt    tan      tanh   real    imag ...\n";

	private static final String myHelpMathMisc =
	"arg     besj0    besj1    besy0   besy1    erf    erfc    gamma\n" +
	"ibeta   inverf   igamma   rand    invnorm  int    lgamma  norm\n";
	
	private static final String myHelpExampleX  =
		"\nExample: sin(pi*x) + 2.3E-4*x^5\n         x > 1.2 ? sin(x) : cos(x)";
	private static final String myHelpExampleXY  =
		"\nExample: sin(pi*x*y) + x^2\n         x > 0 && y > 1 ? sin(x*y) : cos(x*y)";

	/*****************************************************************************************
	* Create a dialog to graph a cartesian function.
	*    LSPlotFrame myPlotFrame        this is the base frame from which this dialog was created
	*    boolean     myGraph3DFunction  graph the function as 3D
	*****************************************************************************************/
	
	public LSPlotFunctionDialog( LSPlotFrame myPlotFrame, boolean myGraph3DFunction )
	{
		super( myPlotFrame, "Function", true, false );
		// These constraints are set before anything is added, so every component added to the main
		// container below uses them.
		myContainer.SetConstraintAnchor( GridBagConstraints.CENTER );
		myContainer.SetConstraintFill( GridBagConstraints.BOTH );
		myContainer.SetConstraintInsets( 2, 4, 2, 2 );		// north west south east

		this.myPlotFrame = myPlotFrame;
		this.myIs3DPlot = myGraph3DFunction;
		LSFont myFont = new LSFont( "Monospaced", LSFont.GetUserFontStyle(), LSFont.GetUserFontSize() );
		myContainer.AddStringToContainerReturnNewPanel( GetHelpFunctionSimple(), 0, myFont );
		
		String myVariableX = LSPlotFunction.GetIndependentVariableX();
		String myVariableY = LSPlotFunction.GetIndependentVariableY();
		String myDefaultFunction3D = "sin(" + myVariableX + "," + myVariableY + ")";
		String myDefaultFunction2D = "sin(" + myVariableX + ")";
		// With variable names x and y, the field starts as sin(x,y) for 3D or sin(x) for 2D.
		String myDefaultFunction = myGraph3DFunction ? myDefaultFunction3D : myDefaultFunction2D; 
		myContainer.AddBlankLabelToLayout1Wide1High();
		myContainer.AddLabelToLayoutRowRemainder1High( GetHelpEnterFunction( myIs3DPlot ), 0 );
		myContainer.AddLabelToLayout1Wide1High( GetHelpFxOrFxy( myIs3DPlot ), 2 );
		myFunctionLSTextField = new LSTextField( myDefaultFunction, 64, true, myContainer, 3, 1, this, null, this );

		myContainer.AddBlankLabelToLayoutRowRemainder1High();
		myContainer.AddBlankLineOne();
		
		// The buttons go in their own sub-panel, so their row is laid out apart from the label and
		// field columns above.
		LSPanel mySubPanel = new LSPanel( myContainer, 0, 1 );
		LSContainer myButtonContainer = mySubPanel.GetPanelAsContainer();
		CreateButtonPanel( myButtonContainer );
		
		// Packing and showing wait until every component exists. Focus is requested afterwards so
		// typing goes straight into the function field.
		myContainer.PackLocateShowContainer();
		myFunctionLSTextField.RequestFocus();
	}

	private void CreateButtonPanel( LSContainer myContainer )
	{
		// Vertical fill keeps each button at its natural width. Fill is set back to BOTH so later
		// additions to this container get the usual behaviour.
		myContainer.SetConstraintFill( GridBagConstraints.VERTICAL );
		myOKButton = new LSButton( "OK", myContainer, 1, 1, this, null );
		myCancelButton = new LSButton( "Cancel", myContainer, 1, 1, this, null );
		myMoreHelpButton = new LSButton( " More Help ", myContainer, 1, 1, this, null );
		myContainer.SetConstraintFill( GridBagConstraints.BOTH );
	}

	private void EventCancelButton()
	{
		super.Dispose();
	}

	private void EventMoreHelpButton()
	{
		// The help dialog is parented to this dialog's owner window rather than to this dialog. It
		// gets the full help text.
		new LSPlotHelpDialog( super.GetLSDialogOwnerWindowAsFrame(), GetHelpFunctionMuchInfo( myIs3DPlot ) );
		return;
	}

	private void EventOKButton()
	{
		// The field must be read and the curve added before Dispose tears the dialog down.
		ProcessDialogBoxActions();
		super.Dispose();
	}
	

	private static String GetHelpEnterFunction( boolean myIs3DPlot )
		{ return( myIs3DPlot ? GetHelpEnterFunctionXYOnly() : GetHelpEnterFunctionXOnly() ); }

	private static String GetHelpEnterFunctionPolarOnly()
		{ return( "For polar plots, use  "+LSPlotFunction.GetIndependentVariablePolar()+"  for the independent variable.\n\n" ); }

	private static String GetHelpEnterFunctionXOnly()
		{ return( "Enter a function of  "+LSPlotFunction.GetIndependentVariableX()+
			"  (use "+LSPlotFunction.GetIndependentVariableX()+" for the independent variable)." ); }

	private static String GetHelpEnterFunctionXYOnly()
		{ return( "Enter a function of  "+LSPlotFunction.GetIndependentVariableX()+
		 " and "+LSPlotFunction.GetIndependentVariableY()+"  (use "+LSPlotFunction.GetIndependentVariableX()+
		" and "+LSPlotFunction.GetIndependentVariableY()+" for the independent variables)." ); }


	/**
	 * This is public, so other code can show the same full help text without opening this dialog.
	 */
	public static String GetHelpFunctionMuchInfo( boolean myIs3DPlot )
	{
		// The text runs in this order: the prompt, a blank line, the polar note, then the
		// operator, complex-number and function sections.
		String myHelpFunction =
		GetHelpEnterFunction( myIs3DPlot ) + "\n" + GetHelpEnterFunctionPolarOnly() +
		myHelpPEMDAS + myHelpOperators + myHelpImaginary + myHelpMathBasic + myHelpMathMisc;
		return( myHelpFunction );
	}

	private static String GetHelpFunctionSimple()
		{ return( myHelpPEMDAS + myHelpMathBasic ); }

	// get help message like:  f(x) =
	private static String GetHelpFxOnly()
		{ return( "f(" + LSPlotFunction.GetIndependentVariableX() + ") = " ); }

	private static String GetHelpFxOrFxy( boolean myIs3DPlot )
		{ return( myIs3DPlot ? GetHelpFxyOnly() : GetHelpFxOnly() ); }

	// get help message like:  f(x,y) =
	private static String GetHelpFxyOnly()
		{ return( "f(" + LSPlotFunction.GetIndependentVariableX() + "," + LSPlotFunction.GetIndependentVariableY() + ") = " ); }

	private void ProcessDialogBoxActions()
	{
		String myPlotFunctionString = myFunctionLSTextField.GetTextFieldAsString();
		// Empty or null input adds no curve, but the caller still disposes the dialog, so OK on a
		// blank field acts like Cancel.
		if( LSString.IsStringEmptyOrNull( myPlotFunctionString ) )
		{
			return;
		}
		// The components are created inside the frame's curve panel container, so the new curve's
		// controls appear in the frame's curve list.
		LSPlotFunctionComponents myPlotFunctionComponents = new LSPlotFunctionComponents( myPlotFrame, myPlotFrame.GetCurvePanelContainer(), myPlotFunctionString );
		myPlotFrame.AddCurveYesAdjustRefreshCurveList( myPlotFunctionComponents );
	}

	/*****************************************************************************************
	* Action Listener on each of the Buttons.
	*****************************************************************************************/
	
	public void actionPerformed( ActionEvent myActionEvent )
	{
		// Sources are matched by identity against the three stored buttons. Any other source is
		// ignored.
		Object myEventObject = myActionEvent.getSource();
		if( myEventObject == myCancelButton )
		{
			EventCancelButton();
		}
		else if( myEventObject == myOKButton )
		{
			EventOKButton();
		}
		else if( myEventObject == myMoreHelpButton )
		{
			EventMoreHelpButton();
		}
	}


	/*****************************************************************************************
	* Key Listener for Key Pushed and Released.
	*****************************************************************************************/

	public void keyPressed( KeyEvent myKeyEvent )
	{
		// Key presses go through the same character switch as typed keys, so Enter and Esc act on
		// press as well.
		keyTyped( myKeyEvent );
	}

	public void keyReleased( KeyEvent myKeyEvent )
	{
		return;
	}

	public void keyTyped( KeyEvent myKeyEvent )
	{
		switch ( myKeyEvent.getKeyChar() )
		{
		// Enter acts as OK: it submits the field and closes the dialog.
		case '\n':
			EventOKButton();
			break;
		// Esc acts as Cancel. Every other character falls through with no effect, leaving the text
		// field to handle it.
		case '\u001B':	// esc
			EventCancelButton();
			break;
		}
	}
}
