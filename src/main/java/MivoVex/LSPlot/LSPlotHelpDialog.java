package MivoVex.LSPlot;

import MivoVex.LSComponents.LSDialog;
import MivoVex.LSComponents.LSTextAreaDialog;
import MivoVex.LSUtility.LSCharacter;
import MivoVex.LSUtility.LSFont;
import MivoVex.LSUtility.LSString;
import MivoVex.LSUtility.LSSystem;

import java.awt.Font;
import java.awt.Frame;

////////////////////////////////////////////////////////////////////////////////////////////
//                                    CLASS LSPlotHelpDialog                                  //
////////////////////////////////////////////////////////////////////////////////////////////
public class LSPlotHelpDialog extends LSTextAreaDialog
{
  // Private fixed data members and Constructor
  private static final String myCopyrightNotice = "Visit  www.plotvendor.example  for purchases and upgrades.\nCopyright (C) 2001-2014 by Sam Sample and Alex Sample.  All Rights Reserved.";

  /**
   * Shows the caller's help text in a non-modal, non-editable, single-font text area.
   */
  public LSPlotHelpDialog( Frame owner, String text )
  {
    // The three trailing labels name the extra buttons; the A, B and C handlers below open OS
    // help, function help and the symbol table in that same order.
    super( owner, "PlotGenesis Help          www.plotvendor.example", false, true /* isSingleFont*/, text, false /* means text is NOT editable */, "OS help", "Function help", "Special symbols" );
  }

  // Overriding protected virtual methods, and private methods

  protected void EventButtonANextToOKButtonClickedVirtual() // overriding protected virtual method
  {
    // The owner frame is read before Dispose, so the new command dialog is parented to this
    // dialog's owner rather than to this dialog; a null initial command leaves the first field
    // empty.
    new LSPlotHelpWithOSCommandDialog( GetLSDialogOwnerWindowAsFrame(), null /* initialOSCommand */ );
    // Only this handler closes the help dialog; the function and symbol windows open alongside it.
    super.Dispose(); // Closes (disposes of) this dialog
  }

  /**
   * Fetches the function reference with x not assumed horizontal, and shows it in a separate
   * window each time the button is clicked.
   */
  protected void EventButtonBNextToOKButtonClickedVirtual() // overriding protected virtual method
  {
    // Create the text describing the functions
    String text = LSPlotFunctionDialog.GetHelpFunctionMuchInfo( false /* assumeXIsHorizontalAxis */ );

    // Create the dialog
    String title = "Function help";
    // A single font keeps the column-aligned reference text lined up.
    boolean isSingleFont = true;
    // The new dialog is not stored; it stays open independently of this one.
    new LSTextAreaDialog( GetLSDialogOwnerWindowAsFrame(), title, false /* isModal */, isSingleFont, text, false /* isEditable */ );
  }

