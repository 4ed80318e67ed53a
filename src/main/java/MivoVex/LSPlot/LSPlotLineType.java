package MivoVex.LSPlot;

import MivoVex.LSUtility.LSString;

/**
 * A line type is stored as its index in the GUI name list, where index 0 is "None".
 */
class LSPlotLineType
{
   private int                   myGuiLineTypeNumber;
   /**
    * The array position is the index used by SetLineType and LSPlotLineTypeChoice, with 1 being
    * "Solid". Reordering the names changes what each index means.
    */
   private static final String[] myLineTypeNamesForGuiUserSelection = 
      { "None" , "Solid" , "Short Dashed" , "Long Dashed" , "Dotted" ,
      "Long Dash/Dot" , "Short Dash/Dot" , "Dash Dash/Space"   };
   private static final int      myTotalNumberOfGuiLineTypes = myLineTypeNamesForGuiUserSelection.length;
     //============================================================================
   public LSPlotLineType ( String guiLineTypeName )
   // LSPlotLineType constructor from the name of the line type
   {
      myGuiLineTypeNumber = LSString.GetFirstIndexOfStringInStringArray(guiLineTypeName, myLineTypeNamesForGuiUserSelection, false, 1);
   } // LSPlotLineType ( )
   //============================================================================
   public String GetGuiLineTypeName ( )
   // return the name of the line type used
   {
      return myLineTypeNamesForGuiUserSelection[myGuiLineTypeNumber];
   } // GetGuiLineTypeName ( )
   //============================================================================
   public static String GetGuiLineTypeName ( int lineType )
   // return the name of the given line type number
   {
      // No range check is done; lineType must be in [0, GetNumberOfGuiLineTypes()).
      return myLineTypeNamesForGuiUserSelection[lineType];
   } // GetGuiLineTypeName ( lineTypeNumber )
   //============================================================================
   public int GetGuiLineTypeNumber ( )
   // return the variable that says which line type is used
   {
      return myGuiLineTypeNumber;
   } // GetGuiLineTypeNumber ( )
   //============================================================================
   public static int GetNumberOfGuiLineTypes ( )
   // return the number of types of line types in the class
   {
      return myTotalNumberOfGuiLineTypes;
   } // GetNumberOfGuiLineTypes()
   //============================================================================
   public void SetGuiLineTypeNumber ( int guiLineTypeNumber )
   // set the variable that says which line type is used
   {
      // Numbers at or past the end become 0 ("None"); only the upper bound is checked.
      myGuiLineTypeNumber = ( guiLineTypeNumber < myTotalNumberOfGuiLineTypes ) ? guiLineTypeNumber : 0;
   } // SetGuiLineTypeNumber ( )
} // class LSPlotLineType
//==============================================================================
