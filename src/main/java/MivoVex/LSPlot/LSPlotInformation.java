package MivoVex.LSPlot;

import MivoVex.LSUtility.LSArrayList;
import MivoVex.LSUtility.LSCharacter;
import MivoVex.LSUtility.LSDirFileName;
import MivoVex.LSUtility.LSFileReader;
import MivoVex.LSUtility.LSFont;
import MivoVex.LSUtility.LSString;
import MivoVex.LSUtility.LSStringBuffer;
import MivoVex.LSUtility.LSStringList;

/*Settings, curves, text and arrows of a plot. The plot title, the minimum/maximum X and Y axis values, the X and Y tic
  minimums/maximums/increments and the legend location are kept as strings.*/
class LSPlotInformation
{
//instance variables
private String myPlotTitle,myXAxisTitle,myYAxisTitle,myZAxisTitle,myFunctionIndependentVariableX,
		myFunctionIndependentVariableY,myFunctionIndependentVariablePolar;
private double myPlotTitleXOffset,myPlotTitleYOffset,
		myXAxisTitleXOffset,myXAxisTitleYOffset,myYAxisTitleXOffset,myYAxisTitleYOffset;
private String myXAxisMinimumAsString,myXAxisMaximumAsString,myYAxisMinimumAsString,myYAxisMaximumAsString;
private boolean myXAxisAutoScaled,myYAxisAutoScaled,myXAxisDisplayed,myYAxisDisplayed,myXAxisTicsDisplayed,myYAxisTicsDisplayed;
private String myXAxisTicFormat,myYAxisTicFormat;
private String myXTicMinimumAsString,myXTicMaximumAsString,myXTicIncrementAsString,
		myYTicMinimumAsString,myYTicMaximumAsString,myYTicIncrementAsString;
private boolean myXTicAutoScaled,myYTicAutoScaled;
private boolean myXAxisLogScalingOn,myYAxisLogScalingOn;
private double myXAxisLogScalingBase,myYAxisLogScalingBase;
private double myXSizeOrScalingFactor,myYSizeOrScalingFactor;
private boolean myPlotIs3D,myPlotIsColor;
private boolean myPolarPlotOn,myPolarPlotDegrees;
private boolean myLegendDisplayed,myLegendBoxed,myLegendInDefaultLocation;
private String myLegendXLocationAsString,myLegendYLocationAsString;
private boolean myLegendRightAligned;
private int myNumberOfSamplePointsForFunctions;
private boolean myGridDisplayed,myBorderDisplayed;
private LSFont myPlotFont;
private double myZeroThreshold;
private boolean myTimeDateDisplayed;

//myListOfCurves is a mixed array list of LSPlotData and LSPlotFunction objects.
private LSArrayList myListOfCurves,myListOfPlotText,myListOfPlotArrows;

//constant values
public static final boolean myNumberOfDataCurves=false;
/**
 * Both constants are selector arguments for GetNumberOfDataOrFunctionCurves, not counts. False
 * counts data curves and true counts function curves.
 */
public static final boolean myNumberOfFunctionCurves=true;

//constructor method
public LSPlotInformation() //has no arguments
    {
    //set default values in plot parms
    SetPlotTitleOffsets(0.0,0.0);
    SetXAxisTitleOffsets(0.0,0.4);
    SetYAxisTitleOffsets(0.4,0.0);
    // The limits "0" and "0" are placeholders while the axis is auto scaled.
    SetXAxisMinMaxValues("0","0");
    SetYAxisMinMaxValues("0","0");
    SetXAxisAutoScaled(true);
    SetYAxisAutoScaled(true);
    SetXAxisDisplayed(true);
    SetYAxisDisplayed(true);
    SetXAxisTicsDisplayed(true);
    SetYAxisTicsDisplayed(true);
    SetXAxisTicFormat("%g");
    SetYAxisTicFormat("%g");
    // These tic limits are the same strings the tic getters return for an empty or null value, so
    // clearing them restores the defaults.
    SetXTicMinMaxIncrement("-1.0E+300","1.0E+300","1.0");
    SetYTicMinMaxIncrement("-1.0E+300","1.0E+300","1.0");
    SetXTicAutoScaled(true);
    SetYTicAutoScaled(true);
    SetXAxisLogScalingOn(false);
    SetYAxisLogScalingOn(false);
    SetXAxisLogScalingBase(10.0);
    SetYAxisLogScalingBase(10.0);
    SetXSizeOrScalingFactor(1.0);
    SetYSizeOrScalingFactor(1.0);
    // Function curves are sampled at 201 points unless changed.
    SetNumberOfSamplePoints(201);
    SetGridDisplayed(true);
    SetBorderDisplayed(true);
    SetPlotIs3D(false);
    SetPlotIsColor(true);
    SetPolarPlotOn(false);
    SetPolarPlotDegrees(false);
    SetLegendDisplayed(true);
    SetLegendBoxed(false);
    SetLegendInDefaultLocation(true);
    SetLegendXLocationAsString("0.0");
    SetLegendYLocationAsString("0.0");
    SetLegendRightAligned(true);
    SetZeroThreshold(1.0e-300); //near smallest Java double
    SetTimeDateDisplayed(false);
    //set objects to null
    SetPlotFont(null);
    //create the array lists
    myListOfCurves=new LSArrayList(32);
    myListOfPlotText=new LSArrayList(32);
    myListOfPlotArrows=new LSArrayList(32);

    return;
    }

//private instance methods
private boolean AreThereCurves() //has no arguments
	{
	return (GetNumberOfDataAndFunctionCurves()>0);
	}

private boolean AreThereDataCurves() //has no arguments
	{
	// Passing false counts only data curves, so function curves do not make this true.
	return (GetNumberOfDataOrFunctionCurves(myNumberOfDataCurves)>0);
	}

//public instance methods
public boolean GetBorderDisplayed() //has no arguments
    {
    return myBorderDisplayed;
    }

//public static methods
public static LSStringList GetColumnHeadingNames(LSDirFileName dataFileDirFileName)
//This routine returns the column names from a data file as an array. It has one argument:
//1) the name of the data file.
//If one or more column names cannot be found in the file, this routine returns a null. Otherwise, it returns an array list with
//the names of the columns. This routine does not check to see if the number of columns is equal to the
//last row of the data file.
  {
  //first, read in data file using file reader for new MG files
  LSStringList theListOfColumnHeadingNames=GetColumnHeadingNamesFromNewMGDataFile(dataFileDirFileName);

  	//if we could not read the information from the data file directly, read it using file reader for old autolev
	if(theListOfColumnHeadingNames==null)
		theListOfColumnHeadingNames=GetColumnHeadingNamesFromOldAutolevDataFile(dataFileDirFileName);

  	//if we still could not read the information from the data file directly, read it using generic data file information
	if(theListOfColumnHeadingNames==null)
		theListOfColumnHeadingNames=GetColumnHeadingNamesFromGenericDataFile(dataFileDirFileName);

  // The stricter MG formats are tried first because the generic scan accepts nearly any file that
  // has a data line. It takes its names from the last non-blank line before the data, and in both
  // MG layouts that is not the heading line: it is the fourth line of a new MG file and the
  // seventh line of an old one. Null comes back only when all three readers fail.
  return(theListOfColumnHeadingNames);
  }

public static LSStringList GetColumnHeadingNamesFromGenericDataFile(LSDirFileName dataFileDirFileName)
//This routine returns the column heading names from a generic data file. It has one argument:
//1) the name of the data file.
//If the column heading names cannot be found in the file, this routine returns a null. Otherwise, it returns an array list
//with the correct number of column headings. If no line of names precedes the first data line, the returned array list contains
//the names "Column 1", "Column 2", and so on. This routine does not check to see if the number of columns in this generic data
//file is equal to the last row of the data file.
  {
  //read file into the file reader object
  LSFileReader myFileReader=new LSFileReader(dataFileDirFileName,1024*32,true);
  if(myFileReader==null)
    return(null);

  //if myFileReadBufferSize is greater than or equal to the number of characters in the longest line in the file, then each line
  //is read in its entirety in one read. This is more efficient.
  int myFileReadBufferSize=1024*4;
  boolean stringWasTruncated=false;
  StringBuffer myFileReadBuffer1=new StringBuffer(myFileReadBufferSize),myFileReadBuffer2=new StringBuffer(myFileReadBufferSize);

  //read the lines from the file until a data line is found or we reach the end of the file
  StringBuffer currentFileReadBuffer=myFileReadBuffer1,theOtherFileReadBuffer=myFileReadBuffer2,existingFileReadBuffer;
  boolean readCommentLine,readLineWasSuccessful;
  int numberOfWhiteSpaceDelimitedDataValues;
  LSStringList listOfColumnHeadingNames=null,listOfTokenizedString;

  readLineWasSuccessful=myFileReader.ReadLineFromFile(currentFileReadBuffer,stringWasTruncated);
  // Only reaching the end of the file without a data line gives null, even if candidate names were
  // found on the way.
  while(readLineWasSuccessful)
    {
    //determine what kind of line we read, if any
    readCommentLine=currentFileReadBuffer.length()>0 && LSCharacter.IsCommentCharacter(currentFileReadBuffer.charAt(0));
    // Leading comment characters are stripped, so a commented line such as a column-name header
    // can still supply names. A comment line is never taken as data, even when every token on it
    // is a number.
    if(readCommentLine) //if the first character is a comment character
      LSStringBuffer.DeleteLeadingCommentCharactersInStringBuffer(currentFileReadBuffer);
    LSStringBuffer.DeleteExtraWhiteSpaceInStringBuffer(currentFileReadBuffer,true,false,true);
    // Swap the buffers. The line just cleaned ends up in theOtherFileReadBuffer for tokenizing,
    // and the next read goes into the buffer that held the line before it.
    existingFileReadBuffer=currentFileReadBuffer;
    currentFileReadBuffer=theOtherFileReadBuffer;
    theOtherFileReadBuffer=existingFileReadBuffer;
    listOfTokenizedString=LSStringBuffer.GetTokenizedStringsFromStringBuffer(theOtherFileReadBuffer," ");
    numberOfWhiteSpaceDelimitedDataValues=LSArrayList.GetSizeOfArrayList(listOfTokenizedString);
    // A line that yields no tokens is skipped and does not clear candidate names taken from an
    // earlier line.
    if(numberOfWhiteSpaceDelimitedDataValues>=1) //if we didn't read blank line
      {
      //a data line is a non-comment line with just a set of numbers separated by white space
      if(!readCommentLine && listOfTokenizedString.AreAllStringsInStringListDouble())
        {
        //if the previous line did not hold a matching set of column names, name the columns by number
        if((listOfColumnHeadingNames==null) || (listOfColumnHeadingNames.GetSizeOfArrayList()!=numberOfWhiteSpaceDelimitedDataValues))
          {
          listOfColumnHeadingNames=new LSStringList(numberOfWhiteSpaceDelimitedDataValues);
          for(int i=0;i<numberOfWhiteSpaceDelimitedDataValues;i++)
            {
            String myString=LSString.GetStringFromInteger(i+1); //add 1 so column numbers start at 1 rather than 0
            listOfColumnHeadingNames.AddObjectToArray("Column "+myString);
            }
          }
        //return the list of column heading names
        myFileReader.FileClose();
        return(listOfColumnHeadingNames);
        } //end if data line
      //if this is not a data line, keep its names as possible column heading names
      if(listOfTokenizedString.AreAllNamesInStringListValid())
        listOfColumnHeadingNames=listOfTokenizedString;
      else
        listOfColumnHeadingNames=null;
      } //end if(numberOfWhiteSpaceDelimitedDataValues>=1)
    //read next line from file
    readLineWasSuccessful=myFileReader.ReadLineFromFile(currentFileReadBuffer,stringWasTruncated);
    } //end while(readLineWasSuccessful)

  //if we got here, the file has no data line
  //return null
  myFileReader.FileClose();
  return(null);
  }

public static LSStringList GetColumnHeadingNamesFromNewMGDataFile(LSDirFileName dataFileDirFileName)
//This routine returns the column heading names from a data file. It has one argument:
//1) the name of the data file as an LSDirFileName.
//If the column heading names cannot be found in the file, this routine returns a null. Otherwise, it returns an array list with
//the correct number of column headings, where every string in the array list is an actual column heading name and not a number
//from 1 to the number of columns. This routine does not check to see if the number of columns is equal to the
//last row of the data file.
  {
  //read file into the file reader object
  LSFileReader myFileReader=new LSFileReader(dataFileDirFileName,1024*32,true);
  if(myFileReader==null)
    return(null);

  //initialize needed variables
  int lineNumberInFile=0,myFileReadBufferSize=1024*4;
  StringBuffer myFileReadBuffer=new StringBuffer(myFileReadBufferSize);
  LSStringList columnHeadingNamesStringList=null;

  //read the lines from the file
  while(lineNumberInFile<6 && myFileReader.ReadLineFromFile(myFileReadBuffer,true))
    {
    //if this is one of the header lines inside the comment lines, do some error checking since we are reading a MG data file
    if(lineNumberInFile>=0 && lineNumberInFile<=3)
      {
      if(LSStringBuffer.IsStringBufferEmptyOrNull(myFileReadBuffer)) //line must have something in it
        {myFileReader.FileClose(); return(null);}
      if(!LSCharacter.IsCommentCharacter(myFileReadBuffer.charAt(0))) //first character in line must be a comment character
        {myFileReader.FileClose(); return(null);}
      LSStringBuffer.DeleteCharacterAtIndex(myFileReadBuffer,0); //delete the first character on the line since it is a comment character
      }
    switch(lineNumberInFile)
      {
      case 0: //first comment line in a MG data file must contain the name of the data file
        String checkString=LSString.GetStringFromStringBuffer(myFileReadBuffer);
        // The first seven characters after the comment character must match " FILE: " ignoring
        // case, including the leading space. For example, text starting " file: run1" passes.
        if(!LSString.IsStringsEqualCaseInsensitiveForNumberOfCharacters(" FILE: ",checkString,7))
          {myFileReader.FileClose(); return(null);}
        break;
      case 1: //must be a blank line
      case 4: //must be a blank line
        if(!LSStringBuffer.IsStringBufferFilledWithJustBlankWhiteSpaces(myFileReadBuffer))
          {myFileReader.FileClose(); return(null);}
        break;
      case 2: //third line in a MG data file must contain the column heading names
        LSStringBuffer.DeleteExtraWhiteSpaceInStringBuffer(myFileReadBuffer,true,false,true);
        columnHeadingNamesStringList=LSStringBuffer.GetTokenizedStringsFromStringBuffer(myFileReadBuffer," ");
        if(LSArrayList.GetSizeOfArrayList(columnHeadingNamesStringList)<1) //must be at least one column heading name
          {myFileReader.FileClose(); return(null);}
        break;
      case 3: //fourth line in a MG data file must have something in it
        if(LSStringBuffer.IsStringBufferFilledWithJustBlankWhiteSpaces(myFileReadBuffer))
          {myFileReader.FileClose(); return(null);}
        break;
      case 5: //first data line must have one number per column heading name
        LSStringBuffer.DeleteExtraWhiteSpaceInStringBuffer(myFileReadBuffer,true,true,true);
        LSStringList listOfTokenizedString=LSStringBuffer.GetTokenizedStringsFromStringBuffer(myFileReadBuffer," ");
        // The data line must hold exactly one number per heading. With three headings, "1 2" or "1
        // 2 x" both reject the file.
        if(LSArrayList.GetSizeOfArrayList(listOfTokenizedString)!=LSArrayList.GetSizeOfArrayList(columnHeadingNamesStringList) ||
				!listOfTokenizedString.AreAllStringsInStringListDouble())
          {myFileReader.FileClose(); return(null);}
        break;
      default: //do nothing
      }
    lineNumberInFile++;
    }

  //close file and return column heading names if all six lines were read
  myFileReader.FileClose();
  // Leaving the loop early through end of file means the layout was incomplete, so null is
  // returned even if headings were read.
  return(lineNumberInFile==6?columnHeadingNamesStringList:null);
  }

public static LSStringList GetColumnHeadingNamesFromOldAutolevDataFile(LSDirFileName dataFileDirFileName)
//This routine returns the column heading names from an old MG autolev data file. It has one argument:
//1) the name of the data file.
//If the file is not an old MG data file (with column names) or if we could not find the correct number of column names for every
//column, this subroutine returns a null. Otherwise, it returns an array list with the correct number of column headings, where
//every string in the array list is an actual column heading name and not a number from 1 to the number of columns. This routine assumes
//that the line with the column heading names is the sixth line in the file. Note that no check is done to see if
//the number of columns is equal to the last row of the data file.
  {
	//read file into the file reader object
	LSFileReader myFileReader=new LSFileReader(dataFileDirFileName,1024*32,true);
	if(myFileReader==null)
		return(null);

	//initialize needed variables
	int myFileReadBufferSize=1024*4,lineNumberInFile=0;
	StringBuffer myFileReadBuffer=new StringBuffer(myFileReadBufferSize);
	LSStringList columnHeadingNamesStringList=null;

	//read the lines from the file
	while(lineNumberInFile<9 && myFileReader.ReadLineFromFile(myFileReadBuffer,true))
		{
	    switch(lineNumberInFile)
	    	{
	    	case 0: //first line in a MG data file must contain the name of the data file
	    		String checkString=LSString.GetStringFromStringBuffer(myFileReadBuffer);
	    		// No comment character is removed in this format. The raw line itself must begin
	    		// with a space followed by "FILE: ".
	    		if(!LSString.IsStringsEqualCaseInsensitiveForNumberOfCharacters(" FILE: ",checkString,7))
	    			{myFileReader.FileClose(); return(null);}
	    		break;
	    	case 1: //must be a blank line
	    	case 3: //must be a blank line
	    	case 4: //must be a blank line
	    	case 7: //must be a blank line
	        	if(!LSStringBuffer.IsStringBufferFilledWithJustBlankWhiteSpaces(myFileReadBuffer))
	        		{myFileReader.FileClose(); return(null);}
	        	break;
	    	case 5: //sixth line in a MG data file must contain the column heading names
	    		LSStringBuffer.DeleteExtraWhiteSpaceInStringBuffer(myFileReadBuffer,true,false,true);
	    		columnHeadingNamesStringList=LSStringBuffer.GetTokenizedStringsFromStringBuffer(myFileReadBuffer," ");
	    		if(LSArrayList.GetSizeOfArrayList(columnHeadingNamesStringList)<1) //must be at least one column heading name
	    			{myFileReader.FileClose(); return(null);}
	    		break;
	    	case 6: //seventh line in a MG data file must have something in it
	    		if(LSStringBuffer.IsStringBufferFilledWithJustBlankWhiteSpaces(myFileReadBuffer))
	    			{myFileReader.FileClose(); return(null);}
	    		break;
	    	case 8: //first data line must have one number per column heading name
	    		LSStringBuffer.DeleteExtraWhiteSpaceInStringBuffer(myFileReadBuffer,true,true,true);
	    		LSStringList listOfTokenizedString=LSStringBuffer.GetTokenizedStringsFromStringBuffer(myFileReadBuffer," ");
	    		// As in the new MG format, the count of numbers on the data line must equal the
	    		// count of headings, and every token must be numeric.
	    		if(LSArrayList.GetSizeOfArrayList(listOfTokenizedString)!=LSArrayList.GetSizeOfArrayList(columnHeadingNamesStringList) ||
						!listOfTokenizedString.AreAllStringsInStringListDouble())
	    			{myFileReader.FileClose(); return(null);}
	    		break;
	    	default: //do nothing
	    	}
	    lineNumberInFile++;
	    }

	//close file and return column heading names if they were found
	myFileReader.FileClose();
	// A file shorter than nine lines yields null.
	return(lineNumberInFile==9?columnHeadingNamesStringList:null);
  }


public String GetFunctionIndependentVariablePolar() //has no arguments
    {
    return myFunctionIndependentVariablePolar;
    }

public String GetFunctionIndependentVariableX() //has no arguments
    {
    return myFunctionIndependentVariableX;
    }

public String GetFunctionIndependentVariableY() //has no arguments
    {
    return myFunctionIndependentVariableY;
    }

public boolean GetGridDisplayed() //has no arguments
    {
    return myGridDisplayed;
    }

public boolean GetLegendBoxed() //has no arguments
    {
    return myLegendBoxed;
    }

public boolean GetLegendDisplayed(boolean legendTextNotRequired) //has one argument:
//1) whether the legend may be displayed when there is no legend text
    {
    // When legendTextNotRequired is false and no curve has legend text, the legend is reported
    // hidden whatever the stored flag says. In every other case the stored flag is returned.
    return legendTextNotRequired==false && GetNumberOfLegendText()<=0 ? false : myLegendDisplayed;
    }

public boolean GetLegendInDefaultLocation() //has no arguments
    {
    // An empty or null X or Y location string forces the default location, even when the flag has
    // been set to false.
    return myLegendInDefaultLocation || LSString.IsStringEmptyOrNull(myLegendXLocationAsString) ||
	LSString.IsStringEmptyOrNull(myLegendYLocationAsString);
    }

public boolean GetLegendRightAligned() //has no arguments
    {
    return myLegendRightAligned;
    }

public String GetLegendXLocationAsString() //has no arguments
    {
    return myLegendXLocationAsString;
    }

public String GetLegendYLocationAsString() //has no arguments
    {
    return myLegendYLocationAsString;
    }

public int GetNumberOfDataAndFunctionCurves() //has no arguments
	{
	// Counts every curve, data and function alike.
	return LSArrayList.GetSizeOfArrayList(myListOfCurves);
	}

private int GetNumberOfDataOrFunctionCurves(boolean checkForFunctionsWhenTrue) //has one argument:
//checkForFunctionsWhenTrue - if true check for functions, otherwise check for data
{
	// The local counters shadow the static constants of the same names, so inside this method
	// those names are int counts.
	int i,myNumberOfDataCurves=0,myNumberOfFunctionCurves=0,myNumberOfDataAndFunctionCurves=GetNumberOfDataAndFunctionCurves();
	for(i=0;i<myNumberOfDataAndFunctionCurves;i++)
		if(IsPlotData(i))
			myNumberOfDataCurves++;
		else
			myNumberOfFunctionCurves++;
	// Every curve that is not LSPlotData is counted as a function.
	return (!checkForFunctionsWhenTrue?myNumberOfDataCurves:myNumberOfFunctionCurves);
	}

public int GetNumberOfLegendText() //has no arguments
{
	int i,myNumberOfLegendText=0,myNumberOfDataAndFunctionCurves=GetNumberOfDataAndFunctionCurves();
	for(i=0;i<myNumberOfDataAndFunctionCurves;i++)
		if(!LSString.IsStringEmptyOrNull((IsPlotData(i)?GetPlotData(i).GetLegendLineMarkerScalingBestFit():GetPlotFunction(i).GetLegendLineMarkerScalingBestFit()).GetLegendDescription()))
			myNumberOfLegendText++;
	return myNumberOfLegendText;
}

public int GetNumberOfLineWidthsNotEqualToOne() //has no arguments
{
	int i,myNumberOfLineWidthsNotEqualToOne=0,myNumberOfDataAndFunctionCurves=GetNumberOfDataAndFunctionCurves();
	for(i=0;i<myNumberOfDataAndFunctionCurves;i++)
		if((IsPlotData(i)?GetPlotData(i).GetLegendLineMarkerScalingBestFit():GetPlotFunction(i).GetLegendLineMarkerScalingBestFit()).GetLineWidth()!=1.0)
		    myNumberOfLineWidthsNotEqualToOne++;
	int myNumberOfPlotArrows=GetNumberOfPlotArrows();
	for(i=0;i<myNumberOfPlotArrows;i++)
		if((GetPlotArrow(i)).GetArrowLineWidth()!=1.0)
			myNumberOfLineWidthsNotEqualToOne++;
	return myNumberOfLineWidthsNotEqualToOne;
}

public int GetNumberOfPlotArrows() //has no arguments
	{
	// Counts arrows only, in the order they were added.
	return myListOfPlotArrows.GetSizeOfArrayList();
	}

public int GetNumberOfPlotText() //has no arguments
	{
	return myListOfPlotText.GetSizeOfArrayList();
	}

public int GetNumberOfSamplePoints() //has no arguments
    {
    return myNumberOfSamplePointsForFunctions;
    }

public LSPlotArrow GetPlotArrow(int indexOfPlotArrow) //has one argument:
//1) index of plot arrow
{
	return (LSPlotArrow)myListOfPlotArrows.GetObjectAtIndex(indexOfPlotArrow);
	}

public LSPlotData GetPlotData(int indexOfPlotData) //has one argument:
//1) index of plot data
{
	// The index is a position in the mixed curve list, so check IsPlotData first. A function at
	// this index makes the cast throw ClassCastException.
	return (LSPlotData)myListOfCurves.GetObjectAtIndex(indexOfPlotData);
	}

public LSFont GetPlotFont() //has no arguments
    {
    return myPlotFont;
    }

public LSPlotFunction GetPlotFunction(int indexOfPlotFunction) //has one argument:
//1) index of plot function
{
	// The index is a position in the mixed curve list, so check IsPlotFunction first. A data curve
	// at this index makes the cast throw ClassCastException.
	return (LSPlotFunction)myListOfCurves.GetObjectAtIndex(indexOfPlotFunction);
	}

public boolean GetPlotIs3D() //has no arguments
    {
    return myPlotIs3D;
    }

public boolean GetPlotIsColor() //has no arguments
    {
    return myPlotIsColor;
    }

public LSPlotText GetPlotText(int indexOfPlotText) //has one argument:
//1) index of plot text
{
	return (LSPlotText)myListOfPlotText.GetObjectAtIndex(indexOfPlotText);
	}

public String GetPlotTitle() //has no arguments
	{
	return myPlotTitle;
	}

public double GetPlotTitleXOffset() //has no arguments
	{
	return myPlotTitleXOffset;
	}

public double GetPlotTitleYOffset() //has no arguments
	{
	return myPlotTitleYOffset;
	}

public boolean GetPolarPlotDegrees() //has no arguments
    {
    return myPolarPlotDegrees;
    }

public boolean GetPolarPlotOn() //has no arguments
    {
    return myPolarPlotOn;
    }

public boolean GetTimeDateDisplayed() //has no arguments
    {
    return myTimeDateDisplayed;
    }

public boolean GetXAxisAutoScaled() //has no arguments
	{
	return myXAxisAutoScaled;
	}

public boolean GetXAxisAutoScaled(boolean returnValueIfNoData) //has one argument:
//returnValueIfNoData - value to return if there are no data curves
{
	// Only data curves count here. A plot holding only functions returns returnValueIfNoData
	// rather than the stored X flag.
	return AreThereDataCurves()?GetXAxisAutoScaled():returnValueIfNoData;
	}

public boolean GetXAxisDisplayed() //has no arguments
	{
	return myXAxisDisplayed;
	}

public double GetXAxisLogScalingBase() //has no arguments
	{
	return myXAxisLogScalingBase;
	}

public boolean GetXAxisLogScalingOn() //has no arguments
	{
	return myXAxisLogScalingOn;
	}

public String GetXAxisMaximumAsString() //has no arguments
	{
	return myXAxisMaximumAsString;
	}

public String GetXAxisMinimumAsString() //has no arguments
	{
	return myXAxisMinimumAsString;
	}

public String GetXAxisTicFormat() //has no arguments
	{
	return myXAxisTicFormat;
	}

public boolean GetXAxisTicsDisplayed() //has no arguments
	{
	return myXAxisTicsDisplayed;
	}

public String GetXAxisTitle() //has no arguments
	{
	return myXAxisTitle;
	}

public double GetXAxisTitleXOffset() //has no arguments
	{
	return myXAxisTitleXOffset;
	}

public double GetXAxisTitleYOffset() //has no arguments
	{
	return myXAxisTitleYOffset;
	}

public double GetXSizeOrScalingFactor() //has no arguments
    {
    return myXSizeOrScalingFactor;
    }

public boolean GetXTicAutoScaled() //has no arguments
    {
    return myXTicAutoScaled;
    }

public String GetXTicIncrementAsString() //has no arguments
	{
	// An empty or null increment falls back to "1.0", the same as the constructor default.
	return LSString.IsStringEmptyOrNull(myXTicIncrementAsString)?"1.0":myXTicIncrementAsString;
	}

public String GetXTicMaximumAsString() //has no arguments
	{
	// An empty or null maximum falls back to "1.0E+300", matching the constructor default.
	return LSString.IsStringEmptyOrNull(myXTicMaximumAsString)?"1.0E+300":myXTicMaximumAsString;
	}

public String GetXTicMinimumAsString() //has no arguments
	{
	// An empty or null minimum falls back to "-1.0E+300", matching the constructor default.
	return LSString.IsStringEmptyOrNull(myXTicMinimumAsString)?"-1.0E+300":myXTicMinimumAsString;
	}

public boolean GetYAxisAutoScaled() //has no arguments
	{
	return myYAxisAutoScaled;
	}

public boolean GetYAxisAutoScaled(boolean returnValueIfNoData) //has one argument:
//returnValueIfNoData - value to return if there are no curves
{
	// Unlike the X axis version, any curve counts here, including function curves.
	return AreThereCurves()?GetYAxisAutoScaled():returnValueIfNoData;
	}

public boolean GetYAxisDisplayed() //has no arguments
	{
	return myYAxisDisplayed;
	}

public double GetYAxisLogScalingBase() //has no arguments
	{
	return myYAxisLogScalingBase;
	}

public boolean GetYAxisLogScalingOn() //has no arguments
	{
	return myYAxisLogScalingOn;
	}

public String GetYAxisMaximumAsString() //has no arguments
	{
	return myYAxisMaximumAsString;
	}

public String GetYAxisMinimumAsString() //has no arguments
	{
	return myYAxisMinimumAsString;
	}

public String GetYAxisTicFormat() //has no arguments
	{
	return myYAxisTicFormat;
	}

public boolean GetYAxisTicsDisplayed() //has no arguments
	{
	return myYAxisTicsDisplayed;
	}

public String GetYAxisTitle() //has no arguments
	{
	return myYAxisTitle;
	}

public double GetYAxisTitleXOffset() //has no arguments
	{
	return myYAxisTitleXOffset;
	}

public double GetYAxisTitleYOffset() //has no arguments
	{
	return myYAxisTitleYOffset;
	}

public double GetYSizeOrScalingFactor() //has no arguments
    {
    return myYSizeOrScalingFactor;
    }

public boolean GetYTicAutoScaled() //has no arguments
    {
    return myYTicAutoScaled;
    }

public String GetYTicIncrementAsString() //has no arguments
	{
	// An empty or null increment falls back to "1.0", the same as the constructor default.
	return LSString.IsStringEmptyOrNull(myYTicIncrementAsString)?"1.0":myYTicIncrementAsString;
	}

public String GetYTicMaximumAsString() //has no arguments
	{
	// An empty or null maximum falls back to "1.0E+300", matching the constructor default.
	return LSString.IsStringEmptyOrNull(myYTicMaximumAsString)?"1.0E+300":myYTicMaximumAsString;
	}

public String GetYTicMinimumAsString() //has no arguments
	{
	// An empty or null minimum falls back to "-1.0E+300", matching the constructor default.
	return LSString.IsStringEmptyOrNull(myYTicMinimumAsString)?"-1.0E+300":myYTicMinimumAsString;
	}

public String GetZAxisTitle() //has no arguments
	{
	return myZAxisTitle;
	}

public double GetZeroThreshold() //has no arguments
    {
    return myZeroThreshold;
    }

public boolean IsPlotData(int indexOfPlotData) //has one argument:
//1) index of plot data
{
	// instanceof is also false for a null element, so false does not by itself mean the element is
	// a function.
	return myListOfCurves.GetObjectAtIndex(indexOfPlotData) instanceof LSPlotData;
	}

public boolean IsPlotFunction(int indexOfPlotFunction) //has one argument:
//1) index of plot function
{
	return myListOfCurves.GetObjectAtIndex(indexOfPlotFunction) instanceof LSPlotFunction;
	}

public void SetBorderDisplayed(boolean newValueForBorderDisplayed) //has one argument
    {
    myBorderDisplayed=newValueForBorderDisplayed;
    return;
    }

public void SetFunctionIndependentVariablePolar(String newValueForFunctionIndependentVariablePolar) //has one argument
    {
    myFunctionIndependentVariablePolar=newValueForFunctionIndependentVariablePolar;
    return;
    }

public void SetFunctionIndependentVariableX(String newValueForFunctionIndependentVariableX) //has one argument
    {
    myFunctionIndependentVariableX=newValueForFunctionIndependentVariableX;
    return;
    }

public void SetFunctionIndependentVariableY(String newValueForFunctionIndependentVariableY) //has one argument
    {
    myFunctionIndependentVariableY=newValueForFunctionIndependentVariableY;
    return;
    }

public void SetGridDisplayed(boolean newValueForGridDisplayed) //has one argument
    {
    myGridDisplayed=newValueForGridDisplayed;
    return;
    }

public void SetLegendBoxed(boolean newValueForLegendBoxed) //has one argument
    {
    myLegendBoxed=newValueForLegendBoxed;
    return;
    }

public void SetLegendDisplayed(boolean newValueForLegendDisplayed) //has one argument
    {
    myLegendDisplayed=newValueForLegendDisplayed;
    return;
    }

public void SetLegendInDefaultLocation(boolean newValueForLegendInDefaultLocation) //has one argument
    {
    myLegendInDefaultLocation=newValueForLegendInDefaultLocation;
    return;
    }

public void SetLegendRightAligned(boolean newValueForLegendRightAligned) //has one argument
    {
    myLegendRightAligned=newValueForLegendRightAligned;
    return;
    }

public void SetLegendXLocationAsString(String newValueForLegendXLocation) //has one argument
    {
    myLegendXLocationAsString=newValueForLegendXLocation;
    return;
    }

public void SetLegendYLocationAsString(String newValueForLegendYLocation) //has one argument
    {
    myLegendYLocationAsString=newValueForLegendYLocation;
    return;
    }

public void SetNextPlotArrow(String startXAsString,String startYAsString,String stopXAsString,String stopYAsString,
        int arrowTipTail,LSPlotLineType plotLineType,double arrowLineWidth) //has seven arguments:
//1) the initial X position of plot arrow
//2) initial Y position of plot arrow
//3) final X position of plot arrow
//4) final Y position of plot arrow
//5) arrow at tip, tail, both or none (0, 1, 2 or 3)
//6) line type of arrow
//7) line width of arrow
  {
  LSPlotArrow myPlotArrow=new LSPlotArrow(startXAsString,startYAsString,stopXAsString,stopYAsString,arrowTipTail,plotLineType,arrowLineWidth);
  // Arrows are kept in the order added, and that order is the index used by GetPlotArrow.
  myListOfPlotArrows.AddObjectToArray(myPlotArrow);

  return;
  }

public void SetNextPlotData(LSDirFileName dataFileAsDirFileName,LSPlotLegendLineMarkerScalingBestFit plotDataLineMarker,
        int xAxisColumnNumberForData,int yAxisColumnNumberForData) //has four arguments:
//1) dataFileAsDirFileName - the data file to plot
//2) plotDataLineMarker - the line type and marker type for this plot data file
//3) xAxisColumnNumberForData - the column number in the data file to use as the X axis
//4) yAxisColumnNumberForData - the column number in the data file to use as the Y axis
  {
  LSPlotData myPlotData=new LSPlotData();
  myPlotData.SetDirFileName(dataFileAsDirFileName);
  myPlotData.SetXAxisColumnNumber(xAxisColumnNumberForData);
  myPlotData.SetYAxisColumnNumber(yAxisColumnNumberForData);
  myPlotData.SetLegendLineMarkerScalingBestFit(plotDataLineMarker);
  // Data and function curves share one list, so this index counts earlier functions too. After
  // adding one function and then one data file, the data file is at index 1.
  myListOfCurves.AddObjectToArray(myPlotData);

  return;
  }

public void SetNextPlotFunction(String myPlotFunction,LSPlotLegendLineMarkerScalingBestFit plotFunctionLineMarker) //has two arguments:
//1) myPlotFunction - a string with an equation
//2) plotFunctionLineMarker - the line type and marker type for this plot function
  {
  LSPlotFunction myPlotFunctionObject=new LSPlotFunction();
  myPlotFunctionObject.SetFunction(myPlotFunction);
  myPlotFunctionObject.SetLegendLineMarkerScalingBestFit(plotFunctionLineMarker);
  // The function is appended to the same list as data curves, and its index follows the order in
  // which curves were added.
  myListOfCurves.AddObjectToArray(myPlotFunctionObject);

  return;
  }

public void SetNextPlotText(String myPlotText,String xLocationAsString,String yLocationAsString,int textJustification,boolean textRotateVertical) //has five arguments:
//1) the text to plot
//2) the X position of text
//3) the Y position of text
//4) justification of text (left, center or right)
//5) whether text is rotated vertical or not
  {
  LSPlotText myPlotTextObject=new LSPlotText(myPlotText,xLocationAsString,yLocationAsString,textJustification,textRotateVertical);
  // Text items are kept in the order added, and that order is the index used by GetPlotText.
  myListOfPlotText.AddObjectToArray(myPlotTextObject);

  return;
  }

public void SetNumberOfSamplePoints(int newValueForNumberOfSamplePointsForFunctions) //has one argument:
//newValueForNumberOfSamplePointsForFunctions - number of sample points for plotting function curves
    {
    myNumberOfSamplePointsForFunctions=newValueForNumberOfSamplePointsForFunctions;
    return;
    }

public void SetPlotFont(LSFont newValueForPlotFont) //has one argument
    {
    myPlotFont=newValueForPlotFont;
    return;
    }

public void SetPlotIs3D(boolean newValueForPlotIs3D) //has one argument
    {
    myPlotIs3D=newValueForPlotIs3D;
    return;
    }

public void SetPlotIsColor(boolean newValueForPlotIsColor) //has one argument
    {
    myPlotIsColor=newValueForPlotIsColor;
    return;
    }

public void SetPlotTitle(String newValueForPlotTitle) //has one argument
	{
	myPlotTitle=newValueForPlotTitle;
	return;
	}

public void SetPlotTitleOffsets(double newValueForPlotTitleXOffset,double newValueForPlotTitleYOffset) //has two arguments:
//newValueForPlotTitleXOffset - the new X offset for the plot title
//newValueForPlotTitleYOffset - the new Y offset for the plot title
{
	myPlotTitleXOffset=newValueForPlotTitleXOffset;
	myPlotTitleYOffset=newValueForPlotTitleYOffset;
	return;
	}

public void SetPolarPlotDegrees(boolean newValueForPolarPlotDegrees) //has one argument
    {
    myPolarPlotDegrees=newValueForPolarPlotDegrees;
    return;
    }

public void SetPolarPlotOn(boolean newValueForPolarPlotOn) //has one argument
    {
    myPolarPlotOn=newValueForPolarPlotOn;
    return;
    }

public void SetTimeDateDisplayed(boolean newValueForTimeDateDisplayed) //has one argument
    {
    myTimeDateDisplayed=newValueForTimeDateDisplayed;
    return;
    }

public void SetXAxisAutoScaled(boolean newValueForXAxisAutoScaled) //has one argument:
//newValueForXAxisAutoScaled - value for X axis auto scaling Y/N
{
	myXAxisAutoScaled=newValueForXAxisAutoScaled;
	return;
	}

public void SetXAxisDisplayed(boolean newValueForXAxisDisplayed) //has one argument:
//newValueForXAxisDisplayed - value for X axis displayed Y/N
{
	myXAxisDisplayed=newValueForXAxisDisplayed;
	return;
	}

public void SetXAxisLogScalingBase(double newValueForXAxisLogScalingBase) //has one argument:
//newValueForXAxisLogScalingBase - value for X axis log scaling base
{
	myXAxisLogScalingBase=newValueForXAxisLogScalingBase;
	return;
	}

public void SetXAxisLogScalingOn(boolean newValueForXAxisLogScalingOn) //has one argument:
//newValueForXAxisLogScalingOn - value for X axis log scaling on Y/N
{
	myXAxisLogScalingOn=newValueForXAxisLogScalingOn;
	return;
	}

public void SetXAxisMinMaxValues(String newValueForXAxisMinimumAsString,String newValueForXAxisMaximumAsString) //has two arguments:
//newValueForXAxisMinimumAsString - new value for X axis minimum as string
//newValueForXAxisMaximumAsString - new value for X axis maximum as string
{
	myXAxisMinimumAsString=newValueForXAxisMinimumAsString;
	myXAxisMaximumAsString=newValueForXAxisMaximumAsString;
	return;
	}

public void SetXAxisTicFormat(String newValueForXAxisTicFormat) //has one argument:
//newValueForXAxisTicFormat - value for X axis tic number format
{
	myXAxisTicFormat=newValueForXAxisTicFormat;
	return;
	}

public void SetXAxisTicsDisplayed(boolean newValueForXAxisTicsDisplayed) //has one argument:
//newValueForXAxisTicsDisplayed - value for showing X axis tics Y/N
{
	myXAxisTicsDisplayed=newValueForXAxisTicsDisplayed;
	return;
	}

public void SetXAxisTitle(String newValueForXAxisTitle) //has one argument:
//newValueForXAxisTitle - new value for X axis title
{
	myXAxisTitle=newValueForXAxisTitle;
	return;
	}

public void SetXAxisTitleOffsets(double newValueForXAxisTitleXOffset,double newValueForXAxisTitleYOffset) //has two arguments:
//newValueForXAxisTitleXOffset - the new X offset for the X axis title
//newValueForXAxisTitleYOffset - the new Y offset for the X axis title
{
	myXAxisTitleXOffset=newValueForXAxisTitleXOffset;
	myXAxisTitleYOffset=newValueForXAxisTitleYOffset;
	return;
	}

public void SetXSizeOrScalingFactor(double newValueForXSizeOrScalingFactor) //has one argument
    {
    myXSizeOrScalingFactor=newValueForXSizeOrScalingFactor;
    return;
    }

public void SetXTicAutoScaled(boolean newValueForXTicAutoScaled) //has one argument
    {
    myXTicAutoScaled=newValueForXTicAutoScaled;
    return;
    }

public void SetXTicMinMaxIncrement(String newValueForXTicMinimumAsString,String newValueForXTicMaximumAsString,
        String newValueForXTicIncrementAsString) //has three arguments:
//newValueForXTicMinimumAsString - new value for X tic minimum as string
//newValueForXTicMaximumAsString - new value for X tic maximum as string
//newValueForXTicIncrementAsString - new value for X tic increment as string
{
	myXTicMinimumAsString=newValueForXTicMinimumAsString;
	myXTicMaximumAsString=newValueForXTicMaximumAsString;
	myXTicIncrementAsString=newValueForXTicIncrementAsString;
	return;
	}

public void SetYAxisAutoScaled(boolean newValueForYAxisAutoScaled) //has one argument:
//newValueForYAxisAutoScaled - value for Y axis auto scaling Y/N
{
	myYAxisAutoScaled=newValueForYAxisAutoScaled;
	return;
	}

public void SetYAxisDisplayed(boolean newValueForYAxisDisplayed) //has one argument:
//newValueForYAxisDisplayed - value for Y axis displayed Y/N
{
	myYAxisDisplayed=newValueForYAxisDisplayed;
	return;
	}

public void SetYAxisLogScalingBase(double newValueForYAxisLogScalingBase) //has one argument:
//newValueForYAxisLogScalingBase - value for Y axis log scaling base
{
	myYAxisLogScalingBase=newValueForYAxisLogScalingBase;
	return;
	}

public void SetYAxisLogScalingOn(boolean newValueForYAxisLogScalingOn) //has one argument:
//newValueForYAxisLogScalingOn - value for Y axis log scaling on Y/N
{
	myYAxisLogScalingOn=newValueForYAxisLogScalingOn;
	return;
	}

public void SetYAxisMinMaxValues(String newValueForYAxisMinimumAsString,String newValueForYAxisMaximumAsString) //has two arguments:
//newValueForYAxisMinimumAsString - new value for Y axis minimum as string
//newValueForYAxisMaximumAsString - new value for Y axis maximum as string
{
	myYAxisMinimumAsString=newValueForYAxisMinimumAsString;
	myYAxisMaximumAsString=newValueForYAxisMaximumAsString;
	return;
	}

public void SetYAxisTicFormat(String newValueForYAxisTicFormat) //has one argument:
//newValueForYAxisTicFormat - value for Y axis tic number format
{
	myYAxisTicFormat=newValueForYAxisTicFormat;
	return;
	}

public void SetYAxisTicsDisplayed(boolean newValueForYAxisTicsDisplayed) //has one argument:
//newValueForYAxisTicsDisplayed - value for showing Y axis tics Y/N
{
	myYAxisTicsDisplayed=newValueForYAxisTicsDisplayed;
	return;
	}

public void SetYAxisTitle(String newValueForYAxisTitle) //has one argument:
//newValueForYAxisTitle - new value for Y axis title
{
	myYAxisTitle=newValueForYAxisTitle;
	return;
	}

public void SetYAxisTitleOffsets(double newValueForYAxisTitleXOffset,double newValueForYAxisTitleYOffset) //has two arguments:
//newValueForYAxisTitleXOffset - the new X offset for the Y axis title
//newValueForYAxisTitleYOffset - the new Y offset for the Y axis title
{
	myYAxisTitleXOffset=newValueForYAxisTitleXOffset;
	myYAxisTitleYOffset=newValueForYAxisTitleYOffset;
	return;
	}

public void SetYSizeOrScalingFactor(double newValueForYSizeOrScalingFactor) //has one argument
    {
    myYSizeOrScalingFactor=newValueForYSizeOrScalingFactor;
    return;
    }

public void SetYTicAutoScaled(boolean newValueForYTicAutoScaled) //has one argument
    {
    myYTicAutoScaled=newValueForYTicAutoScaled;
    return;
    }

public void SetYTicMinMaxIncrement(String newValueForYTicMinimumAsString,String newValueForYTicMaximumAsString,
        String newValueForYTicIncrementAsString) //has three arguments:
//newValueForYTicMinimumAsString - new value for Y tic minimum as string
//newValueForYTicMaximumAsString - new value for Y tic maximum as string
//newValueForYTicIncrementAsString - new value for Y tic increment as string
{
	myYTicMinimumAsString=newValueForYTicMinimumAsString;
	myYTicMaximumAsString=newValueForYTicMaximumAsString;
	myYTicIncrementAsString=newValueForYTicIncrementAsString;
	return;
	}

public void SetZAxisTitle(String newValueForZAxisTitle) //has one argument:
//newValueForZAxisTitle - new value for Z axis title
{
	myZAxisTitle=newValueForZAxisTitle;
	return;
	}

public void SetZeroThreshold(double newValueForZeroThreshold) //has one argument
	{
	myZeroThreshold=newValueForZeroThreshold;
	return;
	}
}