  /**
   * Lists every displayable special character from first to last, each paired with the backslash
   * escape a user types to get it, six per line.
   */
  protected void EventButtonCNextToOKButtonClickedVirtual() // overriding protected virtual method
  {
      // Build the text of all special symbols from first to last
      String text = "";
      // Changing this count changes where lines break; the counter below resets whenever it is
      // reached.
      int numberOfSymbolsPerLine = 6;
      // The range bounds come from LSCharacter; if the first lies above the last, the loop never
      // runs and the dialog opens empty.
      char firstSpecialSymbol = LSCharacter.GetFirstSpecialDisplayableCharacter();
      char lastSpecialSymbol  = LSCharacter.GetLastSpecialDisplayableCharacter();
      // Counts entries on the current line so the sixth entry can end the line.
      int  numberInLine = 0;
      // The char bounds widen to int so the counter can step through them; the upper bound is
      // inclusive, so the last symbol is listed too.
      for ( int specialSymbolAsOctalInteger = firstSpecialSymbol; specialSymbolAsOctalInteger <= lastSpecialSymbol; specialSymbolAsOctalInteger++ )
      {
        // The octal form of the code is what the user types after a backslash, matching the
        // backslash escape shown in the general help text.
        String specialSymbolAsOctalString = LSString.GetOctalStringFromInteger( specialSymbolAsOctalInteger );
        // Narrowing back to char gives the glyph itself to show beside its escape.
        char   specialSymbolAsChar = (char)(specialSymbolAsOctalInteger);
        // Incremented before the test, so the sixth entry (not the seventh) ends the line.
        numberInLine++;
        boolean isEndOfLine = false;
        // For example, with 14 symbols the entries fall on lines of 6, 6 and 2, and the last line
        // has no trailing newline.
        if ( numberInLine == numberOfSymbolsPerLine )
        { isEndOfLine = true; }
        // The doubled backslash puts one literal backslash before the digits; entries within a
        // line are separated by five spaces.
        String charString = "\\" + specialSymbolAsOctalString + " = " + specialSymbolAsChar + (isEndOfLine ? "\n" : "     " );
        text += charString;
        // Resetting here starts the next line's count at zero.
        if ( isEndOfLine )
        { numberInLine = 0; }
      } // for ( int specialSymbolAsOctalInteger
      // Create the dialog for the special symbols
      String title = "Special symbols";
      boolean isSingleFont = true;
      boolean isEditable = false;
      // Held as LSDialog so its container can be reached to change the font after creation.
      LSDialog dialog = new LSTextAreaDialog( GetLSDialogOwnerWindowAsFrame(), title, false /* isModal */, isSingleFont, text, isEditable );
      // A monospaced bold font keeps the columns aligned; the size is the user's font size plus 6,
      // so a user size of 12 gives 18.
      dialog.GetDialogAsContainer().RepaintWindowAndAllComponentsWithNewFont( new LSFont( "Monospaced", Font.BOLD, LSFont.GetUserFontSize()+6 ) );

  } // EventButtonCNextToOKButtonClickedVirtual()

  // Public static methods

  public static String GetHelpPlotFunctionString( boolean assumeXIsHorizontalAxis )
  { return null; }

