package MivoVex.LSPlot;

// The start:  java -jar PlotGenesis.jar [gnuplotDir=FOLDER] [L=YYYY-MM] [curves...]
public class LSPlotGenesis {
	public static void main(String args[]) {
		// Also sets the gnuplot folder from the arguments; the frame receives all the arguments as
		// well.
		int yearAndMonthLicenseExpiration[] = LSPlotFrame.ParseCommandLineArgumentsGetLicenseExpirationYearMonthAndSetGnuplotDir(args);
		if (yearAndMonthLicenseExpiration == null)
			yearAndMonthLicenseExpiration = new int[] {1970, 0};	// no licence argument: expired
		new LSPlotFrame(true, yearAndMonthLicenseExpiration[0], yearAndMonthLicenseExpiration[1], args);
	}
};
