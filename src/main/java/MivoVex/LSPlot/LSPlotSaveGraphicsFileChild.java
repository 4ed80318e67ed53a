/*
 * Runs a modal dialog where the user picks the output format for a plot (encapsulated postscript,
 * postscript, Adobe Illustrator, PNG, GIF, JPG or a terminal window) and that format's options,
 * seeding every control from the state stored in the parent object. The format checkboxes form one
 * radio group, and which one is selected when the dialog is built decides which option controls
 * the lower panel creates; the rest stay null. Picking a format other than the stored one writes
 * all seven format flags back to the parent and disposes the dialog. Save copies the options into
 * the parent, hides the dialog and asks the parent to create the file. The dialog reappears if
 * that fails and is disposed if it succeeds. For postscript formats, the inch and centimeter size
 * fields are kept in step, and only one unit set is editable at a time.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSCheckbox;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSDialog;
import MivoVex.LSComponents.LSFontChooserDialog;
import MivoVex.LSComponents.LSPanel;
import MivoVex.LSComponents.LSTextField;
import MivoVex.LSUtility.LSFont;
import MivoVex.LSUtility.LSString;
import MivoVex.LSUtility.LSStringList;
import MivoVex.LSUtility.LSSystem;

import java.awt.CheckboxGroup;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;

public class LSPlotSaveGraphicsFileChild extends LSDialog implements ActionListener, ItemListener, FocusListener
{
	/**
	 * True when the inch fields are editable and are the source for recalculating the centimeter
	 * fields. It is read from the parent only in the postscript branch of the panel builder, so
	 * for other formats it keeps its default false.
	 */
	private boolean		myPlotDimensionIsInch;
	/**
	 * Multipliers applied to the parent's stored width and height each time
	 * InitializeDialogAppearance fills the size fields.
	 */
	private double		myHeightScalingFactor, myWidthScalingFactor;
	private LSButton	mySaveGraphicsFileCancelButton, mySaveGraphicsFileFontButton, mySaveGraphicsFileHelpButton, mySaveGraphicsFileSaveButton;
	/**
	 * Several of these exist only for some formats. Portrait and Landscape are created only when
	 * postscript was the stored choice. The font-size boxes exist only for PNG/GIF/JPG, and
	 * Enhanced, Solid and Color only in some branches. Their getters do not check for null, so
	 * callers must first test the selected format.
	 */
	private LSCheckbox	myAdobeIllustratorCheckBox, myEnhancedCheckBox, myEpsCheckBox, myGIFCheckBox, myJPGCheckBox, myLandscapeCheckBox,
						myPlotDimensionIsCmCheckBox, myPlotDimensionIsInchCheckBox, myPlotIsColor, myPngGifJpgFontsGiant, myPngGifJpgFontsLarge,
						myPngGifJpgFontsMedium, myPngGifJpgFontsSmall, myPngGifJpgFontsTiny, myPNGCheckBox, myPortraitCheckBox, myPreviewGraphicsFileCheckBox,
						myPsCheckBox, mySaveBestFitLogFileCheckBox, mySaveGnuplotFileCheckBox, mySolidCheckBox, myTerminalWindowCheckBox;
	/**
	 * Null until the font chooser returns a font. Until then,
	 * GetUserFontFromChildOrPreviousFromParent falls back to the parent's stored font for the
	 * format.
	 */
	private LSFont		mySaveGraphicsFileFont;
	private LSPlotSaveGraphicsFileParent	mySaveGraphicsFileParent;
	/**
	 * The plain width/height pair holds pixels for PNG/GIF/JPG and scaling values for Adobe
	 * Illustrator. The inch and centimeter pairs exist only for postscript formats.
	 */
	private LSTextField	myTextFieldPlotHeight, myTextFieldPlotHeightCm, myTextFieldPlotHeightInches, myTextFieldPlotWidth, myTextFieldPlotWidthCm,
						myTextFieldPlotWidthInches;
	
	/**
	 * plotHasBestFit decides whether the best-fit log checkbox is created. The two scaling factors
	 * are kept for sizing the width/height fields.
	 */
	public LSPlotSaveGraphicsFileChild(LSPlotSaveGraphicsFileParent parent, Frame ownerFrame, double widthScalingFactor, double heightScalingFactor, boolean plotHasBestFit)
	{
		super(ownerFrame, "Save graphics file format", true, false);
		myContainer.SetConstraintFill(GridBagConstraints.BOTH);
		myContainer.SetConstraintInsets(2, 3, 2, 2);
		myContainer.SetConstraintAnchor(GridBagConstraints.WEST);
		mySaveGraphicsFileParent = parent;
		// Snapshot of the parent's stored format flags; each format checkbox starts in its stored
		// state.
		boolean previousEpsState = mySaveGraphicsFileParent.GetEpsState(),
				previousPsState = mySaveGraphicsFileParent.GetPsState(),
				previousPNGState = mySaveGraphicsFileParent.GetPNGState(),
				previousGIFState = mySaveGraphicsFileParent.GetGIFState(),
				previousJPGState = mySaveGraphicsFileParent.GetJPGState(),
				previousAdobeIllustratorState = mySaveGraphicsFileParent.GetAdobeIllustratorState(),
				previousTerminalWindowState = mySaveGraphicsFileParent.GetTerminalWindowState();
		// Sharing one AWT CheckboxGroup makes the seven format checkboxes mutually exclusive.
		CheckboxGroup buttons = new CheckboxGroup();
		myEpsCheckBox = new LSCheckbox("Encapsulated postscript (for insertion into documents)", previousEpsState, buttons, myContainer, 0, 1, this);
		myPsCheckBox = new LSCheckbox("Postscript (for printing)", previousPsState, buttons, myContainer, previousPsState ? 1 : 0, 1, this);
		// The orientation pair is built only for postscript, so IsPortrait and IsLandscape work
		// only while the postscript box is selected.
		if (previousPsState)
		{
			boolean previousPortraitState = mySaveGraphicsFileParent.GetPreviousPortraitCheckBox();
			// Landscape is always the complement of the stored portrait flag, so exactly one of
			// the pair starts selected.
			boolean previousLandscapeState = !previousPortraitState;
			CheckboxGroup buttonsPsPortraitLandscape = new CheckboxGroup();
			myPortraitCheckBox = new LSCheckbox("Portrait", previousPortraitState, buttonsPsPortraitLandscape, myContainer, 1, 1, this);
			myLandscapeCheckBox = new LSCheckbox("Landscape", previousLandscapeState, buttonsPsPortraitLandscape, myContainer, 0, 1, this);
		}
		myAdobeIllustratorCheckBox = new LSCheckbox("Adobe illustrator", previousAdobeIllustratorState, buttons, myContainer, 0, 1, this);
		myPNGCheckBox = new LSCheckbox("PNG  (for web)", previousPNGState, buttons, myContainer, 0, 1, this);
		myGIFCheckBox = new LSCheckbox("GIF  (for web)", previousGIFState, buttons, myContainer, 0, 1, this);
		myJPGCheckBox = new LSCheckbox("JPG  (for web)", previousJPGState, buttons, myContainer, 0, 1, this);
		myTerminalWindowCheckBox = new LSCheckbox("Terminal window (for immediate view)", previousTerminalWindowState, buttons, myContainer, 0, 1, this);
		myContainer.AddDividerLine(50);
		boolean previousSaveGnuplotFileCheckBoxState = LSPlotSaveGraphicsFileParent.GetPreviousSaveGnuplotFileCheckBoxState();
		// A null group makes this an independent checkbox rather than part of the format radio
		// group.
		mySaveGnuplotFileCheckBox = new LSCheckbox("Save Gnuplot file  (for direct use with Gnuplot)", previousSaveGnuplotFileCheckBoxState, null, myContainer, 0, 1, this);
		// The preview default may depend on file associations for the selected format's suffix, so
		// it is computed after the format checkboxes exist.
		boolean isAttemptToViewGraphicsFile = IsAttemptToViewGraphicsFileTrue();
		myPreviewGraphicsFileCheckBox = new LSCheckbox("Attempt to view Graphics file", isAttemptToViewGraphicsFile, null, myContainer, 0, 1, this);
		// Without a best-fit there is no log checkbox, and GetSaveBestFitLogFileState then reports
		// false through its null check.
		if (plotHasBestFit)
		{
			boolean previousSaveBestFitLogFileCheckBoxState = LSPlotSaveGraphicsFileParent.GetPreviousSaveBestFitLogFileCheckBoxState();
			mySaveBestFitLogFileCheckBox = new LSCheckbox("Save Best-fit log file  (to view best-fit parameters)", previousSaveBestFitLogFileCheckBoxState, null, myContainer, 0, 1, this);
		}
		myContainer.AddDividerLine(50);
		LSPanel panelWidthHeight = new LSPanel(myContainer, 0, 1);
		// The scaling factors must be stored before InitializeDialogAppearance below multiplies
		// the parent's dimensions by them.
		myWidthScalingFactor = widthScalingFactor;
		myHeightScalingFactor = heightScalingFactor;
		// The panel must create the text fields before InitializeDialogAppearance writes values
		// into them.
		CreateColorFontWidthHeightPanel(panelWidthHeight.GetPanelAsContainer());
		myContainer.AddBlankLineOne();
		CreateButtonPanel(new LSPanel(myContainer, 0, 1).GetPanelAsContainer());
		InitializeDialogAppearance();
		myContainer.PackLocateShowContainer();
		super.RepaintDialogEnsureAndRequestFocus();
	}
	
	/**
	 * Routes events that affect the size fields. An edit in the active unit's width or height
	 * field rewrites both unit sets, and edits in the inactive unit's fields are ignored. An
	 * orientation change reloads the parent's dimensions for the new orientation and then
	 * re-derives the inactive unit from the active one. Events from any other source do nothing
	 * here, and neither do comparisons against fields that were never created, because the event
	 * source is never null.
	 */
	private void CheckEventTargetToRecalculateInchWidthHeightPanel(Object eventObject)
	{
		if (eventObject == myTextFieldPlotWidthInches || eventObject == myTextFieldPlotHeightInches)
		{
			if (myPlotDimensionIsInch)
			{
				RecalculateInchCmWidthHeightPanel(true);
			}
		}
		else if (eventObject == myTextFieldPlotWidthCm || eventObject == myTextFieldPlotHeightCm)
		{
			if (!myPlotDimensionIsInch)
			{
				RecalculateInchCmWidthHeightPanel(false);
			}
		}
		else if (eventObject == myPortraitCheckBox || eventObject == myLandscapeCheckBox)
		{
			InitializeDialogAppearance();
			RecalculateInchCmWidthHeightPanel(myPlotDimensionIsInch);
		}
	}
	
	/**
	 * The fill constraint is container-wide state, so it is switched to VERTICAL only while the
	 * three buttons are added and then restored to BOTH.
	 */
	private void CreateButtonPanel(LSContainer container)
	{
		container.SetConstraintFill(GridBagConstraints.VERTICAL);
		mySaveGraphicsFileSaveButton = new LSButton("Save", container, 1, 1, this, null);
		mySaveGraphicsFileCancelButton = new LSButton("Cancel", container, 1, 1, this, null);
		mySaveGraphicsFileHelpButton = new LSButton("Help", container, 1, 1, this, null);
		container.SetConstraintFill(GridBagConstraints.BOTH);
	}
	
	/**
	 * Builds the option rows only for the format selected when the dialog is constructed. A format
	 * change later disposes the dialog, so the rows never need rebuilding in place. With no format
	 * selected, nothing is added.
	 */
	private void CreateColorFontWidthHeightPanel(LSContainer container)
	{
		if (IsEpsCheckBox() || IsPsCheckBox())
		{
			mySaveGraphicsFileFontButton = new LSButton(" Font ", container, 1, 1, this, null);
			// Font button text is shown bold and four points larger than the user's font size.
			mySaveGraphicsFileFontButton.SetFont(new LSFont(LSFont.GetUserFontName(), Font.BOLD, LSFont.GetUserFontSize() + 4));
			container.AddLabelToLayout1Wide1High("           ", Label.CENTER);
			container.AddLabelToLayout1Wide1High("Plot width ", Label.CENTER);
			container.AddLabelToLayout1Wide1High("Plot height", Label.CENTER);
			container.AddBlankLabelToLayoutRowRemainder1High();
			
			myEnhancedCheckBox = new LSCheckbox("Enhanced fonts", mySaveGraphicsFileParent.GetPreviousEnhancedCheckBox(), null, container, 1, 1, null);
			container.AddBlankLabelToLayout1Wide1High();
			myPlotDimensionIsInch = mySaveGraphicsFileParent.GetPreviousPlotDimensionIsInch();
			CheckboxGroup inchCmPlotAxisDimensionChoice = new CheckboxGroup();
			// The third argument starts each unit pair editable or read-only according to the
			// stored unit. Passing this twice registers the dialog for the field events that drive
			// recalculation.
			myTextFieldPlotWidthInches = new LSTextField("0.0", 5, myPlotDimensionIsInch, container, 1, 1, this, this, null);
			myTextFieldPlotHeightInches = new LSTextField("0.0", 5, myPlotDimensionIsInch, container, 1, 1, this, this, null);
			// Inches and centimeters share their own group, so choosing one deselects the other
			// and fires itemStateChanged.
			myPlotDimensionIsInchCheckBox = new LSCheckbox("Inches", myPlotDimensionIsInch, inchCmPlotAxisDimensionChoice, container, 1, 1, this);
			container.AddBlankLabelToLayoutRowRemainder1High();
			
			myPlotIsColor = new LSCheckbox("Color plot   ", LSPlotSaveGraphicsFileParent.GetPreviousPlotIsColor(), null, container, 1, 1, this);
			container.AddBlankLabelToLayout1Wide1High();
			myTextFieldPlotWidthCm = new LSTextField("0.0", 5, !myPlotDimensionIsInch, container, 1, 1, this, this, null);
			myTextFieldPlotHeightCm = new LSTextField("0.0", 5, !myPlotDimensionIsInch, container, 1, 1, this, this, null);
			myPlotDimensionIsCmCheckBox = new LSCheckbox("centimeters", !myPlotDimensionIsInch, inchCmPlotAxisDimensionChoice, container, 1, 1, this);
			container.AddBlankLabelToLayoutRowRemainder1High();
			
			mySolidCheckBox = new LSCheckbox("Solid lines", mySaveGraphicsFileParent.GetPreviousSolidCheckBox(), null, container, 0, 1, null);
		}
		else if (IsPngGifJpgCheckBox())
		{
			myEnhancedCheckBox = new LSCheckbox("Enhanced fonts", mySaveGraphicsFileParent.GetPreviousEnhancedCheckBox(), null, container, 1, 1, null);
			container.AddLabelToLayout1Wide1High("        ", Label.CENTER);
			container.AddLabelToLayout1Wide1High("Plot width ", Label.CENTER);
			container.AddLabelToLayout1Wide1High("Plot height", Label.CENTER);
			container.AddBlankLabelToLayoutRowRemainder1High();
			container.AddBlankLabelToLayout(2, 1);
			// Pixel fields get no listeners; their text is read only when Save is pressed.
			myTextFieldPlotWidth = new LSTextField("0", 5, true, container, 1, 1, null, null, null);
			myTextFieldPlotHeight = new LSTextField("0", 5, true, container, 1, 1, null, null, null);
			container.AddLabelToLayout1Wide1High("  Pixels", Label.LEFT);
			container.AddBlankLabelToLayoutRowRemainder1High();
			
			// The font-size row is added to the dialog's main container rather than this panel, so
			// it appears as its own row below the size panel.
			LSContainer fontSizeContainer = new LSPanel(myContainer, 0, 1).GetPanelAsContainer();
			fontSizeContainer.AddLabelToLayout1Wide1High("Font size:", Label.LEFT);
			CheckboxGroup sizeOfPngJpgGifFontsChosen = new CheckboxGroup();
			myPngGifJpgFontsTiny = new LSCheckbox("Tiny", mySaveGraphicsFileParent.GetPreviousPngGifJpgFontsTiny(), sizeOfPngJpgGifFontsChosen, fontSizeContainer, 1, 1, this);
			myPngGifJpgFontsSmall = new LSCheckbox("Small", mySaveGraphicsFileParent.GetPreviousPngGifJpgFontsSmall(), sizeOfPngJpgGifFontsChosen, fontSizeContainer, 1, 1, this);
			myPngGifJpgFontsMedium = new LSCheckbox("Medium", mySaveGraphicsFileParent.GetPreviousPngGifJpgFontsMedium(), sizeOfPngJpgGifFontsChosen, fontSizeContainer, 1, 1, this);
			myPngGifJpgFontsLarge = new LSCheckbox("Large", mySaveGraphicsFileParent.GetPreviousPngGifJpgFontsLarge(), sizeOfPngJpgGifFontsChosen, fontSizeContainer, 1, 1, this);
			myPngGifJpgFontsGiant = new LSCheckbox("Giant", mySaveGraphicsFileParent.GetPreviousPngGifJpgFontsGiant(), sizeOfPngJpgGifFontsChosen, fontSizeContainer, 1, 1, this);
			container.AddBlankLabelToLayoutRowRemainder1High();
		}
		else if (IsAdobeIllustratorCheckBox())
		{
			mySaveGraphicsFileFontButton = new LSButton(" Font ", container, 1, 1, this, null);
			mySaveGraphicsFileFontButton.SetFont(new LSFont(LSFont.GetUserFontName(), Font.BOLD, LSFont.GetUserFontSize() + 4));
			container.AddLabelToLayout1Wide1High("           ", Label.CENTER);
			container.AddLabelToLayout1Wide1High("Plot width ", Label.CENTER);
			container.AddLabelToLayout1Wide1High("Plot height", Label.CENTER);
			container.AddBlankLabelToLayoutRowRemainder1High();
			
			myPlotIsColor = new LSCheckbox("Color plot   ", LSPlotSaveGraphicsFileParent.GetPreviousPlotIsColor(), null, container, 1, 1, this);
			container.AddBlankLabelToLayout1Wide1High();
			// Adobe Illustrator reuses the plain width/height fields for scaling values, shown
			// with decimals.
			myTextFieldPlotWidth = new LSTextField("0.0", 5, true, container, 1, 1, null, null, null);
			myTextFieldPlotHeight = new LSTextField("0.0", 5, true, container, 1, 1, null, null, null);
			container.AddLabelToLayout1Wide1High("  Scaling", Label.LEFT);
			container.AddBlankLabelToLayoutRowRemainder1High();
		}
		else if (IsTerminalWindowCheckBox())
		{
			// The terminal window has no size or color options, only a font button.
			mySaveGraphicsFileFontButton = new LSButton(" Font ", container, 1, 1, this, null);
			mySaveGraphicsFileFontButton.SetFont(new LSFont(LSFont.GetUserFontName(), Font.BOLD, LSFont.GetUserFontSize() + 4));
			container.AddBlankLabelToLayoutRowRemainder1High();
		}
	}
	
	private void EventCancelButtonForGraphicsFile()
	{
		super.Dispose();
	}
	
	/**
	 * Chooses between two font choosers. On Macintosh with the terminal window selected, the
	 * chooser lets the user pick a font family freely. Otherwise the chooser offers only the
	 * family, style and size names from the gnuplot and font helpers. Either chooser starts from
	 * the parent's stored font for the selected format.
	 */
	private void EventFontButtonForGraphicsFile()
	{
		Frame frame = super.GetLSDialogOwnerWindowAsFrame();
		LSFont previousFont = GetPreviousFontFromParent();
		LSFontChooserDialog fontChooserDialog = null;
		if (IsTerminalWindowCheckBox() && LSSystem.IsOperatingSystemMacintosh())
		{
			boolean isAllowUserToSelectFamily = true;
			boolean isGnuplotFontDialog = false;
			fontChooserDialog = new LSFontChooserDialog(frame, isAllowUserToSelectFamily, isGnuplotFontDialog, previousFont);
		}
		else
		{
			LSStringList familyNamesList = LSPlotWithGnuplot.GetGnuplotFontFamilyNames();
			LSStringList fontStyleNamesList = LSFont.GetFontStyleNames();
			LSStringList fontSizeNamesList = LSFont.GetFontSizeNames();
			fontChooserDialog = new LSFontChooserDialog(GetLSDialogOwnerWindowAsFrame(), familyNamesList, fontStyleNamesList, fontSizeNamesList, previousFont, false);
		}
		LSFont currentFont = fontChooserDialog.GetFontOrNullFromFontChooserDialog();
		// A null result leaves any earlier choice in place, so Save still falls back to the
		// parent's font.
		if (currentFont != null)
		{
			mySaveGraphicsFileFont = currentFont;
		}
	}
	
	private void EventHelpButtonForGraphicsFile()
	{
		String messageString = LSPlotHelpDialog.GetHelpPlotSaveGraphString(true);
		new LSPlotHelpDialog(GetLSDialogOwnerWindowAsFrame(), messageString);
	}
	
	/**
	 * Saves the chosen format's options into the parent, then hands file creation to the parent.
	 * Nothing happens if no format is selected. Enter in keyTyped calls this too.
	 */
	private void EventSaveButtonForGraphicsFile()
	{
		String graphicsFileNameSuffix = GetGraphicsFileNameSuffix();
		String graphicsFileNameDialogBoxTitle = GetGraphicsFileNameForDialogBoxTitle();
		// A null title means no format checkbox is selected. Testing the suffix would not work
		// here, because the terminal window has a null suffix too.
		if (graphicsFileNameDialogBoxTitle == null)
		{
			return;
		}
		if (IsEpsCheckBox())
		{
			mySaveGraphicsFileParent.SetPreviousPlotIsColor(GetPlotIsColor());
			mySaveGraphicsFileParent.SetPreviousEpsFont(GetUserFontFromChildOrPreviousFromParent());
			mySaveGraphicsFileParent.SetPreviousEnhancedCheckBox(IsEnhanced());
			mySaveGraphicsFileParent.SetPreviousSolidCheckBox(IsSolid());
			// Inch text is stored whichever unit is active. This relies on the last recalculation
			// having kept the inch fields in step with the centimeter fields.
			mySaveGraphicsFileParent.SetPreviousPlotDimensionIsInch(myPlotDimensionIsInch);
			mySaveGraphicsFileParent.SetPreviousEpsPlotWidthInches(myTextFieldPlotWidthInches.GetTextFieldAsString());
			mySaveGraphicsFileParent.SetPreviousEpsPlotHeightInches(myTextFieldPlotHeightInches.GetTextFieldAsString());
		}
		else if (IsPsCheckBox())
		{
			mySaveGraphicsFileParent.SetPreviousPlotIsColor(GetPlotIsColor());
			mySaveGraphicsFileParent.SetPreviousPsFont(GetUserFontFromChildOrPreviousFromParent());
			mySaveGraphicsFileParent.SetPreviousPortraitCheckBox(IsPortrait());
			mySaveGraphicsFileParent.SetPreviousLandscapeCheckBox(IsLandscape());
			mySaveGraphicsFileParent.SetPreviousEnhancedCheckBox(IsEnhanced());
			mySaveGraphicsFileParent.SetPreviousSolidCheckBox(IsSolid());
			mySaveGraphicsFileParent.SetPreviousPlotDimensionIsInch(myPlotDimensionIsInch);
			// Postscript keeps separate stored sizes for portrait and landscape, so the same
			// fields go to the setter pair for the current orientation.
			if (IsPortrait())
			{
				mySaveGraphicsFileParent.SetPreviousPsPortraitPlotWidthInches(myTextFieldPlotWidthInches.GetTextFieldAsString());
				mySaveGraphicsFileParent.SetPreviousPsPortraitPlotHeightInches(myTextFieldPlotHeightInches.GetTextFieldAsString());
			}
			else if (IsLandscape())
			{
				mySaveGraphicsFileParent.SetPreviousPsLandscapePlotWidthInches(myTextFieldPlotWidthInches.GetTextFieldAsString());
				mySaveGraphicsFileParent.SetPreviousPsLandscapePlotHeightInches(myTextFieldPlotHeightInches.GetTextFieldAsString());
			}
		}
		else if (IsPngGifJpgCheckBox())
		{
			mySaveGraphicsFileParent.SetPreviousPngGifJpgFontsTiny(IsPngGifJpgFontTiny());
			mySaveGraphicsFileParent.SetPreviousPngGifJpgFontsSmall(IsPngGifJpgFontSmall());
			mySaveGraphicsFileParent.SetPreviousPngGifJpgFontsMedium(IsPngGifJpgFontMedium());
			mySaveGraphicsFileParent.SetPreviousPngGifJpgFontsLarge(IsPngGifJpgFontLarge());
			mySaveGraphicsFileParent.SetPreviousPngGifJpgFontsGiant(IsPngGifJpgFontGiant());
			mySaveGraphicsFileParent.SetPreviousPngGifJpgPlotWidthPixels(myTextFieldPlotWidth.GetTextFieldAsString());
			mySaveGraphicsFileParent.SetPreviousPngGifJpgPlotHeightPixels(myTextFieldPlotHeight.GetTextFieldAsString());
		}
		else if (IsAdobeIllustratorCheckBox())
		{
			mySaveGraphicsFileParent.SetPreviousPlotIsColor(GetPlotIsColor());
			mySaveGraphicsFileParent.SetPreviousAiFont(GetUserFontFromChildOrPreviousFromParent());
			mySaveGraphicsFileParent.SetPreviousAIPlotWidthScaling(myTextFieldPlotWidth.GetTextFieldAsString());
			mySaveGraphicsFileParent.SetPreviousAIPlotHeightScaling(myTextFieldPlotHeight.GetTextFieldAsString());
		}
		else if (IsTerminalWindowCheckBox())
		{
			mySaveGraphicsFileParent.SetPreviousTerminalWindowFont(GetUserFontFromChildOrPreviousFromParent());
		}
		// These three checkbox states are stored for every format. Null checkboxes count as false.
		mySaveGraphicsFileParent.SetCurrentPreviewGraphicsFileCheckBox(GetPreviewGraphicsFileState());
		mySaveGraphicsFileParent.SetPreviousSaveGnuplotFileCheckBox(GetSaveGnuplotFileState());
		mySaveGraphicsFileParent.SetPreviousSaveBestFitLogFileCheckBox(GetSaveBestFitLogFileState());
		// The dialog is hidden while the parent creates the file. On failure it is shown again
		// with the user's entries intact; on success it is disposed.
		super.SetDialogVisible(false);
		boolean isCreateGraphicsFileSuccessful = mySaveGraphicsFileParent.EventSaveButtonSignalFromChildToParent(GetLSDialogOwnerWindowAsFrame(), graphicsFileNameSuffix, graphicsFileNameDialogBoxTitle);
		if (!isCreateGraphicsFileSuccessful)
		{
			super.SetDialogVisible(true);
		}
		else
		{
			if (IsTerminalWindowCheckBox())
			{
				LSPlotWithGnuplot.WarnLineWidthAndFontNotFullyRelevantForPCWindowsOperatingSystem(GetLSDialogOwnerWindowOrNull());
			}
			super.Dispose();
		}
	}
	
	/**
	 * Maps the selected format to a display name for the parent's file dialog title, or null when
	 * nothing is selected.
	 */
	private String GetGraphicsFileNameForDialogBoxTitle()
	{
		String graphicsFileNameForDialogBoxTitle = null;
		if (IsEpsCheckBox())
		{
			graphicsFileNameForDialogBoxTitle = "Encapsulated Postscript";
		}
		else if (IsPsCheckBox())
		{
			graphicsFileNameForDialogBoxTitle = "Postscript";
		}
		else if (IsPNGCheckBox())
		{
			graphicsFileNameForDialogBoxTitle = "PNG";
		}
		else if (IsGIFCheckBox())
		{
			graphicsFileNameForDialogBoxTitle = "GIF";
		}
		else if (IsJPGCheckBox())
		{
			graphicsFileNameForDialogBoxTitle = "JPG";
		}
		else if (IsAdobeIllustratorCheckBox())
		{
			graphicsFileNameForDialogBoxTitle = "Adobe Illustrator";
		}
		else if (IsTerminalWindowCheckBox())
		{
			graphicsFileNameForDialogBoxTitle = "Terminal Window";
		}
		return graphicsFileNameForDialogBoxTitle;
	}
	
	/**
	 * Maps the selected format to a file extension without the dot. The terminal window writes no
	 * file, so it returns null, as it does when nothing is selected.
	 */
	private String GetGraphicsFileNameSuffix()
	{
		String graphicsFileNameSuffix = null;
		if (IsEpsCheckBox())
		{
			graphicsFileNameSuffix = "eps";
		}
		else if (IsPsCheckBox())
		{
			graphicsFileNameSuffix = "ps";
		}
		else if (IsPNGCheckBox())
		{
			graphicsFileNameSuffix = "png";
		}
		else if (IsGIFCheckBox())
		{
			graphicsFileNameSuffix = "gif";
		}
		else if (IsJPGCheckBox())
		{
			graphicsFileNameSuffix = "jpg";
		}
		else if (IsAdobeIllustratorCheckBox())
		{
			graphicsFileNameSuffix = "ai";
		}
		else if (IsTerminalWindowCheckBox())
		{
			graphicsFileNameSuffix = null;
		}
		return graphicsFileNameSuffix;
	}
	
	/**
	 * Only valid for formats whose branch created the Color checkbox: postscript, encapsulated
	 * postscript and Adobe Illustrator.
	 */
	public boolean GetPlotIsColor()
	{
		return myPlotIsColor.GetCheckboxState();
	}
	
	private boolean GetPreviewGraphicsFileState()
	{
		return (myPreviewGraphicsFileCheckBox != null && myPreviewGraphicsFileCheckBox.GetCheckboxState());
	}
	
	/**
	 * Each format has its own stored font in the parent. PNG, GIF and JPG have none, so they get
	 * null.
	 */
	private LSFont GetPreviousFontFromParent()
	{
		LSFont previousFont = null;
		if (IsEpsCheckBox())
		{
			previousFont = LSPlotSaveGraphicsFileParent.GetPreviousEpsFont();
		}
		else if (IsPsCheckBox())
		{
			previousFont = LSPlotSaveGraphicsFileParent.GetPreviousPsFont();
		}
		else if (IsAdobeIllustratorCheckBox())
		{
			previousFont = LSPlotSaveGraphicsFileParent.GetPreviousAiFont();
		}
		else if (IsTerminalWindowCheckBox())
		{
			previousFont = LSPlotSaveGraphicsFileParent.GetPreviousTerminalWindowFont();
		}
		return previousFont;
	}
	
	private boolean GetSaveBestFitLogFileState()
	{
		return (mySaveBestFitLogFileCheckBox != null && mySaveBestFitLogFileCheckBox.GetCheckboxState());
	}
	
	private boolean GetSaveGnuplotFileState()
	{
		return (mySaveGnuplotFileCheckBox != null && mySaveGnuplotFileCheckBox.GetCheckboxState());
	}
	
	private LSFont GetUserFontFromChildOrPreviousFromParent()
	{
		return (mySaveGraphicsFileFont != null ? mySaveGraphicsFileFont : GetPreviousFontFromParent());
	}
	
	/**
	 * Fills the size fields from the parent's stored dimensions scaled by this dialog's factors.
	 * The first argument to GetWidthHeightDimension selects width (true) or height (false).
	 * Portrait is queried only when postscript is selected, because the orientation boxes exist
	 * only then. Example: a stored width of 5.0 with a width factor of 1.2 gives 6.0 inches and
	 * 15.24 centimeters. For PNG a value of 640.9 is truncated to 640 pixels. The terminal window
	 * has no fields and is left untouched.
	 */
	private void InitializeDialogAppearance()
	{
		boolean isPsPortrait = (IsPsCheckBox() ? IsPortrait() : false);
		double previousPlotWidthInches = mySaveGraphicsFileParent.GetWidthHeightDimension(true, isPsPortrait) * myWidthScalingFactor;
		double previousPlotHeightInches = mySaveGraphicsFileParent.GetWidthHeightDimension(false, isPsPortrait) * myHeightScalingFactor;
		if (IsEpsCheckBox() || IsPsCheckBox())
		{
			// 2.54 centimeters per inch
			SetTextInInchCmWidthHeightPanel(previousPlotWidthInches, previousPlotHeightInches, previousPlotWidthInches * 2.54, previousPlotHeightInches * 2.54);
			// Both unit sets were just rewritten, so editability is reapplied to match the current
			// unit flag.
			SetEditableInchCmWidthHeightPanel();
		}
		else if (IsPngGifJpgCheckBox())
		{
			myTextFieldPlotWidth.SetTextFieldFromInteger((int)previousPlotWidthInches);
			myTextFieldPlotHeight.SetTextFieldFromInteger((int)previousPlotHeightInches);
		}
		else if (IsAdobeIllustratorCheckBox())
		{
			myTextFieldPlotWidth.SetTextFieldFromDouble(previousPlotWidthInches);
			myTextFieldPlotHeight.SetTextFieldFromDouble(previousPlotHeightInches);
		}
	}
	
	public boolean IsAdobeIllustratorCheckBox()
	{
		return myAdobeIllustratorCheckBox.GetCheckboxState();
	}
	
	/**
	 * Starts from the parent's current preview state. If the user has never toggled the preview
	 * box and the system is not Macintosh, that state is replaced by the association lookup. A
	 * null or empty suffix, as for the terminal window, gives false. A suffix of png queries
	 * ".png" and gives true only if the lookup returns a non-empty value.
	 */
	private boolean IsAttemptToViewGraphicsFileTrue()
	{
		boolean isAttemptToViewGraphicsFile = LSPlotSaveGraphicsFileParent.GetCurrentPreviewGraphicsFileCheckBoxState();
		// Without an explicit user choice, non-Macintosh systems default to whether a viewer is associated with the file extension
		if (!LSPlotSaveGraphicsFileParent.GetUserCheckedPreviewGraphicsFileCheckBox() && !LSSystem.IsOperatingSystemMacintosh())
		{
			String graphicsFileNameSuffix = GetGraphicsFileNameSuffix();
			if (LSString.IsStringEmptyOrNull(graphicsFileNameSuffix))
			{
				isAttemptToViewGraphicsFile = false;
			}
			else
			{
				String valuePCWindowsGraphicsFileAssociationsForFileExtension = LSSystem.GetPCWindowsGraphicsFileAssociationsForFileExtension("." + graphicsFileNameSuffix);
				isAttemptToViewGraphicsFile = (!LSString.IsStringEmptyOrNull(valuePCWindowsGraphicsFileAssociationsForFileExtension));
			}
		}
		return isAttemptToViewGraphicsFile;
	}
	
	/**
	 * Only valid for postscript, encapsulated postscript and PNG/GIF/JPG, whose branches create
	 * the Enhanced checkbox.
	 */
	public boolean IsEnhanced()
	{
		return myEnhancedCheckBox.GetCheckboxState();
	}
	
	public boolean IsEpsCheckBox()
	{
		return myEpsCheckBox.GetCheckboxState();
	}
	
	public boolean IsGIFCheckBox()
	{
		return myGIFCheckBox.GetCheckboxState();
	}
	
	public boolean IsJPGCheckBox()
	{
		return myJPGCheckBox.GetCheckboxState();
	}
	
	public boolean IsLandscape()
	{
		return myLandscapeCheckBox.GetCheckboxState();
	}
	
	public boolean IsPNGCheckBox()
	{
		return myPNGCheckBox.GetCheckboxState();
	}
	
	private boolean IsPlotDimensionCm()
	{
		return myPlotDimensionIsCmCheckBox.GetCheckboxState();
	}
	
	private boolean IsPlotDimensionInch()
	{
		return myPlotDimensionIsInchCheckBox.GetCheckboxState();
	}
	
	/**
	 * One test covers the three raster formats, which share a single option layout and save path.
	 */
	public boolean IsPngGifJpgCheckBox()
	{
		return (IsPNGCheckBox() || IsGIFCheckBox() || IsJPGCheckBox());
	}
	
	public boolean IsPngGifJpgFontGiant()
	{
		return myPngGifJpgFontsGiant.GetCheckboxState();
	}
	
	public boolean IsPngGifJpgFontLarge()
	{
		return myPngGifJpgFontsLarge.GetCheckboxState();
	}
	
	public boolean IsPngGifJpgFontMedium()
	{
		return myPngGifJpgFontsMedium.GetCheckboxState();
	}
	
	public boolean IsPngGifJpgFontSmall()
	{
		return myPngGifJpgFontsSmall.GetCheckboxState();
	}
	
	public boolean IsPngGifJpgFontTiny()
	{
		return myPngGifJpgFontsTiny.GetCheckboxState();
	}
	
	public boolean IsPortrait()
	{
		return myPortraitCheckBox.GetCheckboxState();
	}
	
	public boolean IsPsCheckBox()
	{
		return myPsCheckBox.GetCheckboxState();
	}
	
	/**
	 * Only valid for postscript formats, whose branch creates the Solid checkbox.
	 */
	public boolean IsSolid()
	{
		return mySolidCheckBox.GetCheckboxState();
	}
	
	public boolean IsTerminalWindowCheckBox()
	{
		return myTerminalWindowCheckBox.GetCheckboxState();
	}
	
	/**
	 * Reads the active unit's width and height, passing 1.0 as the alternate for text the helper
	 * rejects. It rewrites all four fields, converting at 2.54 centimeters per inch. Example: in
	 * inch mode a width of 4 gives 10.16 cm. In centimeter mode 25.4 gives 10 inches. The active
	 * fields are rewritten with the parsed value as well.
	 */
	private void RecalculateInchCmWidthHeightPanel(boolean isPlotDimensionInch)
	{
		LSTextField userEditedWidth = (isPlotDimensionInch ? myTextFieldPlotWidthInches : myTextFieldPlotWidthCm);
		LSTextField userEditedHeight = (isPlotDimensionInch ? myTextFieldPlotHeightInches : myTextFieldPlotHeightCm);
		double valueUserEditedWidth = userEditedWidth.GetTextFieldAsValidDoublePositiveOrAlternate(1.0);
		double valueUserEditedHeight = userEditedHeight.GetTextFieldAsValidDoublePositiveOrAlternate(1.0);
		SetTextInInchCmWidthHeightPanel((isPlotDimensionInch ? valueUserEditedWidth : valueUserEditedWidth / 2.54), (isPlotDimensionInch ? valueUserEditedHeight : valueUserEditedHeight / 2.54), (!isPlotDimensionInch ? valueUserEditedWidth : valueUserEditedWidth * 2.54), (!isPlotDimensionInch ? valueUserEditedHeight : valueUserEditedHeight * 2.54));
	}
	
	/**
	 * Exactly one unit pair is editable at a time. The helper also changes each field's background
	 * to show its state.
	 */
	private void SetEditableInchCmWidthHeightPanel()
	{
		boolean isInchFieldsEditable = myPlotDimensionIsInch;
		boolean isCmFieldsEditable = !myPlotDimensionIsInch;
		myTextFieldPlotWidthInches.SetTextFieldEditableAndBackgroundColorOfTextField(isInchFieldsEditable);
		myTextFieldPlotHeightInches.SetTextFieldEditableAndBackgroundColorOfTextField(isInchFieldsEditable);
		myTextFieldPlotWidthCm.SetTextFieldEditableAndBackgroundColorOfTextField(isCmFieldsEditable);
		myTextFieldPlotHeightCm.SetTextFieldEditableAndBackgroundColorOfTextField(isCmFieldsEditable);
	}
	
	private void SetTextInInchCmWidthHeightPanel(double widthInches, double heightInches, double widthCm, double heightCm)
	{
		myTextFieldPlotWidthInches.SetTextFieldFromDouble(widthInches);
		myTextFieldPlotHeightInches.SetTextFieldFromDouble(heightInches);
		myTextFieldPlotWidthCm.SetTextFieldFromDouble(widthCm);
		myTextFieldPlotHeightCm.SetTextFieldFromDouble(heightCm);
	}
	
	/**
	 * Dispatches the four buttons. Every action event, including those from the dimension fields,
	 * then passes through the recalculation check.
	 */
	public void actionPerformed(ActionEvent event)
	{
		Object eventObject = event.getSource();
		if (eventObject == mySaveGraphicsFileSaveButton)
		{
			EventSaveButtonForGraphicsFile();
		}
		else if (eventObject == mySaveGraphicsFileCancelButton)
		{
			EventCancelButtonForGraphicsFile();
		}
		else if (eventObject == mySaveGraphicsFileHelpButton)
		{
			EventHelpButtonForGraphicsFile();
		}
		else if (eventObject == mySaveGraphicsFileFontButton)
		{
			EventFontButtonForGraphicsFile();
		}
		CheckEventTargetToRecalculateInchWidthHeightPanel(eventObject);
		super.RequestFocus();
	}
	
	public void focusGained(FocusEvent event)
	{
	}
	
	/**
	 * Leaving a dimension field recalculates the other unit, so edits take effect without pressing
	 * Enter.
	 */
	public void focusLost(FocusEvent event)
	{
		Object eventObject = event.getSource();
		CheckEventTargetToRecalculateInchWidthHeightPanel(eventObject);
	}
	
	/**
	 * Handles checkbox changes. The preview box records the current choice and marks it as
	 * user-chosen. That stops IsAttemptToViewGraphicsFileTrue from replacing it with the
	 * association default. The Gnuplot and best-fit boxes need nothing until Save.
	 */
	public void itemStateChanged(ItemEvent event)
	{
		Object eventObject = event.getSource();
		if (eventObject == myPreviewGraphicsFileCheckBox)
		{
			mySaveGraphicsFileParent.SetCurrentPreviewGraphicsFileCheckBox(GetPreviewGraphicsFileState());
			LSPlotSaveGraphicsFileParent.SetUserCheckedPreviewGraphicsFileCheckBox();
			return;
		}
		else if (eventObject == mySaveGnuplotFileCheckBox)
		{
			return;
		}
		else if (eventObject == mySaveBestFitLogFileCheckBox)
		{
			return;
		}
		else
		{
			// For the inch and centimeter radios this call matches nothing. So the unit flag can
			// be updated after it, and the fields are not recalculated on a unit switch.
			CheckEventTargetToRecalculateInchWidthHeightPanel(eventObject);
			if (eventObject == myPlotDimensionIsInchCheckBox)
			{
				myPlotDimensionIsInch = true;
				SetEditableInchCmWidthHeightPanel();
			}
			if (eventObject == myPlotDimensionIsCmCheckBox)
			{
				myPlotDimensionIsInch = false;
				SetEditableInchCmWidthHeightPanel();
			}
			boolean previousEpsState = mySaveGraphicsFileParent.GetEpsState(),
					previousPsState = mySaveGraphicsFileParent.GetPsState(),
					previousPNGState = mySaveGraphicsFileParent.GetPNGState(),
					previousGIFState = mySaveGraphicsFileParent.GetGIFState(),
					previousJPGState = mySaveGraphicsFileParent.GetJPGState(),
					previousAdobeIllustratorState = mySaveGraphicsFileParent.GetAdobeIllustratorState(),
					previousTerminalWindowState = mySaveGraphicsFileParent.GetTerminalWindowState();
			// A newly chosen file format stores the choice in the parent and closes this dialog
			if ((eventObject == myEpsCheckBox && !previousEpsState) ||
				(eventObject == myPsCheckBox && !previousPsState) ||
				(eventObject == myPNGCheckBox && !previousPNGState) ||
				(eventObject == myGIFCheckBox && !previousGIFState) ||
				(eventObject == myJPGCheckBox && !previousJPGState) ||
				(eventObject == myAdobeIllustratorCheckBox && !previousAdobeIllustratorState) ||
				(eventObject == myTerminalWindowCheckBox && !previousTerminalWindowState) )
			{
				mySaveGraphicsFileParent.SetEpsState(IsEpsCheckBox());
				mySaveGraphicsFileParent.SetPsState(IsPsCheckBox());
				mySaveGraphicsFileParent.SetPNGState(IsPNGCheckBox());
				mySaveGraphicsFileParent.SetGIFState(IsGIFCheckBox());
				mySaveGraphicsFileParent.SetJPGState(IsJPGCheckBox());
				mySaveGraphicsFileParent.SetAdobeIllustratorState(IsAdobeIllustratorCheckBox());
				mySaveGraphicsFileParent.SetTerminalWindowState(IsTerminalWindowCheckBox());
				super.Dispose();
			}
		}
		super.RepaintDialogEnsureAndRequestFocus();
	}
	
	public void keyPressed(KeyEvent event)
	{
	}
	
	public void keyReleased(KeyEvent event)
	{
	}
	
	/**
	 * Enter acts like Save and Escape like Cancel. After Save the dialog is repainted and
	 * refocused, because a failed save leaves it open.
	 */
	public void keyTyped(KeyEvent event)
	{
		char eventKey = event.getKeyChar();
		switch (eventKey)
		{
			case KeyEvent.VK_ENTER:
			EventSaveButtonForGraphicsFile();
			super.RepaintDialogEnsureAndRequestFocus();
			break;
			
			case KeyEvent.VK_ESCAPE:
			EventCancelButtonForGraphicsFile();
			break;
		}
	}
}