  /**
   * Builds the general help by concatenating fixed sections; two of them depend on the operating
   * system, and the caller's adjective names a button.
   */
  public static String GetHelpPlotGeneralString( String scalingQuantityAdjective )
  {
    // Read once and reused for both operating-system-dependent sections.
    boolean isOperatingSystemPCWindows = LSSystem.IsOperatingSystemPCWindows();
    // The adjective appears twice: passing Scaling gives: Click the "Scaling" button for Scaling
    // options.
    String clickScalingButtonOptionsText = "Click the  \""+scalingQuantityAdjective+"\"  button for "+scalingQuantityAdjective+" options\n\n";

    // Both branches below assign this, so it is never null when concatenated.
    String dragDropText = null;
    // On Windows the instructions use the executable name; elsewhere they run the jar through java
    // -jar, and that list has no multiple-function example.
    if ( isOperatingSystemPCWindows )
    {
      dragDropText =
      "To start PlotGenesis and plot data in one or more files:\n" +
      "    Drag and drop data files on top of a   PlotGenesis icon (shortcut) or PlotGenesis.exe\n" +
      "    At the operating system prompt, type   PlotGenesis dataFile1\n" +
      "    Or to plot multiple files, type        PlotGenesis dataFile1 dataFile2 dataFile3\n" +
      "    Or type (to pre-select columns)        PlotGenesis dataFile1 [1,2,3,4]  dataFile2 [1,4,3]\n" +
      "    Or type (with no extra spaces)         PlotGenesis function=\"x^2*sin(x)\"\n" +
      "    Or for multiple functions, type        PlotGenesis function=\"2*x\"  function=\"x^3\"\n" +
      "    Or type (for a function of t)          PlotGenesis function(t)=\"t^2*sin(t)\"\n\n" +
      "";
    } // if ( isOperatingSystemPCWindows )
    else
    {
      // These output statements apply only for non-PC-Windows operating systems (e.g., Macintosh, Linux, Unix)
      dragDropText =
      "To start PlotGenesis and plot data in one or more files:\n" +
      "    Drag and drop data files on top of a   PlotGenesis icon (shortcut) or PlotGenesis.jar\n" +
      "    At the operating system prompt, type   java -jar PlotGenesis.jar dataFile1\n" +
      "    Or to plot multiple files, type        java -jar PlotGenesis.jar dataFile1 dataFile2\n" +
      "    Or type (to pre-select columns)        java -jar PlotGenesis.jar dataFile1 [1,2,3,4]\n" +
      "    Or type (with no extra spaces)         java -jar PlotGenesis.jar function=\"x^2*sin(x)\"\n" +
      "    Or type (for a function of t)          java -jar PlotGenesis.jar function(t)=\"t^2*sin(t)\"\n\n" +
      "";
    } // if ( isOperatingSystemPCWindows )

    // Both branches below assign this, so it is never null when concatenated.
    String viewPlotString = null;
    // Windows users get the right-click menu description; other systems get only a keyboard
    // screenshot instruction.
    if ( isOperatingSystemPCWindows )
    {
      viewPlotString =
      "After clicking the  \"View Graph\"  button,  right-mouse-click on the graph to:\n" +
      "    Copy to the clipboard for subsequent paste into Excel, Word, PowerPoint, etc.\n" +
      "                 (for best results, use  Paste-Special  and select bitmap image).\n" +
      "    Change the font, background color, line color, line style, or line thickness.\n" +
      "    Print the graph on a printer\n" +
      "    Note: These options only affect the currently visable plot\n\n" +
      "";
    }
    else
    {
      viewPlotString =
      "After clicking the  \"View Graph\"  button,  click on the window in which the graph appears and:\n" +
      "    Press  Command + Ctrl + Shift + 4,  then box-select to copy to clipboard\n\n" +
      "";
    }

    // Lists the file formats that the Save graph dialog offers.
    String saveGraphButtonText =
    "Click the  \"Save graph\"  button to save in the following file formats:\n" +
    "    eps, ps, png, gif, jpg, or aif (Adobe Illustrator)\n\n" +
    "";

    // The same two sentences open GetHelpPlotSaveGraphString; a change to one does not reach the
    // other.
    String noPlotViewedSavedText =
    "If no plot (or error message) is created after you click  View/Save graph,\n" +
    "you probably have an invalid function or unintelligible data or settings.\n\n" +
    "";

    String bestFitToDataText =
    "Under  \"Best Fit\",  you may select cubic spline or another fit for Data Files:\n" +
    "    The number of data points used to CALCULATE cubic splines is affected by  \"Skip\".\n" +
    "    The sampling of cubic splines for GRAPHING is set by # of samples (click the MORE button).\n\n" +
    "";

    // Describes the Skip setting, which also affects the cubic-spline count mentioned in the
    // best-fit text.
    String skipText =
    "Under  \"Skip\",  enter a positive integer to skip data points in a file.\n\n" +
    "";

    String scaleFunctionText =
    "Under  \"Scaling\",  enter scaling functions to relocate points in a data file:\n" +
    "    To scale the y-value of each point by 10,     enter  10*x\n" +
    "    To shift the y-value of each point up by 20,  enter  x + 20\n" +
    "    To square the y-value of each point,          enter  x^2\n" +
    "    To find the sin of the y-value of each point  enter  sin(x)\n\n" +
    "";

    // This block is identical to the special-symbols text in GetHelpPlotSaveGraphString; editing
    // one leaves the other unchanged. Doubled backslashes make the user see a literal backslash
    // sequence.
    String symbolsGeneralText =
    "Click \"Special symbols\" -- for PNG, GIF, JPG (see GnuplotEnhancedPostscriptGuide for PS and EPS).\n" +
    "    Use  \\260 for degrees,      e.g.  enter  15\\260  for  15\u00b0.\n" +
    "    Use  _    for subscripts,   e.g., enter  x_1      in the x-axis title.\n" +
    "    Use  ^    for superscripts, e.g., enter  m/sec^2  or  2^{10}  in a title.\n" +
    "    Use  @    for phantom box,  e.g., to align superscripts with subscript, type a@^b_c.\n" +
    "    Use  ~    for overstrike,   e.g.,  ~v{/}     overprints '/' on 'v'\n" +
    "    Use  ~    for overstrike,   e.g.,  ~v{-}     overprints '-' on 'v'\n" +
    "    Use  ~    for overline,     e.g.,  ~v{0.7-}  raises '-' over  'v' by 0.7*fontsize.\n" +
    "    Use  ~    for underline,    e.g.,  ~v{-0.5-} lowers '-' under 'v' by 0.5*fontsize.\n" +
    "    Use  ~    for over-dots,    e.g.,  ~x{0.7..} raises '..' over  'x' by 0.7*fontsize.\n" +
    "    Use  @    to insert space,  e.g.,  abc&{def}ghi  prints abc   ghi\n" +
    "\n" +
    "There is an  Enhanced Postscript  option in the  Save Graph  dialog box.\n" +
    "    Use  {/FontName someText}            for a special FontName (e.g., /Symbol)\n" +
    "    Use  {/FontName*FontScale someText)  for special FontName and FontScale\n" +
    "    Use  {/FontName=FontSize  someText}  for special FontName and FontSize\n" +
    "    Use  {/Times-Roman=40     someText}  for Times-Roman with 40 pt font\n" +
    "    Use  {/Times-Bold=24      someText}  for Times-Bold  with 24 pt font\n" +
    "    Use: {/Symbol abgpz}     for Greek symbols alpha, beta, gamma, pi, theta, and zeta\n" +
    "    Use: {/Symbol q}_1       for Greek symbol theta with subscript 1\n" +
    "    Use  {/Symbol W}         for Greek symbol  Omega (capital Omega)\n" +
    "    Use  {/Symbol*3 w}       for Greek symbol  omega  at 3 times current font size\n" +
    "    Use  {/Symbol=12 t}      for Greek symbol  Tau with 12-point font.\n" +
    "    Use: {/Symbol \\260}        for Greek symbol  degrees\n" +
    "    See the file  GnuplotEnhancedPostscriptGuide.pdf  for more examples.\n\n" +
    "";

    // The doubled backslash on the last entry shows the two characters backslash-n to the user
    // instead of a line break.
    String formatText =
    "The following C Format settings affect the way numbers are displayed:\n" +
    "    %E       E exponential notation with 6 significant digits\n" +
    "    %.5E     E exponential notation with 5 significant digits\n" +
    "    %e       e exponential notation with 6 significant digits\n" +
    "    %.5e     e exponential notation with 5 significant digits\n" +
    "    %f       decimal notation with 6 digits after the decimal point\n" +
    "    %.4f     decimal notation with 4 digits after the decimal point\n" +
    "    %g       e exponential notation unless there are 6 or fewer significant digits\n" +
    "    %.3g     e exponential notation unless there are 3 or fewer significant digits\n" +
    "    %G       e exponential notation unless there are 6 or fewer significant digits\n" +
    "    %.3G     e exponential notation unless there are 3 or fewer significant digits\n" +
    "    %.2P pi  numbers are displayed in multiples of pi (e.g., 0.50 pi, 1.00 pi, 1.50 pi)\n" +
    "    %.1P pi  numbers are displayed in multiples of pi (e.g., 0.5  pi, 1.0  pi, 1.5  pi)\n" +
    "    \\n       no numbers are displayed\n\n" +
    "";

    String newlineText =
    "The newline character  \\n  is useful in titles.  For example:\n" +
    "    For an extra blank line below the x-axis title, enter:  SomeXAxisTitle\\n\n" +
    "    For a two-line title, enter:   First line of title\\nSecond line of title.\n\n" +
    "";

    String help=dragDropText
                  +viewPlotString
                  +saveGraphButtonText
                  +noPlotViewedSavedText
                  +clickScalingButtonOptionsText
                  +
                  scaleFunctionText
                  +skipText
                  +bestFitToDataText
                  +symbolsGeneralText
                  +formatText
                  +newlineText
                  +myCopyrightNotice
                  +"";

    return ( help );
  } // GetHelpPlotGeneralString()

