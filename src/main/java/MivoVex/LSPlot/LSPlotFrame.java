/*
 * Builds and runs the plotting window. It has two alternative top panels: a short one with titles
 * only, and a fuller one with axis limits, tics, legend, size, logarithm and other settings. Below
 * them sit a row of action buttons and a curve panel listing the data file, function, arrow and
 * text entries kept in myListOfCurves. Button and checkbox events arrive through actionPerformed
 * and itemStateChanged, which add or remove entries, toggle which fields are editable, or swap the
 * top panel; after the list changes, the curve panel is rebuilt from scratch by
 * AdjustRefreshCurveListPrivate. Viewing or saving gathers every control into an LSPlotInformation
 * through CreatePlotInformation, sets up an LSPlotWithGnuplot terminal, runs gnuplot and may open
 * the resulting file in a system viewer. Static fields hold the gnuplot directory, the last data
 * file location and once-only warnings, so they are shared by every frame.
 */
package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSCheckbox;
import MivoVex.LSComponents.LSChoice;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSFileDialog;
import MivoVex.LSComponents.LSFrame;
import MivoVex.LSComponents.LSMessageDialog;
import MivoVex.LSComponents.LSPanel;
import MivoVex.LSComponents.LSTextField;
import MivoVex.LSComponents.LSTextFieldWithListenersForDouble;
import MivoVex.LSUtility.LSArrayList;
import MivoVex.LSUtility.LSColor;
import MivoVex.LSUtility.LSDirFileName;
import MivoVex.LSUtility.LSString;
import MivoVex.LSUtility.LSStringBuffer;
import MivoVex.LSUtility.LSStringList;
import MivoVex.LSUtility.LSSystem;

import java.awt.FileDialog;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
This class is a frame that provides a graphical user interface to display and save plots.

<P>Users select data files and/or functions to create one or more graph curves in a plot.

<P>This class has  myCurvePanel,  a panel that contains the curves and all their components.
<BR>  Add and RemoveCurve are methods that add/remove curves to/from the  myCurvePanel.

<P>This class handles the More/Less button and the View/Save Graph button.
<BR>  These button press events sequentially call other classes that
<OL>
<LI> Create a gnuplot command file
<LI>Execute gnuplot and view/save the graphics file.
</OL>
*/

