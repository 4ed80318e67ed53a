package MivoVex.LSPlot;

import MivoVex.LSComponents.LSChoice;
import MivoVex.LSComponents.LSContainer;

import java.awt.event.ItemListener;

public class LSPlotLineTypeChoice extends LSChoice
{
   public LSPlotLineTypeChoice ( LSContainer container , ItemListener selection )
   // create a choice listing all line types , with the solid line selected
   {
      super ( LSPlotLineType.GetNumberOfGuiLineTypes(), container , 1 , 1 , selection );
      int number = LSPlotLineType.GetNumberOfGuiLineTypes();
      for ( int i = 0 ; i < number ; i++ )
         super.AddString ( LSPlotLineType.GetGuiLineTypeName ( i ) );
      // Index 1 is "Solid", so new curves default to a solid line.
      super.SelectIndex ( 1 );
   } // LSPlotLineTypeChoice()
} // class LSPlotLineTypeChoice()
