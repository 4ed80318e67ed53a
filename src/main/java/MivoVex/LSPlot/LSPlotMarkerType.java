package MivoVex.LSPlot;

import MivoVex.LSUtility.LSString;

/**
 * A marker type is stored as its index in myMarkerTypeNames.
 */
class LSPlotMarkerType
{
   private int                   myMarkerTypeNumber;     
   // marker names , first is "None" ; names differing only in case are different markers
   private static final String[] myMarkerTypeNames = 
                                 { "None","Cross","x","Star","Square","SQUARE","Circle","CIRCLE","Triangle","TRIANGLE","Diamond","DIAMOND" };
   //============================================================================
   public LSPlotMarkerType ( String markerType )
   // LSPlotMarkType constructor with name of marker type given
   {
      // The lookup must tell "Square" from "SQUARE", because they are separate entries with
      // separate indices.
      myMarkerTypeNumber = LSString.GetFirstIndexOfStringInStringArray ( markerType , myMarkerTypeNames , true , 0 );
   } // LSPlotMarkerType ( markerType )
   //============================================================================
   public String GetMarkerTypeName ( )
   // return the name of the current Marker type through String array
   {
      return myMarkerTypeNames[myMarkerTypeNumber];
   } // GetMarkerTypeName ( )
   //============================================================================
   public static String GetMarkerTypeName ( int markerTypeNumber )
   // return the name of the marker type through String array
   {
      // No range check is done; markerTypeNumber must be in [0, GetNumberOfMarkerTypes()).
      return myMarkerTypeNames[markerTypeNumber];
   } // GetMarkerTypeName()
   //============================================================================
   public int GetMarkerTypeNumber ( )
   // return the variable that says which marker type is used
   {
      return myMarkerTypeNumber;
   } // GetMarkerTypeNumber ( )
   //============================================================================
   public static int GetNumberOfMarkerTypes ( )
   // return the number of marker types in the class
   {
      // The marker choice list is built from this count and the names in order, so the array
      // position equals the choice index.
      return myMarkerTypeNames.length;
   } // GetNumberOfMarkerTypes()
} // class LSPlotMarkerType
//==============================================================================