  /**
   * Returns the save-graph help; when the flag is false, the symbol section is replaced by two
   * blank lines.
   */
  public static String GetHelpPlotSaveGraphString( boolean includeSpecialSymbols )
  {
    String changeFontText =
    "If no plot (or error message) is created after you click  View/Save graph,\n" +
    "you probably have an invalid function or unintelligible data or settings.\n\n" +
    "Click the  Font  button to change font styles, types, and sizes.\n\n";

    String symbolsText = "\n\n";
    if ( includeSpecialSymbols )
    {
        symbolsText =
        "Click \"Special symbols\" -- for PNG, GIF, JPG (see GnuplotEnhancedPostscriptGuide for PS and EPS).\n" +
        "    Use  \\260 for degrees,      e.g.  enter  15\\260  for  15\u00b0.\n" +
        "    Use  _    for subscripts,   e.g., enter  x_1      in the x-axis title.\n" +
        "    Use  ^    for superscripts, e.g., enter  m/sec^2  or  2^{10}  in a title.\n" +
        "    Use  @    for phantom box,  e.g., to align superscripts with subscript, type a@^b_c.\n" +
        "    Use  ~    for overstrike,   e.g.,  ~v{/}     overprints '/' on 'v'\n" +
        "    Use  ~    for overstrike,   e.g.,  ~v{-}     overprints '-' on 'v'\n" +
        "    Use  ~    for overline,     e.g.,  ~v{0.7-}  raises '-' over  'v' by 0.7*fontsize.\n" +
        "    Use  ~    for underline,    e.g.,  ~v{-0.5-} lowers '-' under 'v' by 0.5*fontsize.\n" +
        "    Use  ~    for over-dots,    e.g.,  ~x{0.7..} raises '..' over  'x' by 0.7*fontsize.\n" +
        "    Use  @    to insert space,  e.g.,  abc&{def}ghi  prints abc   ghi\n" +
        "\n" +
        "There is an  Enhanced Postscript  option in the  Save Graph  dialog box.\n" +
        "    Use  {/FontName someText}            for a special FontName (e.g., /Symbol)\n" +
        "    Use  {/FontName*FontScale someText)  for special FontName and FontScale\n" +
        "    Use  {/FontName=FontSize  someText}  for special FontName and FontSize\n" +
        "    Use  {/Times-Roman=40     someText}  for Times-Roman with 40 pt font\n" +
        "    Use  {/Times-Bold=24      someText}  for Times-Bold  with 24 pt font\n" +
        "    Use: {/Symbol abgpz}     for Greek symbols alpha, beta, gamma, pi, theta, and zeta\n" +
        "    Use: {/Symbol q}_1       for Greek symbol theta with subscript 1\n" +
        "    Use  {/Symbol W}         for Greek symbol  Omega (capital Omega)\n" +
        "    Use  {/Symbol*3 w}       for Greek symbol  omega  at 3 times current font size\n" +
        "    Use  {/Symbol=12 t}      for Greek symbol  Tau with 12-point font.\n" +
        "    Use: {/Symbol \\260}        for Greek symbol  degrees\n" +
        "    See the file  GnuplotEnhancedPostscriptGuide.pdf  for more examples.\n\n" +
        "";
    } // if ( includeSpecialSymbols )

    String helpText = changeFontText
                      +symbolsText
                      +myCopyrightNotice
                      +"";
    return ( helpText );
  } // GetHelpPlotSaveGraphString()

} // LSPlotHelpDialog
