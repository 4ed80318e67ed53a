package MivoVex.LSUtility;

import java.io.File;
import java.io.IOException;
import java.lang.ProcessBuilder.Redirect;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class LSSystem {
	private static boolean myLastAttemptedSystemCommandSuccessful;
	// Commands not waited for (a gnuplot window ending with "pause -1") keep their stdin open while the program runs.
	private static final ArrayList<Process> myProcessesNotWaitedFor = new ArrayList<Process>();

	public static boolean IsOperatingSystemPCWindows() {
		return System.getProperty("os.name").startsWith("Windows");
	}
	public static boolean IsOperatingSystemMacintosh() {
		return System.getProperty("os.name").startsWith("Mac");
	}
	public static boolean IsOperatingSystemMacintoshWithoutX11() {
		// On a Mac, an unset DISPLAY is taken to mean that no X11 server is available.
		return IsOperatingSystemMacintosh() && System.getenv("DISPLAY") == null;
	}

	public static long SystemGetCurrentTimeInMilliSeconds() {
		return System.currentTimeMillis();
	}
	public static void SystemSleepSuspendExecution(long milliSeconds) {
		try {
			Thread.sleep(milliSeconds);
		} catch (InterruptedException e) {
			// The interrupt flag is set again so the caller can see it; the sleep may end early.
			Thread.currentThread().interrupt();
		}
	}

	// gnuplotDir=FOLDER
	public static boolean IsCommandLineStringGnuplotExecutableDirectory(String s) {
		return s.startsWith("gnuplotDir=");
	}
	// L=YYYY-MM
	public static boolean IsCommandLineStringLicenseExpirationYearMonth(String s) {
		// The date must also parse, so "L=2001-13" is not taken as a licence argument.
		return s.startsWith("L=") && LSString.GetYearMonthFromString(s.substring(2)) != null;
	}

	// The folder holding the program's jar, or its classes folder; null when unknown.
	public static String SystemGetFullPathToClassContainingTheProgramsMainMethod() {
		try {
			// For a jar, the code source is the jar file, so its folder is returned; for a classes
			// folder, the folder itself. Any failure, such as a missing code source, gives null.
			File f = new File(Class.forName("MivoVex.LSPlot.LSPlotGenesis").getProtectionDomain().getCodeSource().getLocation().toURI());
			return f.isFile() ? f.getParent() : f.getPath();
		} catch (Exception e) {
			return null;
		}
	}

	// The command may hold quoted paths, so a shell runs it.
	public static boolean ExecuteSystemCommandFromSingleString(String command, boolean isVerbose, boolean isExecuteAndWait) {
		// Windows runs the string through cmd.exe /C, everything else through /bin/sh -c.
		String[] shell = IsOperatingSystemPCWindows() ? new String[] {"cmd.exe", "/C", command} : new String[] {"/bin/sh", "-c", command};
		return ExecuteSystemCommandFromArrayOfStrings(shell, isVerbose, isExecuteAndWait);
	}
	// true when the command started and, if waited for, exited 0; a command not waited for counts as failed when it exits non-zero within 300 ms.
	public static boolean ExecuteSystemCommandFromArrayOfStrings(String[] command, boolean isVerbose, boolean isExecuteAndWait) {
		// Reset first so that a command that fails to start leaves false for
		// WasLastAttemptedSystemCommandSuccessful.
		myLastAttemptedSystemCommandSuccessful = false;
		try {
			// Output goes to the program's own output when verbose, else is discarded: the command never blocks on it.
			Process p = new ProcessBuilder(command).redirectOutput(isVerbose ? Redirect.INHERIT : Redirect.DISCARD)
					.redirectError(isVerbose ? Redirect.INHERIT : Redirect.DISCARD).start();
			// When waiting, a command that never exits also blocks the caller.
			if (isExecuteAndWait)
				myLastAttemptedSystemCommandSuccessful = p.waitFor() == 0;
			else if (p.waitFor(300, TimeUnit.MILLISECONDS))
				myLastAttemptedSystemCommandSuccessful = p.exitValue() == 0;
			else {
				// A process still running after 300 ms counts as started successfully and is kept
				// in the list.
				myProcessesNotWaitedFor.add(p);
				myLastAttemptedSystemCommandSuccessful = true;
			}
		} catch (IOException e) {
			if (isVerbose)
				System.err.println(e.getMessage());
		} catch (InterruptedException e) {
			// The flag is restored and the result stays false.
			Thread.currentThread().interrupt();
		}
		return myLastAttemptedSystemCommandSuccessful;
	}
	public static boolean WasLastAttemptedSystemCommandSuccessful() {
		return myLastAttemptedSystemCommandSuccessful;
	}

	// What "assoc EXT" answers on Windows (the program associated with the extension); null elsewhere or when there is none.
	public static String GetPCWindowsGraphicsFileAssociationsForFileExtension(String extension) {
		if (!IsOperatingSystemPCWindows())
			return null;
		try {
			Process p = new ProcessBuilder("cmd.exe", "/C", "assoc", extension).redirectErrorStream(true).start();
			// All output is read before waitFor, so a full pipe cannot stall the child; error
			// output is merged in.
			String s = new String(p.getInputStream().readAllBytes()).trim();
			// A non-zero exit, as when no association exists, gives null.
			return p.waitFor() == 0 ? s : null;
		} catch (IOException | InterruptedException e) {
			return null;
		}
	}

	/**
	 * Shows "null" as the program folder when it cannot be found.
	 */
	public static String GetTextForHelpAboutOperatingSystemAndJava(String gnuplotDir) {
		return "Operating system:  " + System.getProperty("os.name") + "  version " + System.getProperty("os.version")
				+ "  (" + System.getProperty("os.arch") + ")\n"
				+ "Java:  version " + System.getProperty("java.version") + "  from " + System.getProperty("java.vendor") + "\n"
				+ "Java home:  " + System.getProperty("java.home") + "\n"
				+ "Working folder:  " + System.getProperty("user.dir") + "\n"
				+ "User home:  " + System.getProperty("user.home") + "\n"
				+ "Program folder:  " + SystemGetFullPathToClassContainingTheProgramsMainMethod() + "\n"
				+ "Gnuplot folder (gnuplotDir=):  " + (LSString.IsStringEmptyOrNull(gnuplotDir) ? "not given" : gnuplotDir) + "\n";
	}
};
