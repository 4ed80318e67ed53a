package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSDialog;
import MivoVex.LSComponents.LSPanel;
import MivoVex.LSComponents.LSTextArea;
import MivoVex.LSComponents.LSTextField;
import MivoVex.LSUtility.LSSystem;

import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

////////////////////////////////////////////////////////////////////////////////////////////
//                          CLASS LSPlotHelpWithOSCommandDialog                           //
////////////////////////////////////////////////////////////////////////////////////////////
public class LSPlotHelpWithOSCommandDialog extends LSDialog implements ActionListener, KeyListener
{

  /**
   * This also caps the argument count in EventExecuteButton at 4.
   */
  private static final int    myNumberOfTextFieldsForOSCommand = 4; // Number of text fields to accept up to 4 arguments to a single operating system command

  private LSButton            myExecuteButton;
  private LSButton            myCancelButton;
  private LSTextField         mySingleOperatingSystemCommandLSTextField;     // Single LSTextField that accepts entire operating system command
  private LSTextField[]       myArrayOfOperatingSystemCommandsLSTextField;   // Array of myNumberOfTextFieldsForOSCommand accepting up to myNumberOfTextFieldsForOSCommand arguments to a single command
  private LSTextArea          myTextAreaWithOSHelpInformation;

  public LSPlotHelpWithOSCommandDialog( Frame owner, String initialOperatingCommand )
  {
    // Create the dialog
    super( owner, "PlotGenesis Operating System Help", false /* not modal */, false /* not resizeable */ );
    myContainer.SetConstraintAnchor( GridBagConstraints.CENTER );
    myContainer.SetConstraintFill( GridBagConstraints.BOTH );
    myContainer.SetConstraintInsets( 2, 4,2,2 );

    // Create text and button panels
    myTextAreaWithOSHelpInformation = LSTextArea.NewLSTextArea( GetTextForHelpAboutOperatingSystemAndJava(), 0, false /* isEditable */, myContainer, 0, 1 /*X,Y*/ );
    myContainer.AddBlankLineOne();
    myContainer.AddLabelToLayoutRowRemainder1High( "Enter Operating System Command (with optional arguments):   ", 0 );

    // Create array of LSTextFields, each containing up to myNumberOfTextFieldsForOSCommand strings to be concatenated into an operating system command
    myArrayOfOperatingSystemCommandsLSTextField = new LSTextField[myNumberOfTextFieldsForOSCommand];

    // There is a single KeyListener for all the myArrayOfOperatingSystemCommandsLSTextField.
    // The key typed is processed in the method keyTyped().
    for ( int i=0; i<myNumberOfTextFieldsForOSCommand; i++ )
    {
      String commandToInitializeLSTextField = null;
      // Only the first field receives the initial command. The help dialog passes null here.
      if ( i==0 ) commandToInitializeLSTextField = initialOperatingCommand; // Initialize only the first LSTextField
      myArrayOfOperatingSystemCommandsLSTextField[i] = new LSTextField( commandToInitializeLSTextField, 80 /* max # columns */, true /* show background settings button */, myContainer, 0, 1 /* X,Y */, this /* ActionListener */, null /* myComboBox*/, this /* KeyListener*/ );
    } // for ( int i=0;

    // To make the Buttons, use a temporary LSPanel, and then make each of the buttons.
    LSPanel panel = new LSPanel( myContainer, 0, 1 /*X,Y*/ );
    LSContainer panelOfButtons = panel.GetPanelAsContainer();
    CreateButtonPanel( panelOfButtons );

    // PackLocateShowContainer and set default focus to first LSTextField
    myContainer.PackLocateShowContainer();
    // The focus request comes after PackLocateShowContainer because a component that is not yet
    // shown usually cannot take focus.
    myArrayOfOperatingSystemCommandsLSTextField[0].RequestFocus(); // default focus
  } // LSPlotHelpWithOSCommandDialog()

  private void CreateButtonPanel( LSContainer panelOfButtons )
  {
    // VERTICAL fill applies only while the two buttons are added. BOTH is restored afterwards for
    // anything added to the panel later.
    panelOfButtons.SetConstraintFill( GridBagConstraints.VERTICAL );
    myExecuteButton = new LSButton( "Execute", panelOfButtons, 1,    1, this, null );
    myCancelButton  = new LSButton( "Cancel" , panelOfButtons, 1,    1, this, null );
    panelOfButtons.SetConstraintFill( GridBagConstraints.BOTH );
  }

  private void EventCancelButton()
  { super.Dispose(); } // Closes (disposes of) this dialog

