/*
 * Holds one piece of plot text: the string, its x and y locations kept as unparsed strings, a
 * justification code and a vertical-rotation flag. The constructor sets every field through
 * private setters, so nothing in this class changes the values after construction and callers only
 * read them back through the getters. The location getters fall back to "0.0" when a location is
 * empty or null, so a caller always gets a non-empty location string.
 */
package MivoVex.LSPlot;

import MivoVex.LSUtility.LSString;

class LSPlotText
{
   private String    myText; // Text to plot 
   /**
    * Both locations stay as strings rather than numbers, so parsing them is left to whoever reads
    * them back.
    */
   private String    myTextXLocationAsString; // where to put the text
   private String    myTextYLocationAsString; // where to put the text
   /**
    * Expected to be one of the three constants below, but the setter stores any int as given, with
    * no range check.
    */
   private int       myTextJustification; // text justification code = left, center or right
   private boolean   myTextRotateVertical; // rotate vertical or horizontal
   /**
    * Left is -1, center 0 and right 1; LSPlotTextComponents maps its three justification
    * checkboxes to these values.
    */
   public static final int myTextLeftJustified = -1;
   public static final int myTextCenterJustified = 0;
   public static final int myTextRightJustified = 1;
   //============================================================================
   public LSPlotText ( String text , String textXLocation , String textYLocation , 
      int textJustification , boolean rotateVertical )  // constructor with text
   // to draw at xText , yText , rotated vertical if rotateVertical is true
   {
      // Each argument is stored as given; the text itself gets no default when empty or null,
      // unlike the two locations.
      SetText ( text );
      SetTextXLocation ( textXLocation );
      SetTextYLocation ( textYLocation );
      SetTextJustification ( textJustification );
      SetTextRotateVertical ( rotateVertical );
   }
   //============================================================================
   public String GetText()
   {
      return myText;
   }
   //============================================================================
   public int GetTextJustification()
   {
      return myTextJustification;
   }
   //============================================================================
   public boolean GetTextRotateVertical()
   {
      return myTextRotateVertical;
   }
   //============================================================================
   public String GetTextXLocationAsString ( )
   {
      // For example, a location of "" or null reads back as "0.0", while "2.5" is returned
      // unchanged.
      return LSString.IsStringEmptyOrNull ( myTextXLocationAsString ) ? "0.0" : myTextXLocationAsString;
   }
   //============================================================================
   public String GetTextYLocationAsString ( )
   {
      return LSString.IsStringEmptyOrNull ( myTextYLocationAsString ) ? "0.0" : myTextYLocationAsString;
   }
   //============================================================================
   private void SetText ( String text )
   {
      myText = text;
   }
   //============================================================================
   private void SetTextJustification ( int textJustification )
   {
      myTextJustification = textJustification;
   }
   //============================================================================
   private void SetTextRotateVertical ( boolean rotateVertical )
   {
      myTextRotateVertical = rotateVertical;
   }
   //============================================================================
   private void SetTextXLocation ( String textXLocationAsString )
   {
      myTextXLocationAsString = textXLocationAsString;
   }
   //============================================================================
   private void SetTextYLocation ( String textYLocationAsString )
   {
      myTextYLocationAsString = textYLocationAsString;
   }
} // class LSPlotText
