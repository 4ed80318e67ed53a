/*
 * Each test starts the program through LSPlotTestDriver with a gnuplotDir argument and, where
 * needed, a data file in a temporary folder, clicks past the licence dialogs, and then checks the
 * command file View graph leaves or the files Save graph writes. Save chains the dialogs in the
 * order the program opens them: format dialog, graph file, optional gnuplot file, optional log
 * file. Drawn graphs are detected by counting child processes named gnuplot_x11. After each test
 * those processes are destroyed before the windows are disposed.
 */
package MivoVex.LSPlot;

import static MivoVex.LSPlot.LSPlotTestDriver.*;
import static org.junit.Assert.*;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Container;
import java.awt.Label;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// View graph, Save graph and best fits: through LSPlotFrame and LSPlotWithGnuplot.
public class LSPlotWithGnuplotTest {
	/**
	 * A fresh folder for each test. Data always names its file data.txt, so a test can call Data
	 * only once.
	 */
	@Rule
	public TemporaryFolder myFolder = new TemporaryFolder();

	@After
	public void CloseWindowsAndGnuplot() {
		// gnuplot first: a gnuplot that the program waits for holds the event thread
		ProcessHandle.current().descendants().forEach(ProcessHandle::destroy);
		CloseAll();
	}

	// A function, a data file, a text and an arrow reach the command file and a gnuplot window is drawn.
	@Test(timeout = 60000)
	public void ViewGraphWritesCurvesTextArrowAndDrawsGnuplotWindow() throws Exception {
		File data = Data("x y\n1 2\n2 4\n3 6\n");
		// PastStartView answers the licence dialog that follows the start and waits for the first
		// gnuplot window.
		LSPlotFrame frame = StartPastLicence("gnuplotDir=stubs", data.getPath(), "function=sin(x)");
		PastStartView();
		Click(frame, "Text");
		Sync();
		// The Sync lets the Text click be handled, so the "Text=" label exists before FieldAfter
		// looks for it.
		Type(FieldAfter(frame, "Text="), "Peak");
		Click(frame, "Arrow");
		ClickPastLicence(frame, "View graph");
		String commands = ReadViewCommandFile();
		assertTrue(commands, commands.contains("plot \"" + data.getPath() + "\" using 1:2"));
		assertTrue(commands, commands.contains("     sin(x) title"));
		// No position was typed, so the label is expected at 0.0,0.0 and the arrow from 0.0,0.0 to
		// 1.0,1.0.
		assertTrue(commands, commands.contains("set label  \"Peak\"  at 0.0,0.0 left norotate"));
		assertTrue(commands, commands.contains("set arrow from 0.0,0.0 to 1.0,1.0 head"));
		// Two windows: one from the start and one from this View graph.
		WaitUntil(() -> GnuplotWindows() >= 2);
	}

	// No curves gives the hint, a 3D plot writes splot and its z title, and gnuplot not found opens the OS help dialog.
	@Test(timeout = 60000)
	public void ViewGraphHintThreeDAndGnuplotNotFound() throws Exception {
		// The empty temporary folder is given as gnuplotDir, and no data file or function is
		// passed, so there are no curves yet.
		LSPlotFrame frame = StartPastLicence("gnuplotDir=" + myFolder.getRoot());
		Click(frame, "View graph");
		Window hint = WaitForWindow("Message");
		assertNotNull(Find(hint, Label.class, "Click the  Function  button to add a function curve."));
		Click(hint, "OK");
		Click(frame, "Function");
		Window function = WaitForWindow("Function");
		Type(FindAll(function, TextField.class).get(0), "x*y");
		Click(function, "OK");
		WaitForNoWindow("Function");
		// The first checkbox in the frame is taken as the 3D switch; it is set and its event
		// posted by hand, as Check does by label.
		Checkbox threeD = FindAll(frame, Checkbox.class).get(0);
		threeD.setState(true);
		Post(new ItemEvent(threeD, ItemEvent.ITEM_STATE_CHANGED, threeD, ItemEvent.SELECTED));
		// The fourth text field of the plot panel is the one expected to hold the z title.
		Type(FindAll(frame.myPlotPanelNow, TextField.class).get(3), "Height");
		ClickPastLicence(frame, "View graph");
		String commands = ReadViewCommandFile();
		assertTrue(commands, commands.contains("\nsplot x*y") && commands.contains("\nset zlabel \"Height\"\n"));
		WaitForWindow("PlotGenesis Operating System Help");
	}

