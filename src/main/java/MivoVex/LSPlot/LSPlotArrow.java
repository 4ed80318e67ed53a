/*
 * Holds one arrow or line segment as a fixed value: start and end coordinates kept as text, a
 * tip/tail code, a line type and a width. The constructor sends every argument through private
 * setters, so after construction the state can only be read through the getters.
 */
package MivoVex.LSPlot;

class LSPlotArrow 

/*
String.....startX
String.....startY
String.....endX
String.....endY
int........tip=0, tail=1, tip&tail=2, none=3
LSPlotLineType...
double.....Width
*/

	{
	/**
	 * Coordinates are kept exactly as given; this class never parses or checks them as numbers.
	 */
	private String 
	myStartXLocation
	, myStartYLocation
	, myEndXLocation
	, myEndYLocation
	;
	/**
	 * The code is stored as given, with no range check; LSPlotArrowComponents supplies it as the
	 * selected index of its tip/tail choice, so the choice order and this code must match.
	 */
	private int myArrowTipTail;
	private LSPlotLineType myArrowLineType;
	private double myArrowLineWidth;

	public LSPlotArrow (
		String startXLocation, String startYLocation
		, String endXLocation, String endYLocation
		, int tipTail, LSPlotLineType lineType, double lineWidth)
		{
		SetArrowStartXLocation (startXLocation);
		SetArrowStartYLocation (startYLocation);
		SetArrowEndXLocation (endXLocation);
		SetArrowEndYLocation (endYLocation);
		SetArrowTipTail (tipTail);
		SetArrowLineType (lineType);
		SetArrowLineWidth (lineWidth);
		}
	public String    GetArrowEndXLocation ()
		{return myEndXLocation;}
	public String    GetArrowEndYLocation ()
		{return myEndYLocation;}
	public LSPlotLineType GetArrowLineType ()
		{return myArrowLineType;}
	public double    GetArrowLineWidth () 
		{return myArrowLineWidth;}
	public String    GetArrowStartXLocation ()
		{return myStartXLocation;}
	public String    GetArrowStartYLocation ()
		{return myStartYLocation;}
	public int GetArrowTipTail ()
		{return myArrowTipTail;}
	private void    SetArrowEndXLocation (String myEndXLocation)
		{this.myEndXLocation = myEndXLocation;}
	private void    SetArrowEndYLocation (String myEndYLocation)
		{this.myEndYLocation = myEndYLocation;}
	private void    SetArrowLineType (LSPlotLineType myArrowLineType)
		{this.myArrowLineType = myArrowLineType;}
	private void    SetArrowLineWidth (double myArrowLineWidth)
		{this.myArrowLineWidth = myArrowLineWidth;}
	private void    SetArrowStartXLocation (String myStartXLocation)
		{this.myStartXLocation = myStartXLocation;}
	private void    SetArrowStartYLocation (String myStartYLocation)
		{this.myStartYLocation = myStartYLocation;}
	private void    SetArrowTipTail (int myArrowTipTail)
		{this.myArrowTipTail = myArrowTipTail;}
	}