  private void EventExecuteButton()
  {
    // Count number of non-empty arguments to a single operating system command given by type LSTextFields
    int numberOfArgumentsToCommand = 0;
    // Counting stops at the first empty field, so fields after a gap are ignored. For example,
    // "ls", "", "-l" counts 1 and runs only "ls".
    for ( ; numberOfArgumentsToCommand < myNumberOfTextFieldsForOSCommand; numberOfArgumentsToCommand++ )
    {
      String command = myArrayOfOperatingSystemCommandsLSTextField[numberOfArgumentsToCommand].GetTextFieldAsNonEmptyString();
      // A null return is treated as an empty field.
      if ( command == null ) break; // break out of the for loop
    }
    
    // Create an array of strings, each containing one non-empty argument
    if ( numberOfArgumentsToCommand > 0 )
    {
      String[] arrayOfStrings = new String[numberOfArgumentsToCommand]; 
      for ( int i=0; i<numberOfArgumentsToCommand; i++ )
      {
        arrayOfStrings[i] = myArrayOfOperatingSystemCommandsLSTextField[i].GetTextFieldAsNonEmptyString();
      }

      // Execute the command
      boolean isVerbose = false;
      boolean IgnoreExitCode = false;
      boolean isOperatingSystemCommandOK;
      // A single field goes through the single-string path. With two or more fields, each field's
      // text is passed as its own array element, so a field containing spaces stays one element.
      if ( numberOfArgumentsToCommand == 1 )
      { isOperatingSystemCommandOK = LSSystem.ExecuteSystemCommandFromSingleString( arrayOfStrings[0] /* command */, isVerbose, IgnoreExitCode );   } // if ( numberOfArgumentsToCommand == 1 )
      else
      { isOperatingSystemCommandOK = LSSystem.ExecuteSystemCommandFromArrayOfStrings( arrayOfStrings,                 isVerbose, IgnoreExitCode ); } // if ( numberOfArgumentsToCommand == 1 ) else

      // Create the text displayed correctly as OK or as incorrect for each of the LSTextFields
      for ( int i=0; i<myNumberOfTextFieldsForOSCommand; i++ )
      {
        // All four fields get the OK or error colors, including empty and ignored ones.
        myArrayOfOperatingSystemCommandsLSTextField[i].SetTextFieldForeAndBackGroundColorOKOrError( isOperatingSystemCommandOK );
      } // for ( int i=0; i<myNumberOfTextFieldsForOSCommand;

      // Update the text to display information about the operating system and Java
      String helpText = GetTextForHelpAboutOperatingSystemAndJava();
      // The OS and Java help text is rebuilt after every execution, not just once when the dialog
      // opens.
      myTextAreaWithOSHelpInformation.SetTextAreaString( helpText );

      // Place focus on first myArrayOfOperatingSystemCommandsLSTextField[0]
      myArrayOfOperatingSystemCommandsLSTextField[0].RequestFocus(); // default focus

    } // if ( numberOfArgumentsToCommand > 0 )
  } // EventExecuteButton()

  public static String GetTextForHelpAboutOperatingSystemAndJava()
  {
    String initialGnuplotDirSet = LSPlotFrame.GetGnuplotDirSetFromPlotGenesisCommandLineArg();
    String help = LSSystem.GetTextForHelpAboutOperatingSystemAndJava( initialGnuplotDirSet );
    return ( help );
  } // GetTextForHelpAboutOperatingSystemAndJava()

  /////////////////////////////// Listeners ///////////////////////////////

  public void actionPerformed( ActionEvent e )
  {
    Object source = e.getSource(); // Determine which Button performed the event
    // Sources are compared by identity with the two stored buttons. Events from the text fields
    // match neither, so they do nothing here.
    if      ( source == myCancelButton  ) { EventCancelButton();  }
    else if ( source == myExecuteButton ) { EventExecuteButton(); }

  } // actionPerformed()

  public void keyPressed(  KeyEvent e ) { } // Enter and Esc come as typed keys too: acting on both ran the command twice
  public void keyReleased( KeyEvent e ) { } // intentionally blank
  public void keyTyped(    KeyEvent e )
  {
    char keyCharacterTyped = e.getKeyChar();
    switch ( keyCharacterTyped )
    {
      // These cases compare the typed char with the key constants, relying on VK_ENTER and
      // VK_ESCAPE having the same codes as the Enter and Escape characters.
      case KeyEvent.VK_ENTER : { EventExecuteButton(); break; } // ENTER and ESCAPE keys do the same things
      case KeyEvent.VK_ESCAPE: { EventCancelButton();  break; } // as the Execute and Cancel buttons
    } // switch ( keyCharacterTyped )
  } // keyTyped()

} // LSPlotHelpWithOSCommandDialog
