/*
 * Keeps the save-graphics settings for plots and drives the dialog that edits them. The
 * constructor copies the remembered terminal choices (EPS, PS, PNG, GIF, JPG, Adobe Illustrator,
 * terminal window) into per-instance flags. It then builds an LSPlotSaveGraphicsFileChild with
 * itself as parent, again and again, until a terminal chosen at the start of a pass is still
 * chosen when that child returns. The child is handed this object, and the public getters and
 * setters are the only way to reach the state. Almost all preferences are static, so later
 * instances of the class start from them. EventSaveButtonSignalFromChildToParent opens one to
 * three save dialogs and stores the chosen names for later reads through the GetCurrentSave...
 * methods.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSFileDialog;
import MivoVex.LSUtility.LSDirFileName;
import MivoVex.LSUtility.LSDouble;
import MivoVex.LSUtility.LSFileNameFilter;
import MivoVex.LSUtility.LSFont;
import MivoVex.LSUtility.LSInteger;
import MivoVex.LSUtility.LSString;
import MivoVex.LSUtility.LSSystem;

import java.awt.FileDialog;
import java.awt.Frame;

//========================================================================================================//
public class LSPlotSaveGraphicsFileParent
/* This class does little itself; it supports its children and keeps information needed by them.

   Call from this class is to: LSPlotSaveGraphicsFileChild
*/
{
	// Data
	// PROGRAMMING NOTE
	// Data for DEFAULT PREFERENCES, i.e. the definition of the users "favorite" settings,
	// needs to stay across instances of this class, and hence must be 'static'.

	// Options for terminal windows
	private static boolean myInitialOpenIsEps		= true;
	/**
	 * Like myInitialOpenIsEps above, these static flags record which terminals were chosen when
	 * the last dialog loop ended; they outlive every instance. The constructor seeds the instance
	 * flags from them and rewrites them whenever a pass changes the choice. By default only EPS
	 * starts chosen.
	 */
	private static boolean myInitialOpenIsPs		= false;
	private static boolean myInitialOpenIsPNG		= false;
	private static boolean myInitialOpenIsGIF		= false;
	private static boolean myInitialOpenIsJPG		= false;
	private static boolean myInitialOpenIsAdobeIllustrator = false;
	private static boolean myInitialOpenIsTerminalWindow = false;

	// State of the child's controls
	private boolean myChildEpsState;
	/**
	 * Per-instance terminal flags, read and written through the Get/Set...State methods. Each
	 * constructor pass compares them with the static initial flags. Several may be true at once;
	 * GetFontFromSaveGraphicsFileParent and GetWidthHeightDimension each take the first true one
	 * in their own fixed order.
	 */
	private boolean myChildPsState;
	private boolean myChildPNGState;
	private boolean myChildGIFState;
	private boolean myChildJPGState;
	private boolean myChildAdobeIllustratorState;
	private boolean myChildTerminalWindowState;

	// State of the save-button
	private boolean mySaveButtonWasJustClickedForTerminalWindow;

	// File names chosen for the current save
	private LSDirFileName  myCurrentSaveGraphicsDirFileName;
	/**
	 * Filled by EventSaveButtonSignalFromChildToParent from the save dialogs. A field keeps its
	 * earlier value (null on a new instance) when its dialog is not opened in a call. The gnuplot
	 * and best-fit names may also be null after a cancelled dialog that did not stop the method.
	 */
	private LSDirFileName  myCurrentSaveGnuplotFileName;
	private LSDirFileName  myCurrentSaveBestFitLogFileName;

	// PREVIOUS state of the child's controls, kept across instances
	private static String  myPreviousSaveGraphicsDirectoryName              = null; // Returned value from LSFileDialog
	/**
	 * Parts of the last chosen file name, shared by all instances. They are written only after a
	 * dialog returned a name. The short name becomes the proposed name of later dialogs, the
	 * directory their start folder, and the suffix decides whether the short name is reused for a
	 * graphics file.
	 */
	private static String  myPreviousSaveGraphicsShortFileNameNoSuffix      = null; // Returned value from LSFileDialog
	private static String  myPreviousSaveGraphicsFileNameSuffix             = null; // Returned value from LSFileDialog
	/**
	 * Only ever set to true, by SetUserCheckedPreviewGraphicsFileCheckBox; no code here sets it
	 * back to false.
	 */
	private static boolean myUserCheckedPreviewGraphicsFileCheckBox         = false;
	/**
	 * Being a static initializer, the operating-system check runs once, when the class is loaded;
	 * later changes come only through SetCurrentPreviewGraphicsFileCheckBox.
	 */
	private static boolean myCurrentPreviewGraphicsFileCheckBoxState        = LSSystem.IsOperatingSystemMacintosh(); // =true for a Mac, =false otherwise
	private static boolean myPreviousSaveGnuplotFileCheckBoxState           = false;
	private static boolean myPreviousSaveBestFitLogFileCheckBoxState        = false;
	private static boolean myPreviousPlotIsColor                            = true;
	private static boolean myPreviousEnhancedCheckBoxState                  = true;
	private static boolean myPreviousSolidCheckBoxState                     = false;
	private static boolean myPreviousPlotDimensionIsInch                    = true;
	/**
	 * Plot sizes are kept as the text entered, not as numbers; null means nothing stored yet. In
	 * that case GetWidthHeightDimension keeps the terminal default. Otherwise it passes the text
	 * to the LSDouble or LSInteger helper with that default as the second argument.
	 */
	private static String  myPreviousEpsPlotWidthInches                     = null;
	private static String  myPreviousEpsPlotHeightInches                    = null;
	/**
	 * Font defaults: Times plain at 22 for EPS and PS, plain at 14 for Adobe Illustrator, bold at
	 * 14 for the terminal window. The setters store whatever reference they are given, so all
	 * instances share one font object per terminal.
	 */
	private static LSFont  myPreviousEpsFont                                = new LSFont(LSPlotWithGnuplot.GetGnuplotFontFamilyNameTimes(),LSFont.GetIndexOfFontStylePlain(),22);
	private static boolean myPreviousPortraitCheckBoxState                  = true;
	private static boolean myPreviousLandscapeCheckBoxState                 = false;
	private static String  myPreviousPsPortraitPlotWidthInches              = null;
	private static String  myPreviousPsPortraitPlotHeightInches             = null;
	private static String  myPreviousPsLandscapePlotWidthInches             = null;
	private static String  myPreviousPsLandscapePlotHeightInches            = null;
	private static LSFont  myPreviousPsFont                                 = new LSFont(LSPlotWithGnuplot.GetGnuplotFontFamilyNameTimes(),LSFont.GetIndexOfFontStylePlain(),22);
	/**
	 * At most one of these is meant to be read as the size: GetPngGifJpgFontSize scans tiny to
	 * giant and the first true flag wins. The setters do not clear the other flags, so two true
	 * flags resolve to the smaller size, and all false gives "programError".
	 */
	private static boolean myPreviousPngGifJpgFontsTiny              	    = false; // gnuplot "tiny"
	private static boolean myPreviousPngGifJpgFontsSmall                    = false; // gnuplot "small"
	private static boolean myPreviousPngGifJpgFontsMedium                   = true;  // gnuplot "medium"
	private static boolean myPreviousPngGifJpgFontsLarge                    = false; // gnuplot "large"
	private static boolean myPreviousPngGifJpgFontsGiant                    = false; // gnuplot "giant"
	private static String  myPreviousPngGifJpgPlotWidthPixels               = null;
	private static String  myPreviousPngGifJpgPlotHeightPixels              = null;
	/**
	 * Adobe Illustrator width and height scaling, kept as text in the same way as the sizes above
	 * and parsed with the LSDouble helper.
	 */
	private static String  myPreviousAIPlotWidthScaling                     = null;
	private static String  myPreviousAIPlotHeightScaling                    = null;
	private static LSFont  myPreviousAiFont                                 = new LSFont(LSPlotWithGnuplot.GetGnuplotFontFamilyNameTimes(),LSFont.GetIndexOfFontStylePlain(),14);
	private static boolean myUserClickedSaveTerminalWindow                  = false;
	private static LSFont  myPreviousTerminalWindowFont                     = new LSFont(LSPlotWithGnuplot.GetGnuplotFontFamilyNameTimes(),LSFont.GetIndexOfFontStyleBold(),14);

	// Method
	public LSPlotSaveGraphicsFileParent(Frame aFrame, double aWidthTerminalWindowInchesOrCentimeters, double aHeightTerminalWindowInchesOrCentimeters,boolean aPlotHasBestFit)
	{
		// Start with the terminals chosen last time
		SetEpsState(myInitialOpenIsEps);
		// All seven flags are copied before the first child is built, so the first dialog shows
		// the terminals remembered from the last loop of any instance.
		SetPsState(myInitialOpenIsPs);
		SetPNGState(myInitialOpenIsPNG);
		SetGIFState(myInitialOpenIsGIF);
		SetJPGState(myInitialOpenIsJPG);
		SetAdobeIllustratorState(myInitialOpenIsAdobeIllustrator);
		SetTerminalWindowState(myInitialOpenIsTerminalWindow);
		// Each pass blocks in the child constructor and then reads the flags the child left.
		// Example: EPS was remembered, and the user switches to PNG only. EPS is no longer on, so
		// nothing returns; the statics become PNG-only and a second child opens. If PNG is still
		// on when that child ends, the PNG check returns.
		while (true) // never ending for(;;) .....
		// the loop runs again when the user changed the chosen terminals,
		// hence the ONLY way to get out of the loop is 'return'
		{
			// Ok, we have answers, save the plot
			new LSPlotSaveGraphicsFileChild(this,aFrame,aWidthTerminalWindowInchesOrCentimeters, aHeightTerminalWindowInchesOrCentimeters,
					aPlotHasBestFit);

			// Done when a previously chosen terminal is still chosen
			if(myInitialOpenIsEps && GetEpsState()) return;
			// Only terminals that were on at the start of this pass count. A terminal switched on
			// during the pass does not end the loop; it only becomes part of the new baseline
			// below.
			if(myInitialOpenIsPs && GetPsState()) return;
			if(myInitialOpenIsPNG && GetPNGState()) return;
			if(myInitialOpenIsGIF && GetGIFState()) return;
			if(myInitialOpenIsJPG && GetJPGState()) return;
			if(myInitialOpenIsAdobeIllustrator && GetAdobeIllustratorState()) return;
			if(myInitialOpenIsTerminalWindow && GetTerminalWindowState()) return;

			// Remember what terminals to write to
			myInitialOpenIsEps = GetEpsState();
			// The new baseline serves both the next pass and later instances, because these fields
			// are static. Without this step the same checks would fail again on every pass.
			myInitialOpenIsPs = GetPsState();
			myInitialOpenIsPNG = GetPNGState();
			myInitialOpenIsGIF = GetGIFState();
			myInitialOpenIsJPG = GetJPGState();
			myInitialOpenIsAdobeIllustrator = GetAdobeIllustratorState();
			myInitialOpenIsTerminalWindow = GetTerminalWindowState();
		}
	}

	// ---------------------------------------------------------------------------------------------------//
	private LSDirFileName EventSaveButtonChildToParentHelper(Frame f, String myFileNameNoSuffix, String myFileNameSuffix, String infoMessageIfError)
	{
		// A null suffix falls back to txt, so the proposed name and the filter always carry a
		// suffix.
		if(myFileNameSuffix == null)
		{
			myFileNameSuffix = "txt";
		}
		// Example: someFileName with suffix eps proposes someFileName.eps, and the filter built
		// next is made from eps as well.
		String fName = myFileNameNoSuffix + "." + myFileNameSuffix;

		// Use LSFileDialog, where myFileNameFilter = myFileNameSuffix (e.g. "ps" or "eps" or "txt")
		LSFileNameFilter myFileNameFilter = LSFileNameFilter.CreateFileNameFilter(myFileNameSuffix);
		// Start folder: the directory of a save from any earlier instance comes first. Failing
		// that, the directory LSPlotFrame reports for the last data curve is used, and the helper
		// is allowed to fall back to the working directory.
		LSDirFileName myLSDirFileNameLastDataCurveDirectory = // null or some last directory of LSDirFileName
			LSDirFileName.NewDirFileNameMaybeCurrentWorkingDirectory(
					myPreviousSaveGraphicsDirectoryName != null ? myPreviousSaveGraphicsDirectoryName :        // if a data filename has been saved FOR PREVIOUS INSTANCES (may be left over current)
						LSPlotFrame.GetLastDataCurveDirectory(),                                       // if a data filename has been loaded
							fName,false,false); // NEVER append a suffix, so filename filter will change dir+filename

		// The title is built from infoMessageIfError; for example "Gnuplot command" gives "Save
		// Gnuplot command file".
		String savedString = "Save " + infoMessageIfError + " file";
		LSFileDialog myFileDialog = new LSFileDialog(f,savedString,FileDialog.SAVE,
			myLSDirFileNameLastDataCurveDirectory,myFileNameFilter);

		// A null result means the user cancelled; the caller decides whether that stops the save.
		LSDirFileName myReturnDirFileName = myFileDialog.GetDirFileName();
		return myReturnDirFileName;
	}
	// ---------------------------------------------------------------------------------------------------//
	public boolean EventSaveButtonSignalFromChildToParent(
		Frame f, String myFileNameSuffix, String infoMessageIfError)
	// This routine returns a 'true', if the file names were chosen, and a 'false' if it was cancelled
	{
		// Cleared first, so every return below starts from false and only a full pass without a
		// graphics suffix sets it.
		SetSaveButtonWasJustClickedForTerminalWindow(false);

		// ========= STEP 1. Save the NEW plot file
		{
			// ---------------------------------------------------------------------------------------------------//
			boolean saveButtonWasPushed = myFileNameSuffix==null ? false:true;
			if(saveButtonWasPushed)
			{
				// Reuse the previously established name only when the suffix is the same
				String tempFileName = "someFileName";
				// Example: the remembered name is plot1 with suffix EPS and the request is eps;
				// the suffixes are equal ignoring case, so plot1.eps is proposed. A png request
				// proposes someFileName.png instead.
				if(LSString.IsStringEmptyOrNull(myPreviousSaveGraphicsShortFileNameNoSuffix) == false
					&& LSString.IsStringsEqualCaseInsensitive(myFileNameSuffix,myPreviousSaveGraphicsFileNameSuffix))
				{
					tempFileName = myPreviousSaveGraphicsShortFileNameNoSuffix;
				}
				myCurrentSaveGraphicsDirFileName =
					EventSaveButtonChildToParentHelper(f,tempFileName,myFileNameSuffix,infoMessageIfError);
				// Returning here happens before any remembered name, suffix or directory is
				// changed, so a cancelled save leaves the static memory as it was.
				if(myCurrentSaveGraphicsDirFileName == null) // if user cancelled the FileDialog
					return false;

				// Stored at once, so the gnuplot and best-fit dialogs below propose this same
				// short name, in the same directory, with their own suffix.
				myPreviousSaveGraphicsShortFileNameNoSuffix = myCurrentSaveGraphicsDirFileName.GetFileNameNoSuffixShort();
				myPreviousSaveGraphicsFileNameSuffix = myCurrentSaveGraphicsDirFileName.GetFileNameSuffix();
				myPreviousSaveGraphicsDirectoryName = myCurrentSaveGraphicsDirFileName.GetDirectoryNameNoEndWithFileSeparator();
			}
			// ---------------------------------------------------------------------------------------------------//
			if(GetPreviousSaveGnuplotFileCheckBoxState())
			{
				// Reads the static checkbox state; the proposed name is the graphics short name
				// when one is known, with txt as the forced suffix.
				String tempFileName = "someGnuplotCommands";
				if(LSString.IsStringEmptyOrNull(myPreviousSaveGraphicsShortFileNameNoSuffix) == false)
					tempFileName = myPreviousSaveGraphicsShortFileNameNoSuffix;

				myCurrentSaveGnuplotFileName = // for Gnuplot, keep Suffix as txt
					EventSaveButtonChildToParentHelper(f,tempFileName,"txt",
						"Gnuplot command");

				// A cancel stops the method only when no graphics file was requested; otherwise a
				// null gnuplot name is kept and the method goes on. Only in the no-graphics case
				// do the gnuplot name and directory become the remembered ones. The remembered
				// suffix is left unchanged, so the txt suffix never steers graphics name reuse.
				if(!saveButtonWasPushed)
				{
					if(myCurrentSaveGnuplotFileName == null) // if user cancelled the FileDialog
						return false;

					myPreviousSaveGraphicsShortFileNameNoSuffix = myCurrentSaveGnuplotFileName.GetFileNameNoSuffixShort();
					myPreviousSaveGraphicsDirectoryName = myCurrentSaveGnuplotFileName.GetDirectoryNameNoEndWithFileSeparator();
				}
			}
			// ---------------------------------------------------------------------------------------------------//
			if(GetPreviousSaveBestFitLogFileCheckBoxState())
			{
				// The best-fit dialog forces the log suffix. Its result is not checked, so a
				// cancel stores null and the method still returns true.
				String tempFileName = "someBestFit";
				if(LSString.IsStringEmptyOrNull(myPreviousSaveGraphicsShortFileNameNoSuffix) == false)
					tempFileName = myPreviousSaveGraphicsShortFileNameNoSuffix;
				myCurrentSaveBestFitLogFileName = // we are forcing file suffix as log
					EventSaveButtonChildToParentHelper(f,tempFileName,"log",
						"Best-fit-function log");
			}
			// Reached only when every step above went on, so a true flag tells the caller that the
			// click saved the terminal window's side files rather than a graphics file.
			if(!saveButtonWasPushed)
				SetSaveButtonWasJustClickedForTerminalWindow(true);
		}
		// ---------------------------------------------------------------------------------------------------//
		return true;
	}
	// ---------------------------------------------------------------------------------------------------//
	//get
	public boolean GetAdobeIllustratorState()
	{
		return myChildAdobeIllustratorState;
	}
	// ---------------------------------------------------------------------------------------------------//
	static public boolean GetCurrentPreviewGraphicsFileCheckBoxState()
	{
		return myCurrentPreviewGraphicsFileCheckBoxState;
	}
	// ---------------------------------------------------------------------------------------------------//
	public LSDirFileName GetCurrentSaveBestFitLogFileName()
	{
		return myCurrentSaveBestFitLogFileName;
	}
	// ---------------------------------------------------------------------------------------------------//
	public LSDirFileName GetCurrentSaveGnuplotFileName()
	{
		return myCurrentSaveGnuplotFileName;
	}
	// ---------------------------------------------------------------------------------------------------//
	public LSDirFileName GetCurrentSaveGraphicsDirFileName()
	{
		return myCurrentSaveGraphicsDirFileName;
	}
	// ---------------------------------------------------------------------------------------------------//
	public boolean GetEpsState()
 	{
  		return myChildEpsState;
 	}
	// ---------------------------------------------------------------------------------------------------//
	public LSFont GetFontFromSaveGraphicsFileParent()
	{
		// This is a catch-all method based on the state of all methods to get font info.
		LSFont anLSFont = null;
		// The first chosen terminal in the order EPS, PS, Adobe Illustrator, terminal window
		// decides the font. When only PNG, GIF or JPG is on, or nothing is on, the result is null;
		// those terminals get their size as a word from GetPngGifJpgFontSize.
		if(GetEpsState())
			anLSFont = GetPreviousEpsFont();
		else if(GetPsState())
			anLSFont = GetPreviousPsFont();
		else if(GetAdobeIllustratorState())
			anLSFont = GetPreviousAiFont();
		else if(GetTerminalWindowState())
			anLSFont = GetPreviousTerminalWindowFont();
		return anLSFont;
	}
	// ---------------------------------------------------------------------------------------------------//
	public boolean GetGIFState()
	{
   		return myChildGIFState;
	}
	// ---------------------------------------------------------------------------------------------------//
	public boolean GetJPGState()
	{
		return myChildJPGState;
	}
	// ---------------------------------------------------------------------------------------------------//
	public boolean GetPNGState()
	{
		return myChildPNGState;
	}
	// ---------------------------------------------------------------------------------------------------//
	public boolean GetPlotIsColor()
	{
		// Reads the static value, so it reflects the last color choice made in any instance.
		return GetPreviousPlotIsColor();
	}
	// ---------------------------------------------------------------------------------------------------//
	public String GetPngGifJpgFontSize()
	{
		// Example: tiny and small are false and medium is true, so "medium" is returned even if
		// large is also true.
		return GetPreviousPngGifJpgFontsTiny() ? "tiny" :
			(GetPreviousPngGifJpgFontsSmall() ? "small" :
				(GetPreviousPngGifJpgFontsMedium() ? "medium" :
					(GetPreviousPngGifJpgFontsLarge() ? "large" :
						(GetPreviousPngGifJpgFontsGiant() ? "giant" : "programError"))));
	}
	// ---------------------------------------------------------------------------------------------------//
	public String GetPreviousAIPlotHeightScaling()
	{
		return myPreviousAIPlotHeightScaling;
	}
	// ---------------------------------------------------------------------------------------------------//
	public String GetPreviousAIPlotWidthScaling()
	{
		return myPreviousAIPlotWidthScaling;
	}
	// ---------------------------------------------------------------------------------------------------//
	public static LSFont GetPreviousAiFont()
	{
		return myPreviousAiFont;
	}
	// ---------------------------------------------------------------------------------------------------//
	public boolean GetPreviousEnhancedCheckBox()
	{
		return myPreviousEnhancedCheckBoxState;
	}
	// ---------------------------------------------------------------------------------------------------//
	public static LSFont GetPreviousEpsFont()
	{
		return myPreviousEpsFont;
	}
	// ---------------------------------------------------------------------------------------------------//
	public String GetPreviousEpsPlotHeightInches()
	{
		return myPreviousEpsPlotHeightInches;
	}
	// ---------------------------------------------------------------------------------------------------//
	public String GetPreviousEpsPlotWidthInches()
	{
		return myPreviousEpsPlotWidthInches;
	}
	// ---------------------------------------------------------------------------------------------------//
	public boolean GetPreviousLandscapeCheckBox()
	{
		return myPreviousLandscapeCheckBoxState;
	}
	// ---------------------------------------------------------------------------------------------------//
	public boolean GetPreviousPlotDimensionIsInch()
	{
		return myPreviousPlotDimensionIsInch;
	}
	// ---------------------------------------------------------------------------------------------------//
	static public boolean GetPreviousPlotIsColor()
	{
		return myPreviousPlotIsColor;
	}
	public boolean GetPreviousPngGifJpgFontsGiant()
	{
		return myPreviousPngGifJpgFontsGiant;
	}
	// ---------------------------------------------------------------------------------------------------//
	public boolean GetPreviousPngGifJpgFontsLarge()
	{
		return myPreviousPngGifJpgFontsLarge;
	}
	// ---------------------------------------------------------------------------------------------------//
	public boolean GetPreviousPngGifJpgFontsMedium()
	{
		return myPreviousPngGifJpgFontsMedium;
	}
	// ---------------------------------------------------------------------------------------------------//
	public boolean GetPreviousPngGifJpgFontsSmall()
	{
		return myPreviousPngGifJpgFontsSmall;
	}
	// ---------------------------------------------------------------------------------------------------//
	public boolean GetPreviousPngGifJpgFontsTiny()
	{
 		return myPreviousPngGifJpgFontsTiny;
	}
	// ---------------------------------------------------------------------------------------------------//
	public String GetPreviousPngGifJpgPlotHeightPixels()
	{
		return myPreviousPngGifJpgPlotHeightPixels;
	}
	// ---------------------------------------------------------------------------------------------------//
	public String GetPreviousPngGifJpgPlotWidthPixels()
	{
		return myPreviousPngGifJpgPlotWidthPixels;
	}
	// ---------------------------------------------------------------------------------------------------//
	public boolean GetPreviousPortraitCheckBox()
	{
		return myPreviousPortraitCheckBoxState;
	}
	// ---------------------------------------------------------------------------------------------------//
	public static LSFont GetPreviousPsFont()
	{
		return myPreviousPsFont;
	}
	// ---------------------------------------------------------------------------------------------------//
	public String GetPreviousPsLandscapePlotHeightInches()
	{
		return myPreviousPsLandscapePlotHeightInches;
	}
	// ---------------------------------------------------------------------------------------------------//
	public String GetPreviousPsLandscapePlotWidthInches()
	{
		return myPreviousPsLandscapePlotWidthInches;
	}
	// ---------------------------------------------------------------------------------------------------//
	public String GetPreviousPsPortraitPlotHeightInches()
	{
		return myPreviousPsPortraitPlotHeightInches;
	}
	// ---------------------------------------------------------------------------------------------------//
	public String GetPreviousPsPortraitPlotWidthInches()
	{
		return myPreviousPsPortraitPlotWidthInches;
	}
	// ---------------------------------------------------------------------------------------------------//
	static public boolean GetPreviousSaveBestFitLogFileCheckBoxState()
	{
		// Static, so the event method can read it without going through the instance flags; it
		// drives whether the gnuplot dialog is opened.
		return myPreviousSaveBestFitLogFileCheckBoxState;
	}
	// ---------------------------------------------------------------------------------------------------//
	static public boolean GetPreviousSaveGnuplotFileCheckBoxState()
	{
		return myPreviousSaveGnuplotFileCheckBoxState;
	}
	// ---------------------------------------------------------------------------------------------------//
	public boolean GetPreviousSolidCheckBox()
	{
		return myPreviousSolidCheckBoxState;
	}
	// ---------------------------------------------------------------------------------------------------//
	static public LSFont GetPreviousTerminalWindowFont()
	{
		return myPreviousTerminalWindowFont;
	}
	// ---------------------------------------------------------------------------------------------------//
	public boolean GetPsState()
 	{
  		return myChildPsState;
 	}
	// ---------------------------------------------------------------------------------------------------//
	public boolean GetSaveButtonWasJustClickedForTerminalWindow()
	{
		return mySaveButtonWasJustClickedForTerminalWindow;
	}
	// ---------------------------------------------------------------------------------------------------//
	public boolean GetTerminalWindowState()
	{
   		return myChildTerminalWindowState;
	}
	// ---------------------------------------------------------------------------------------------------//
	static public boolean GetUserCheckedPreviewGraphicsFileCheckBox()
	{
		return myUserCheckedPreviewGraphicsFileCheckBox;
	}
	// ---------------------------------------------------------------------------------------------------//
	public double GetWidthHeightDimension(boolean aIsWidth, boolean aIsPortraitOrientation)
	{
		// The default comes from LSPlotWithGnuplot given all terminal flags. PS is passed as
		// landscape only when PS is on and the portrait argument is false. A stored text then
		// overrides that default for the first chosen terminal in the order EPS, PS, PNG/GIF/JPG,
		// Adobe Illustrator; the terminal window uses only the default.
		boolean isEps     = GetEpsState();
		boolean isPs      = GetPsState();
		boolean isPNGGIFJPG = IsPngGifJpgState();
		boolean isAI      = GetAdobeIllustratorState();

		// Initialize with the default for the current terminal
		double aReturnDouble = LSPlotWithGnuplot.GetDefaultWidthHeightTerminal(aIsWidth,
			GetTerminalWindowState(),isEps,aIsPortraitOrientation,isPs&&!aIsPortraitOrientation,
			isPNGGIFJPG, isAI);

 		if(isEps)
 		{
 			// aIsWidth picks between the stored width and height texts; a null text leaves the
 			// default in place.
 			String aS = aIsWidth? GetPreviousEpsPlotWidthInches() : GetPreviousEpsPlotHeightInches();
 			if(aS != null)
 				aReturnDouble = LSDouble.GetValidDoublePositiveFromString(aS,aReturnDouble);
 		}
		else if(isPs)
		{
			// The orientation comes from the argument, not from IsPortrait, so callers can ask for
			// either PS size whatever the checkbox says.
			if(aIsPortraitOrientation)
			{
				String aS = aIsWidth? GetPreviousPsPortraitPlotWidthInches() : GetPreviousPsPortraitPlotHeightInches();
				if(aS != null)
					aReturnDouble = LSDouble.GetValidDoublePositiveFromString(aS,aReturnDouble);
			}
			else
			{
				String aS = aIsWidth? GetPreviousPsLandscapePlotWidthInches() : GetPreviousPsLandscapePlotHeightInches();
				if(aS != null)
					aReturnDouble = LSDouble.GetValidDoublePositiveFromString(aS,aReturnDouble);
			}
		}

		else if(isPNGGIFJPG)
		{
			// Pixels are parsed as an integer. The default is cut to int before it is passed (a
			// default of 600.9 would be passed as 600), and the int result is widened back to
			// double.
			String aS = aIsWidth? GetPreviousPngGifJpgPlotWidthPixels() : GetPreviousPngGifJpgPlotHeightPixels();
			if(aS != null)
				aReturnDouble = LSInteger.GetValidIntegerPositiveFromString(aS,(int)aReturnDouble);
		}
		else if(isAI)
		{
			// Adobe Illustrator stores scale factors rather than inches, but they are parsed with
			// the same positive-double helper.
			String aS = aIsWidth? GetPreviousAIPlotWidthScaling() : GetPreviousAIPlotHeightScaling();
			if(aS != null)
				aReturnDouble = LSDouble.GetValidDoublePositiveFromString(aS,aReturnDouble);
		}
		return aReturnDouble;
	}
	// ---------------------------------------------------------------------------------------------------//
	public boolean IsEnhanced()
	{
		return GetPreviousEnhancedCheckBox();
	}
	// ---------------------------------------------------------------------------------------------------//
	public boolean IsPngGifJpgState()
	{
		// PNG, GIF and JPG share sizes and font words, so any one of them counts as the bitmap
		// case.
		return GetPNGState() || GetGIFState() || GetJPGState();
	}
	// ---------------------------------------------------------------------------------------------------//
	public boolean IsPortrait()
	{
		return GetPreviousPortraitCheckBox();
	}
	// ---------------------------------------------------------------------------------------------------//
	public boolean IsSolid()
	{
		return GetPreviousSolidCheckBox();
	}
	// ---------------------------------------------------------------------------------------------------//
	// ---------------------------------------------------------------------------------------------------//
	//set
	public void SetAdobeIllustratorState(boolean aChildAdobeIllustratorState)
	{
		myChildAdobeIllustratorState = aChildAdobeIllustratorState;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetCurrentPreviewGraphicsFileCheckBox(boolean aCurrentPreviewGraphicsFileCheckBox)
	{
		// An instance method writing a static field: the new state is seen by every instance and
		// by the static getter.
		myCurrentPreviewGraphicsFileCheckBoxState = aCurrentPreviewGraphicsFileCheckBox;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetEpsState(boolean aChildEpsState)
	{
		myChildEpsState = aChildEpsState;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetGIFState(boolean aChildGIFState)
	{
     		myChildGIFState = aChildGIFState;
	}
	//---------------------------------------------------------------------------------------------------//
	public void SetJPGState(boolean aChildJPGState)
	{
		myChildJPGState = aChildJPGState;
	}

	public void SetPNGState(boolean aChildPNGState)
	{
		myChildPNGState = aChildPNGState;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetPreviousAIPlotHeightScaling(String aPreviousAIPlotHeightScaling)
	{
		myPreviousAIPlotHeightScaling = aPreviousAIPlotHeightScaling;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetPreviousAIPlotWidthScaling(String aPreviousAIPlotWidthScaling)
	{
		myPreviousAIPlotWidthScaling = aPreviousAIPlotWidthScaling;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetPreviousAiFont(LSFont aPreviousAiFont)
	{
		// Stores the reference given; later changes to that LSFont object are seen by every reader
		// of this font.
		myPreviousAiFont = aPreviousAiFont;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetPreviousEnhancedCheckBox(boolean aPreviousEnhancedCheckBox)
	{
		myPreviousEnhancedCheckBoxState = aPreviousEnhancedCheckBox;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetPreviousEpsFont(LSFont aPreviousEpsFont)
	{
		myPreviousEpsFont = aPreviousEpsFont;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetPreviousEpsPlotHeightInches(String aPreviousEpsPlotHeightInches)
	{
		myPreviousEpsPlotHeightInches = aPreviousEpsPlotHeightInches;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetPreviousEpsPlotWidthInches(String aPreviousEpsPlotWidthInches)
	{
		myPreviousEpsPlotWidthInches = aPreviousEpsPlotWidthInches;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetPreviousLandscapeCheckBox(boolean aPreviousLandscapeCheckBox)
	{
		myPreviousLandscapeCheckBoxState  = aPreviousLandscapeCheckBox;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetPreviousPlotDimensionIsInch(boolean aPreviousPlotDimensionIsInch)
	{
		myPreviousPlotDimensionIsInch = aPreviousPlotDimensionIsInch;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetPreviousPlotIsColor(boolean aPreviousPlotIsColor)
	{
		myPreviousPlotIsColor = aPreviousPlotIsColor;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetPreviousPngGifJpgFontsGiant(boolean aPreviousPngGifJpgFontsGiant)
	{
		myPreviousPngGifJpgFontsGiant = aPreviousPngGifJpgFontsGiant;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetPreviousPngGifJpgFontsLarge(boolean aPreviousPngGifJpgFontsLarge)
	{
		myPreviousPngGifJpgFontsLarge = aPreviousPngGifJpgFontsLarge;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetPreviousPngGifJpgFontsMedium(boolean aPreviousPngGifJpgFontsMedium)
	{
		myPreviousPngGifJpgFontsMedium = aPreviousPngGifJpgFontsMedium;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetPreviousPngGifJpgFontsSmall(boolean aPreviousPngGifJpgFontsSmall)
	{
		myPreviousPngGifJpgFontsSmall = aPreviousPngGifJpgFontsSmall;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetPreviousPngGifJpgFontsTiny(boolean aPreviousPngGifJpgFontsTiny)
	{
		// Setting one size flag does not clear the others; callers must clear them, or
		// GetPngGifJpgFontSize returns the smallest true size.
		myPreviousPngGifJpgFontsTiny = aPreviousPngGifJpgFontsTiny;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetPreviousPngGifJpgPlotHeightPixels(String aPreviousPngGifJpgPlotHeightPixels)
	{
		myPreviousPngGifJpgPlotHeightPixels  = aPreviousPngGifJpgPlotHeightPixels;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetPreviousPngGifJpgPlotWidthPixels(String aPreviousPngGifJpgPlotWidthPixels)
	{
		myPreviousPngGifJpgPlotWidthPixels = aPreviousPngGifJpgPlotWidthPixels;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetPreviousPortraitCheckBox(boolean aPreviousPortraitCheckBox)
	{
		myPreviousPortraitCheckBoxState = aPreviousPortraitCheckBox;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetPreviousPsFont(LSFont aPreviousPsFont)
	{
		myPreviousPsFont = aPreviousPsFont;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetPreviousPsLandscapePlotHeightInches(String aPreviousPlotHeightLandscapeInches)
	{
		myPreviousPsLandscapePlotHeightInches  = aPreviousPlotHeightLandscapeInches;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetPreviousPsLandscapePlotWidthInches(String aPreviousPlotWidthLandscapeInches)
	{
		myPreviousPsLandscapePlotWidthInches = aPreviousPlotWidthLandscapeInches;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetPreviousPsPortraitPlotHeightInches(String aPreviousPsPortraitPlotHeightInches)
	{
		myPreviousPsPortraitPlotHeightInches = aPreviousPsPortraitPlotHeightInches;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetPreviousPsPortraitPlotWidthInches(String aPreviousPlotWidthPortraitInches)
	{
		myPreviousPsPortraitPlotWidthInches = aPreviousPlotWidthPortraitInches;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetPreviousSaveBestFitLogFileCheckBox(boolean aSaveBestFitLogFileCheckBox)
	{
		// These two checkbox setters decide which extra dialogs
		// EventSaveButtonSignalFromChildToParent opens on the next save.
		myPreviousSaveBestFitLogFileCheckBoxState = aSaveBestFitLogFileCheckBox;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetPreviousSaveGnuplotFileCheckBox(boolean aSaveGnuplotFileCheckBox)
	{
		myPreviousSaveGnuplotFileCheckBoxState = aSaveGnuplotFileCheckBox;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetPreviousSolidCheckBox(boolean aPreviousSolidCheckBox)
	{
		myPreviousSolidCheckBoxState = aPreviousSolidCheckBox;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetPreviousTerminalWindowFont(LSFont aPreviousTerminalWindowFont)
	{
		myPreviousTerminalWindowFont = aPreviousTerminalWindowFont;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetPsState(boolean aChildPsState)
	{
		myChildPsState = aChildPsState;
	}
	// ---------------------------------------------------------------------------------------------------//
	private void SetSaveButtonWasJustClickedForTerminalWindow(boolean aSaveButtonWasJustClickedForTerminalWindow)
	{
		// Private, so only EventSaveButtonSignalFromChildToParent changes the flag; others can
		// only read it.
		mySaveButtonWasJustClickedForTerminalWindow = aSaveButtonWasJustClickedForTerminalWindow;
	}
	// ---------------------------------------------------------------------------------------------------//
	public void SetTerminalWindowState(boolean aChildTerminalWindowState)
	{
   		myChildTerminalWindowState = aChildTerminalWindowState;
	}
	// ---------------------------------------------------------------------------------------------------//
	static public void SetUserCheckedPreviewGraphicsFileCheckBox()
	{
		// One-way: there is no setter that puts the flag back to false.
		myUserCheckedPreviewGraphicsFileCheckBox = true;
	}
//--------------------------------------------------------------------------------------------------//
}
//========================================================================================================//
