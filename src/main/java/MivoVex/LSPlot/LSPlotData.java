/*
 * Holds one curve's data source: a directory and file name, the names and column numbers chosen
 * for the x and y axes, and an LSPlotLegendLineMarkerScalingBestFit object. The no-argument
 * constructor leaves the references null and the column numbers 0, so callers fill the object
 * through the setters. Nothing is checked or derived here.
 */
package MivoVex.LSPlot;

import MivoVex.LSUtility.LSDirFileName;

class LSPlotData 

	{
	private LSDirFileName
		myDirFileName;
	private String 
		myXAxisName
		, myYAxisName
		;
	private int
		myXAxisColumnNumber
		, myYAxisColumnNumber
		;
	private LSPlotLegendLineMarkerScalingBestFit 
		myLegendLineMarkerScalingBestFit
		;
//////////////////////////////////////////////////////////////////////////////////
	public LSPlotData ()
		{}
	public LSDirFileName GetDirFileName ()
		{return myDirFileName;}
	public LSPlotLegendLineMarkerScalingBestFit GetLegendLineMarkerScalingBestFit ()
		{return myLegendLineMarkerScalingBestFit;}
	public int GetXAxisColumnNumber ()
		{return myXAxisColumnNumber;}
	public String GetXAxisName ()
		{return myXAxisName;}
	public int GetYAxisColumnNumber ()
		{return myYAxisColumnNumber;}
	public String GetYAxisName ()
		{return myYAxisName;}
	/**
	 * Stores the reference passed in, so later changes made through the caller's reference are
	 * visible here too.
	 */
	public void SetDirFileName (LSDirFileName inputDirFileName)
		{myDirFileName = inputDirFileName;}
	public void SetLegendLineMarkerScalingBestFit 
		(LSPlotLegendLineMarkerScalingBestFit inputMarkerScalingBestFit)
		{myLegendLineMarkerScalingBestFit = inputMarkerScalingBestFit;}
	public void SetXAxisColumnNumber (int inputXAxisColumnNumber)
		{myXAxisColumnNumber = inputXAxisColumnNumber;}
	public void SetXAxisName (String inputXAxisName)
		{myXAxisName = inputXAxisName;}
	public void SetYAxisColumnNumber (int inputYAxisColumnNumber)
		{myYAxisColumnNumber = inputYAxisColumnNumber;}
	public void SetYAxisName (String inputYAxisName)
		{myYAxisName = inputYAxisName;}
	}
