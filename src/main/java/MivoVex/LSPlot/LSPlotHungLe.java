package MivoVex.LSPlot;

import MivoVex.LSComponents.LSButton;
import MivoVex.LSComponents.LSContainer;
import MivoVex.LSComponents.LSDialog;
import MivoVex.LSComponents.LSFrame;
import MivoVex.LSComponents.LSPanel;
import MivoVex.LSComponents.LSTextArea;
import MivoVex.LSUtility.LSFont;

import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Greeting dialog that is built, laid out and shown entirely in the constructor, and is closed
 * only through its OK button.
 */
public class LSPlotHungLe extends LSDialog implements ActionListener
{
   private LSButton myOKButton; // Button for ready to return
   //============================================================================
   public LSPlotHungLe ( LSFrame frame )
   // create dialog with a greeting
   {
      super ( frame, "Sam Example, Ph.D.", true , false ); // dialog with frame
      myContainer.SetConstraintAnchor ( GridBagConstraints.CENTER );
      myContainer.SetConstraintFill ( GridBagConstraints.BOTH );
      myContainer.SetConstraintInsets ( 2 , 4 , 2 , 4 );
      myContainer.AddBlankLabelToLayoutRowRemainder1High ( );
      new LSTextArea ( "\n\n     Hello Sam!  \n\n\n" , 5 , 20 , 1 , false , myContainer , 0 , 1 )
         .SetTextAreaFont ( new LSFont ( "Serif" , Font.BOLD , 48 ) ); // set font big print
      CreateButtonPanel ( new LSPanel ( myContainer , 0 , 1 ).GetPanelAsContainer ( ) ); // button panel
      // Every component must be added before this call, since packing sizes the dialog to what the
      // container holds at that moment.
      myContainer.PackLocateShowContainer ( ); // pack, locate, and show container
   } // LSPlotHungLe ( )
   //============================================================================
   private void CreateButtonPanel ( LSContainer panelContainer )
   {
      // VERTICAL fill applies only while the OK button is created, so the button keeps its natural
      // width; BOTH is restored for anything added later.
      panelContainer.SetConstraintFill ( GridBagConstraints.VERTICAL );
      myOKButton = new LSButton ( "OK" , panelContainer , 1 , 1 , this , null ); // Ready button
      panelContainer.SetConstraintFill ( GridBagConstraints.BOTH );
   } // CreateButtonPanel ( )
   //============================================================================
   @Override
   // Process action events ( called by AWT when user clicks somewhere )
   public void actionPerformed ( ActionEvent event )
   {
      // Events from any other source are ignored.
      if ( event.getSource ( ) == myOKButton ) // Ready button pressed (process)
      {
         super.Dispose ( );
      }
   } // public void actionPerformed
}
