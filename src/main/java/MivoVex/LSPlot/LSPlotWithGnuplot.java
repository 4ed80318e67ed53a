/*
 * Turns the plot settings held in an LSPlotInformation into a Gnuplot command file, then runs the
 * Gnuplot executable on that file. CreateFileWithGnuplotCommandsAndExecuteGnuplot drives the
 * sequence. It picks or creates the command-file name, and WriteGnuplotCommandFile opens
 * myCommandFile while WriteGnuplotCommands streams every setting through the WriteToCommandFile
 * overloads. ExecuteGnuplotUsingSystemCommand then locates the executable and launches it with
 * that file. The terminal type and the other setters must be called before a run, because each
 * writing step branches on them. Static fields hold default page sizes, the font family list and
 * counters that limit how often two messages appear across all instances.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSMessageDialog;
import MivoVex.LSUtility.LSDirFileName;
import MivoVex.LSUtility.LSDouble;
import MivoVex.LSUtility.LSFileWriter;
import MivoVex.LSUtility.LSFont;
import MivoVex.LSUtility.LSString;
import MivoVex.LSUtility.LSStringList;
import MivoVex.LSUtility.LSSystem;

import java.awt.Font;
import java.awt.Frame;
import java.awt.Window;

// Brief overview
// ---------------
//
//   Plot settings are stored in myPlotInfo.  A Gnuplot command file is written
//   from these settings, and then Gnuplot is executed with that command file.
//
class LSPlotWithGnuplot
{
	// My data.
	private Frame myOwnerFrameForIssuingMessages;

	/**
	 * Matched case-insensitively by the IsTerminalType methods and written unchanged after "set
	 * terminal". The constructor does not set it, so SetTerminalType must be called before a
	 * command file is written.
	 */
	private String      myTerminalType;                        // postscript, windows, x11, png, gif, jpeg, or aifm
	/**
	 * Consulted only for the postscript terminal. It is written unchanged after the terminal type
	 * and matched case-insensitively to pick default page sizes and to choose which previously
	 * used font stands in when the plot has none.
	 */
	private String      myTerminalModeEpsPortraitOrLandscape;  // eps, portrait (ps), or landscape (ps)

	/**
	 * Adds " enhanced" to postscript terminal lines and chooses between " enhanced" and "
	 * noenhanced" for PNG/GIF/JPEG. The constructor sets it false.
	 */
	private boolean     myEnhanced;
	private boolean     mySolidPostscript;

	/**
	 * Written on the PNG/GIF/JPEG terminal line, where WriteGnuplotFontInformation writes nothing,
	 * so this keyword is the only font setting for bitmaps. The constructor sets "medium".
	 */
	private String      myPngGifJpgFontSize;

	/**
	 * Replaced on each WriteGnuplotCommandFile call, and every WriteToCommandFile overload writes
	 * through it. ExecuteGnuplotUsingSystemCommand reads its file name to build the command line,
	 * so writing must come before execution.
	 */
	private LSFileWriter  myCommandFile;
	/**
	 * Written after "set output" for every terminal except the on-screen window, so it must be set
	 * before writing for those terminals. Its directory is also the fallback location for the
	 * best-fit log.
	 */
	private LSDirFileName myGraphicsDirFileName;        //   for postscript and bitmap files.

	private boolean       myFileHasBeenWritten;     // true if and when the gnuplot command file is written successfully

	/**
	 * Null outside a run. WriteBestFitFunctionAndRhsForBestFit sets it at the first fitted curve,
	 * so "set fit logfile" and the fit limits are written once per command file.
	 * CreateFileWithGnuplotCommandsAndExecuteGnuplot clears it after execution.
	 */
	private LSDirFileName myBestFitFileLogName;

	         /**
	          * Read by nearly every writing method; assigned once in the constructor and visible
	          * within the package.
	          */
	         LSPlotInformation myPlotInfo;


	private static final String[] myStaticListOfGnuplotFontFamilyNames 
	= { "Courier", "Helvetica", "Times" };
	/**
	 * Index 2 holds "Times", which GetGnuplotFontFamilyNameTimes reads to decide between the
	 * Roman/Italic and the Oblique style suffixes.
	 */
	private static LSStringList               myListOfGnuplotFontFamilyNames = new LSStringList( myStaticListOfGnuplotFontFamilyNames);

	/**
	 * Static, so the limit of two warnings holds for the whole program run rather than per
	 * instance.
	 */
	private static int myNumberOfTimesWarningIssuedLineWidthsAndFontNotFullyRelevantForPCWindowsOperatingSystem = 0;
	/**
	 * Static count for the Windows pause hint. It is incremented only when no command file was
	 * given, and the hint is written while the incremented count is at most 2.
	 */
	private static int myNumberOfTimesMessageRightMouseClickOnGraphForMoreOptions                                = 0;


	// Default sizes.
	private static double myDefaultWindowsWidthScaling               = 1.000000;  // ratio of desired scaled width to default width
	private static double myDefaultWindowsHeightScaling              = 1.000000;  // ratio of desired scaled height to default height

	/**
	 * Postscript defaults in inches are: eps 5.0 by 3.5, portrait 7.0 by 10.0, landscape 10.0 by
	 * 7.0. A stored size is divided by these to get the "set size" ratio.
	 */
	private static double myDefaultEpsWidthInInches                  =   5.0;
	private static double myDefaultEpsHeightInInches                 =   3.5;
	private static double myDefaultPortraitPsWidthInInches           =   7.0;
	private static double myDefaultPortraitPsHeightInInches          =  10.0;
	private static double myDefaultLandscapePsWidthInInches          =  10.0;
	private static double myDefaultLandscapePsHeightInInches         =   7.0;

	/**
	 * Pixel defaults for PNG/GIF/JPEG. GetWidthHeightScalingFactor returns 1.0 for these terminals
	 * before reaching them, because bitmap sizes go straight onto the terminal line.
	 */
	private static int    myDefaultPngGifJpgWidthInPixels            = 640;
	private static int    myDefaultPngGifJpgHeightInPixels           = 480;

	/**
	 * AIFM sizes are treated as ratios, like the window terminal.
	 */
	private static double myDefaultAIFMWidthScaling                  = 1.000000;
	private static double myDefaultAIFMHeightScaling                 = 1.000000;










	// Constructor.

	/**
	 * Constructor.
	 * 
	 * @param aOwnerFrame Owner of the help dialog shown when Gnuplot cannot be executed
	 * @param aPlotInfo   Plot settings written to the command file
	 */
	public              LSPlotWithGnuplot( Frame aOwnerFrame, LSPlotInformation aPlotInfo )
	{
		// Starting values are enhanced off, solid postscript off and bitmap font size "medium".
		// Terminal type, postscript mode and the graphics file name stay null until their setters
		// are called.
		myPlotInfo = aPlotInfo;

		SetEnhanced( false );
		SetSolidPostscript( false );
		SetPngGifJpgFontSize( "medium" );

		myFileHasBeenWritten = false;

		myOwnerFrameForIssuingMessages = aOwnerFrame;
	}















	// Public methods
	// ---------------

	public boolean     CreateFileWithGnuplotCommandsAndExecuteGnuplot(        LSDirFileName aDirFileNameForCommandFile
			, LSPlotFrame aPlotFrame
			, LSDirFileName aDirFileNameForBestFitFile
	)
	{
		boolean okay;
		// Gnuplot is launched without waiting only for window terminals ("windows" or "x11").
		// Every file-producing terminal waits, which lets a temporary command file be deleted
		// right after the launch returns.
		boolean isWindow            = IsTerminalTypeGnuplotWindow();
		boolean hasGivenCommandFile = ( aDirFileNameForCommandFile != null );
		boolean executeAndWait      = ! isWindow;

		boolean hasBestFitLogFile;
		// Records whether the caller supplied a best-fit log file. If not, any log written by fit
		// commands is deleted after Gnuplot runs.
		hasBestFitLogFile = ( aDirFileNameForBestFitFile == null )? false : true;

		if ( hasGivenCommandFile == false )
		{
			// Without a caller-supplied name, a temporary command file named
			// "_mgGnuplotCommandsTemp.txt" is placed relative to the directory of the class
			// holding main.
			String aFullPathToClassesDirectory =
				LSSystem.SystemGetFullPathToClassContainingTheProgramsMainMethod();
			aDirFileNameForCommandFile =
				LSDirFileName.NewDirFileNameMaybeCurrentWorkingDirectory( aFullPathToClassesDirectory,
						"_mgGnuplotCommandsTemp.txt", false, false );
			// For a window terminal Gnuplot may still be reading the file when this method
			// returns, so deletion is deferred to program exit instead of done below.
			if ( isWindow ) aDirFileNameForCommandFile.DeleteFileOnExit();
		}

		// Write the plot file.
		okay = WriteGnuplotCommandFile( aDirFileNameForCommandFile,
				aPlotFrame.GetUnlicensedDialogStatus(),
				hasGivenCommandFile,
				aDirFileNameForBestFitFile );
		// A failure to open or close the command file stops here, and Gnuplot is not started.
		if ( okay == false )
		{
			return false;
		}

		// Execute gnuplot.
		okay = ExecuteGnuplotUsingSystemCommand( executeAndWait );
		// Only the temporary file is removed, and only after a waiting launch has finished. A
		// caller-given command file is kept.
		if ( hasGivenCommandFile == false  &&  executeAndWait == true )
			aDirFileNameForCommandFile.Delete();
		// The fit log exists only if some curve needed fit parameters. A caller-named log is kept
		// and a temporary one is deleted. The field is reset so the next run writes "set fit
		// logfile" again.
		if ( myBestFitFileLogName != null )
		{
			if ( hasBestFitLogFile == false ) myBestFitFileLogName.Delete();
			myBestFitFileLogName = null;
		}

		// Reflects only the launch or the dialog fallback, since file writing has already
		// succeeded by this point.
		return okay;
	}

	/**
	 * Builds the command line "<gnuplot path> <command file>" and runs it through LSSystem,
	 * waiting when asked. A command file must have been written, and myCommandFile must still name
	 * it. Returns false without running anything when the executable path or the command-file path
	 * is empty.
	 */
	private boolean     ExecuteGnuplotUsingSystemCommand( boolean aDoesExecuteAndWait )
	{
		// Find path to gnuplot.
		String aPathToGnuplotExecutableNameUnquoted = FindPathToGnuplotExecutable();
		// An empty path from FindPathToGnuplotExecutable ends the launch with false.
		if ( LSString.IsStringEmptyOrNull( aPathToGnuplotExecutableNameUnquoted ) )
		{
			return false;
		}
		// Quoting keeps a path that contains spaces, or any path on Macintosh, as one argument,
		// because the whole command is later passed as a single string.
		String aPathToGnuplotExecutableName
		= LSDirFileName.WrapFileNameInSingleOrDoubleQuotesIfMacintoshOrSpacePresent( aPathToGnuplotExecutableNameUnquoted );

		// Get command file name.
		if ( myFileHasBeenWritten == false )
		{
			return false;
		}
		String aDirFileNameForCommandFileLongAbsolutePath = null;
		// The path comes from the writer rather than from the caller, so it is the file that
		// WriteGnuplotCommandFile last opened.
		LSDirFileName aDirFileNameForCommandFile = myCommandFile.GetDirFileName();
		if ( aDirFileNameForCommandFile != null )
		{
			aDirFileNameForCommandFileLongAbsolutePath = aDirFileNameForCommandFile.GetFileNameLongAbsolutePathWrapFileNameInSingleOrDoubleQuotesIfMacintoshOrSpacePresent();
		}
		if ( LSString.IsStringEmptyOrNull( aDirFileNameForCommandFileLongAbsolutePath ) )
		{
			return false;
		}

		// For example, executable /opt/gp/gnuplot and command file /tmp/cmd.txt give
		// "/opt/gp/gnuplot /tmp/cmd.txt".
		String aGnuplotCommand = aPathToGnuplotExecutableName  +  " "  +  aDirFileNameForCommandFileLongAbsolutePath;
		// On Windows with a window terminal, a trailing "-" makes Gnuplot go on reading standard
		// input after the file. Gnuplot therefore does not exit at the end of the command file.
		if ( LSSystem.IsOperatingSystemPCWindows()  &&  IsTerminalTypeGnuplotWindow() )                    // gnuplot active window
		{
			aGnuplotCommand += " -";
		}

		// Execute gnuplot with the gnuplot command file as an argument.
		boolean okay = LSSystem.ExecuteSystemCommandFromSingleString( aGnuplotCommand,
				true,
				aDoesExecuteAndWait );
		// On failure with an owner frame, LSPlotHelpWithOSCommandDialog is built with the command
		// text. The result then comes from LSSystem's record of the last attempted system command,
		// not from the failed call. Without an owner frame, false is returned directly.
		if ( okay )
			return true;
		if ( myOwnerFrameForIssuingMessages != null )
		{
			new LSPlotHelpWithOSCommandDialog( myOwnerFrameForIssuingMessages,
					aGnuplotCommand );
			okay = LSSystem.WasLastAttemptedSystemCommandSuccessful();
		}
		return okay;
	}

	/**
	 * Searches for the Gnuplot executable in a fixed order and returns the absolute path of the
	 * first hit. If nothing is found, it returns the relative name it started with.
	 */
	private String      FindPathToGnuplotExecutable()
	{
		boolean isPCWindows;
		// The default is a path inside a Macintosh application bundle. On Windows one of two
		// executable names is chosen, the first only for the postscript terminal.
		String aPathToGnuplotExecutableName = "Gnuplot.app/Contents/Resources/bin/gnuplot";

		isPCWindows = LSSystem.IsOperatingSystemPCWindows();                     //  PC
		if ( isPCWindows )
			aPathToGnuplotExecutableName = IsTerminalTypePostscript() ? "wgnuplot400ForEps.exe" : "wgnuplot425.exe";

		boolean okay = false;

		String aFullPathToClassesDirectory = LSSystem.SystemGetFullPathToClassContainingTheProgramsMainMethod();

		// Windows makes one pass. Other systems make a second pass that repeats only the
		// command-line and main-class directories, with the last argument of
		// NewDirFileNameMaybeCurrentWorkingDirectory changed. For the command-line directory that
		// argument becomes true only when the main-class path is empty.
		int  aNumberOfTimesToLookForGnuplotFile = 1;     // Windows
		if ( isPCWindows  ==  false )
			aNumberOfTimesToLookForGnuplotFile = 2;                                  // Macintosh

		LSDirFileName aDirFileNameForGnuplotExecutable;

		// Each hit sets okay and breaks, so the okay == false guards inside the body only matter
		// after a miss.
		for ( int i = 0;  i < aNumberOfTimesToLookForGnuplotFile  &&  okay == false;  i++ )
		{
			// Try the directory given on the command line.
			String aPreviousDirectory = LSPlotFrame.GetGnuplotDirSetFromPlotGenesisCommandLineArg();
			// The directory taken from the command-line argument, read through LSPlotFrame, is
			// tried first.
			if ( okay == false  &&  LSString.IsStringEmptyOrNull( aPreviousDirectory ) == false )
			{
				aDirFileNameForGnuplotExecutable
				= LSDirFileName.NewDirFileNameMaybeCurrentWorkingDirectory( aPreviousDirectory,
						aPathToGnuplotExecutableName, true,
						( i == 1 )  &&  LSString.IsStringEmptyOrNull( aFullPathToClassesDirectory ) );
				if ( aDirFileNameForGnuplotExecutable != null )
				{
					aPathToGnuplotExecutableName = aDirFileNameForGnuplotExecutable.GetFileNameLongAbsolutePath();
					okay = true;
					break;
				}
			}

			// Try the directory of the class containing the main method.
			if ( okay == false  &&  LSString.IsStringEmptyOrNull( aFullPathToClassesDirectory ) == false )
			{
				// Next the directory of the class holding main is tried; a non-null result is
				// taken as found.
				aDirFileNameForGnuplotExecutable
				= LSDirFileName.NewDirFileNameMaybeCurrentWorkingDirectory( aFullPathToClassesDirectory,
						aPathToGnuplotExecutableName, true, i == 1 );
				if ( aDirFileNameForGnuplotExecutable != null )
				{
					aPathToGnuplotExecutableName = aDirFileNameForGnuplotExecutable.GetFileNameLongAbsolutePath();
					okay = true;
					break;
				}
			}

			// Try without a parent directory
			if ( okay == false  &&  i == 0 )
			{
				// On the first pass only, the bare name is tried with no parent directory.
				aDirFileNameForGnuplotExecutable
				= LSDirFileName.NewDirFileNameMaybeCurrentWorkingDirectory( null, aPathToGnuplotExecutableName, true,  false );
				if ( aDirFileNameForGnuplotExecutable != null )
				{
					aPathToGnuplotExecutableName = aDirFileNameForGnuplotExecutable.GetFileNameLongAbsolutePath();
					okay = true;
					break;
				}
			}

			// Try the default Windows installation directory
			if ( okay == false  &&  i == 0  &&  isPCWindows )
			{
				// Last, on Windows and on the first pass only, a fixed installation directory is
				// tried.
				aDirFileNameForGnuplotExecutable
				= LSDirFileName.NewDirFileNameMaybeCurrentWorkingDirectory( "C:\\AcmeSoft\\AcmeToolbox\\GraphTool",
						aPathToGnuplotExecutableName,
						true, false );
				if ( aDirFileNameForGnuplotExecutable != null )
				{
					aPathToGnuplotExecutableName = aDirFileNameForGnuplotExecutable.GetFileNameLongAbsolutePath();
					okay = true;
					break;
				}
			}
		}
		// Either an absolute path from a successful lookup or the unchanged starting name.
		return aPathToGnuplotExecutableName;
	}


	private LSDirFileName GetCommandDirFileName()
	{
		return myCommandFile.GetDirFileName();
	}

	/**
	 * Always false, so the bitmap terminal line always gets " nocrop". GetInterlacedPngJpg and
	 * GetTransparentPngGif likewise always give the "no" forms.
	 */
	private boolean     GetCroppedPngGifJpg()
	{
		return false;
	}

	/**
	 * Returns the default width or height for the first flag that is true, checked in the order
	 * window, eps, portrait, landscape, bitmap, AIFM. With all flags false it returns 1.0. For
	 * example, width for landscape gives 10.0, and height for a bitmap gives 480.0.
	 */
	public static double    GetDefaultWidthHeightTerminal( boolean isWidth
			, boolean isGnuplotWindow
			, boolean isEps
			, boolean isPortrait
			, boolean isLandscape
			, boolean isPngGifJpg
			, boolean isAIFM
	)
	{
		double result = 1.0;
		double aDefaultWidth  = 1.0;
		double aDefaultHeight = 1.0;

		if ( isGnuplotWindow )
		{
			aDefaultWidth  = myDefaultWindowsWidthScaling;
			aDefaultHeight = myDefaultWindowsHeightScaling;
		}
		else if ( isEps )
		{
			aDefaultWidth  = myDefaultEpsWidthInInches;
			aDefaultHeight = myDefaultEpsHeightInInches;
		}
		else if ( isPortrait )
		{
			aDefaultWidth  = myDefaultPortraitPsWidthInInches;
			aDefaultHeight = myDefaultPortraitPsHeightInInches;
		}
		else if ( isLandscape )
		{
			aDefaultWidth  = myDefaultLandscapePsWidthInInches;
			aDefaultHeight = myDefaultLandscapePsHeightInInches;
		}
		else if ( isPngGifJpg )
		{
			aDefaultWidth  = myDefaultPngGifJpgWidthInPixels;
			aDefaultHeight = myDefaultPngGifJpgHeightInPixels;
		}
		else if ( isAIFM )
		{
			aDefaultWidth  = myDefaultAIFMWidthScaling;
			aDefaultHeight = myDefaultAIFMHeightScaling;
		}

		result = ( isWidth == true )? aDefaultWidth : aDefaultHeight;
		return result;
	}

	private boolean     GetEnhanced()
	{
		return myEnhanced;
	}

	public static String  GetGnuplotFontFamilyNameTimes()
	{
		// Depends on the order of myStaticListOfGnuplotFontFamilyNames. Moving "Times" from the
		// third slot changes which family gets the Roman/Italic suffixes.
		return myListOfGnuplotFontFamilyNames.GetStringAtIndex( 2 );
	}
	public static LSStringList  GetGnuplotFontFamilyNames()
	{
		return myListOfGnuplotFontFamilyNames;
	}

	private LSDirFileName GetGraphicsDirFileName()
	{
		return myGraphicsDirFileName;
	}

	private boolean     GetInterlacedPngJpg()
	{
		return false;
	}

	private int         GetLineTypeForTerminal( int aLineTypeNumber )
	{
		// Swaps Gui line types 2 and 3 before writing; every other number passes through
		// unchanged. For example, 2 becomes 3 and 5 stays 5.
		int result = aLineTypeNumber;
		// Line types 2 and 3 are swapped for gnuplot.
		switch ( aLineTypeNumber )
		{
		case 2 :
			result = 3;
			break;
		case 3 :
			result = 2;
			break;
		default :
			break;
		}
		return result;
	}

	private int         GetMarkerTypeForTerminal( int aMarkerTypeNumber )
	{
		// Translates a Gui marker number into a Gnuplot pointtype for the current terminal.
		// Numbers outside 0 to 11, and terminals not listed below, pass through unchanged.
		int result = aMarkerTypeNumber;
		// Postscript keeps 0 to 7 and shifts 8 to 11 up by two, so point types 8 and 9 are never
		// produced. For example, 9 becomes 11.
		if ( IsTerminalTypePostscript() )
		{
			switch ( aMarkerTypeNumber )
			{
			default :
				break;
			case 0 : result =  0; break;
			case 1 : result =  1; break;
			case 2 : result =  2; break;
			case 3 : result =  3; break;
			case 4 : result =  4; break;
			case 5 : result =  5; break;
			case 6 : result =  6; break;
			case 7 : result =  7; break;
			case 8 : result = 10; break;
			case 9 : result = 11; break;
			case 10 : result = 12; break;
			case 11 : result = 13; break;

			}
		}
		else if ( IsTerminalTypeGnuplotWindow() )
		{
			// The window mapping is a permutation of 0 to 11. For example, 1 becomes 2 and 10
			// becomes 1.
			switch ( aMarkerTypeNumber )
			{
			default : break;
			case 0 : result = 0; break;
			case 1 : result = 2; break;
			case 2 : result = 4; break;
			case 3 : result = 6; break;
			case 4 : result = 3; break;
			case 5 : result = 9; break;
			case 6 : result = 7; break;
			case 7 : result = 8; break;
			case 8 : result = 5; break;
			case 9 : result = 11; break;
			case 10 : result = 1; break;
			case 11 : result = 10; break;
			}
		}
		else if ( IsTerminalTypePngGifJpg() )
		{
			// The bitmap mapping folds markers onto shared point types: 4 and 5 go to 3, 6 and 7
			// to 4, 8 and 9 to 5, and 10 and 11 to 1. Distinct Gui markers can therefore look
			// alike in bitmaps.
			switch ( aMarkerTypeNumber )
			{
			default : break;
			case 0 : result = 0; break;
			case 1 : result = 2; break;
			case 2 : result = 4; break;
			case 3 : result = 6; break;
			case 4 : result = 3; break;
			case 5 : result = 3; break;
			case 6 : result = 4; break;
			case 7 : result = 4; break;
			case 8 : result = 5; break;
			case 9 : result = 5; break;
			case 10 : result = 1; break;
			case 11 : result = 1; break;
			}
		}
		else if ( IsTerminalTypeAIFM() )          // AIFM
		{
			// This is the same as Gnuplot Terminal Window.
			switch ( aMarkerTypeNumber )
			{
			// Identical to the window table.
			default : break;
			case 0 : result = 0; break;
			case 1 : result = 2; break;
			case 2 : result = 4; break;
			case 3 : result = 6; break;
			case 4 : result = 3; break;
			case 5 : result = 9; break;
			case 6 : result = 7; break;
			case 7 : result = 8; break;
			case 8 : result = 5; break;
			case 9 : result = 11; break;
			case 10 : result = 1; break;
			case 11 : result = 10; break;
			}
		}

		return result;
	}

	private String      GetPngGifJpgFontSize()
	{
		return myPngGifJpgFontSize;
	}

	private boolean     GetSolidPostscript()
	{
		return mySolidPostscript;
	}

	private String      GetTerminalModeEpsPortraitOrLandscape()
	{
		return myTerminalModeEpsPortraitOrLandscape;
	}

	private String      GetTerminalType()
	{
		return myTerminalType;
	}

	private boolean     GetTransparentPngGif()
	{
		return false;
	}

	/**
	 * Returns the ratio written by "set size": the stored x or y size divided by the terminal's
	 * default. For example, eps with a stored width of 7.5 gives 7.5 / 5.0 = 1.5.
	 */
	private double      GetWidthHeightScalingFactor( boolean isWidth )
	{
		double result = 1.0;

		// Bitmap sizes are written in pixels on the terminal line instead, so their "set size"
		// stays 1.0.
		if ( IsTerminalTypePngGifJpg() ) return result;

		double anXSize = myPlotInfo.GetXSizeOrScalingFactor();
		double aYSize  = myPlotInfo.GetYSizeOrScalingFactor();

		double aSize = ( isWidth == true )? anXSize : aYSize;

		// A stored size of 0.0 keeps the full default ratio of 1.0 and never reaches the division.
		if ( aSize == 0.0 ) return result;

		boolean isGnuplot      = IsTerminalTypeGnuplotWindow();
		boolean isEps          = IsTerminalTypePostscriptAndModeEps();
		boolean isPortrait     = IsTerminalTypePostscriptAndModePortrait();
		boolean isLandscape    = IsTerminalTypePostscriptAndModeLandscape();
		boolean isPngGifJpg    = IsTerminalTypePngGifJpg();
		boolean isAIFM         = IsTerminalTypeAIFM();

		// If no flag matches, for example a postscript mode other than eps, portrait or landscape,
		// the default is 1.0 and the stored size itself becomes the ratio.
		double aDefaultSize = GetDefaultWidthHeightTerminal( isWidth, isGnuplot, isEps, isPortrait, isLandscape, isPngGifJpg, isAIFM );

		result = aSize / aDefaultSize;
		return result;
	}

	private boolean     IsTerminalModeEps()
	{
		return LSString.IsStringsEqualCaseInsensitive( GetTerminalModeEpsPortraitOrLandscape(), "eps" );
	}
	private boolean     IsTerminalModeLandscape()
	{
		return LSString.IsStringsEqualCaseInsensitive( GetTerminalModeEpsPortraitOrLandscape(), "landscape" );
	}
	private boolean     IsTerminalModePortrait()
	{
		return LSString.IsStringsEqualCaseInsensitive( GetTerminalModeEpsPortraitOrLandscape(), "portrait" );
	}
	private boolean     IsTerminalTypeAIFM()
	{
		return LSString.IsStringsEqualCaseInsensitive( GetTerminalType(), "aifm" );
	}
	private boolean     IsTerminalTypeGIF()
	{
		return LSString.IsStringsEqualCaseInsensitive( GetTerminalType(), "gif" );
	}
	/**
	 * Both "windows" and "x11" count as the on-screen window terminal. This choice controls
	 * waiting, output redirection, the pause command and deletion of the temporary file.
	 */
	private boolean     IsTerminalTypeGnuplotWindow()
	{
		return LSString.IsStringsEqualCaseInsensitive( GetTerminalType(), "windows" )  ||
				LSString.IsStringsEqualCaseInsensitive( GetTerminalType(), "x11" )      ;
	}
	private boolean     IsTerminalTypeJPG()
	{
		return LSString.IsStringsEqualCaseInsensitive( GetTerminalType(), "jpeg" );
	}
	private boolean     IsTerminalTypePNG()
	{
		return LSString.IsStringsEqualCaseInsensitive( GetTerminalType(), "png" );
	}
	private boolean     IsTerminalTypePngGifJpg()
	{
		boolean isPngGifJpg = ( IsTerminalTypePNG() || IsTerminalTypeGIF() || IsTerminalTypeJPG() );
		return isPngGifJpg;
	}
	private boolean     IsTerminalTypePostscript()
	{
		return LSString.IsStringsEqualCaseInsensitive( GetTerminalType(), "postscript" );
	}
	private boolean     IsTerminalTypePostscriptAndModeEps()
	{
		return IsTerminalTypePostscript() && IsTerminalModeEps();
	}
	private boolean     IsTerminalTypePostscriptAndModeLandscape()
	{
		return IsTerminalTypePostscript() && IsTerminalModeLandscape();
	}
	private boolean     IsTerminalTypePostscriptAndModePortrait()
	{
		return IsTerminalTypePostscript() && IsTerminalModePortrait();
	}
	private boolean     IsTerminalTypePostscriptAndModePs()
	{
		// True for postscript in any mode other than eps.
		return IsTerminalTypePostscript() && IsTerminalModeEps() == false;
	}

	public void         SetEnhanced( boolean anEnhanced )
	{
		myEnhanced = anEnhanced;
	}
	public  void        SetGraphicsDirFileName( LSDirFileName aDirFileName )
	{
		myGraphicsDirFileName = aDirFileName;
	}
	public void         SetPngGifJpgFontSize( String aString )
	{
		myPngGifJpgFontSize = aString;
	}
	public void         SetSolidPostscript( boolean aSolidPostscript )
	{
		mySolidPostscript = aSolidPostscript;
	}
	public void         SetTerminalModeEpsPortraitOrLandscape( String aString )
	{
		myTerminalModeEpsPortraitOrLandscape = aString;
	}
	public void         SetTerminalType( String aString )
	{
		myTerminalType = aString;
	}

	public static void            WarnLineWidthAndFontNotFullyRelevantForPCWindowsOperatingSystem( Window anOwnerWindow )
	{
		// Shows the two-line hint only on Windows and at most twice per program run. The count
		// rises only when the dialog is shown.
		if ( myNumberOfTimesWarningIssuedLineWidthsAndFontNotFullyRelevantForPCWindowsOperatingSystem < 2  &&
				LSSystem.IsOperatingSystemPCWindows() )
		{
			LSStringList  aStringList = new LSStringList( 2 );
			aStringList.AddToStringListIfNameDoesNotExist(  "After the graph appears on-screen:" );
			aStringList.AddToStringListIfNameDoesNotExist(  "Right-mouse-click on the graph to set the  font  or  line widths." );
			LSMessageDialog.NewUserMessageDialog( anOwnerWindow, aStringList,  1 );

			myNumberOfTimesWarningIssuedLineWidthsAndFontNotFullyRelevantForPCWindowsOperatingSystem++;
		}
	}

	private void        WriteBestFitFunctionAndRhsForBestFit( int                  aCurveNumber,
			LSPlotBestFitType    aBestFitType,
			String               aShortDataFileNameForUnixLongWithFormatting,
			int                  anXAxisColumnNumber,
			int                  anYAxisColumnNumber,
			LSDirFileName        aDirFileNameForBestFitLogFile )
	{
		// Writes the fit setup for one data curve: log setup once per command file, a guess for
		// each parameter, the definition of f<n>(x) and the "fit" command that adjusts those
		// parameters against the curve's columns. Fit types that need no parameters write nothing.
		if ( aBestFitType.IsBestFitTypeNumberSayNeedParameters() == false )
			return;

		if ( myBestFitFileLogName == null )
		{
			// The log goes in the caller's log directory if it has one, else in the graphics
			// file's directory, else wherever NewDirFileNameMaybeCurrentWorkingDirectory places a
			// null parent. The short name falls back to "mgGnuplotBestFitLogFileTemp.txt".
			String aTentativeParentDirectory = ( aDirFileNameForBestFitLogFile == null )? null
					: aDirFileNameForBestFitLogFile.GetDirectoryNameEndWithFileSeparator();
			if ( LSString.IsStringEmptyOrNull( aTentativeParentDirectory ) )
			{
				LSDirFileName aDirFileNameForGraphics = GetGraphicsDirFileName();
				aTentativeParentDirectory = ( aDirFileNameForGraphics == null )? null
						: aDirFileNameForGraphics.GetDirectoryNameEndWithFileSeparator();
			}
			String aTentativeShortFileName = ( aDirFileNameForBestFitLogFile == null )? null
					: aDirFileNameForBestFitLogFile.GetFileNameShort();
			if ( LSString.IsStringEmptyOrNull( aTentativeShortFileName ) )
				aTentativeShortFileName = "mgGnuplotBestFitLogFileTemp.txt";

			myBestFitFileLogName = LSDirFileName.NewDirFileNameMaybeCurrentWorkingDirectory( aTentativeParentDirectory,
					aTentativeShortFileName,
					false, false );
			// Any existing log is deleted first, so the file Gnuplot appends fit results to starts
			// empty for this run.
			myBestFitFileLogName.Delete();

			String aFIT_LOG = myBestFitFileLogName.GetFileNameForUnixLong( true );
			String aSetFitLogfile = "set fit logfile " + aFIT_LOG  +  "\n";

			WriteToCommandFile( aSetFitLogfile );
			// FIT_LIMIT and FIT_MAXITER are Gnuplot fit variables. Iteration stops when the
			// relative change in the sum of squared residuals falls below 1.0e-5, or after 100
			// iterations.
			WriteToCommandFile( "FIT_LIMIT = 1.0e-5\n" );
			WriteToCommandFile( "FIT_MAXITER = 100\n" );
		}

		int    aNumberOfParameters                 = aBestFitType.GetBestFitNumberOfParameters();
		for ( int aParameterIndex = 0;  aParameterIndex < aNumberOfParameters;  aParameterIndex++ )
		{
			// GetBestFitParameterNameAndInteger builds each name with the curve number, so fits
			// for different curves do not share parameters.
			String aNameAndCurve   = aBestFitType.GetBestFitParameterNameAndInteger( aParameterIndex, aCurveNumber );
			double anInitialValue  = aBestFitType.GetBestFitParameterGuess( aParameterIndex );
			// The guess is written through Java string concatenation of a double, so 1 becomes
			// "1.0".
			String aString         = aNameAndCurve + " = " + anInitialValue + "\n";
			WriteToCommandFile( aString );
		}

		WriteBestFitFunctionName( aCurveNumber );
		WriteToCommandFile( " = " );
		String aBestFitFunction = aBestFitType.GetBestFitFunction( aCurveNumber );
		// The function text uses ^ for powers, and Gnuplot needs ** instead.
		aBestFitFunction = LSString.ReplaceCaretInStringWithDoubleAsterisk( aBestFitFunction );
		WriteToCommandFile( aBestFitFunction );
		WriteToCommandFile( "\n" );
		WriteToCommandFile( "fit " );
		WriteBestFitFunctionName( aCurveNumber );
		WriteToCommandFile( " \"" );
		WriteToCommandFile( aShortDataFileNameForUnixLongWithFormatting );
		WriteToCommandFile( "\" using " );
		WriteToCommandFile( anXAxisColumnNumber );
		WriteToCommandFile( ":" );
		WriteToCommandFile( anYAxisColumnNumber );
		WriteToCommandFile( " via " );
		for ( int aParameterIndex = 0;  aParameterIndex < aNumberOfParameters;  aParameterIndex++ )
		{
			if ( aParameterIndex > 0 ) WriteToCommandFile( ", " );
			String aNameAndCurve   = aBestFitType.GetBestFitParameterNameAndInteger( aParameterIndex, aCurveNumber );
			WriteToCommandFile( aNameAndCurve );
		}
		WriteToCommandFile( "\n" );
	}
	private void        WriteBestFitFunctionName( int aCurveNumber )
	{
		// The curve number makes the name unique per curve, such as f0(x) or f1(x).
		// WriteBestFitPlottingInfo refers back to the same name inside the plot command.
		WriteToCommandFile( "f" + aCurveNumber + "(x)" );
	}
	private void        WriteBestFitFunctionsToCommandFile( LSDirFileName aDirFileNameForBestFitLogFile )
	{
		LSPlotData   aPlotData;

		int          anXAxisColumnNumber;
		int          anYAxisColumnNumber;

		// Emits fit commands for every data curve before the plot command, because the plot
		// command refers to the f<n>(x) functions defined here; function curves are skipped. The
		// curve index serves as the curve number, shared with WriteBestFitPlottingInfo.
		int          aNumberOfData = myPlotInfo.GetNumberOfDataAndFunctionCurves();

		for ( int aCurveIndex = 0;  aCurveIndex < aNumberOfData;  aCurveIndex++ )
		{
			if ( myPlotInfo.IsPlotData( aCurveIndex )  )
			{
				int         aCurveNumber = aCurveIndex;
				aPlotData = myPlotInfo.GetPlotData( aCurveIndex );

				LSPlotLegendLineMarkerScalingBestFit aLeg = aPlotData.GetLegendLineMarkerScalingBestFit();
				LSPlotBestFitType         aBestFitType = aLeg.GetPlotBestFitType();

				anXAxisColumnNumber       =  aPlotData.GetXAxisColumnNumber();
				anYAxisColumnNumber       =  aPlotData.GetYAxisColumnNumber();

				LSDirFileName anFileName = aPlotData.GetDirFileName();
				// The false flag gives the form that the fit command wraps in its own quotes.
				String aShortDataFileNameForUnixLongWithFormatting = anFileName.GetFileNameForUnixLong( false );

				WriteBestFitFunctionAndRhsForBestFit( aCurveNumber,  aBestFitType,
						aShortDataFileNameForUnixLongWithFormatting,
						anXAxisColumnNumber, anYAxisColumnNumber,
						aDirFileNameForBestFitLogFile );
			}
		}
	}
	private void        WriteBestFitLegendDescription( String aBestFitName, String aLegendDescription )
	{
		// Writes "<fit name>(<legend>)" as title text; for example, name Linear with legend Run 1
		// gives Linear(Run 1). An empty legend writes nothing, leaving the empty title "".
		if ( LSString.IsStringEmptyOrNull( aLegendDescription ) )
			return;

		String aString = aBestFitName;

		aString += "(" + aLegendDescription + ")";

		WriteToCommandFile( aString );
	}
	private void        WriteBestFitPlottingInfo( int aCurveNumber )
	{
		// Appends the fitted function as an extra element of the plot command. This happens only
		// for a data curve whose fit type needs parameters, and it reuses that curve's legend,
		// line and marker settings.
		LSPlotData                    aPlotData  = myPlotInfo.GetPlotData( aCurveNumber );
		LSPlotLegendLineMarkerScalingBestFit aLeg       = aPlotData.GetLegendLineMarkerScalingBestFit();
		LSPlotBestFitType              aBestFitType = aLeg.GetPlotBestFitType();

		if ( aBestFitType.IsBestFitTypeNumberSayNeedParameters() == false )
			return;

		// A comma, a backslash and a newline continue the plot command onto a new line for the
		// fitted function. The caller then writes its own continuation or final newline.
		WriteToCommandFile( ",\\\n" );
		WriteToCommandFile( "     " );                          // for plot, replot, or splot

		WriteBestFitFunctionName( aCurveNumber );

		if ( myPlotInfo.GetLegendDisplayed(false) )
		{
			String aLegendDescription = aLeg.GetLegendDescription();

			WriteToCommandFile( " title \"" );
			String aBestFitName       = aBestFitType.GetBestFitName();
			WriteBestFitLegendDescription( aBestFitName, aLegendDescription );
			WriteToCommandFile( "\"" );
		}

		int                     aBestFitLineTypeNumber   = aLeg.GetLineType().GetGuiLineTypeNumber();
		double                  aBestFitLineWidth        = aLeg.GetLineWidth();
		// The fitted curve always uses marker 0, mapped through the terminal table like any other
		// marker; only the marker size comes from the legend.
		int                     aBestFitMarkerTypeNumber = 0;
		double                  aBestFitMarkerSize       = aLeg.GetMarkerSize();

		// Line type 0 means points only, with no linetype or linewidth written; ordinary curves
		// follow the same rule.
		if ( aBestFitLineTypeNumber != 0 )
		{
			WriteToCommandFile( " with linespoints" );

			WriteToCommandFile( "  linetype " );
			aBestFitLineTypeNumber = GetLineTypeForTerminal( aBestFitLineTypeNumber );
			WriteToCommandFile( aBestFitLineTypeNumber );

			WriteToCommandFile( "  linewidth " );
			WriteToCommandFile( aBestFitLineWidth );
		}
		else
		{
			WriteToCommandFile( " with points" );
		}
		WriteToCommandFile( "  pointtype " );
		aBestFitMarkerTypeNumber = GetMarkerTypeForTerminal( aBestFitMarkerTypeNumber );
		WriteToCommandFile( aBestFitMarkerTypeNumber );

		WriteToCommandFile( "  pointsize " );
		WriteToCommandFile( aBestFitMarkerSize );
	}
	private void        WriteGnuplotArrow( int aGnuplotHeadEndType, String aBeginX, String aBeginY, String anEndX, String anEndY, int aLineTypeNumber, double aLineWidth )
	{
		// Writes one "set arrow from x,y to x,y" command. Head type 0 gives nohead, 1 a head at
		// the "to" end, and any other value heads at both ends.
		WriteToCommandFile( "set arrow from " );
		WriteToCommandFile( aBeginX );
		WriteToCommandFile( "," );
		WriteToCommandFile( aBeginY );
		WriteToCommandFile( " to " );
		WriteToCommandFile( anEndX );
		WriteToCommandFile( "," );
		WriteToCommandFile( anEndY );

		String anEndTypeString =  ( aGnuplotHeadEndType == 0 )?  " nohead"  :
			( aGnuplotHeadEndType == 1 )?  " head"    :     " heads";
			WriteToCommandFile( anEndTypeString );

			if ( aGnuplotHeadEndType != 0 )
			{
				// A head size is added only when both x coordinates parse as numbers. It uses a
				// length of 10% of the horizontal span and an angle of 20. For example, x from 1
				// to 6 gives " size 0.5,20".
				if ( LSDouble.IsValidDoubleFromString( aBeginX ) && LSDouble.IsValidDoubleFromString( anEndX ) )
				{
					double xBegin = LSDouble.GetDoubleFromString( aBeginX );
					double xEnd   = LSDouble.GetDoubleFromString( anEndX );
					double anXSize = 0.100 * LSDouble.Abs( xBegin - xEnd  );
					String anXYSize = " size " + anXSize + "," + 20;
					WriteToCommandFile( anXYSize );
				}

				WriteToCommandFile( " filled" );                       // Always filled
			}

			WriteToCommandFile( " linetype " );
			WriteToCommandFile( aLineTypeNumber );

			WriteToCommandFile( " linewidth " );
			WriteToCommandFile( aLineWidth );

			WriteToCommandFile( "\n" );
	}
	private void        WriteGnuplotArrow( LSPlotArrow anArrow )
	{
		// Maps the arrow's tip/tail code onto the writer above. For a head at the start, begin and
		// end are swapped so Gnuplot's single head lands on the start point. Codes outside 0 to 3
		// write no arrow.
		int    anArrowTipTail    = anArrow.GetArrowTipTail();
		String aBeginX = anArrow.GetArrowStartXLocation();
		String aBeginY = anArrow.GetArrowStartYLocation();
		String anEndX  = anArrow.GetArrowEndXLocation();
		String anEndY  = anArrow.GetArrowEndYLocation();
		int    aLineTypeNumber = anArrow.GetArrowLineType().GetGuiLineTypeNumber();
		double aLineWidth  = anArrow.GetArrowLineWidth();

		switch ( anArrowTipTail )
		{
		default :
			break;
		case 0 :                                           // head at the end point
			WriteGnuplotArrow( 1, aBeginX, aBeginY, anEndX, anEndY, aLineTypeNumber, aLineWidth );
			break;

		case 1 :                                           // head at the start point
			WriteGnuplotArrow( 1, anEndX, anEndY, aBeginX, aBeginY, aLineTypeNumber, aLineWidth );
			break;

		case 2 :                                           // heads at both points
			WriteGnuplotArrow( 2, aBeginX, aBeginY, anEndX, anEndY, aLineTypeNumber, aLineWidth );
			break;

		case 3 :                                           // no head
			WriteGnuplotArrow( 0, aBeginX, aBeginY, anEndX, anEndY, aLineTypeNumber, aLineWidth );
			break;
		}
	}

	private boolean     WriteGnuplotCommandFile( LSDirFileName aDirFileName, boolean doesDisregardMessageOnTop,
			boolean hasGivenCommandFile, LSDirFileName aDirFileNameForBestFitLogFile )
	{
		// Return if bad file specifier.
		if ( aDirFileName == null )
		{
			// Opens the command file with an 8192-byte buffer, writes all commands and closes it.
			// Only a successful close sets myFileHasBeenWritten. A null name, failed open or
			// failed close returns false.
			return false;
		}

		// Open
		myCommandFile = new LSFileWriter( aDirFileName,  8192,  false );
		if ( myCommandFile.DidFileOpen() == false )
		{
			return false;
		}

		WriteGnuplotCommands( doesDisregardMessageOnTop, hasGivenCommandFile, aDirFileNameForBestFitLogFile );

		if ( myCommandFile.FileClose() == false )
		{
			return false;
		}

		myFileHasBeenWritten = true;
		return true;
	}

	private void        WriteGnuplotCommands( boolean doesDisregardMessageOnTop, boolean hasGivenCommandFile,
			LSDirFileName aDirFileNameForBestFitLogFile )
	{
		// Writes commands in the order Gnuplot needs. Terminal and output come first, then global
		// settings, labels and arrows, then fit commands. Last come one plot or splot command that
		// lists every curve and, for window terminals, a pause.
		WriteToCommandFile( "set terminal " );
		WriteToCommandFile( GetTerminalType() );
		WriteToCommandFile( " " );

		if ( IsTerminalTypeGnuplotWindow() )
		{
			// On Windows the window terminal gets color or monochrome plus the font. On Macintosh
			// it gets enhanced text, the font, an 800 by 600 size and a window title. On other
			// systems only the terminal name is written.
			if ( LSSystem.IsOperatingSystemPCWindows() )                                               //   PC
			{
				WriteToCommandFile( myPlotInfo.GetPlotIsColor() ? "color " : "monochrome " );
				WriteGnuplotFontInformation();
			}
			else if ( LSSystem.IsOperatingSystemMacintosh() )                                 // Macintosh
			{
				WriteToCommandFile( "enhanced font " );
				WriteGnuplotFontInformation();
				WriteToCommandFile( "size 800,600 " );
				WriteToCommandFile( "title \"Press  Command + Ctrl + Shift + 4,  then box-select to copy to clipboard\" ");
			}
			WriteToCommandFile( "\n" );
		}

		else if ( IsTerminalTypePostscript() )
		{
			// For example, eps in color with enhanced off, solid on and font Helvetica plain 12
			// gives: set terminal postscript eps color  solid  "Helvetica" 12
			WriteToCommandFile( GetTerminalModeEpsPortraitOrLandscape() );            //write eps, portrait, or landscape

			WriteToCommandFile( GetEnhanced()           ?  " enhanced "          :    " "       );
			WriteToCommandFile( myPlotInfo.GetPlotIsColor() ? "color "               :    "monochrome "   );
			WriteToCommandFile( GetSolidPostscript()    ?  " solid "             :    " "       );
			WriteGnuplotFontInformation();
			WriteToCommandFile( "\n" );
		}

		else if ( IsTerminalTypePngGifJpg() )
		{
			// Transparency and interlacing always take their "no" forms here, followed by the size
			// keyword; WriteGnuplotFontInformation adds nothing for bitmap terminals.
			WriteToCommandFile( GetTransparentPngGif()   ?  "transparent"         :    "notransparent"     );          WriteToCommandFile( GetInterlacedPngJpg()    ?  " interlace "         :    " nointerlace "     );
			WriteToCommandFile( GetPngGifJpgFontSize() );
			WriteGnuplotFontInformation();

			// Stored sizes are truncated to whole pixels, and the size clause appears only when
			// both are positive. For example, 800.7 by 600.2 gives " size 800,600".
			int  anXSize = (int)myPlotInfo.GetXSizeOrScalingFactor();
			int  anYSize = (int)myPlotInfo.GetYSizeOrScalingFactor();

			if ( anXSize > 0  &&    anYSize > 0 )
			{
				WriteToCommandFile( " size " );
				WriteToCommandFile( anXSize );
				WriteToCommandFile( "," );
				WriteToCommandFile( anYSize );
			}
			if ( GetCroppedPngGifJpg()    )
			{
				WriteToCommandFile( " crop" );
			}
			else
			{
				WriteToCommandFile( " nocrop" );
			}
			WriteToCommandFile ( GetEnhanced()           ?  " enhanced"     : " noenhanced" );
			WriteToCommandFile( "\n" );
		}
		else if ( IsTerminalTypeAIFM() )               // AIFM
		{
			WriteToCommandFile ( myPlotInfo.GetPlotIsColor() ? "color " : "monochrome " );
			WriteGnuplotFontInformation();
			WriteToCommandFile( "\n" );
		}

		// File-producing terminals redirect output to the graphics file, which must have been set.
		if ( IsTerminalTypeGnuplotWindow() == false )
		{
			WriteToCommandFile( "set output " );
			WriteToCommandFile( GetGraphicsDirFileName().GetFileNameForUnixLong( true ) );
			WriteToCommandFile( "\n" );
		}

		// Input
		WriteToCommandFile( "set datafile commentschars \"#%\"\n" );

		// Offsets
		WriteToCommandFile( "set offsets 0,0,0,0\n" );

		// Date and time
		if ( doesDisregardMessageOnTop )
		{
			// When the plot frame's dialog status is set, a fixed timestamp text replaces the
			// time/date choice.
			WriteToCommandFile( "set timestamp \"Purchase at www.acmesoft.example\"\n" );
		}
		else
		{
			WriteToCommandFile( myPlotInfo.GetTimeDateDisplayed()  ?  "set time\n"  : "set notime\n" );
		}

		// Size
		double aWidth  = GetWidthHeightScalingFactor( true );
		// Both factors come from GetWidthHeightScalingFactor; for a bitmap terminal both stay 1.0.
		double aHeight = GetWidthHeightScalingFactor( false );
		WriteToCommandFile( "set size " );
		WriteToCommandFile( aWidth );
		WriteToCommandFile( "," );
		WriteToCommandFile( aHeight );
		WriteToCommandFile( "\n" );

		// Border and grid
		WriteToCommandFile( myPlotInfo.GetBorderDisplayed()      ?  "set border\n"            : "set noborder\n"       );
		WriteToCommandFile( myPlotInfo.GetGridDisplayed()         ?    "set grid\n"        : "set nogrid\n"    );

		// Data sample resolution.
		WriteToCommandFile( "set samples " );
		WriteToCommandFile( myPlotInfo.GetNumberOfSamplePoints() );
		WriteToCommandFile( "\n" );

		// "dummy" variable(s) for x, y and polar.
		String aFirstDummy = null;
		String aSecondDummy = null;
		// In Cartesian mode the independent variable names become Gnuplot dummy variables: both
		// for 3D when both exist, otherwise just the first. In polar mode the polar variable is
		// used, and angles follow the degrees setting.
		if ( myPlotInfo.GetPolarPlotOn() == false )
		{
			WriteToCommandFile( "set nopolar\n" );
			aFirstDummy = myPlotInfo.GetFunctionIndependentVariableX();
			aSecondDummy  = myPlotInfo.GetFunctionIndependentVariableY();
			if ( myPlotInfo.GetPlotIs3D() && aFirstDummy != null && aSecondDummy != null )
			{
				WriteToCommandFile( "set dummy " +  aFirstDummy + "," + aSecondDummy + "\n" );
			}
			else if ( aFirstDummy != null )
			{
				WriteToCommandFile( "set dummy " +  aFirstDummy + "\n" );
			}
		}
		else
		{
			WriteToCommandFile( "set polar\n" );
			WriteToCommandFile( "set angles " );
			WriteToCommandFile( myPlotInfo.GetPolarPlotDegrees() ?  "degrees\n" : "radians\n" );
			String aDummyPolar = myPlotInfo.GetFunctionIndependentVariablePolar();
			if ( aDummyPolar != null )
				WriteToCommandFile( "set dummy " + aDummyPolar + "\n" );
		}

		WriteToCommandFile( "set zero " );
		WriteToCommandFile( myPlotInfo.GetZeroThreshold() );
		WriteToCommandFile( "\n" );

		// Plot title and axis titles.
		if ( LSString.IsStringEmptyOrNull( myPlotInfo.GetPlotTitle() ) == false )
		{
			WriteToCommandFile( "set title \"" );
			WriteToCommandFile( myPlotInfo.GetPlotTitle() );
			WriteToCommandFile( "\"" );
			double xPlotTitleOffset = myPlotInfo.GetPlotTitleXOffset();
			double aPlotTitleYOffset = myPlotInfo.GetPlotTitleYOffset();
			// Offsets are written only when at least one of them is non-zero.
			if ( xPlotTitleOffset != 0.0  ||  aPlotTitleYOffset != 0.0 )
			{
				WriteToCommandFile( " " );
				WriteToCommandFile( xPlotTitleOffset );
				WriteToCommandFile( "," );
				WriteToCommandFile( aPlotTitleYOffset );
			}
			WriteToCommandFile( "\n" );
		}
		if ( LSString.IsStringEmptyOrNull( myPlotInfo.GetXAxisTitle() ) == false )
		{
			WriteToCommandFile( "set xlabel \"" );
			WriteToCommandFile( myPlotInfo.GetXAxisTitle() );
			WriteToCommandFile( "\"" );
			double xAxisTitleOffset = myPlotInfo.GetXAxisTitleXOffset();
			double anXAxisTitleYOffset = myPlotInfo.GetXAxisTitleYOffset();
			if ( xAxisTitleOffset != 0.0  ||  anXAxisTitleYOffset != 0.0 )
			{
				WriteToCommandFile( " " );
				WriteToCommandFile( xAxisTitleOffset );
				WriteToCommandFile( "," );
				WriteToCommandFile( anXAxisTitleYOffset );
			}
			WriteToCommandFile( "\n" );
		}
		if ( LSString.IsStringEmptyOrNull( myPlotInfo.GetYAxisTitle() ) == false )
		{
			WriteToCommandFile( "set ylabel \"" );
			WriteToCommandFile( myPlotInfo.GetYAxisTitle() );
			WriteToCommandFile( "\"" );
			double yAxisTitleOffset = myPlotInfo.GetYAxisTitleXOffset();
			double aYAxisTitleYOffset = myPlotInfo.GetYAxisTitleYOffset();
			if ( yAxisTitleOffset != 0.0  ||  aYAxisTitleYOffset != 0.0 )
			{
				WriteToCommandFile( " " );
				WriteToCommandFile( yAxisTitleOffset );
				WriteToCommandFile( "," );
				WriteToCommandFile( aYAxisTitleYOffset );
			}
			WriteToCommandFile( "\n" );
		}
		// The z label is written only for 3D plots.
		if ( myPlotInfo.GetPlotIs3D() && LSString.IsStringEmptyOrNull( myPlotInfo.GetZAxisTitle() ) == false )
		{
			WriteToCommandFile( "set zlabel \"" );
			WriteToCommandFile( myPlotInfo.GetZAxisTitle() );
			WriteToCommandFile( "\"\n" );
		}

		// Tic formats are written unconditionally, even when tics are hidden.
		WriteToCommandFile( "set format x \"" );
		WriteToCommandFile( myPlotInfo.GetXAxisTicFormat() );
		WriteToCommandFile( "\"\n" );
		WriteToCommandFile( "set format y \"" );
		WriteToCommandFile( myPlotInfo.GetYAxisTicFormat() );
		WriteToCommandFile( "\"\n" );

		// Axes.
		WriteToCommandFile( myPlotInfo.GetXAxisDisplayed()         ? "set xzeroaxis\n"          : null );
		WriteToCommandFile( myPlotInfo.GetYAxisDisplayed()         ? "set yzeroaxis\n"          : null );

		// Plot ranges (min,max).
		if ( myPlotInfo.GetXAxisAutoScaled( false ) )
		{
			WriteToCommandFile( "set autoscale x\n" );
		}
		else
		{
			// Fixed ranges take minimum and maximum as strings from the plot settings, giving for
			// example "set xrange [0:10]".
			WriteToCommandFile( "set xrange [" );
			WriteToCommandFile( myPlotInfo.GetXAxisMinimumAsString() );
			WriteToCommandFile( ":" );
			WriteToCommandFile( myPlotInfo.GetXAxisMaximumAsString() );
			WriteToCommandFile( "]\n" );
		}
		if ( myPlotInfo.GetYAxisAutoScaled( false ) )
		{
			WriteToCommandFile( "set autoscale y\n" );
		}
		else
		{
			WriteToCommandFile( "set yrange [" );
			WriteToCommandFile( myPlotInfo.GetYAxisMinimumAsString() );
			WriteToCommandFile( ":" );
			WriteToCommandFile( myPlotInfo.GetYAxisMaximumAsString() );
			WriteToCommandFile( "]\n" );
		}

		// Plot tics.
		WriteToCommandFile( "set tics in\n" );
		if ( myPlotInfo.GetXAxisTicsDisplayed() == false )
		{
			WriteToCommandFile( "set noxtics\n" );
		}
		else
		{
			if ( myPlotInfo.GetXTicAutoScaled() )
			{
				WriteToCommandFile( "set xtics\n" );
			}
			else
			{
				// Explicit tics are written as "set xtics <start>, <increment>, <end>".
				WriteToCommandFile( "set xtics " );
				WriteToCommandFile( myPlotInfo.GetXTicMinimumAsString() );
				WriteToCommandFile( ", " );
				WriteToCommandFile( myPlotInfo.GetXTicIncrementAsString() );
				WriteToCommandFile( ", " );
				WriteToCommandFile( myPlotInfo.GetXTicMaximumAsString() );
				WriteToCommandFile( "\n" );
			}
		}
		if ( myPlotInfo.GetYAxisTicsDisplayed() == false )
		{
			WriteToCommandFile( "set noytics\n" );
		}
		else
		{
			if ( myPlotInfo.GetYTicAutoScaled() )
			{
				WriteToCommandFile( "set ytics\n" );
			}
			else
			{
				WriteToCommandFile( "set ytics " );
				WriteToCommandFile( myPlotInfo.GetYTicMinimumAsString() );
				WriteToCommandFile( ", " );
				WriteToCommandFile( myPlotInfo.GetYTicIncrementAsString() );
				WriteToCommandFile( ", " );
				WriteToCommandFile( myPlotInfo.GetYTicMaximumAsString() );
				WriteToCommandFile( "\n" );
			}
		}

		// Logarithmic axes.
		if ( myPlotInfo.GetXAxisLogScalingOn() == false )
		{
			WriteToCommandFile( "set nologscale x\n" );
		}
		else
		{
			// Log base comes from the plot settings, for example "set logscale x 10".
			WriteToCommandFile( "set logscale x " );
			WriteToCommandFile( myPlotInfo.GetXAxisLogScalingBase() );
			WriteToCommandFile( "\n" );
		}
		if ( myPlotInfo.GetYAxisLogScalingOn() == false )
		{
			WriteToCommandFile( "set nologscale y\n" );
		}
		else
		{
			WriteToCommandFile( "set logscale y " );
			WriteToCommandFile( myPlotInfo.GetYAxisLogScalingBase() );
			WriteToCommandFile( "\n" );
		}

		// Legend.
		if ( myPlotInfo.GetLegendDisplayed(false) == false )
		{
			WriteToCommandFile( "set nokey\n" );
		}
		else
		{
			// The default location writes "set key", and an explicit location writes "set key
			// x,y". Both continue on the same line with justification and box settings.
			if ( myPlotInfo.GetLegendInDefaultLocation() )
			{
				WriteToCommandFile( "set key");
			}
			else
			{
				WriteToCommandFile( "set key " );
				String xLegend = myPlotInfo.GetLegendXLocationAsString();
				String yLegend = myPlotInfo.GetLegendYLocationAsString();
				WriteToCommandFile( xLegend );
				WriteToCommandFile( "," );
				WriteToCommandFile( yLegend );
			}


			WriteToCommandFile(   myPlotInfo.GetLegendRightAligned() ? " Right" : " Left" );
			WriteToCommandFile(   myPlotInfo.GetLegendBoxed() ? " box\n" : " nobox\n" );
		}

		WriteToCommandFile( "unset mouse\n" );

		// Plot text, arrows, and vectors.
		int         aTextIndex, aNumberOfPlotText, anArrowIndex, aNumberOfPlotArrows;


		aNumberOfPlotText = myPlotInfo.GetNumberOfPlotText();
		for ( aTextIndex = 0;  aTextIndex < aNumberOfPlotText;  aTextIndex++ )
		{
			LSPlotText          aText = myPlotInfo.GetPlotText( aTextIndex );

			// Each label carries its text, position, justification and rotation. A justification
			// other than the three LSPlotText constants writes no justification word.
			WriteToCommandFile( "set label  \"" );
			WriteToCommandFile( aText.GetText() );
			WriteToCommandFile( "\"  at " );
			WriteToCommandFile( aText.GetTextXLocationAsString()  );
			WriteToCommandFile( "," );
			WriteToCommandFile( aText.GetTextYLocationAsString()  );
			WriteToCommandFile( " " );
			// left, right, or center
			int    aJustification       = aText.GetTextJustification();

			switch ( aJustification )
			{
			case LSPlotText.myTextLeftJustified :
				WriteToCommandFile( "left" );
				break;

			case LSPlotText.myTextRightJustified :
				WriteToCommandFile( "right" );
				break;

			case LSPlotText.myTextCenterJustified :
				WriteToCommandFile( "center" );
				break;
			}


			WriteToCommandFile( aText.GetTextRotateVertical() ? " rotate" : " norotate" );

			// The font text follows "#", so Gnuplot reads it as a comment and the label keeps the
			// terminal font.
			WriteToCommandFile( "  # font \"Times-Bold,28\" " );

			WriteToCommandFile( "\n" );
		}


		aNumberOfPlotArrows   = myPlotInfo.GetNumberOfPlotArrows();
		for ( anArrowIndex = 0;  anArrowIndex < aNumberOfPlotArrows;  anArrowIndex++ )
		{
			LSPlotArrow  anArrow = myPlotInfo.GetPlotArrow( anArrowIndex );
			WriteGnuplotArrow( anArrow );
		}

		// Set "fit" commands.
		WriteBestFitFunctionsToCommandFile( aDirFileNameForBestFitLogFile );

		// Write the plot command, curve by curve.
		int aNumberOfPlots = myPlotInfo.GetNumberOfDataAndFunctionCurves();

		// No plot case, with labels, etc.
		if ( aNumberOfPlots == 0 )
		{
			// With no curves, one constant far below any ordinary range is plotted, so a plot
			// command still draws labels, arrows and axes.
			WriteToCommandFile( "plot -1.0E+300 with lines 0 0\n" );
		}
		else
		{
			for ( int aCurveIndex = 0;  aCurveIndex < aNumberOfPlots;  aCurveIndex++ )
			{
				// The first curve starts with plot or splot; later curves are indented
				// continuation lines of the same command.
				String aPlotCommand =  myPlotInfo.GetPlotIs3D() ? "splot " : "plot ";

				WriteToCommandFile( ( aCurveIndex == 0 ) ? aPlotCommand : "     " );

				String             aDataNameForUnixLong;
				LSPlotLegendLineMarkerScalingBestFit aLeg;
				int                anXColumn;
				int                anYColumn;
				String             aLegendDescription;

				if ( myPlotInfo.IsPlotData( aCurveIndex ) )
				{
					LSPlotData        aPlotData = myPlotInfo.GetPlotData( aCurveIndex );

					// Data file name.
					LSDirFileName aFileName          = aPlotData.GetDirFileName();
					aDataNameForUnixLong  = aFileName.GetFileNameForUnixLong( true );
					WriteToCommandFile( aDataNameForUnixLong );

					aLeg = aPlotData.GetLegendLineMarkerScalingBestFit();

					int     aNumberOfSkipPoints  = aLeg.GetSkipIntegerOfDataPointsOnCurve();

					String  aThru                = aLeg.GetScalingFunction();

					anXColumn          = aPlotData.GetXAxisColumnNumber();
					anYColumn          = aPlotData.GetYAxisColumnNumber();

					// Skipping n points between plotted ones maps to "every n+1", so a skip of 2
					// gives every 3.
					if ( aNumberOfSkipPoints > 0 )
					{
						WriteToCommandFile( " every " );
						WriteToCommandFile( aNumberOfSkipPoints+ 1 );
					}

					aThru = LSString.ReplaceCaretInStringWithDoubleAsterisk( aThru );
					if ( !LSString.IsStringEmptyOrNull( aThru ) )
					{
						WriteToCommandFile( " thru " );
						WriteToCommandFile( aThru );
					}

					WriteToCommandFile( " using " );
					WriteToCommandFile( anXColumn );
					WriteToCommandFile( ":" );
					WriteToCommandFile( anYColumn );

					// The cubic spline fit type uses Gnuplot smoothing on the data instead of fit
					// commands.
					if ( aLeg.GetPlotBestFitType().IsBestFitTypeNumberCubicSpline() )
					{
						WriteToCommandFile( " smooth csplines " );
					}
				}
				else
				{
					LSPlotFunction    aPlotFunction = myPlotInfo.GetPlotFunction( aCurveIndex );

					aLeg = aPlotFunction.GetLegendLineMarkerScalingBestFit();

					String  aThru         = aLeg.GetScalingFunction();
					String  aFunction     = aPlotFunction.GetFunction();

					// A scaling function multiplies the whole function, then ^ becomes ** and
					// everything is lowercased. For example, X^2 scaled by 2 gives (x**2)*(2).
					if ( LSString.IsStringEmptyOrNull( aThru ) == false )
						aFunction = "(" + aFunction + ")*(" + aThru + ")";

					aFunction = LSString.ReplaceCaretInStringWithDoubleAsterisk( aFunction );
					aFunction             = LSString.StringToLowerCase( aFunction );
					WriteToCommandFile( aFunction );
				}

				if ( myPlotInfo.GetLegendDisplayed(false) )
				{
					aLegendDescription = aLeg.GetLegendDescription();
					WriteToCommandFile( " title \"" );
					WriteToCommandFile( aLegendDescription );
					WriteToCommandFile( "\"" );
				}

				int          aLineType         = aLeg.GetLineType().GetGuiLineTypeNumber();
				double       aLineWidth        = aLeg.GetLineWidth();
				int          aMarkerType       = aLeg.GetMarkerType().GetMarkerTypeNumber();
				double       aMarkerSize       = aLeg.GetMarkerSize();

				// A non-zero line type draws lines through the markers, mapped through
				// GetLineTypeForTerminal; zero draws markers only.
				if ( aLineType != 0 )
				{
					WriteToCommandFile( " with linespoints" );
					WriteToCommandFile( "  linetype " );

					aLineType = GetLineTypeForTerminal( aLineType );
					WriteToCommandFile( aLineType );

					WriteToCommandFile( "  linewidth " );
					WriteToCommandFile( aLineWidth );
				}
				else
				{
					WriteToCommandFile( " with points" );
				}
				WriteToCommandFile( "  pointtype " );

				aMarkerType = GetMarkerTypeForTerminal( aMarkerType );
				WriteToCommandFile( aMarkerType );

				WriteToCommandFile( "  pointsize " );
				WriteToCommandFile( aMarkerSize );

				// Only data curves can carry a fitted curve, and it is appended right after its
				// own data curve.
				if ( myPlotInfo.IsPlotData( aCurveIndex ) )
					WriteBestFitPlottingInfo( aCurveIndex );

				// Every curve except the last ends with a comma and backslash, so the plot command
				// continues on the next line.
				if ( aCurveIndex < aNumberOfPlots - 1 )
					WriteToCommandFile( ",\\" );
				WriteToCommandFile( "\n" );                // New line before next plot
			}
		}

		// Pause for the Gnuplot window.
		if ( IsTerminalTypeGnuplotWindow() )
		{
			// On non-Windows systems the window terminal always gets "pause -1", so Gnuplot waits.
			// On Windows the pause with its hint is written when a command file was given, or for
			// the first two runs otherwise. Short-circuiting means a given command file does not
			// raise the counter.
			if ( LSSystem.IsOperatingSystemPCWindows() == false )
				WriteToCommandFile( "pause -1" );
			else if ( hasGivenCommandFile  ||  ++myNumberOfTimesMessageRightMouseClickOnGraphForMoreOptions <= 2 )
			{
				WriteToCommandFile( "pause -1 " +
				"\"Right-mouse-click on the graph for more options (use PASTE SPECIAL to paste into Word, Excel, etc.)\"\n" );
			}
		}
	}

	private void        WriteGnuplotFontInformation()
	{
		// Write the font name, style, and size.
		if ( IsTerminalTypePngGifJpg() ) return;

		// Writes ' "<name><style>" <size>' after the terminal options. With no plot font, the
		// previously used font for the terminal kind is taken. For example, Times bold 12 gives
		// "Times-Bold" 12, Helvetica italic gives "Helvetica-Oblique", and plain gives "-Roman"
		// only for Times.
		LSFont anLSFont         = myPlotInfo.GetPlotFont();
		if ( anLSFont == null )
		{
			if ( IsTerminalTypePostscript() )
			{
				anLSFont = IsTerminalModeEps()  ?  LSPlotSaveGraphicsFileParent.GetPreviousEpsFont()
						: LSPlotSaveGraphicsFileParent.GetPreviousPsFont();
			}
			else if ( IsTerminalTypeAIFM() )
			{
				anLSFont = LSPlotSaveGraphicsFileParent.GetPreviousAiFont();
			}
			else
			{
				anLSFont = LSPlotSaveGraphicsFileParent.GetPreviousTerminalWindowFont();
			}
		}

		String aFontName    = anLSFont.GetFontName();
		int    aFontStyle   = anLSFont.GetFontStyle();
		int    aFontSize    = anLSFont.GetFontSize();

		WriteToCommandFile( " \"" );
		WriteToCommandFile( aFontName );

		// Only the Times family uses Roman and Italic suffixes; other families use the Oblique
		// forms.
		boolean isTimesFontFamilyGiven = LSString.IsStringsEqualCaseInsensitive( aFontName, GetGnuplotFontFamilyNameTimes() );

		// Style index: 0 plain, 1 bold, 2 italic, otherwise bold italic.
		if ( LSFont.GetFontStyleForIndexOrReturnAlternate( aFontStyle, Font.PLAIN )
				== Font.PLAIN  )
		{
			if ( isTimesFontFamilyGiven ) WriteToCommandFile( "-Roman" );
		}
		else if ( LSFont.GetFontStyleForIndexOrReturnAlternate( aFontStyle, Font.PLAIN ) == Font.BOLD      )
		{
			WriteToCommandFile( "-Bold" );
		}
		else if ( LSFont.GetFontStyleForIndexOrReturnAlternate( aFontStyle, Font.PLAIN ) == Font.ITALIC    )
		{
			if ( isTimesFontFamilyGiven ) WriteToCommandFile( "-Italic" );
			else WriteToCommandFile( "-Oblique" );
		}
		else
		{
			if ( isTimesFontFamilyGiven ) WriteToCommandFile( "-BoldItalic" );
			else WriteToCommandFile( "-BoldOblique" );
		}

		WriteToCommandFile( "\" " );
		WriteToCommandFile( aFontSize );
	}

	// private methods:
	private void        WriteToCommandFile( double aNumber )
	{
		// Number formatting is left to LSFileWriter.
		myCommandFile.WriteDoubleToFile( aNumber );
	}
	private void        WriteToCommandFile( int aNumber )
	{
		myCommandFile.WriteIntegerToFile( aNumber );
	}
	private void        WriteToCommandFile( String aString )
	{
		myCommandFile.WriteStringToFile( aString );
	}
}