	// PNG and EPS are written by gnuplot where the file dialog says; a gnuplot command file on a full disk
	// runs no gnuplot on it; Cancel writes nothing.
	@Test(timeout = 60000)
	public void SaveGraphWritesPngAndEpsAndCancelWritesNothing() throws Exception {
		LSPlotFrame frame = StartPastLicence("gnuplotDir=stubs", Data("1 1\n2 3\n").getPath());
		PastStartView();
		File png = Save(frame, "PNG  (for web)", "plot.png", null, null);
		// The first four bytes of a PNG file are its signature.
		assertArrayEquals(new byte[] {(byte)0x89, 'P', 'N', 'G'}, Arrays.copyOf(ReadAndDelete(png), 4));
		String eps = new String(ReadAndDelete(Save(frame, "Encapsulated postscript (for insertion into documents)", "plot.eps", null, null)));
		assertTrue(eps.startsWith("%!PS-Adobe") && eps.substring(0, eps.indexOf('\n')).contains("EPSF"));
		// Writing the gnuplot file to /dev/full fails, so no gnuplot runs and full.png must not
		// appear.
		assertFalse(Save(frame, "PNG  (for web)", "full.png", null, new File("/dev/full")).exists());
		ClickPastLicence(frame, "Save graph");
		Click(WaitForWindow("Save graphics file format"), "Cancel");
		WaitForNoWindow("Save graphics file format");
		assertNull(FindWindow("Save"));
		// The PNG and EPS were deleted by ReadAndDelete, so only the data file may remain.
		assertArrayEquals(new String[] {"data.txt"}, myFolder.getRoot().list());
	}

	// A Linear best fit saved with its log file holds gnuplot's slope of the data.
	@Test(timeout = 60000)
	public void LinearBestFitLogHoldsSlopeOfData() throws Exception {
		// Least squares slope: mean x 3, mean y 8.56, the sum of (x-3)(y-8.56) is 25.0 and the sum
		// of (x-3)^2 is 10, giving 2.5.
		LSPlotFrame frame = StartPastLicence("gnuplotDir=stubs", Data("1 3.6\n2 6.0\n3 8.6\n4 11.0\n5 13.6\n").getPath());
		PastStartView();
		// Only choices whose last item is Exp*cos are best-fit choices.
		for (Choice choice : FindAll(frame, Choice.class))
			if (choice.getItem(choice.getItemCount() - 1).equals("Exp*cos"))
				Pick(choice, "Linear");
		Save(frame, "PNG  (for web)", "fit.png", "fit.log", null);
		String log = new String(Files.readAllBytes(new File(myFolder.getRoot(), "fit.log").toPath()));
		// Takes the number after "b0 =" that follows "Final set", which the test reads as the
		// slope.
		String slope = log.substring(log.indexOf("Final set")).replaceAll("(?s).*?\nb0\\s+= ([-0-9.e+]+).*", "$1");
		assertEquals(2.5, Double.parseDouble(slope), 0.05);
	}

	private static void PastStartView() {
		Click(WaitForWindow("Purchase"), "OK");
		WaitUntil(() -> GnuplotWindows() >= 1);
	}

	private static byte[] ReadAndDelete(File file) throws Exception {
		byte[] bytes = Files.readAllBytes(file.toPath());
		file.delete();
		return bytes;
	}

	private File Data(String text) throws Exception {
		File file = myFolder.newFile("data.txt");
		Files.write(file.toPath(), text.getBytes());
		return file;
	}

	/**
	 * The ChooseFile calls must follow the order in which the file dialogs open: graph, then
	 * gnuplot file, then log.
	 */
	private File Save(LSPlotFrame frame, String format, String name, String logName, File gnuplotFile) {
		ClickPastLicence(frame, "Save graph");
		Check(WaitForWindow("Save graphics file format"), format);
		Sync();
		Window dialog = WaitForWindow("Save graphics file format");
		if (logName != null)
			Find(dialog, Checkbox.class, "Save Best-fit log file  (to view best-fit parameters)").setState(true);
		// It is set in both directions, so an unwanted gnuplot file opens no extra file dialog.
		Find(dialog, Checkbox.class, "Save Gnuplot file  (for direct use with Gnuplot)").setState(gnuplotFile != null);
		Click(dialog, "Save");
		File file = new File(myFolder.getRoot(), name);
		ChooseFile(file);
		if (gnuplotFile != null)
			ChooseFile(gnuplotFile);
		if (logName != null)
			ChooseFile(new File(myFolder.getRoot(), logName));
		WaitForNoWindow("Save graphics file format");
		return file;
	}

	private static TextField FieldAfter(Container container, String label) {
		Label l = Find(container, Label.class, label);
		// Assumes the field is the next component after the label in the same parent.
		return (TextField)l.getParent().getComponent(l.getParent().getComponentZOrder(l) + 1);
	}

	private static long GnuplotWindows() {
		return ProcessHandle.current().descendants().filter(p -> p.info().command().orElse("").endsWith("gnuplot_x11")).count();
	}

	/**
	 * There is no timeout here; the test's own 60 second timeout ends a wait that never succeeds.
	 */
	private static void WaitUntil(BooleanSupplier condition) {
		while (!condition.getAsBoolean())
			Sleep(100);
	}
}
