/*
 * Holds one plotted function: its text and its legend, line, marker, scaling and best-fit
 * settings. The independent-variable names are static, so setting one changes it for every
 * function, and each getter returns "x", "y" or "t" while its name is unset or set back to null.
 */
package MivoVex.LSPlot;

// Either change LSPlotFunction to LSPlotFunctionXY or change name LSPlotFunctionX to LSPlotFunctionTPolar.

class LSPlotFunction {
	private LSPlotLegendLineMarkerScalingBestFit myLegendLineMarkerScalingBestFit;
	/**
	 * Kept as given; nothing here parses or checks it.
	 */
	private          String myFunction;
	// Independent variable names are shared by all functions.
	private static   String myIndependentVariableX;
	private static   String myIndependentVariableY;
	private static   String myIndependentVariablePolar;

	public LSPlotFunction() {
	}

	public String GetFunction() {
		return myFunction;
	}

	public static String GetIndependentVariablePolar() {
		// A null name reads as "t", so a default exists before any setter runs.
		if (myIndependentVariablePolar == null)
			return "t";
		return myIndependentVariablePolar;
	}

	public static String GetIndependentVariableX() {
		if (myIndependentVariableX == null)
			return "x";
		return myIndependentVariableX;
	}

	public static String GetIndependentVariableY() {
		if (myIndependentVariableY == null)
			return "y";
		return myIndependentVariableY;
	}

	/**
	 * Null until SetLegendLineMarkerScalingBestFit is called; the constructor sets nothing.
	 */
	public LSPlotLegendLineMarkerScalingBestFit GetLegendLineMarkerScalingBestFit() {
		return myLegendLineMarkerScalingBestFit;
	}

	public void SetFunction(String newFunction) {
		myFunction = newFunction;
	}

	public static void SetIndependentVariablePolar(String newIndependentVariablePolar) {
		myIndependentVariablePolar = newIndependentVariablePolar;
	}

	public static void SetIndependentVariableX(String newIndependentVariableX) {
		myIndependentVariableX = newIndependentVariableX;
	}

	public static void SetIndependentVariableY(String newIndependentVariableY) {
		myIndependentVariableY = newIndependentVariableY;
	}

	public void SetLegendLineMarkerScalingBestFit(LSPlotLegendLineMarkerScalingBestFit newLegendLineMarkerScalingBestFit) {
		myLegendLineMarkerScalingBestFit = newLegendLineMarkerScalingBestFit;
	}
} // end class