public class LSPlotFrame extends LSFrame implements ItemListener 
{
/**@serial*/ private static String myGnuplotDirSetFromPlotGenesisCommandLineArg;

/**@serial*/ private boolean myShowUnlicensedDialogStatus,myIsOkToDo3DPlot,myIs3DPlot;

/**@serial*/ private LSButton myViewGraphButton,mySaveGraphicsFileButton,myDataFileButton,myFunctionButton,
                             myTextButton,myArrowButton,myMoreLessButton,myHelpButton;

/**@serial*/ LSPanel myPlotPanelNow,myPlotPanelMore,myPlotPanelLess,myPanelOfButtons,myCurvePanel;

/**@serial*/ private LSTextField myPlotTitleTextField,myXAxisTitleTextField,myYAxisTitleTextField,myZAxisTitleTextField,
                                myPlotTitleMoreTextField,myXAxisTitleMoreTextField,myYAxisTitleMoreTextField,myZAxisTitleMoreTextField,
                                myPlotTitleLessTextField,myXAxisTitleLessTextField,myYAxisTitleLessTextField,myZAxisTitleLessTextField,
                                myPlotTitleOffsetsTextFields[],myXAxisTitleOffsetsTextFields[],myYAxisTitleOffsetsTextFields[],
                                myXAxisTicFormatTextField,myYAxisTicFormatTextField,
                                myXAxisLogScalingBaseTextField,myYAxisLogScalingBaseTextField,myAspectRatioAndScalingTextFields[],
                                myNumberOfSamplePointsTextField,myZeroThresholdTextField;

/**@serial*/ private LSCheckbox myZAxisTitleOnCheckbox,myZAxisTitleOnMoreCheckbox,myZAxisTitleOnLessCheckbox,
                               myXAxisLimitsAutoCheckbox,myYAxisLimitsAutoCheckbox,
                               myPolarPlotOnCheckbox,myXAxisDisplayedCheckbox,myYAxisDisplayedCheckbox,
                               myXTicLimitsAutoCheckbox,myYTicLimitsAutoCheckbox,
                               myXAxisTicsDisplayedCheckbox,myYAxisTicsDisplayedCheckbox,
                               myXAxisLogScalingOnCheckbox,myYAxisLogScalingOnCheckbox,
                               myGridDisplayedCheckbox,myBorderDisplayedCheckbox;

/**@serial*/ private LSTextFieldWithListenersForDouble myXAxisLimitsTextFields[],myYAxisLimitsTextFields[],
                                                      myXTicLimitsTextFields[],myYTicLimitsTextFields[],myLegendLocationTextFields[];

/**@serial*/ private LSCheckbox myLegendLocationAutoCheckbox;
/**@serial*/ private LSChoice myLegendAlignmentChoice;
/**@serial*/ private LSCheckbox myLegendBoxedCheckbox,myLegendEnabledCheckbox;

/**@serial*/ private boolean myUserSetLegendState; //  true once the user has clicked the legend checkbox

/**@serial*/ private LSArrayList myListOfCurves;
/**@serial*/   private static LSDirFileName myLastDataCurveDirFileName;
                /**
                 * Becomes true once the user changes a line or marker choice of any data file or
                 * function curve. While it is false, each rebuild of the curve panel reassigns
                 * line types in sequence. It is reset to false when a rebuild finds the list
                 * empty, so a new set of curves again gets sequential line types.
                 */
                private boolean myUserHasChangedLineOrMarkerType;
/**@serial*/   private int myCurrentLineType;

/**@serial*/ private static boolean myXAxisLimitsAutoWarningHasBeenIssued;
/**@serial*/ private static boolean myAlreadyIssuedMessageToUseCommandCToCopyAndCommandVToPastePlotInMacintosh=false;

public  static final int myNumberOfDisplayedColumnsPerRowForUserSelection=7;

/**
 * Codes passed to GetNumberOfCurvesOfType. myCurveTypeDataPlusFunction matches no single entry; it
 * asks for the sum of the data file and function counts. The values only need to be distinct so
 * the switch there can tell them apart.
 */
private static final int myCurveTypeDataFile=1,myCurveTypeFunction=2,
                         myCurveTypeText=3,myCurveTypeArrow=4,myCurveTypeDataPlusFunction=5;


/**
 * The order of steps matters. Both top panels must exist before myPlotPanelNow can point at the
 * short one. The button panel must exist before CreateTopPlotTitlePanelAndMiddleButtonPanel adds
 * it and sets its More/Less label. The curve list must be created before that call counts curves
 * while it builds the curve panel. Command-line curves are parsed last, once a curve panel exists
 * to receive their components.
 */
public LSPlotFrame(boolean isLSUserURLLauncherFromLicensedUserOrNot,int expirationYear,int expirationMonth,
                   String commandLineArguments[]
                  )
{
    // The month is shifted by one before it is formatted into the title, while the millisecond
    // estimate below uses it unshifted.
    super("PlotGenesis  "
          +"(Licensed user until: "
          +LSString.GetYearMonthDayAsString(expirationYear,expirationMonth+1,0)
          +")",
          isLSUserURLLauncherFromLicensedUserOrNot
         );
    //  Approximate milliseconds since 1970 at the expiration year and month
    long msSince1970AtExpiration=24L*3600L*1000L*((long)(365.25*(expirationYear-1970))
                                                  + (long)(30.5*(expirationMonth)));
    // Each term is cut to whole days before the sum. For example, a year difference of 10 and a
    // month of 6 give 3652 + 183 = 3835 days, or 331,344,000,000 ms. The frame counts as expired
    // once the current time passes that value.
    boolean isExpired=LSSystem.SystemGetCurrentTimeInMilliSeconds()>msSince1970AtExpiration;

    // The status is true only when the launcher flag passed in and the expiry test both hold. It
    // is stored so that MaybeShowUnlicensedDialog can show the dialog again on every view or save,
    // not only here.
    SetShowUnlicensedDialogStatus(isLSUserURLLauncherFromLicensedUserOrNot && isExpired);
    MaybeShowUnlicensedDialog();

    // These constraints apply to the two top panels created next; the anchor and insets are
    // changed again before the button panel is built.
    myContainer.SetConstraintFill(GridBagConstraints.BOTH);
    myContainer.SetConstraintAnchor(GridBagConstraints.WEST);
    myContainer.SetConstraintInsets(1,2,1,1);

    // This must be set before the title panels are built, because their title helpers create the
    // zAxis checkbox and field only when 3D is allowed.
    SetOkToDo3DPlot(true);

    CreatePlotPanelMore();
    CreatePlotPanelLess();
    // The frame starts in the short layout; IsPlotPanelNowMore tells the layouts apart by
    // comparing against this reference.
    myPlotPanelNow=myPlotPanelLess;

    myContainer.SetConstraintAnchor(GridBagConstraints.CENTER);
    myContainer.SetConstraintInsets(2,3,2,2);
    CreateButtonPanelViewSaveDataFileFunctionHelpEtc();

    // Entries are stored as plain Objects, so the kind of each entry is found later by instanceof
    // checks in IsDataFileCurve and its sibling methods.
    myListOfCurves=new LSArrayList(20);

    // Places the current top panel and the button panel, then builds the curve panel; with no
    // curves yet, this only lays out the heading row.
    CreateTopPlotTitlePanelAndMiddleButtonPanel();

    ParseCommandLineArgumentsDataFilesFunctionsGnuplotDirectory(commandLineArguments);
}

/*****************************************************************************/

public void AddCurveNoAdjustRefreshCurveList(Object oCurve)
{
    // The curve panel is not rebuilt here, so callers can add several curves and then refresh
    // once; the list's own method is asked to skip a null argument.
    myListOfCurves.AddObjectToArrayIfNotNull(oCurve);
}

/**
 * A null curve leaves both the list and the panel untouched; otherwise the curve panel is rebuilt
 * straight away so the new row appears.
 */
public void AddCurveYesAdjustRefreshCurveList(Object oCurve)
{
    if(oCurve!=null)
    {
        AddCurveNoAdjustRefreshCurveList(oCurve);
        AdjustRefreshCurveListOnly();
    }
}

/*****************************************************************************/

private void AdjustRefreshCurveListOnly()
{
    // Passes true so that the old curve panel is taken out of the frame before a new one is made.
    AdjustRefreshCurveListPrivate(true);
}

/**
 * Rebuilds the whole curve panel. It makes a new panel, adds the heading row, asks each entry to
 * add its components in a fixed order of kinds, renumbers the entries, updates the legend state,
 * and then repacks the frame. yesUnpack is false only when the caller has already emptied the
 * frame.
 */
private void AdjustRefreshCurveListPrivate(boolean yesUnpack)
{
    // This is skipped on the path from CreateTopPlotTitlePanelAndMiddleButtonPanel, which has
    // already called RemoveAllComponents, so the old panel is not removed a second time.
    if(yesUnpack)
       myContainer.RemoveComponent(myCurvePanel);
    myContainer.SetConstraintInsets(1,1,1,1);
    // A new panel is made on every call, and every entry adds its components to it again below, so
    // rows from a previous layout never remain.
    myCurvePanel=new LSPanel(myContainer,0,1);

    LSContainer curvePanel=GetCurvePanelContainer();
    // The headings depend on how many entries of each kind exist, so they are rebuilt along with
    // the rows.
    CreateCurveHeadingLabels(curvePanel);

    int numberOfCurves=GetNumberOfCurves();
    // With an empty list, the user's earlier line or marker changes no longer apply, so sequential
    // line types are turned back on for the next curves.
    if(numberOfCurves == 0)
    {
        myUserHasChangedLineOrMarkerType=false;
    }
    int numberDataAddedToCurvePanel=0;
    LSPlotDataFileComponents dataFileCurve;
    int i;
    LSButton curveNumberButton;

    //  Line types are assigned in sequence unless the user has changed one
    myCurrentLineType=0;

    // Four passes group the rows by kind: data files, then functions, arrows and texts, whatever
    // their order in myListOfCurves. numberDataAddedToCurvePanel runs across all passes, so each
    // number button shows the row's place on screen, not its list index. For example, a list of
    // text, data file and function is labelled data 1, function 2, text 3.
    for(i=0;i<numberOfCurves;i++)
    {
        if(IsDataFileCurve(i))
        {
            dataFileCurve=GetDataFileCurve(i);
            curveNumberButton=GetCurveNumberButton(i);
            numberDataAddedToCurvePanel++;
            curveNumberButton.SetLabelFromInteger(numberDataAddedToCurvePanel);
            dataFileCurve.AddAllComponents(curvePanel);
            if(!myUserHasChangedLineOrMarkerType)
            {
                // With 5 GUI line types, the first curve gets 1, the fourth 4, the fifth 5 % 5 = 0
                // and the sixth 1 again, so index 0 is reached only after wrapping.
                int nLines=LSPlotLineType.GetNumberOfGuiLineTypes();
                myCurrentLineType++;
                dataFileCurve.SetLineType(myCurrentLineType % nLines);
            }
        }
    }

    for(i=0;i<numberOfCurves;i++)
    {
        if(IsFunctionCurve(i))
        {
            LSPlotFunctionComponents functionCurve=GetFunctionCurve(i);
            curveNumberButton=GetCurveNumberButton(i);
            numberDataAddedToCurvePanel++;
            curveNumberButton.SetLabelFromInteger(numberDataAddedToCurvePanel);
            functionCurve.AddAllComponents(curvePanel);
            if(!myUserHasChangedLineOrMarkerType)
            {
                // The counter is not reset between passes, so function curves continue the
                // sequence after the data files. For example, two data files get 1 and 2, and the
                // first function gets 3.
                int nLines=LSPlotLineType.GetNumberOfGuiLineTypes();
                myCurrentLineType++;
                functionCurve.SetLineType(myCurrentLineType % nLines);
            }
        }
    }

    for(i=0;i<numberOfCurves;i++)
    {
        if(IsArrowCurve(i))
        {            
            // Arrows and texts get a number button but no line type, and they do not advance
            // myCurrentLineType.
            LSPlotArrowComponents arrowCurve=GetArrowCurve(i);
            curveNumberButton=GetCurveNumberButton(i);
            numberDataAddedToCurvePanel++;
            curveNumberButton.SetLabelFromInteger(numberDataAddedToCurvePanel);
            arrowCurve.AddAllComponents(curvePanel);
        }
    }
    for(i=0;i<numberOfCurves;i++)
    {
        if(IsTextCurve(i))
        {            
            LSPlotTextComponents textCurve=GetTextCurve(i);
            curveNumberButton=GetCurveNumberButton(i);
            numberDataAddedToCurvePanel++;
            curveNumberButton.SetLabelFromInteger(numberDataAddedToCurvePanel);
            textCurve.AddAllComponents(curvePanel);
        }
    }
    
    // This counts function curves as well as data files. The legend turns on by itself once two or
    // more data file or function curves exist.
    boolean yesMoreThanOneDataFile=GetNumberOfCurvesOfType(myCurveTypeDataPlusFunction)>1;

    // Until the user clicks the Legend checkbox, the legend follows the curve count. After a
    // click, the state comes from IsLegendEnabled, which reads the checkbox that
    // CreateCurveHeadingLabels has just made for this rebuild.
    if(!myUserSetLegendState) 
        SetEditableOrGrayOutLegendTextFields(yesMoreThanOneDataFile);
    else
        SetEditableOrGrayOutLegendTextFields(IsLegendEnabled());

    // Repacks the frame because the number of rows, and so the window size, may have changed.
    myContainer.PackLocateShowOrRepaintContainer();
}

/*****************************************************************************/

/**  The  xTic  limits are editable if they are not set to automatic and if the xAxis tics are displayed
*/
private boolean AreXTicLimitsEditable()
{
    // Both the tic auto checkbox and the tics shown checkbox use this test, so hiding the tics
    // greys out the fields even when automatic is off.
    return  !myXTicLimitsAutoCheckbox.GetCheckboxState()
            &&
             myXAxisTicsDisplayedCheckbox.GetCheckboxState()
           ;
}


/**  The  yTic  limits are editable if they are not set to automatic and if the yAxis tics are displayed
*/
private boolean AreYTicLimitsEditable()
{
    return  !myYTicLimitsAutoCheckbox.GetCheckboxState()
            &&
             myYAxisTicsDisplayedCheckbox.GetCheckboxState()
           ;
}

/*****************************************************************************/

private void CreateAspectRatioAndScaling(LSContainer container)
{
    container.AddBlankLabelToLayout1Wide1High();

    // Index 0 holds the aspect ratio and index 1 the scaling factor;
    // GetUserWidthHeightScalingFactor reads both by these indexes and falls back to 1.0 for each.
    myAspectRatioAndScalingTextFields=new LSTextField[2];

    //  Aspect ratio
    myAspectRatioAndScalingTextFields[0]=
                      new LSTextField("1.0",
                                                 4,true,container,1,1,
                                                 null,null,null
                                                );

    container.AddLabelToLayout1Wide1High("Aspect",0);


    //  Scaling
    myAspectRatioAndScalingTextFields[1]=
                      new LSTextField("1.0",
                                                 4,true,container,1,1,
                                                 null,null,null
                                                );

    container.AddLabelToLayout1Wide1High("Scaling",0);
    // A blank two-cell gap separates the size fields from the border checkbox.
    container.AddBlankLabelToLayout(2,1);

    //  Display border checkbox
    myBorderDisplayedCheckbox=
               new LSCheckbox("Show border",true,null,container,1,1,this);

    container.AddBlankLabelToLayoutRowRemainder1High();
}

/*****************************************************************************/

private LSCheckbox CreateAxisLimits(boolean isXAxis,LSContainer container)
{
    //  Automatic axis limits checkbox
    LSCheckbox axisLimitsAutoScaling=
               new LSCheckbox("Automatic ",true,null,container,1,1,this);

    // The fields are built into a local array and stored in the x or y members only at the end, so
    // one body serves both axes. Index 0 is the minimum and 1 the maximum, the order that the axis
    // getters and the auto-scaling test rely on.
    LSTextFieldWithListenersForDouble axisLimitsTextFieldsTemp[]=
        new LSTextFieldWithListenersForDouble[2];

    //  Axis minimum limit
    axisLimitsTextFieldsTemp[0]=
                      new LSTextFieldWithListenersForDouble(
                                                            LSColor.BackgroundColorSuggestingWarning,
                                                            null,
                                                            5,true,container,1,1,
                                                            null,null,null
                                                           );
    container.AddLabelToLayout1Wide1High("Minimum",0);

    //  Axis maximum limit
    axisLimitsTextFieldsTemp[1]=
                      new LSTextFieldWithListenersForDouble(
                                                            LSColor.BackgroundColorSuggestingWarning,
                                                            null,
                                                            5,true,container,1,1,
                                                            null,null,null
                                                           );
    container.AddLabelToLayout1Wide1High("Maximum",0);


    // The automatic checkbox is created checked, so both limit fields start greyed out;
    // itemStateChanged switches them as the checkbox changes.
    container.SetEditableAndBackgroundColorOfTextFields(
                        !axisLimitsAutoScaling.GetCheckboxState(),axisLimitsTextFieldsTemp
                                      );

    //  Ticlabel format
    LSTextField tempT=new LSTextField("%g",5,true,container,1,1,
                                      null,null,null
                                     );

    // The field just above holds a C-style tic label format, defaulting to %g, whose text
    // CreatePlotInformation passes as the tic format.
    container.AddLabelToLayout1Wide1High("C Format",0);

    //  Display axis checkbox
    LSCheckbox tempC=new LSCheckbox("Show axis",true,null,container,1,1,this);

    container.AddBlankLabelToLayoutRowRemainder1High();

    // The limits, format field and shown checkbox go to the x or y members here; only the
    // automatic checkbox is returned, and the caller stores it.
    if(isXAxis)
    {
        myXAxisLimitsTextFields=axisLimitsTextFieldsTemp;
        myXAxisTicFormatTextField=tempT;
        myXAxisDisplayedCheckbox=tempC;
    }
    else
    {
        myYAxisLimitsTextFields=axisLimitsTextFieldsTemp;
        myYAxisTicFormatTextField=tempT;
        myYAxisDisplayedCheckbox=tempC;
    }
    // Every checkbox made here has this frame as its listener, and itemStateChanged matches events
    // to the stored references by identity.
    return axisLimitsAutoScaling;
}

/*****************************************************************************/

private void CreateButtonPanelViewSaveDataFileFunctionHelpEtc()
{
    // Every button reports to actionPerformed, which matches the event source against these button
    // fields by identity.
    myPanelOfButtons=new LSPanel(myContainer,0,1);
    LSContainer cP=myPanelOfButtons.GetPanelAsContainer();

    // The blank lines and single blank cells below space the buttons into pairs: view and save,
    // data file and function, arrow and text, More/Less and help.
    cP.AddBlankLineOne();

    cP.AddBlankLabelToLayout1Wide1High();
    //  View graph
    myViewGraphButton=new LSButton("View graph",cP,1,1,this,null);
    //  Create graphics file
    mySaveGraphicsFileButton=new LSButton("Save graph",cP,1,1,this,null);

    cP.AddBlankLabelToLayout1Wide1High();
    //  Read data from file
    myDataFileButton=new LSButton("Data file",cP,1,1,this,null);
    //  function
    myFunctionButton=new LSButton("Function",cP,1,1,this,null);

    cP.AddBlankLabelToLayout1Wide1High();
    //  Add an arrow option
    myArrowButton=new LSButton("Arrow",cP,1,1,this,null);
    //  Add a text option
    myTextButton=new LSButton("Text",cP,1,1,this,null);

    cP.AddBlankLabelToLayout1Wide1High();
    //  More/Less
    myMoreLessButton=new LSButton(GetMoreLessButtonString(),cP,1,1,this,null);
    //  Add help button
    myHelpButton=new LSButton("Help",cP,1,1,this,null);

    //  Add one blank until end of line
    cP.AddBlankLabelToLayoutRowRemainder1High();
    cP.AddBlankLineOne();
}

/*****************************************************************************/

private void CreateCurveHeadingLabels(LSContainer cP)
{
    // A heading becomes a single space when its column has no content, so the grid keeps every
    // cell but shows nothing in empty columns.
    String d=CreateCurveHeadingStringForDelete();
    String t=CreateCurveHeadingStringForDataFunctionTextArrows();
    String x=CreateCurveHeadingStringForXYAxis(true);
    String y=CreateCurveHeadingStringForXYAxis(false);
    String l=CreateCurveHeadingStringForLine();
    String m=CreateCurveHeadingStringForMarker();
    String g=CreateCurveHeadingStringForScaling();
    String b=CreateCurveHeadingStringForBestFit();
    String s=CreateCurveHeadingStringForSkipIntegerOfDataPointsOnCurve();
    cP.AddLabelToLayout1Wide1High(d,1);
    cP.AddLabelToLayoutRow(t,1,2);
    cP.AddLabelToLayout1Wide1High(x,1);
    cP.AddLabelToLayout1Wide1High(y,1);
    cP.AddLabelToLayoutRow(l,2,2);
    cP.AddLabelToLayoutRow(m,2,2);

    // The Legend checkbox exists only when at least one data file or function curve is present;
    // otherwise a blank label fills its cell. Because the creation test and yesEditable are the
    // same condition, a newly made checkbox always starts checked.
    int nNumberOfDataAndFunction=GetNumberOfCurvesOfType(myCurveTypeDataPlusFunction);
    boolean yesEditable=nNumberOfDataAndFunction>0;
    
    //  Note, if there are no data or function curves then there is no legend checkbox
    boolean yesLabelHasLegendCard=nNumberOfDataAndFunction > 0;
    if(yesLabelHasLegendCard) 
        myLegendEnabledCheckbox=new LSCheckbox("Legend",yesEditable,null,cP,1,1,this);
    else
        cP.AddLabelToLayout1Wide1High(" ",1);

    // The scaling, best fit and skip headings come after the legend cell; the skip heading ends
    // the row.
    cP.AddLabelToLayout1Wide1High(g,1);
    cP.AddLabelToLayout1Wide1High(b,1);
    cP.AddLabelToLayoutRowRemainder1High(s,1);
}

private String CreateCurveHeadingStringForBestFit()
{
    int nCurvesOrFunctions=GetNumberOfCurvesOfType(myCurveTypeDataPlusFunction);
    String s=nCurvesOrFunctions > 0 ? "Best fit" : " ";
    return s;
}

private String CreateCurveHeadingStringForDataFunctionTextArrows()
{
    int nCurvesOrFunctions=GetNumberOfCurvesOfType(myCurveTypeDataPlusFunction);
    // The heading starts with a space, and the column text is added only when a data file or
    // function row exists.
    String s=" ";
    if(nCurvesOrFunctions > 0)
        s=s+"Data file/Function";
    return s;
}

/**
 * The Delete heading appears for any kind of entry, including arrows and texts, because every row
 * has a number button that deletes it.
 */
private String CreateCurveHeadingStringForDelete()
{
    int n=GetNumberOfCurves();
    String s=n > 0 ? "Delete" : " ";
    return s;
}

private String CreateCurveHeadingStringForLine()
{
    String s=" ";
    if(GetNumberOfCurvesOfType(myCurveTypeDataPlusFunction)>0)
        s="Line type/size  ";
    return s;
}

private String CreateCurveHeadingStringForMarker()
{
    String s=" ";
    if(GetNumberOfCurvesOfType(myCurveTypeDataPlusFunction)>0)
        s="Marker type/size   ";
    return s;
}

private String CreateCurveHeadingStringForScaling()
{
    int nCurves=GetNumberOfCurvesOfType(myCurveTypeDataPlusFunction);
    String s=nCurves > 0 ? "Scaling" : " ";
    return s;
}

private String CreateCurveHeadingStringForSkipIntegerOfDataPointsOnCurve()
{
    int nCurves=GetNumberOfCurvesOfType(myCurveTypeDataPlusFunction);
    String s=nCurves > 0 ? "Skip" : " ";
    return s;
}

/**
 * Axis column headings appear only when there is a data file curve, which has x and y column
 * choices; with only functions, these cells stay blank.
 */
private String CreateCurveHeadingStringForXYAxis(boolean isXAxis)
{
    String x=" ";
    if(GetNumberOfCurvesOfType(myCurveTypeDataFile)>0)
         x=isXAxis ? "xAxis" : "yAxis";
    return x;
}

/*****************************************************************************/

/**
Legend row of the  More  panel.
*/
private void CreateLegendLocationAndDisplay(LSContainer container)
{
    //  Automatic location checkbox
    myLegendLocationAutoCheckbox=
                   new LSCheckbox("Default location",true,null,container,1,1,this);

    // Index 0 holds the legend x position and 1 the y position, as CreatePlotInformation reads
    // them.
    myLegendLocationTextFields=
          new LSTextFieldWithListenersForDouble[2];

    //  xAxis location
    myLegendLocationTextFields[0]=
                      new LSTextFieldWithListenersForDouble(
                                                            LSColor.BackgroundColorSuggestingWarning,
                                                            null,
                                                            5,true,container,1,1,
                                                            null,null,null
                                                           );
    container.AddLabelToLayout1Wide1High("xPosition",0);

    //  yAxis location
    myLegendLocationTextFields[1]=
                      new LSTextFieldWithListenersForDouble(
                                                            LSColor.BackgroundColorSuggestingWarning,
                                                            null,
                                                            5,true,container,1,1,
                                                            null,null,null
                                                           );
    container.AddLabelToLayout1Wide1High("yPosition",0);

    // The default-location checkbox starts checked, so the position fields start greyed out until
    // it is cleared.
    container.SetEditableAndBackgroundColorOfTextFields(
                        !myLegendLocationAutoCheckbox.GetCheckboxState(),
                        myLegendLocationTextFields
                                      );
    // The choice has two entries. CreatePlotInformation treats index 1 as right aligned, so
    // selecting 1 makes right alignment the default.
    myLegendAlignmentChoice=new LSChoice(2,container,2,1,this);
    myLegendAlignmentChoice.AddString("Left aligned");
    myLegendAlignmentChoice.AddString("Right aligned");
    myLegendAlignmentChoice.SelectIndex(1);

    myLegendBoxedCheckbox=new LSCheckbox("Box legend",false,null,container,1,1,this);

    //  Display a blank label until can move to end of row (so width works)
    container.AddBlankLabelToLayoutRowRemainder1High();
}

/*****************************************************************************/

private LSPlotInformation CreatePlotInformation()
{
    // Reads every control at the moment of the call into a new LSPlotInformation; nothing is
    // cached, so each plot reflects the fields as currently shown. Title text comes through the
    // myPlotTitleTextField group of references, which point at the fields of whichever panel is
    // current.
    LSPlotInformation plotInformation=new LSPlotInformation();

    //  Plot titles
    plotInformation.SetPlotIs3D(Is3DPlot());
    plotInformation.SetPlotTitle(myPlotTitleTextField.GetTextFieldAsString());
    plotInformation.SetXAxisTitle(myXAxisTitleTextField.GetTextFieldAsString());
    plotInformation.SetYAxisTitle(myYAxisTitleTextField.GetTextFieldAsString());
    plotInformation.SetZAxisTitle(myZAxisTitleTextField.GetTextFieldAsString());
    // The polar checkbox chooses the polar or x independent variable name; in a 3D plot, the y
    // variable is also set.
    if(myPolarPlotOnCheckbox.GetCheckboxState())
        plotInformation.SetFunctionIndependentVariablePolar(LSPlotFunction.GetIndependentVariablePolar());
    else
        plotInformation.SetFunctionIndependentVariableX(LSPlotFunction.GetIndependentVariableX());
    if(Is3DPlot())
        plotInformation.SetFunctionIndependentVariableY(LSPlotFunction.GetIndependentVariableY());

    plotInformation.SetPlotTitleOffsets(GetPlotTitleOffsetX(),GetPlotTitleOffsetY());
    plotInformation.SetXAxisTitleOffsets(GetXAxisTitleOffsetX(),GetXAxisTitleOffsetY());
    plotInformation.SetYAxisTitleOffsets(GetYAxisTitleOffsetX(),GetYAxisTitleOffsetY());

    // The minimum and maximum strings may be replaced by the defaults in
    // GetAxisMinimumMaximumAsString when scaling is automatic or the field is empty.
    plotInformation.SetXAxisMinMaxValues(
                                         GetXAxisMinimumAsString(),
                                         GetXAxisMaximumAsString()
                                        );
    plotInformation.SetXAxisAutoScaled(GetXAxisAutoScaled());

    plotInformation.SetYAxisMinMaxValues(
                                         GetYAxisMinimumAsString(),
                                         GetYAxisMaximumAsString()
                                        );
    plotInformation.SetYAxisAutoScaled(GetYAxisAutoScaled());

    plotInformation.SetXAxisDisplayed(myXAxisDisplayedCheckbox.GetCheckboxState());
    plotInformation.SetYAxisDisplayed(myYAxisDisplayedCheckbox.GetCheckboxState());

    plotInformation.SetXAxisTicsDisplayed(myXAxisTicsDisplayedCheckbox.GetCheckboxState());
    plotInformation.SetYAxisTicsDisplayed(myYAxisTicsDisplayedCheckbox.GetCheckboxState());

    plotInformation.SetXAxisTicFormat(myXAxisTicFormatTextField.GetTextFieldAsString());
    plotInformation.SetYAxisTicFormat(myYAxisTicFormatTextField.GetTextFieldAsString());

    // The three tic strings are passed as they stand even when automatic tics are on; the auto
    // flag is sent separately just after.
    plotInformation.SetXTicMinMaxIncrement(myXTicLimitsTextFields[0].GetTextFieldAsString(),
                                           myXTicLimitsTextFields[1].GetTextFieldAsString(),
                                           myXTicLimitsTextFields[2].GetTextFieldAsString()
                                          );
    plotInformation.SetYTicMinMaxIncrement(myYTicLimitsTextFields[0].GetTextFieldAsString(),
                                           myYTicLimitsTextFields[1].GetTextFieldAsString(),
                                           myYTicLimitsTextFields[2].GetTextFieldAsString()
                                          );
    plotInformation.SetXTicAutoScaled(myXTicLimitsAutoCheckbox.GetCheckboxState());
    plotInformation.SetYTicAutoScaled(myYTicLimitsAutoCheckbox.GetCheckboxState());

    double logBaseX,logBaseY;
    // 10 is the fallback passed for each log base when its field does not read as a valid positive
    // number.
    logBaseX=myXAxisLogScalingBaseTextField.GetTextFieldAsValidDoublePositiveOrAlternate(10.);
    logBaseY=myYAxisLogScalingBaseTextField.GetTextFieldAsValidDoublePositiveOrAlternate(10.);

    plotInformation.SetXAxisLogScalingOn(myXAxisLogScalingOnCheckbox.GetCheckboxState());
    plotInformation.SetYAxisLogScalingOn(myYAxisLogScalingOnCheckbox.GetCheckboxState());
    plotInformation.SetXAxisLogScalingBase(logBaseX);
    plotInformation.SetYAxisLogScalingBase(logBaseY);

    // The x factor is the scaling alone, and y is aspect times scaling. For example, aspect 0.75
    // and scaling 2 give 2 and 1.5. On the save path, both values are later replaced by the
    // dimensions from the save dialog.
    plotInformation.SetXSizeOrScalingFactor(GetUserWidthHeightScalingFactor(true));
    plotInformation.SetYSizeOrScalingFactor(GetUserWidthHeightScalingFactor(false));
    // The fallback 201 matches the field's starting text.
    plotInformation.SetNumberOfSamplePoints
                 (
                  myNumberOfSamplePointsTextField.
                      GetTextFieldValidIntegerPositiveOrAlternate(201)
                  );

    plotInformation.SetPolarPlotOn(myPolarPlotOnCheckbox.GetCheckboxState());


    plotInformation.SetLegendXLocationAsString(myLegendLocationTextFields[0].GetTextFieldAsString());
    plotInformation.SetLegendYLocationAsString(myLegendLocationTextFields[1].GetTextFieldAsString());

    plotInformation.SetLegendInDefaultLocation(myLegendLocationAutoCheckbox.GetCheckboxState());

    plotInformation.SetLegendDisplayed(IsLegendEnabled());

    boolean yesBox=IsLegendBoxed();
    plotInformation.SetLegendBoxed(yesBox);
    int iSelectedAlignment=myLegendAlignmentChoice.GetSelectedIndex();
    // The legend is right aligned only when the second choice entry, index 1, is selected.
    plotInformation.SetLegendRightAligned(iSelectedAlignment==1);

    plotInformation.SetGridDisplayed(myGridDisplayedCheckbox.GetCheckboxState());
    plotInformation.SetBorderDisplayed(myBorderDisplayedCheckbox.GetCheckboxState());

    // 1e-300 is the fallback, the same value as the field's starting text; it must be non-negative
    // to be used.
    plotInformation.SetZeroThreshold(myZeroThresholdTextField.GetTextFieldAsValidDoubleNonNegativeOrAlternate(1.e-300));

    int curveNumber=0,nCurves;
    nCurves=GetNumberOfCurves();

    LSPlotDataFileComponents dataFileCurve;

    // Unlike the curve panel, the entries are handed over in list order, with the kinds mixed as
    // they were added.
    for(curveNumber=0;curveNumber<nCurves;curveNumber++)
    {
        if(IsDataFileCurve(curveNumber))
        {
            dataFileCurve=GetDataFileCurve(curveNumber);
            LSDirFileName dRF=dataFileCurve.GetDirFileName();
            int x=dataFileCurve.GetXColumnNumber();
            int y=dataFileCurve.GetYColumnNumber();
            plotInformation.SetNextPlotData(dRF,
                                  dataFileCurve.GetLegendLineMarkerScalingBestFitComponents().CreatePlotInformationLegendLineMarkerScalingBestFit(),
                                            x,y
                                           );
        }
        else if(IsFunctionCurve(curveNumber))
        {
            LSPlotFunctionComponents functionCurve=GetFunctionCurve(curveNumber);
            plotInformation.SetNextPlotFunction(functionCurve.GetFunction(),
                                  functionCurve.GetLegendLineMarkerScalingBestFitComponents().CreatePlotInformationLegendLineMarkerScalingBestFit()
                                   );
        }
        else if(IsArrowCurve(curveNumber))
        {
            LSPlotArrowComponents arrowCurve=GetArrowCurve(curveNumber);
            // An arrow that IsArrowComplete rejects is skipped without any message; the same holds
            // for texts below.
            if(arrowCurve.IsArrowComplete())
            {
                String arrowXStart,arrowYStart,arrowXEnd,arrowYEnd;
                arrowXStart=arrowCurve.GetArrowStartXLocationAsString();
                arrowYStart=arrowCurve.GetArrowStartYLocationAsString();
                arrowXEnd=arrowCurve.GetArrowEndXLocationAsString();
                arrowYEnd=arrowCurve.GetArrowEndYLocationAsString();
                int arrowTipTail=arrowCurve.GetArrowTipTail();
                double lineWidth=arrowCurve.GetArrowLineWidth();
                // The selected line type entry is read as text and wrapped in a new LSPlotLineType
                // for the arrow.
                String lineType=arrowCurve.GetArrowLineType().GetSelectedItemAsString();
    
                plotInformation.SetNextPlotArrow(arrowXStart,arrowYStart,arrowXEnd,arrowYEnd,
                                       arrowTipTail,
                                       new LSPlotLineType(lineType),
                                       lineWidth
                                              );
            }
        }
        else if(IsTextCurve(curveNumber))
        {
            LSPlotTextComponents textCurve=GetTextCurve(curveNumber);
            if(textCurve.IsTextComplete())
            {
                plotInformation.SetNextPlotText(
                                                textCurve.GetText(),
                                                textCurve.GetTextXLocation(),textCurve.GetTextYLocation(),
                                                textCurve.GetTextJustification(),
                                                textCurve.GetTextRotateVertical()
                                               );
            }
        }
    }
    return plotInformation;
}

/*****************************************************************************/

private void CreatePlotPanelLess()
{
    // The short panel has only title rows. Their fields are separate objects from those of the
    // fuller panel, and EventMoreLessButton copies text between them.
    myPlotPanelLess=new LSPanel(myContainer,0,1);
    LSContainer cM=myPlotPanelLess.GetPanelAsContainer();
    cM.SetConstraintAnchor(GridBagConstraints.WEST);
    cM.SetConstraintInsets(1,2,1,1);

    myPlotTitleLessTextField=CreatePlotPanelLessTitle(cM," Plot title",false);
    myXAxisTitleLessTextField=CreatePlotPanelLessTitle(cM," xAxis title",false);
    myYAxisTitleLessTextField=CreatePlotPanelLessTitle(cM," yAxis title",false);
    // Without 3D support, this row is not built and the zAxis field stays null.
    myZAxisTitleLessTextField=CreatePlotPanelLessTitle(cM," zAxis title",true);
}


private LSTextField CreatePlotPanelLessTitle(LSContainer container,String sTitle,
                                                        boolean yesZAxisTitle)
{
    // Without 3D support, nothing is added for the zAxis and null is returned.
    if(!IsOkToDo3DPlot() && yesZAxisTitle) return null;

    // Only the zAxis title starts non-editable; itemStateChanged makes it editable when its
    // checkbox is turned on.
    boolean yesEditable= !yesZAxisTitle;
    if(IsOkToDo3DPlot())
    {
        // The short panel's checkbox also becomes the active myZAxisTitleOnCheckbox, because the
        // frame starts on this panel; EventMoreLessButton swaps the reference later.
        if(yesZAxisTitle)
            myZAxisTitleOnCheckbox=myZAxisTitleOnLessCheckbox
                       =new LSCheckbox(null,yesEditable,null,container,1,1,this);
        else
            container.AddBlankLabelToLayout1Wide1High();
    }

    //  Axis title
    container.AddLabelToLayout1Wide1High(sTitle,0);

    // The field spans 7 cells here but only 5 in the fuller panel, where the offset fields share
    // the row.
    LSTextField t
            =new LSTextField(null,50,yesEditable,container,7,1,null,null,null);
    container.AddBlankLabelToLayoutRowRemainder1High();
    return t;
}

/**
 * Builds the fuller panel row by row: titles with offsets, axis limits, tics, legend,
 * miscellaneous, plot size and logarithm settings. Each row label is added first, then the helper
 * that fills the rest of the row.
 */
private void CreatePlotPanelMore()
{
    myPlotPanelMore=new LSPanel(myContainer,0,1);
    LSContainer cM=myPlotPanelMore.GetPanelAsContainer();
    cM.SetConstraintAnchor(GridBagConstraints.WEST);
    cM.SetConstraintInsets(1,2,1,1);

    myPlotTitleMoreTextField=CreatePlotPanelMoreTitle(cM," Plot title",false);

    // The starting offsets are 0,0 for the plot title, 0,0.4 for the x title and 0.4,0 for the y
    // title; each array is read with 0 as the fallback for unreadable text.
    myPlotTitleOffsetsTextFields=CreatePlotPanelMoreOffsets(cM,"0","0");
    myXAxisTitleMoreTextField=CreatePlotPanelMoreTitle(cM," xAxis title",false);
    myXAxisTitleOffsetsTextFields=CreatePlotPanelMoreOffsets(cM,"0","0.4");
    myYAxisTitleMoreTextField=CreatePlotPanelMoreTitle(cM," yAxis title",false);
    myYAxisTitleOffsetsTextFields=CreatePlotPanelMoreOffsets(cM,"0.4","0");

   myZAxisTitleMoreTextField=CreatePlotPanelMoreTitle(cM," zAxis title",true);

   cM.AddLabelToLayout1Wide1High(" xAxis limits",0);

   // The returned checkbox is stored, while CreateAxisLimits itself stores the limit fields,
   // format field and shown checkbox.
   myXAxisLimitsAutoCheckbox=CreateAxisLimits(true,cM);

   cM.AddLabelToLayout1Wide1High(" yAxis limits",0);

   myYAxisLimitsAutoCheckbox=CreateAxisLimits(false,cM);

   cM.AddLabelToLayout1Wide1High(" xAxis tics",0);

   // The tic fields and the tics shown checkbox are stored inside CreateTicLimits; only the
   // automatic checkbox comes back.
   myXTicLimitsAutoCheckbox=CreateTicLimits(true,cM);

   cM.AddLabelToLayout1Wide1High(" yAxis tics",0);

   myYTicLimitsAutoCheckbox=CreateTicLimits(false,cM);

   cM.AddLabelToLayout1Wide1High(" Legend",0);

   CreateLegendLocationAndDisplay(cM);

   cM.AddLabelToLayout1Wide1High(" Plot misc",0);

   // No listener is given, because the polar state is read only when a plot is made; the grid
   // checkbox below works the same way.
   myPolarPlotOnCheckbox=new LSCheckbox("Polar plot",false,null,cM,1,1,null);

   myZeroThresholdTextField=new LSTextField("1E-300",5,true,cM,1,1,
                                 null,null,null
                                );
   cM.AddLabelToLayout1Wide1High("Zero",0);

   myNumberOfSamplePointsTextField=new LSTextField("201",4,true,cM,1,1,
                                 null,null,null
                                );
   cM.AddLabelToLayout1Wide1High("# of samples",0);

   // Sets the starting editable state of the samples field; it is worked out again on every top
   // panel rebuild and when a best fit choice changes.
   SetEditableOrGrayOutNumberOfSamplePointsTextFields();
   
   // A blank two-cell gap comes before the grid checkbox.
   cM.AddBlankLabelToLayout(2,1);

   myGridDisplayedCheckbox=new LSCheckbox("Show grid",true,null,cM,1,1,null);

   //  Display a blank label until can move to end of row (so width works)
   cM.AddBlankLabelToLayoutRowRemainder1High();

   cM.AddLabelToLayout1Wide1High(" Plot size",0);

   CreateAspectRatioAndScaling(cM);

   cM.AddLabelToLayout1Wide1High(" Logarithm",0);

   //  xAxis logarithmic scaling
   myXAxisLogScalingOnCheckbox=new LSCheckbox("xAxis scaled",false,null,cM,1,1,this);

   // The base field is editable only while its log checkbox is on, a state set just below and kept
   // up to date in itemStateChanged.
   myXAxisLogScalingBaseTextField=new LSTextField("10",3,true,cM,1,1,
                                 null,null,null
                                );

   cM.AddLabelToLayout1Wide1High("Log base",0);

   //  yAxis logarithmic scaling
   myYAxisLogScalingOnCheckbox=new LSCheckbox("yAxis scaled",false,null,cM,2,1,this);

   myYAxisLogScalingBaseTextField=new LSTextField("10",3,true,cM,1,1,
                                 null,null,null
                                );

   cM.AddLabelToLayout1Wide1High("Log base",0);
   //  The log base is only editable while log scaling is on
   myXAxisLogScalingBaseTextField.SetTextFieldEditableAndBackgroundColorOfTextField(myXAxisLogScalingOnCheckbox.GetCheckboxState());
   myYAxisLogScalingBaseTextField.SetTextFieldEditableAndBackgroundColorOfTextField(myYAxisLogScalingOnCheckbox.GetCheckboxState());

   cM.AddBlankLabelToLayoutRowRemainder1High();
}


private LSTextField[] CreatePlotPanelMoreOffsets(LSContainer cM,String sX,String sY)
{
    // The two offset fields sit in their own small panel, so the title row keeps a single group of
    // cells for them. The returned array has x at index 0 and y at index 1.
    LSPanel pQ=new LSPanel(cM,4,1);
    LSContainer cQ=pQ.GetPanelAsContainer();

    cQ.AddLabelToLayout1Wide1High("Offset:  x=",2);

    LSTextField offsetsTextFields[]=new LSTextField[2];

    offsetsTextFields[0]
            =new LSTextField(sX,3,true,cQ,1,1,null,null,null);
            
    cQ.AddLabelToLayout1Wide1High(" y=",2);

    offsetsTextFields[1]
            =new LSTextField(sY,3,true,cQ,1,1,null,null,null);

    // The title field and these offsets share one row of the outer container, so the row ends here
    // and not in CreatePlotPanelMoreTitle.
    cM.AddBlankLabelToLayoutRowRemainder1High();
    return offsetsTextFields;
}

private LSTextField CreatePlotPanelMoreTitle(LSContainer container,String sTitle,
                                                        boolean yesZAxisTitle)
{
    // Without 3D support, the zAxis row is left out and null is returned, as in the short panel.
    if(!IsOkToDo3DPlot() && yesZAxisTitle) return null;
                                                        
    boolean yesEditable= !yesZAxisTitle;
    if(IsOkToDo3DPlot())
    {
        // Unlike the short panel, this checkbox is not made active here; EventMoreLessButton
        // assigns myZAxisTitleOnCheckbox when switching to this panel.
        if(yesZAxisTitle)
            myZAxisTitleOnMoreCheckbox
                    =new LSCheckbox(null,yesEditable,null,
                                    container,1,1,this);
        else
            container.AddBlankLabelToLayout1Wide1High();
    }

    //  Axis title
    container.AddLabelToLayout1Wide1High(sTitle,0);

    // The field spans 5 cells so that the offset panel can follow on the same row.
    LSTextField t
            =new LSTextField(null,50,yesEditable,container,5,1,null,null,null);

    // Only the zAxis row, which has no offsets, ends its row here.
    if(IsOkToDo3DPlot() && yesZAxisTitle)
    {
        container.AddBlankLabelToLayoutRowRemainder1High();
    }
    return t;
}

/*****************************************************************************/

private LSCheckbox CreateTicLimits(boolean isXTicData,LSContainer container)
{
    // Index 0 is the minimum, 1 the maximum and 2 the increment, in the order
    // CreatePlotInformation reads them.
    LSCheckbox axisLimitsAutoScaling=
               new LSCheckbox("Default location",true,null,container,1,1,this);

    LSTextFieldWithListenersForDouble axisLimitsTextFieldsTemp[]=
        new LSTextFieldWithListenersForDouble[3];

    //  Axis minimum limit
    axisLimitsTextFieldsTemp[0]=
                      new LSTextFieldWithListenersForDouble(
                                                           LSColor.BackgroundColorSuggestingWarning,
                                                            null,
                                                           5,true,container,1,1,
                                                           null,null,null
                                                           );
    container.AddLabelToLayout1Wide1High("Minimum",0);

    //  Axis maximum limit
    axisLimitsTextFieldsTemp[1]=
                      new LSTextFieldWithListenersForDouble(
                                                            LSColor.BackgroundColorSuggestingWarning,
                                                            null,
                                                            5,true,container,1,1,
                                                            null,null,null
                                                           );
    container.AddLabelToLayout1Wide1High("Maximum",0);
    //  Axis increment limit
    axisLimitsTextFieldsTemp[2]=
                      new LSTextFieldWithListenersForDouble(
                                                            LSColor.BackgroundColorSuggestingWarning,
                                                            null,
                                                            5,true,container,1,1,
                                                            null,null,null
                                                           );
    container.AddLabelToLayout1Wide1High("Increment",0);

    // At creation, the tics shown checkbox below starts checked, so testing only the automatic box
    // gives the same result AreXTicLimitsEditable would.
    container.SetEditableAndBackgroundColorOfTextFields(
                        !axisLimitsAutoScaling.GetCheckboxState(),axisLimitsTextFieldsTemp
                                      );

    //  Display tics checkbox
    LSCheckbox tempC=new LSCheckbox("Show tics",true,null,container,1,1,this);

    container.AddBlankLabelToLayoutRowRemainder1High();

    if(isXTicData)
    {
        myXTicLimitsTextFields=axisLimitsTextFieldsTemp;
        myXAxisTicsDisplayedCheckbox=tempC;
    }
    else
    {
        myYTicLimitsTextFields=axisLimitsTextFieldsTemp;
        myYAxisTicsDisplayedCheckbox=tempC;
    }
    return axisLimitsAutoScaling;
}

/*****************************************************************************/

private void CreateTopPlotTitlePanelAndMiddleButtonPanel()
{
    // The samples field's state is worked out again on every rebuild, since the set of curves may
    // have changed.
    SetEditableOrGrayOutNumberOfSamplePointsTextFields();
    boolean yesMore=IsPlotPanelNowMore();
    // This keeps the current panel choice, because IsPlotPanelNowMore reads myPlotPanelNow; the
    // title references are then pointed at that panel's fields.
    myPlotPanelNow= yesMore ? myPlotPanelMore : myPlotPanelLess;
    myPlotTitleTextField=yesMore ? 
                                 myPlotTitleMoreTextField : myPlotTitleLessTextField;

    myXAxisTitleTextField= yesMore ? 
                                  myXAxisTitleMoreTextField : myXAxisTitleLessTextField;

    myYAxisTitleTextField= yesMore ? 
                                  myYAxisTitleMoreTextField : myYAxisTitleLessTextField;

    myZAxisTitleTextField= yesMore ? 
                                  myZAxisTitleMoreTextField : myZAxisTitleLessTextField;

    // The frame is emptied and refilled so that the top panel sits above the buttons. The curve
    // panel is rebuilt after them with yesUnpack false, because it was already removed here.
    myContainer.RemoveAllComponents();
    myContainer.AddComponentToLayout(myPlotPanelNow,
                                     myPlotPanelNow.GetConstraintsWhenCreated()
                                    );
    // The button label names the other layout: Less while on the fuller panel, More while on the
    // short one.
    myMoreLessButton.SetLabelFromString(GetMoreLessButtonString());
    myContainer.AddComponentToLayout(myPanelOfButtons,myPanelOfButtons.GetConstraintsWhenCreated());

    AdjustRefreshCurveListPrivate(false);
}

/*****************************************************************************/

private void EventArrowButton()
{
    // The component is built for the current curve panel, which the following rebuild replaces;
    // AddAllComponents then places it into the new one.
    LSContainer curvePanel=GetCurvePanelContainer();
    AddCurveYesAdjustRefreshCurveList(new LSPlotArrowComponents(this,curvePanel));
}

/*****************************************************************************/

/**
This is a helper method for EventDataFileCurveButton and ParseCommandLine...
Returns the number of curves added.
*/
private int EventDataFileCurve(LSDirFileName dRF,int nColumns[])
{
    // A null name stands for a cancelled file dialog, and no curves are added.
    if(dRF==null) return 0;//means canceled
    // A null list of headings means the file's data could not be read. The user is told, no curve
    // is added, and the remembered location stays unchanged.
    LSStringList aSL = LSPlotInformation.GetColumnHeadingNames(dRF);
    if(aSL==null)
    {
        LSMessageDialog.NewUserMessageDialog
                           (this,"Unable to interpret the data in:  "
                                 +dRF.GetFileNameLongAbsolutePath()
                           );
        return 0;
    }
    // The location is remembered only after the file has been read successfully; the next file
    // dialog starts there, and GetLastDataCurveDirectory reports its directory.
    myLastDataCurveDirFileName=dRF;
    int nC=0;
    // Without column numbers, the columns are chosen interactively; with them, as from the command
    // line, they are used directly.
    if(nColumns==null || nColumns.length<=0)
        nC=EventDataFileCurveFromButton(dRF,aSL);
    else
        nC=EventDataFileCurveFromCommandLineArguments(dRF,aSL,nColumns);

    return nC;
}

private void EventDataFileCurveButton()
{
    // The dialog starts at the last data file used, which is static and so shared by every frame.
    LSFileDialog fileDialog=new LSFileDialog(this,"Data file:",FileDialog.LOAD,
                                      myLastDataCurveDirFileName,null);

    LSDirFileName dRF=fileDialog.GetDirFileName();

    int numberOfCurvesAdded=EventDataFileCurve(dRF,null);

    // Adding data file curves does not refresh the panel, so it is refreshed once here and the
    // plot is shown straight away.
    if(numberOfCurvesAdded > 0)
    {
        AdjustRefreshCurveListOnly();
        EventViewPlotOrSaveGraphicsFileButton(true);
    }
}

/**
With one or two columns the curve is added directly;  otherwise the user selects
the x column and one or more y columns in a dialog.
*/
private int EventDataFileCurveFromButton(LSDirFileName dRF,LSStringList aSL)
{
    // nC is the number of column headings found in the file. One column gives x column 0;
    // otherwise the starting x column is 1.
    int nC=aSL.GetSizeOfArrayList();
    int xColEach=(nC==1) ? 0 : 1;
    LSPlotDataFileComponents dataFileCurve;
    boolean yColumnsSelected[]=new boolean[nC];

    String fName=dRF.GetFileNameShort();
    int xAxisColumnReturned[]= new int[1];
    int yC;

    // With one column, the curve uses columns 0 and 1; with two columns, it uses columns 1 and 2.
    // No dialog is shown in either case.
    if(nC<=2)
    {
        yC=0;
        if(nC==1) yC=1;
        if(nC==2) yC=2;

        dataFileCurve
            =new LSPlotDataFileComponents(this,GetCurvePanelContainer(),
                                          dRF,aSL,
                                          xColEach,yC
                                         ); 

        AddCurveNoAdjustRefreshCurveList(dataFileCurve);
        return dataFileCurve != null ? 1 : 0;
    }		
    // The dialog writes the chosen x column into xAxisColumnReturned[0] and marks y columns in
    // yColumnsSelected; both are read right after the constructor returns.
    new LSPlotDataFileXYColumnNamesDialog(this,fName,aSL,xColEach,xAxisColumnReturned,yColumnsSelected);
    // yC now holds the x column chosen in the dialog, not a y column.
    yC=xAxisColumnReturned[0];
    int xColumn,c,nCC=0;
    // The selected boxes are indexed from zero, while the column numbers passed on start at 1. For
    // example, with five columns, x set to 1, and boxes 1 and 3 checked, the curves use columns
    // (1,2) and (1,4).
    for(c=0;c<nC;c++)
    {
        if(yColumnsSelected[c])
        {
            nCC++;
            xColumn=yC;
            dataFileCurve
                           =new LSPlotDataFileComponents(this,GetCurvePanelContainer(),
                                                       dRF,aSL,
                                                       xColumn,c+1
                                                        );
            AddCurveNoAdjustRefreshCurveList(dataFileCurve);
        }
    }
    return nCC;
}


/**
The first column number is the x column;  each following valid column number adds a curve.
*/
private int EventDataFileCurveFromCommandLineArguments(LSDirFileName dRF,LSStringList aSL,int nXYC[])
{
    // The first column number fixes the x column, and each later number within range adds a curve
    // against it. For example, 1, 3 and 4 on a file with 4 headings give curves (1,3) and (1,4)
    // and return 2. A first number above the heading count returns 0 at once, while later numbers
    // out of range are skipped.
    int nC=aSL.GetSizeOfArrayList();
    int nCTotal=0,nColEach=-1,p,pI,nCC=nXYC.length;
    boolean lockXColEach=false,isColumnInFile;

    for(p=0;p<nCC;p++)
    {
        pI=nXYC[p];
        isColumnInFile= pI <= nC;
        if(isColumnInFile && !lockXColEach)
        {
            nColEach=pI;
            lockXColEach=true;
        }
        else if(!isColumnInFile && !lockXColEach)
        {
            return 0;
        }
        else if(isColumnInFile)
        {
            LSPlotDataFileComponents dData
                            =new LSPlotDataFileComponents(this,GetCurvePanelContainer(),
                                                          dRF,aSL,
                                                          nColEach,pI
                                                          ); 
             AddCurveNoAdjustRefreshCurveList(dData);
             nCTotal++;
        }
    }
    return nCTotal;
}

/*****************************************************************************/

private void EventFunctionButton()
{
    // No curve is added here; the dialog receives the frame and whether the plot is currently 3D.
    new LSPlotFunctionDialog(this,Is3DPlot());
}

/*****************************************************************************/

private void EventHelpButton()
{
    // The help text is built from the current More/Less label.
    String s=LSPlotHelpDialog.GetHelpPlotGeneralString(GetMoreLessButtonString());	
    new LSPlotHelpDialog(this,s);
}

/*****************************************************************************/

private void EventMoreLessButton()
{
    // The fields in use are captured before the references switch, and their text is then copied
    // into the fields of the other panel, so titles typed in one layout carry over.
    boolean oldYesMore=IsPlotPanelNowMore();
    LSTextField oldMoreTitle=myPlotTitleTextField;
    LSTextField oldMoreXAxisTitle=myXAxisTitleTextField;
    LSTextField oldMoreYAxisTitle=myYAxisTitleTextField;
    LSTextField oldZAxisTitleTextField=myZAxisTitleTextField;
    LSCheckbox oldZAxisTitleOnCheckbox=myZAxisTitleOnCheckbox;

    boolean newYesMore=!oldYesMore;
    myPlotTitleTextField= newYesMore ? 
                                 myPlotTitleMoreTextField : myPlotTitleLessTextField;

    myXAxisTitleTextField= newYesMore ? 
                                 myXAxisTitleMoreTextField : myXAxisTitleLessTextField;

    myYAxisTitleTextField= newYesMore ? 
                                 myYAxisTitleMoreTextField : myYAxisTitleLessTextField;

    myZAxisTitleTextField= newYesMore ? 
                                 myZAxisTitleMoreTextField : myZAxisTitleLessTextField;

    myZAxisTitleOnCheckbox= newYesMore ? 
                                 myZAxisTitleOnMoreCheckbox : myZAxisTitleOnLessCheckbox;

    myPlotTitleTextField.SetTextFieldFromString(oldMoreTitle.GetTextFieldAsString());

    myXAxisTitleTextField.SetTextFieldFromString(oldMoreXAxisTitle.GetTextFieldAsString());

    myYAxisTitleTextField.SetTextFieldFromString(oldMoreYAxisTitle.GetTextFieldAsString());

    // The zAxis fields and checkboxes exist only when 3D is allowed, so the copy is guarded by
    // that test.
    if(IsOkToDo3DPlot())
    {
        myZAxisTitleTextField.SetTextFieldFromString(oldZAxisTitleTextField.GetTextFieldAsString());

        myZAxisTitleOnCheckbox.SetCheckboxState(oldZAxisTitleOnCheckbox.GetCheckboxState());
    }
    // myPlotPanelNow must change before the rebuild, which reads it to choose the panel, the title
    // references and the button label.
    myPlotPanelNow= newYesMore ? myPlotPanelMore : myPlotPanelLess;
    CreateTopPlotTitlePanelAndMiddleButtonPanel();
}

/*****************************************************************************/

private void EventTextButton()
{
    LSContainer curvePanel=GetCurvePanelContainer();
    AddCurveYesAdjustRefreshCurveList(new LSPlotTextComponents(this,curvePanel));
}

/*****************************************************************************/

private void EventViewPlotOrSaveGraphicsFileButton(boolean yesView)
{
    // The action stops before any dialog if the list is empty or if a 3D plot holds a data file.
    if(IssueWarningNothingToView(yesView)) return;
    if(IssueWarningIfMoreThanFunctionsInPlot(false)) return;

    // The unlicensed dialog and the once-only x-limits notice may appear on every view or save,
    // before any output is made.
    MaybeShowUnlicensedDialog();
    IssueWarningXAxisLimitsAreSetToDefault();

    //  On a Macintosh without X11 the plot is viewed as a temporary eps file in Preview
    boolean yesTempPreview= yesView && LSSystem.IsOperatingSystemMacintoshWithoutX11();
    // The save options dialog, and the file names taken from it, exist only on the save path and
    // stay null when viewing.
    LSPlotSaveGraphicsFileParent saveGraphicsFileParent=null;

    LSDirFileName savePlotDirFileName=null;
    LSDirFileName gnuSaveFileName=null;
    LSDirFileName bestFitLogDirFileName=null;
    if(!yesView)
    {
        double xDimension=GetUserWidthHeightScalingFactor(true);
        double yDimension=GetUserWidthHeightScalingFactor(false);

        // The save dialog is told whether any data file curve has a best fit that needs
        // parameters.
        int nDataFileCurves=GetNumberOfDataFileCurvesWithBestFitParameters();
        boolean AnyDataCurveWithBestFitParameters=nDataFileCurves>0;           
        saveGraphicsFileParent =new LSPlotSaveGraphicsFileParent(this,
                                                   xDimension,yDimension,AnyDataCurveWithBestFitParameters
                                                  );
        savePlotDirFileName=saveGraphicsFileParent.GetCurrentSaveGraphicsDirFileName();
        gnuSaveFileName=saveGraphicsFileParent.GetCurrentSaveGnuplotFileName();
        bestFitLogDirFileName=saveGraphicsFileParent.GetCurrentSaveBestFitLogFileName();
        // When the save dialog's terminal window option is on and its save button was just used,
        // the plot is shown as a view with no file check. Otherwise, a missing file name, or a
        // file that the write check reports as a problem, ends the action.
        if(saveGraphicsFileParent.GetTerminalWindowState() && saveGraphicsFileParent.GetSaveButtonWasJustClickedForTerminalWindow()
           )
        {
            yesView=true;
        }
        else if(savePlotDirFileName==null || 
                savePlotDirFileName.IssueWarningIfCannotWriteFile()
               ) return;
    }
    else if(yesTempPreview)
    {
        // The temporary preview goes to a generated .eps name in the current working directory.
        savePlotDirFileName=
                LSDirFileName.CreateTempLSDirFileNameInCurrentWorkingDirectory("_mgTempPreviewGraphicsFile",".eps",
                                                                             true,true
                                                                            );
    }
    // The plot information is created after the dialogs, so the sizes it takes from the fields can
    // be replaced below.
    LSPlotInformation plotInformation=CreatePlotInformation();

    LSPlotWithGnuplot plotWithGnuplot=new LSPlotWithGnuplot(this,plotInformation);
    plotWithGnuplot.SetGraphicsDirFileName(savePlotDirFileName);

    if(yesView)
    {
        if(yesTempPreview)
        {
            plotWithGnuplot.SetTerminalType("postscript");
            plotWithGnuplot.SetTerminalModeEpsPortraitOrLandscape("eps");
            plotWithGnuplot.SetEnhanced(true); 
            plotWithGnuplot.SetSolidPostscript(true);
            // The temporary preview uses the terminal default dimensions in place of the user's
            // scaling factors set by CreatePlotInformation.
            double xDimension=LSPlotWithGnuplot.GetDefaultWidthHeightTerminal(true,false,true,false,false,false,false);
            double yDimension=LSPlotWithGnuplot.GetDefaultWidthHeightTerminal(false,false,true,false,false,false,false);
            plotInformation.SetXSizeOrScalingFactor(xDimension);
            plotInformation.SetYSizeOrScalingFactor(yDimension);
        }
        else
        {
            // A direct view uses the windows terminal on Windows and x11 elsewhere, with no file
            // mode.
            plotWithGnuplot.SetTerminalType(LSSystem.IsOperatingSystemPCWindows() ? "windows" : "x11");
            plotWithGnuplot.SetTerminalModeEpsPortraitOrLandscape(null);
        }
    }
    else
    {
        // On save, the colour and font come from the save dialog. The terminal is the first of
        // eps, ps, png, gif, jpg and aifm whose state is set; if none is set, no terminal type is
        // set here.
        plotInformation.SetPlotIsColor(saveGraphicsFileParent.GetPlotIsColor());
        plotInformation.SetPlotFont(saveGraphicsFileParent.GetFontFromSaveGraphicsFileParent());

        if(saveGraphicsFileParent.GetEpsState())
        {
            plotWithGnuplot.SetTerminalType("postscript");
            plotWithGnuplot.SetTerminalModeEpsPortraitOrLandscape("eps");
            plotWithGnuplot.SetEnhanced(saveGraphicsFileParent.IsEnhanced()); 
            plotWithGnuplot.SetSolidPostscript(saveGraphicsFileParent.IsSolid());
        }
        else if(saveGraphicsFileParent.GetPsState())
        {
            plotWithGnuplot.SetTerminalType("postscript");
            plotWithGnuplot.SetTerminalModeEpsPortraitOrLandscape(saveGraphicsFileParent.IsPortrait() ? "portrait" : "landscape");
            plotWithGnuplot.SetEnhanced(saveGraphicsFileParent.IsEnhanced()); 
            plotWithGnuplot.SetSolidPostscript(saveGraphicsFileParent.IsSolid());
        }
        else if(saveGraphicsFileParent.GetPNGState())
        {
            plotWithGnuplot.SetTerminalType("png");
            plotWithGnuplot.SetTerminalModeEpsPortraitOrLandscape(null);
            plotWithGnuplot.SetPngGifJpgFontSize(saveGraphicsFileParent.GetPngGifJpgFontSize());
            plotWithGnuplot.SetEnhanced(saveGraphicsFileParent.IsEnhanced()); 
        }
        else if(saveGraphicsFileParent.GetGIFState())
        {
            plotWithGnuplot.SetTerminalType("gif");
            plotWithGnuplot.SetTerminalModeEpsPortraitOrLandscape(null);
            plotWithGnuplot.SetPngGifJpgFontSize(saveGraphicsFileParent.GetPngGifJpgFontSize());
            plotWithGnuplot.SetEnhanced(saveGraphicsFileParent.IsEnhanced()); 
        }
        else if(saveGraphicsFileParent.GetJPGState())
        {
            plotWithGnuplot.SetTerminalType("jpeg");
            plotWithGnuplot.SetTerminalModeEpsPortraitOrLandscape(null);
            plotWithGnuplot.SetPngGifJpgFontSize(saveGraphicsFileParent.GetPngGifJpgFontSize());
            plotWithGnuplot.SetEnhanced(saveGraphicsFileParent.IsEnhanced()); 
        }
        else if(saveGraphicsFileParent.GetAdobeIllustratorState())	
        {
            plotWithGnuplot.SetTerminalType("aifm");
            plotWithGnuplot.SetTerminalModeEpsPortraitOrLandscape(null);
        }
        // The size from the save dialog, which depends on portrait orientation, replaces the user
        // factors.
        boolean yesPortrait=saveGraphicsFileParent.IsPortrait();
        plotInformation.SetXSizeOrScalingFactor(saveGraphicsFileParent.GetWidthHeightDimension(true,yesPortrait));
        plotInformation.SetYSizeOrScalingFactor(saveGraphicsFileParent.GetWidthHeightDimension(false,yesPortrait));
    }

    // The file is opened only when gnuplot succeeded, a graphics file name exists, and either this
    // is the temporary preview or the dialog's preview checkbox is set. Because of short-circuit
    // order, gnuplot always runs first.
    if(plotWithGnuplot.CreateFileWithGnuplotCommandsAndExecuteGnuplot(gnuSaveFileName,this,bestFitLogDirFileName)
       && savePlotDirFileName!=null
       && (yesTempPreview || LSPlotSaveGraphicsFileParent.GetCurrentPreviewGraphicsFileCheckBoxState())
      )
    {
        // The name is quoted when it contains a space or on a Macintosh, so the shell command
        // below receives it as one argument.
        String graphicsFileNameInQuotes = 
                     savePlotDirFileName.GetFileNameLongAbsolutePathWrapFileNameInSingleOrDoubleQuotesIfMacintoshOrSpacePresent();
        if(LSSystem.IsOperatingSystemPCWindows())
        {
            // start takes the first quoted string as the window title, so the file name must
            // follow it.
            String sPreviewApp="start \"Preview Graphics File\" /b "+graphicsFileNameInQuotes;
            LSSystem.ExecuteSystemCommandFromArrayOfStrings
                  (new String[]{"cmd.exe","/C",sPreviewApp},yesTempPreview,false);
        }
        else if(LSSystem.IsOperatingSystemMacintosh())
        {
            // The copy hint is shown once per run, because the flag is static.
            if(!myAlreadyIssuedMessageToUseCommandCToCopyAndCommandVToPastePlotInMacintosh)
            {
                LSMessageDialog.NewUserMessageDialog(this,"An easy way to copy the plot:",
                                                     "1.  Click on the plot",
                                                     "2.  Press  Command-c",
                                                     "3.  Press  Command-v  to paste into another application (Word, Excel, ...)"
                                                    );
                myAlreadyIssuedMessageToUseCommandCToCopyAndCommandVToPastePlotInMacintosh=true;
            }
            LSSystem.ExecuteSystemCommandFromSingleString
                  ("open /Applications/Preview.app "+graphicsFileNameInQuotes,yesTempPreview,false);
        }
    }
}

/*****************************************************************************/

private LSPlotArrowComponents GetArrowCurve(int index)
{
    // This cast throws ClassCastException unless the entry is an arrow, so callers test
    // IsArrowCurve first; the other typed getters work the same way.
    return (LSPlotArrowComponents) myListOfCurves.GetObjectAtIndex(index);
}

/*****************************************************************************/

/**
Returns the text field value unless automatic scaling is on or the field is empty;
otherwise the default for linear (sc) or logarithmic (se) scaling.
*/
private String GetAxisMinimumMaximumAsString(boolean yesAutomaticScaling,boolean yesLogScaling,
                                             String sc,String se,LSTextField textField)
{
    // For example, with automatic scaling and log scaling on, the result is se whatever the field
    // says. With automatic off and the field reading 5, the result is 5. With automatic off and
    // the field empty, the linear or log default is used.
    String sXMinMax= yesLogScaling ? se : sc;
    String s= textField==null ?  null : textField.GetTextFieldAsString();
    sXMinMax=yesAutomaticScaling || LSString.IsStringEmptyOrNull(s) ? sXMinMax : s;
    return sXMinMax;
}

/*****************************************************************************/

private LSButton GetCurveNumberButton(int index)
{
    // Returns the number button of the entry, which both numbers and deletes its row;
    // actionPerformed compares event sources against it. Any other kind of object gives null.
    if(IsDataFileCurve(index))
        return GetDataFileCurve(index).myCurveNumberButton;
    else if(IsFunctionCurve(index))
        return GetFunctionCurve(index).myCurveNumberButton;
    else if(IsArrowCurve(index))			
        return GetArrowCurve(index).myCurveNumberButton;
    else if(IsTextCurve(index))			
        return GetTextCurve(index).myCurveNumberButton;
    else
        return null;
}

/*****************************************************************************/

public LSContainer GetCurvePanelContainer()
{
    // Callers build new curve components into this container, which is the panel of the latest
    // rebuild.
    return myCurvePanel.GetPanelAsContainer();
}

/*****************************************************************************/

private LSPlotDataFileComponents GetDataFileCurve(int index)
{
    return (LSPlotDataFileComponents) myListOfCurves.GetObjectAtIndex(index);
}

/*****************************************************************************/

private LSPlotFunctionComponents GetFunctionCurve(int index)
{
    return (LSPlotFunctionComponents) myListOfCurves.GetObjectAtIndex(index);
}

/*****************************************************************************/

public static String GetGnuplotDirSetFromPlotGenesisCommandLineArg()
{
    // This is null unless the static parser found a gnuplot directory argument.
    return myGnuplotDirSetFromPlotGenesisCommandLineArg;
}

public static String GetLastDataCurveDirectory()
{
    // Null until a data file has been read successfully.
    if(myLastDataCurveDirFileName==null)
        return null;
    else
        return myLastDataCurveDirFileName.GetDirectoryNameNoEndWithFileSeparator();
}

/**
 * Only data file and function curves have line and marker choices; for arrows and texts, the
 * result is null, which no event source equals.
 */
private LSChoice GetLineOrMarkerTypeChoiceFromCurvei(int i,boolean yesLineType)
{
    LSChoice lMChoice;
    if(IsDataFileCurve(i))
    {
        LSPlotDataFileComponents curve=GetDataFileCurve(i);
        lMChoice=yesLineType ? curve.GetLineTypeChoiceComponent() : curve.GetMarkerTypeChoiceComponent();
    }
    else if(IsFunctionCurve(i))
    {
        LSPlotFunctionComponents curve=GetFunctionCurve(i);
        lMChoice=yesLineType ? curve.GetLineTypeChoiceComponent() : curve.GetMarkerTypeChoiceComponent();
    }
    else
        lMChoice=null;

    return lMChoice;
}

private LSChoice  GetLineTypeChoiceFromCurvei(int i)
{
    return GetLineOrMarkerTypeChoiceFromCurvei(i,true);
}

private LSChoice  GetMarkerTypeChoiceFromCurvei(int i)
{
    return GetLineOrMarkerTypeChoiceFromCurvei(i,false);
}


private String GetMoreLessButtonString()
{
    // The label names the layout the button switches to.
    return IsPlotPanelNowMore() ? "Less" : "More";
}

/*****************************************************************************/

public int GetNumberOfCurves()
{
    // The static helper is given the list reference rather than the list itself being called.
    return LSArrayList.GetSizeOfArrayList(myListOfCurves);
}

/*****************************************************************************/

private int GetNumberOfCurvesOfType(int yesMyCurveTypeFunctionOrDataOrText)
{
    // Each entry is counted once, under the first kind that matches. For example, two data files
    // and one function give 3 for myCurveTypeDataPlusFunction. An unknown code returns 0.
    boolean yesDataFileCurve,yesFunctionCurve,yesTextCurve,yesArrowCurve;
    int nDataCurves=0,nFunctionCurves=0,nTextCurves=0,nArrowCurves=0;

    int i,nCurves=GetNumberOfCurves();
    for(i=0;i<nCurves;i++)
    {
        yesDataFileCurve=IsDataFileCurve(i);
        yesFunctionCurve=IsFunctionCurve(i);
        yesTextCurve=IsTextCurve(i);
        yesArrowCurve=IsArrowCurve(i);

        if(yesDataFileCurve)
            nDataCurves++;
        else if(yesFunctionCurve)
            nFunctionCurves++;
        else if(yesTextCurve)
            nTextCurves++;
        else if(yesArrowCurve)
            nArrowCurves++;
    }
    int n=0;    
    switch(yesMyCurveTypeFunctionOrDataOrText)
    {
        case myCurveTypeFunction:
            n=nFunctionCurves;
            break;
        case myCurveTypeDataFile:
            n=nDataCurves;
            break;
        case myCurveTypeText:
            n=nTextCurves;
            break;
        case myCurveTypeArrow:
            n=nArrowCurves;
            break;
        case myCurveTypeDataPlusFunction:
            n=nDataCurves+nFunctionCurves;
            break;
    }
    return n;
}

private int GetNumberOfDataFileCurvesWithBestFitParameters()
{
    return GetNumberOfDataFileCurvesWithCubicSplineSmoothingOrBestFitParameters(false);
}

private int GetNumberOfDataFileCurvesWithCubicSplineSmoothing()
{
    return GetNumberOfDataFileCurvesWithCubicSplineSmoothingOrBestFitParameters(true);
}


/**
 * Reads each data file curve's selected best fit index and counts it when LSPlotBestFitType
 * classes it as cubic spline, or as needing parameters, depending on the flag.
 */
private int GetNumberOfDataFileCurvesWithCubicSplineSmoothingOrBestFitParameters(boolean yesCubicSplineFitSmooth)
{
    int nDatas=0,i,iChoice;
    LSPlotDataFileComponents curve;
    int nCurves=GetNumberOfCurves();
    for(i=0;i<nCurves;i++)
    {
       if(IsDataFileCurve(i))
       {
            curve=GetDataFileCurve(i);
            iChoice=curve.GetLegendLineMarkerScalingBestFitComponents().
                    GetBestFitTypeChoice().GetSelectedIndex();
            boolean yesAddOne=yesCubicSplineFitSmooth ? 
                    LSPlotBestFitType.
                       IsBestFitTypeNumberCubicSpline(iChoice)
                              :
                    LSPlotBestFitType.IsBestFitTypeNumberSayNeedParameters(iChoice);
            if(yesAddOne) nDatas++;
        }
    }
    return nDatas;
}

/*****************************************************************************/

private double GetPlotTitleOffsetX()
{
    // A null array or an unreadable field gives an offset of 0.
    return myPlotTitleOffsetsTextFields==null ? 
                0.0 :
                myPlotTitleOffsetsTextFields[0].GetTextFieldAsValidDoubleOrAlternate(0.);
}

private double GetPlotTitleOffsetY()
{
    return myPlotTitleOffsetsTextFields==null ? 
                0.0 :
                myPlotTitleOffsetsTextFields[1].GetTextFieldAsValidDoubleOrAlternate(0.);
}

/*****************************************************************************/

private LSPlotTextComponents GetTextCurve(int index)
{
    return (LSPlotTextComponents) myListOfCurves.GetObjectAtIndex(index);
}


public boolean GetUnlicensedDialogStatus()
{
    return myShowUnlicensedDialogStatus;
}

/*****************************************************************************/

private double GetUserWidthHeightScalingFactor(boolean yesX)
{
    // Non-positive or unreadable text in either field falls back to 1.0.
    double aR=myAspectRatioAndScalingTextFields[0].GetTextFieldAsValidDoublePositiveOrAlternate(1.0);
    double sF=myAspectRatioAndScalingTextFields[1].GetTextFieldAsValidDoublePositiveOrAlternate(1.0);

    double whSF= yesX ? sF : aR*sF;
    return whSF;
}

/*****************************************************************************/

/**
true if xAxisAutoScaled
*/
private boolean GetXAxisAutoScaled()
{
    boolean autoScaled;

    // The fallbacks -1e300 and 1e300 keep unreadable text from forcing automatic scaling. For
    // example, a minimum of 5 and a maximum of 2 give true; an unreadable minimum with a maximum
    // of 3 gives -1e300 > 3, which is false.
    if (myXAxisLimitsAutoCheckbox.GetCheckboxState())
        autoScaled=true;
    else
    {
        //  A minimum above the maximum falls back to automatic scaling
        autoScaled
         =  myXAxisLimitsTextFields[0].GetTextFieldAsValidDoubleOrAlternate(-1.e300)
               > 
            myXAxisLimitsTextFields[1].GetTextFieldAsValidDoubleOrAlternate(1.e300);
    }
    return autoScaled;
}

/*****************************************************************************/

private String GetXAxisMaximumAsString()
{
    // The defaults for the x range are 0 to 10 when linear and 1 to 10 when logarithmic.
    return GetAxisMinimumMaximumAsString(GetXAxisAutoScaled(),
                                         myXAxisLogScalingOnCheckbox.GetCheckboxState(),
                                         "10.0","10.0",
                                         myXAxisLimitsTextFields[1]
                                        );
}

/*****************************************************************************/

private String GetXAxisMinimumAsString()
{
    return GetAxisMinimumMaximumAsString(GetXAxisAutoScaled(),
                                         myXAxisLogScalingOnCheckbox.GetCheckboxState(),
                                         "0.0","1.0",
                                         myXAxisLimitsTextFields[0]
                                        );
}

/*****************************************************************************/

private double GetXAxisTitleOffsetX()
{
    return myXAxisTitleOffsetsTextFields==null ? 
                0.0 :
                myXAxisTitleOffsetsTextFields[0].GetTextFieldAsValidDoubleOrAlternate(0.);
}

private double GetXAxisTitleOffsetY()
{
    // A null array gives 0.4, the same as the field's starting text; unreadable text in the field
    // gives 0.
    return myXAxisTitleOffsetsTextFields==null ? 
                0.4 :
                myXAxisTitleOffsetsTextFields[1].GetTextFieldAsValidDoubleOrAlternate(0.);
}

/*****************************************************************************/

private boolean GetYAxisAutoScaled()
{
   boolean autoScaled;

   if (myYAxisLimitsAutoCheckbox.GetCheckboxState())
        autoScaled=true;
   else
   {
        //  A minimum above the maximum falls back to automatic scaling
        autoScaled
         =  myYAxisLimitsTextFields[0].GetTextFieldAsValidDoubleOrAlternate(-1.e300)
               > 
            myYAxisLimitsTextFields[1].GetTextFieldAsValidDoubleOrAlternate(1.e300);

   }
   return autoScaled;
}

/*****************************************************************************/

private String GetYAxisMaximumAsString()
{
    // The defaults for the y range are 0 to 1 when linear and 1 to 10 when logarithmic.
    return GetAxisMinimumMaximumAsString(GetYAxisAutoScaled(),
                                         myYAxisLogScalingOnCheckbox.GetCheckboxState(),
                                         "1.0","10.0",
                                         myYAxisLimitsTextFields[1]
                                        );
}

/*****************************************************************************/

private String GetYAxisMinimumAsString()
{
    return GetAxisMinimumMaximumAsString(GetYAxisAutoScaled(),
                                         myYAxisLogScalingOnCheckbox.GetCheckboxState(),
                                         "0.0","1.0",
                                         myYAxisLimitsTextFields[0]
                                        );
}

/*****************************************************************************/

private double GetYAxisTitleOffsetX()
{
    return myYAxisTitleOffsetsTextFields==null ? 
                0.4 :
                myYAxisTitleOffsetsTextFields[0].GetTextFieldAsValidDoubleOrAlternate(0.);
}

private double GetYAxisTitleOffsetY()
{
    return myYAxisTitleOffsetsTextFields==null ? 
                0.0 :
                myYAxisTitleOffsetsTextFields[1].GetTextFieldAsValidDoubleOrAlternate(0.);
}

/*****************************************************************************/

private boolean Is3DPlot()
{
    // 3D requires 3D support and a zAxis checkbox that exists and is checked; the active checkbox
    // depends on the current panel.
    return IsOkToDo3DPlot()
           &&
           myZAxisTitleOnCheckbox != null
           &&
           myZAxisTitleOnCheckbox.GetCheckboxState();
}

/*****************************************************************************/

private boolean IsArrowCurve(int index)
{
    // instanceof is false for null and for any other kind of entry, so each entry satisfies at
    // most one of these four tests.
    Object o=myListOfCurves.GetObjectAtIndex(index);
    return (o instanceof LSPlotArrowComponents);
}

/*****************************************************************************/

private boolean IsDataFileCurve(int index)
{
    Object o = myListOfCurves.GetObjectAtIndex(index);
    return (o instanceof LSPlotDataFileComponents);
}

/*****************************************************************************/

private boolean IsFunctionCurve(int index)
{
    Object o=myListOfCurves.GetObjectAtIndex(index);
    return (o instanceof LSPlotFunctionComponents);
}

/*****************************************************************************/

private boolean IsLegendBoxed()
{
    // Without the checkbox, the legend counts as not boxed; IsLegendEnabled likewise gives false.
    return myLegendBoxedCheckbox!=null ?
        myLegendBoxedCheckbox.GetCheckboxState() : false;
}

/*****************************************************************************/

private boolean IsLegendEnabled()
{
    return myLegendEnabledCheckbox!=null ?
        myLegendEnabledCheckbox.GetCheckboxState() : false;
}

public boolean IsOkToDo3DPlot()
{
    return myIsOkToDo3DPlot;
}

/*****************************************************************************/

private boolean IsPlotPanelNowMore()
{
    // The test compares references, not the contents of the panels.
    return myPlotPanelNow==myPlotPanelMore;
}

/*****************************************************************************/

private boolean IsTextCurve(int index)
{
    Object o=myListOfCurves.GetObjectAtIndex(index);
    return (o instanceof LSPlotTextComponents);
}

/*****************************************************************************/

private boolean IssueWarningIfMoreThanFunctionsInPlot(boolean yesDataFileToAdd)
{
    // Applies only to 3D plots. If a data file is about to be added, or if any entry is not a
    // function, arrow or text, the user is told and true is returned. For example, 3 entries with
    // 2 functions and 1 data file give 3 != 2, which is refused.
    if(!Is3DPlot()) return false;

    int nLessFunctions=GetNumberOfCurvesOfType(myCurveTypeFunction)+GetNumberOfCurvesOfType(myCurveTypeText)
                       +GetNumberOfCurvesOfType(myCurveTypeArrow);

    if(yesDataFileToAdd || GetNumberOfCurves()!=nLessFunctions)
    {
        LSMessageDialog.NewUserMessageDialog(this,"Currently, 3D plots are only available for Functions, Arrows, and Text.",
                           "3D plots are not yet available for Data files.");
        return true;
    }                           
    return false;
}

/*****************************************************************************/

private boolean IssueWarningNothingToView(boolean yesView)
{
    // The hint names the button the user clicked.
    if(GetNumberOfCurves() != 0) return false;

    LSMessageDialog.NewUserMessageDialog(this,"Click the  Function  button to add a function curve.",
                       "Click the  Data file  button to load a data file.",
                       yesView ? "Then, click the  View graph  button." :
                                 "Then, click the  Save graph  button."
                                        );
    return true;
}

/*****************************************************************************/

/**
Warns once, when the plot has no data file curves, that automatic xAxis limits are used.
*/
private boolean IssueWarningXAxisLimitsAreSetToDefault()
{
    // The notice appears once per run, since the flag is static, and only when the x limits are
    // automatic and no data file curve is present.
    if(myXAxisLimitsAutoWarningHasBeenIssued) return false;
    if(!myXAxisLimitsAutoCheckbox.GetCheckboxState()) return false;
    if(GetNumberOfCurvesOfType(myCurveTypeDataFile)!=0) return false;

    // The shown values are the automatic defaults from GetAxisMinimumMaximumAsString, 0 and 10
    // when linear and 1 and 10 when logarithmic.
    String sMin=GetXAxisMinimumAsString(),sMax=GetXAxisMaximumAsString();
    LSMessageDialog.NewUserMessageDialog(this,"Using automatic xAxis limits of"
                                              + "  xMin = "
                                              + sMin
                                              + "  and"
                                              + "  xMax = "
                                              + sMax
                                               ,
                             "Click the  More  button to change the xAxis limits."
                                        );
    myXAxisLimitsAutoWarningHasBeenIssued=true;
    return true;
}

/*****************************************************************************/

private void MaybeShowUnlicensedDialog()
{
    if(myShowUnlicensedDialogStatus)
    {
        new LSPlotExpiredOrNoLicenseDialog(this);
    }
}

/*****************************************************************************/

/**
Arguments are either  function=expr,  function(x)=expr,  function(x,y)=expr,
or a data file name optionally followed by an argument of column numbers.
*/
private void ParseCommandLineArgumentsDataFilesFunctionsGnuplotDirectory(String args[])
{
    // An argument that starts with function (in any case), with an equals sign at index 8 or later
    // and text after it, is a function; the expression is everything after the equals sign. For
    // example, function(t)=sin(t) has its parenthesis at 8, its closing one at 10 and the equals
    // sign at 11, giving the x variable t. function(u,v)=u*v gives u and v. function=x**2 sets no
    // variable name.
    String s;
    LSDirFileName dRF;
    int     i,nArgs=args==null ? 0 : args.length,nColumns[];
    int nTotalCurves=0;
    int fIOpen,fIClose,fIComma,pIE,sLength;
    String sXV,sYV,sOF;

    for(i=0;i<nArgs;i++)
    {
        s=args[i];
		
        if(!LSString.IsStringEmptyOrNull(s))
        {
            // License expiration and gnuplot directory arguments are read by the static parser
            // before the frame exists, so they are skipped here.
            if(LSSystem.IsCommandLineStringLicenseExpirationYearMonth(s) ||
               LSSystem.IsCommandLineStringGnuplotExecutableDirectory(s))
            {
                //  do nothing here
            }
            else
            {
                sXV=null;sYV=null;sOF=null;
                fIOpen=LSString.GetFirstIndexOfCharacterInString(s,'(');
                fIClose=LSString.GetFirstIndexOfCharacterInString(s,')');
                pIE=LSString.GetFirstIndexOfCharacterInString(s,'=');
                sLength=LSString.GetStringLength(s);
                if(LSString.IsStringsEqualCaseInsensitiveForNumberOfCharacters(s,"function",8)
                   &&
                   pIE >= 8
                   &&
                   sLength > pIE
                  )
                {
                    if(pIE==8)
                    {
                        sOF=LSString.GetSubStringStartingFromIndex(s,pIE+1);
                    }
                    else if(fIOpen >= 8 && fIClose > fIOpen && fIClose < pIE)
                    {
                        sOF=LSString.GetSubStringStartingFromIndex(s,pIE+1);
                        fIComma=LSString.GetFirstIndexOfCharacterInString(s,',');
                        // The comma must leave at least one character on each side inside the
                        // parentheses, or it is ignored and the whole content is taken as the x
                        // variable.
                        if(fIComma > fIOpen+1 && 
                           fIComma < fIClose-1
                          )
                        {
                            sXV=LSString.GetSubStringFromStartIndexToBeforeEndIndex(s,fIOpen+1,fIComma);
                            sYV=LSString.GetSubStringFromStartIndexToBeforeEndIndex(s,fIComma+1,fIClose);
                        }
                        else if(fIClose > fIOpen+1)
                        {
                            sXV=LSString.GetSubStringFromStartIndexToBeforeEndIndex(s,fIOpen+1,fIClose);
                        }
                    }
                }
		        if(sOF!=null)
                {
                    // These are static calls on LSPlotFunction, not settings of this one curve.
                    if(sXV!=null) LSPlotFunction.SetIndependentVariableX(sXV);
                    if(sYV!=null) LSPlotFunction.SetIndependentVariableY(sYV);
                    AddCurveNoAdjustRefreshCurveList(new LSPlotFunctionComponents(this,GetCurvePanelContainer(),sOF));

                    nTotalCurves++;
                }
                else
                {
    	    		// Any other argument is treated as a data file name.
    	    		dRF=LSDirFileName.NewDirFileName(s,true,true);

                    // The following argument, if any, is parsed as column numbers; when it parses
                    // to an array, it is consumed and the loop skips past it.
                    nColumns=LSStringBuffer.ParseStringBufferToMatrixArrayOfPositiveIntegers(
                                LSStringBuffer.GetStringBufferFromString(i+1 < nArgs ? args[i+1] : null));
                    nTotalCurves+=EventDataFileCurve(dRF,nColumns);
                    //  The column numbers argument has been used
                    if(nColumns != null) i++;
                }
            }
        }
    }
    // Curves added from the command line trigger one refresh and one view at the end.
    if(nTotalCurves > 0)
    {
        AdjustRefreshCurveListOnly();
        EventViewPlotOrSaveGraphicsFileButton(true);
    }
}

/*****************************************************************************/

/**
Side Effect:
If yes, sets Gnuplot directory
*/
public static int[] ParseCommandLineArgumentsGetLicenseExpirationYearMonthAndSetGnuplotDir(String s[])
{
    // The first expiration argument found wins, while the gnuplot directory is set for each
    // matching argument, so the last one wins.
    int nArgs=s==null ? 0 : s.length;
    int yearAndMonthLicenseExpiration[]=null;
    for(int i=0;i<nArgs;i++)
    {
        if(yearAndMonthLicenseExpiration==null)
            yearAndMonthLicenseExpiration=ParseCommandLineStringGetLicenseExpirationYear(s[i]);
        SetGnuplotDirFromCommandLineArgument(s[i]);
    }
    return yearAndMonthLicenseExpiration;
}

/**
If licenseExpiration string,  returns the license expiration year and month, else null
*/
private static int[] ParseCommandLineStringGetLicenseExpirationYear(String s)
{
    if(LSSystem.IsCommandLineStringLicenseExpirationYearMonth(s))
    {
        int yearAndMonthLicenseExpiration[];
        // A fixed two-character prefix is dropped before the year and month are read.
        s=LSString.GetSubStringStartingFromIndex(s,2);
        yearAndMonthLicenseExpiration=LSString.GetYearMonthFromString(s);
        return yearAndMonthLicenseExpiration;
    }
    else
        return null;
}

/*****************************************************************************/

private void RemoveCurve(int index)
{
    // After the entry is removed, the rebuild renumbers the remaining rows.
    myListOfCurves.RemoveObjectAtIndex(index);

    AdjustRefreshCurveListOnly();
}

/*****************************************************************************/

private void SetEditableOrGrayOutLegendTextFields(boolean yesEditable)
{
    // The Legend checkbox is set to match, so the legend display and the per-curve legend fields
    // stay in step.
    if(myLegendEnabledCheckbox!=null)
        myLegendEnabledCheckbox.SetCheckboxState(yesEditable);

    int curveNumber,nCurves=GetNumberOfCurves();
    LSPlotDataFileComponents dataFileCurve;
    LSPlotFunctionComponents functionCurve;
    LSPlotLegendLineMarkerScalingBestFitComponents legendComponents=null;

    // Only data file and function curves carry legend components; other entries are passed over.
    for(curveNumber=0;curveNumber<nCurves;curveNumber++)
    {
        dataFileCurve= IsDataFileCurve(curveNumber) ?
                    GetDataFileCurve(curveNumber) : null;

        functionCurve= IsFunctionCurve(curveNumber) ?
                    GetFunctionCurve(curveNumber) : null;

        legendComponents= dataFileCurve != null ?
                   dataFileCurve.GetLegendLineMarkerScalingBestFitComponents() : null;
        if(legendComponents==null)
        {
            legendComponents= functionCurve != null ?
                             functionCurve.GetLegendLineMarkerScalingBestFitComponents()
                                  : null;
        } 

        if(legendComponents!=null)
        {
            legendComponents.SetLegendEditableAndBackgroundColorOfTextField(yesEditable);
        }
    }
}

/**  
The number of sample points is editable only if there is a function curve or a
data file curve with cubic spline smoothing.
*/
private void SetEditableOrGrayOutNumberOfSamplePointsTextFields()
{
    // The guard covers calls made before the fuller panel has created the samples field.
    if(myNumberOfSamplePointsTextField==null) return;

    // The number of samples matters only for functions and cubic spline smoothing, so the field is
    // greyed out otherwise.
    boolean yesEditable=GetNumberOfCurvesOfType(myCurveTypeFunction) > 0 ||
                        GetNumberOfDataFileCurvesWithCubicSplineSmoothing() > 0;
                         
    myNumberOfSamplePointsTextField.SetTextFieldEditableAndBackgroundColorOfTextField(yesEditable);
}

private static void SetGnuplotDirFromCommandLineArgument(String s)
{
    if(LSSystem.IsCommandLineStringGnuplotExecutableDirectory(s))
    {
        // A fixed eleven-character prefix is dropped, and the rest is kept as the gnuplot
        // directory.
        String dirName=LSString.GetSubStringStartingFromIndex(s,11);
        myGnuplotDirSetFromPlotGenesisCommandLineArg=dirName;
    }
}

/*****************************************************************************/

private void SetOkToDo3DPlot(boolean newValue)
{
    myIsOkToDo3DPlot=newValue;
}

/*****************************************************************************/

private void SetShowUnlicensedDialogStatus(boolean status)
{
    myShowUnlicensedDialogStatus= status;
}

/*****************************************************************************/

public void actionPerformed(ActionEvent actionEvent)
{
    // The source is matched by identity against the frame's buttons; anything else is checked
    // against the row controls of each entry.
    Object source=actionEvent.getSource();
    if(source==myViewGraphButton)
    {
        EventViewPlotOrSaveGraphicsFileButton(true);
    }
    else if(source==mySaveGraphicsFileButton)
    {
        EventViewPlotOrSaveGraphicsFileButton(false);
    }
    else if(source==myDataFileButton)
    {
        // A data file is refused while the plot is 3D, before any file dialog opens.
        if(!IssueWarningIfMoreThanFunctionsInPlot(true))
        {
            EventDataFileCurveButton();
        }
    }
    else if(source==myFunctionButton)
    {
        EventFunctionButton();
    }
    else if(source==myTextButton)
    {
        EventTextButton();
    }
    else if(source==myArrowButton)
    {
        EventArrowButton();
    }
    else if(source==myMoreLessButton)
    {
        EventMoreLessButton();
    }
    else if(source==myHelpButton)
    {
        EventHelpButton();
    }
    else
    {
        int curveNumber,nCurves=GetNumberOfCurves();
        // A match with an entry's number button deletes that entry; a match with its line or
        // marker choice turns off sequential line types for later rebuilds.
        for(curveNumber=0;curveNumber<nCurves;curveNumber++)
        {
            if(source==GetCurveNumberButton(curveNumber)) //selected a delete
            {
                RemoveCurve(curveNumber);
            }
            else if(source==GetLineTypeChoiceFromCurvei(curveNumber) 
                    ||
                    source==GetMarkerTypeChoiceFromCurvei(curveNumber)
                   )
            {
                myUserHasChangedLineOrMarkerType=true;
            }
        }
    }
}

public void itemStateChanged(ItemEvent itemEvent)
{
    // The source is matched by identity; row controls are checked in the final branch.
    Object source=itemEvent.getSource();
    if(source==myLegendEnabledCheckbox)
    {
        // From now on, rebuilds take the legend state from the checkbox and no longer from the
        // curve count.
        myUserSetLegendState=true;
        SetEditableOrGrayOutLegendTextFields(myLegendEnabledCheckbox.GetCheckboxState());
    }
    else if(source==myXAxisLimitsAutoCheckbox)
    {
        myContainer.SetEditableAndBackgroundColorOfTextFields(
                        !myXAxisLimitsAutoCheckbox.GetCheckboxState(),myXAxisLimitsTextFields
                                      );
    }
    else if(source==myYAxisLimitsAutoCheckbox)
    {
        myContainer.SetEditableAndBackgroundColorOfTextFields(
                        !myYAxisLimitsAutoCheckbox.GetCheckboxState(),myYAxisLimitsTextFields
                                      );
    }
    else if(source==myXTicLimitsAutoCheckbox)
    {
        // The tic fields are editable only when automatic is off and tics are shown, so both
        // checkboxes lead to the same test.
        myContainer.SetEditableAndBackgroundColorOfTextFields(
                        AreXTicLimitsEditable(),myXTicLimitsTextFields
                                      );
    }
    else if(source==myYTicLimitsAutoCheckbox)
    {
        myContainer.SetEditableAndBackgroundColorOfTextFields(
                        AreYTicLimitsEditable(),myYTicLimitsTextFields
                                      );
    }
    else if(source==myXAxisTicsDisplayedCheckbox)
    {
        myContainer.SetEditableAndBackgroundColorOfTextFields(
                        AreXTicLimitsEditable(),myXTicLimitsTextFields
                                      );
    }
    else if(source==myYAxisTicsDisplayedCheckbox)
    {
        myContainer.SetEditableAndBackgroundColorOfTextFields(
                        AreYTicLimitsEditable(),myYTicLimitsTextFields
                                      );
    }
    else if(source==myLegendLocationAutoCheckbox)
    {
        myContainer.SetEditableAndBackgroundColorOfTextFields(
                        !myLegendLocationAutoCheckbox.GetCheckboxState(),myLegendLocationTextFields
                                      );
    }
    else if(source==myXAxisLogScalingOnCheckbox)
    {
        myXAxisLogScalingBaseTextField.SetTextFieldEditableAndBackgroundColorOfTextField(myXAxisLogScalingOnCheckbox.GetCheckboxState());
    }
    else if(source==myYAxisLogScalingOnCheckbox)
    {
        myYAxisLogScalingBaseTextField.SetTextFieldEditableAndBackgroundColorOfTextField(myYAxisLogScalingOnCheckbox.GetCheckboxState());
    }
    else if(source==myZAxisTitleOnCheckbox)
    {
        // If 3D would include data files, the warning is shown and the checkbox is cleared.
        // Otherwise, the state is copied to the checkboxes of both panels and both zAxis title
        // fields follow it.
        boolean yesSet=myZAxisTitleOnCheckbox.GetCheckboxState();
        if(IssueWarningIfMoreThanFunctionsInPlot(false))
        {
            myZAxisTitleOnCheckbox.SetCheckboxState(false);
            return;
        }
        myZAxisTitleOnLessCheckbox.SetCheckboxState(yesSet);
        myZAxisTitleOnMoreCheckbox.SetCheckboxState(yesSet);
        //    zAxis
        myZAxisTitleLessTextField.SetTextFieldEditableAndBackgroundColorOfTextField(yesSet);
        myZAxisTitleMoreTextField.SetTextFieldEditableAndBackgroundColorOfTextField(yesSet);
    }
    else
    {
        int curveNumber,nCurves=GetNumberOfCurves();
        for(curveNumber=0;curveNumber<nCurves;curveNumber++)
        {
           // A changed line or marker choice turns off sequential line types. On a data file
           // curve, a new y column updates its legend text. A new best fit choice works out the
           // samples field again, may ask for starting parameters and adjusts the marker.
           if(source==GetLineTypeChoiceFromCurvei(curveNumber) 
              ||
              source==GetMarkerTypeChoiceFromCurvei(curveNumber)
             )
           {
              myUserHasChangedLineOrMarkerType=true;
           }
           else if(IsDataFileCurve(curveNumber))     //curves begin at zero
           {
               LSPlotDataFileComponents curve=GetDataFileCurve(curveNumber);
               if(source==curve.GetYColumnNumberChoice())  //look for y-column choice to be selected
               {
                   curve.AutomaticallySetTextInLegendFromDataCurveYAxis(this);
               }
               if(source==curve.GetBestFitTypeChoice())
               {
                   SetEditableOrGrayOutNumberOfSamplePointsTextFields();
                   curve.GetLegendLineMarkerScalingBestFitComponents().ProvideDialogToGuessNonlinearParametersInBestFitChoice(this);
                   curve.AutomaticallySetMarkerDueToBestFitChoice();
               }
           }
       }
    }
}


}
