package MivoVex.LSPlot;

/**
 * Snapshot of one curve's plot settings taken from the GUI controls; the fields are set once in
 * the constructor and never reassigned.
 */
class LSPlotLegendLineMarkerScalingBestFit
{
   private String       myLegendDescription; // description to go in plot legend
   private LSPlotLineType myLineType; // line type for the line to be plotted
   private double       myLineWidth;             // line width
   private LSPlotMarkerType myMarkerType;   // marker type
   private double       myMarkerSize;            // marker size
   private String       myScalingFunction; // scaling function of x and/or y
   private LSPlotBestFitType myPlotBestFitType;
   private int          mySkipIntegerOfDataPointsOnCurve; // skip plotting some integer of data points on curve
   //============================================================================
   public LSPlotLegendLineMarkerScalingBestFit ( String legendDescription ,
      LSPlotLineType lineType, double lineWidth , LSPlotMarkerType markerType , double markerSize ,
      String scalingFunction , LSPlotBestFitType plotBestFitType , int skipIntegerOfDataPointsOnCurve )
   // make object with legend entry, line type, marker type, scaling function and best fit type
   {
      // Values are stored as given, with no null or range check here.
      // LSPlotLegendLineMarkerScalingBestFitComponents already replaces bad width, size and skip
      // entries with fallbacks before calling this.
      myLegendDescription = legendDescription;
      myLineType = lineType;
      myLineWidth = lineWidth;
      myMarkerType = markerType;
      myMarkerSize = markerSize;
      myScalingFunction = scalingFunction;
      myPlotBestFitType = plotBestFitType;
      mySkipIntegerOfDataPointsOnCurve = skipIntegerOfDataPointsOnCurve;
   } // LSPlotLegendLineMarkerScalingBestFit ( )
   //============================================================================
   public String GetLegendDescription ( )
   // get the legend description
   {
      return myLegendDescription;
   } // GetLegendDescription ( )
   public LSPlotLineType GetLineType ( )
   // get the line type
   {
      return myLineType;
   } // GetLineType()
   //============================================================================
   public double GetLineWidth ( )
   // get the line width
   {
      return myLineWidth;
   } // GetLineWidth ( )
   //============================================================================
   public double GetMarkerSize ( )
   // get the marker size
   {
      return myMarkerSize;
   } // GetMarkerSize ( )
   
   //============================================================================
   public LSPlotMarkerType GetMarkerType ( )
   // get the marker type
   {
      return myMarkerType;
   } // GetMarkerType()
   //============================================================================
   public LSPlotBestFitType GetPlotBestFitType()
   {
      return myPlotBestFitType;
   } // GetPlotBestFitType()
   public String GetScalingFunction ( )
   {
      return myScalingFunction;
   } // GetScalingFunction ( )
   public int GetSkipIntegerOfDataPointsOnCurve()
   {
      return mySkipIntegerOfDataPointsOnCurve;
   }
} // class LSPlotLegendLineMarkerScalingBestFit
//==============================================================================
