package MivoVex.LSPlot;

import static MivoVex.LSPlot.LSPlotTestDriver.*;
import static org.junit.Assert.*;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Label;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

// Curves from the command line, the Data file, Function, Text and Arrow buttons, Delete.
public class LSPlotCurvesTest {
	@Rule
	public TemporaryFolder myFolder = new TemporaryFolder();

	@Before
	public void ForgetCommandFile() {
		// A leftover command file from an earlier test would satisfy Viewed too early.
		ViewCommandFile().delete();
	}

	@After
	public void CloseWindows() {
		CloseAll();
	}

	// A data file with its columns and the function forms are added and viewed at once.
	@Test(timeout = 60000)
	public void CommandLineCurvesAreAddedAndViewed() throws Exception {
		File data = Write("data.txt", "1 2 3 4\n2 3 5 7\n");
		// The column list gives two curves, with x from column 1 and y from columns 3 and 4; the
		// two functions add two more, so four rows result.
		LSPlotFrame frame = StartPastLicence("gnuplotDir=stubs", data.getPath(), "[1,3,4]", "function(t)=t**2", "function=cos(t)");
		String commands = Viewed();
		assertEquals(List.of("1", "2", "3", "4"), Rows(frame));
		for (String s : new String[] {"data.txt\" using 1:3 ", "data.txt\" using 1:4 ", "set dummy t\n", "     t**2 ", "     cos(t) "})
			assertTrue(s, commands.contains(s));
	}

	// function(x,y)=EXPR names both independent variables of a 3D plot.
	@Test(timeout = 60000)
	public void CommandLineFunctionOfTwoVariables() throws Exception {
		LSPlotFrame frame = StartPastLicence("gnuplotDir=stubs", "function(u,v)=sin(u)");
		assertTrue(Viewed().contains("plot sin(u) "));
		// The first checkbox of the plot panel is taken as the 3D switch; ticking it turns plot
		// into splot.
		Checkbox z = FindAll(frame.myPlotPanelNow, Checkbox.class).get(0);
		z.setState(true);
		// setState fires no listener in AWT, so the item event is posted by hand.
		Post(new ItemEvent(z, ItemEvent.ITEM_STATE_CHANGED, z, ItemEvent.SELECTED));
		Click(frame, "View graph");
		String commands = Viewed();
		assertTrue(commands.contains("set dummy u,v\n") && commands.contains("splot sin(u) "));
	}

	// Two-column, MG and old Autolev files are added at once; a file without data is refused.
	@Test(timeout = 60000)
	public void DataFileButtonAddsFilesAtOnce() throws Exception {
		LSPlotFrame frame = StartPastLicence("gnuplotDir=stubs");
		// Three heading formats; each file makes one curve, titled with its second column name.
		String files[][] = {{"generic.txt", "# time speed\n0 1\n1 2\n"},
				{"mg.txt", "% FILE: mg.txt\n%\n% t x\n% (s) (m)\n\n0 1\n1 3\n"},
				{"autolev.txt", " FILE: autolev.txt\n\nAutolev\n\n\n T Q1\n (s) (rad)\n\n 0 1\n 1 2\n"}};
		String commands = null;
		for (String file[] : files) {
			Click(frame, "Data file");
			ChooseFile(Write(file[0], file[1]));
			// Each file is viewed at once; only the last command file is kept, and it holds all
			// three curves.
			commands = Viewed();
		}
		assertEquals(List.of("1", "2", "3"), Rows(frame));
		for (String s : new String[] {"generic.txt\" using 1:2 title \"speed\"", "mg.txt\" using 1:2 title \"x\"", "autolev.txt\" using 1:2 title \"Q1\""})
			assertTrue(s, commands.contains(s));
		// A heading line with no data rows.
		File empty = Write("empty.txt", "# time speed\n");
		Click(frame, "Data file");
		ChooseFile(empty);
		assertEquals("Unable to interpret the data in:  " + empty.getAbsolutePath(), Said());
	}

	// A file of four columns asks for the x and y columns; Help, and OK with no y column, say so.
	@Test(timeout = 60000)
	public void DataFileOfFourColumnsAsksForColumns() throws Exception {
		LSPlotFrame frame = StartPastLicence("gnuplotDir=stubs");
		Click(frame, "Data file");
		ChooseFile(Write("four.txt", "1 2 3 4\n2 3 5 7\n"));
		// Four columns bring up the column dialog, while the two-column files above did not.
		Window columns = WaitForWindow("Select x-Axis and y-Axes from four.txt");
		Click(columns, "Help");
		assertEquals("Select one x-axis column.", Said());
		// OK with no y column shows a message and leaves the dialog open.
		Click(columns, "OK");
		assertEquals("No y-axes columns were selected for graphing.", Said());
		Check(columns, "Column 3");
		Check(columns, "Column 4");
		Click(columns, "OK");
		String commands = Viewed();
		assertTrue(commands.contains("four.txt\" using 1:3 ") && commands.contains("four.txt\" using 1:4 "));
		assertEquals(List.of("1", "2"), Rows(frame));
	}

	// Cancel and Esc add nothing; one Enter acts once as OK, with no y column and with one.
	@Test(timeout = 60000)
	public void ColumnsDialogCancelEscAndEnter() throws Exception {
		LSPlotFrame frame = StartPastLicence("gnuplotDir=stubs");
		File four = Write("four.txt", "1 2 3 4\n2 3 5 7\n");
		for (String key : new String[] {"Cancel", "Esc", "Enter"}) {
			Click(frame, "Data file");
			ChooseFile(four);
			Window columns = WaitForWindow("Select x-Axis");
			if (key.equals("Cancel"))
				Click(columns, "Cancel");
			else
				Key(columns, key.equals("Esc") ? KeyEvent.VK_ESCAPE : KeyEvent.VK_ENTER);
			if (key.equals("Enter")) {
				assertEquals("No y-axes columns were selected for graphing.", Said());
				// A second message window would mean that one Enter acted twice.
				assertNull("one Enter, one message", FindWindow("Message"));
				Check(columns, "Column 2");
				Key(columns, KeyEvent.VK_ENTER);
			}
			WaitForNoWindow("Select x-Axis");
			// The key is the assertion message, which shows which of the three paths failed.
			assertEquals(key, key.equals("Enter") ? List.of("1") : List.of(), Rows(frame));
		}
		assertTrue(Viewed().contains("four.txt\" using 1:2 "));
	}

	// The Function dialog adds its function on OK; Cancel, Esc and an empty field add nothing; More Help opens help.
	@Test(timeout = 60000)
	public void FunctionDialogAddsFunctionOnOK() {
		LSPlotFrame frame = StartPastLicence("gnuplotDir=stubs");
		for (String action : new String[] {"Cancel", "Esc", "Empty", "More Help"}) {
			Click(frame, "Function");
			Window dialog = WaitForWindow("Function");
			// "Empty" leaves the field blank, so its OK adds nothing.
			Type(FindAll(dialog, TextField.class).get(0), action.equals("Empty") ? "" : "x**3");
			if (action.equals("More Help")) {
				Click(dialog, "More Help");
				Click(WaitForWindow("PlotGenesis Help"), "OK");
				WaitForNoWindow("PlotGenesis Help");
			}
			if (action.equals("Esc"))
				Key(dialog, KeyEvent.VK_ESCAPE);
			else
				Click(dialog, action.equals("Cancel") ? "Cancel" : "OK");
			WaitForNoWindow("Function");
		}
		// Of the four passes only "More Help" ends with OK on "x**3", so exactly one row results.
		assertEquals(List.of("1"), Rows(frame));
		assertEquals("x**3", FindAll(frame.myCurvePanel, TextField.class).get(0).getText());
	}

	// One Enter in the Function dialog adds its function once.
	@Test(timeout = 60000)
	public void FunctionDialogEnterAddsFunctionOnce() {
		LSPlotFrame frame = StartPastLicence("gnuplotDir=stubs");
		Click(frame, "Function");
		Window dialog = WaitForWindow("Function");
		Type(FindAll(dialog, TextField.class).get(0), "x**3");
		Key(dialog, KeyEvent.VK_ENTER);
		WaitForNoWindow("Function");
		assertEquals(List.of("1"), Rows(frame));
	}

	// The Text row's fields reach the command file as a label.
	@Test(timeout = 60000)
	public void TextRowBecomesLabel() throws Exception {
		LSPlotFrame frame = StartPastLicence("gnuplotDir=stubs");
		Click(frame, "Text");
		Sync();
		// The Text row's fields in order: text, x, y.
		List<TextField> fields = FindAll(frame.myCurvePanel, TextField.class);
		Type(fields.get(0), "Peak");
		Type(fields.get(1), "2.5");
		Type(fields.get(2), "-1");
		Check(frame.myCurvePanel, "Right");
		Check(frame.myCurvePanel, "Rotate");
		Click(frame, "View graph");
		// The double blanks are part of the expected command text.
		assertTrue(Viewed().contains("set label  \"Peak\"  at 2.5,-1 right rotate"));
	}

	// The Arrow row's fields reach the command file as an arrow.
	@Test(timeout = 60000)
	public void ArrowRowBecomesArrow() throws Exception {
		LSPlotFrame frame = StartPastLicence("gnuplotDir=stubs");
		Click(frame, "Arrow");
		Sync();
		List<Choice> choices = FindAll(frame.myCurvePanel, Choice.class);
		Pick(choices.get(0), "Arrow at tip and tail");
		Pick(choices.get(1), "Dotted");
		List<TextField> fields = FindAll(frame.myCurvePanel, TextField.class);
		// The first value is the line width (2.5), the rest the tail 0,1 and the tip 4,3.
		String values[] = {"2.5", "0", "1", "4", "3"};
		for (int i = 0; i < values.length; i++)
			Type(fields.get(i), values[i]);
		Click(frame, "View graph");
		String commands = Viewed();
		// Dotted appears as linetype 4.
		assertTrue(commands, commands.contains("set arrow from 0,1 to 4,3 heads ") && commands.contains(" linetype 4 linewidth 2.5\n"));
	}

	// A curve's number button removes it and the rest are renumbered.
	@Test(timeout = 60000)
	public void NumberButtonDeletesCurveAndRenumbers() throws Exception {
		LSPlotFrame frame = StartPastLicence("gnuplotDir=stubs");
		for (String text : new String[] {"A", "B", "C"}) {
			Click(frame, "Text");
			Sync();
			List<TextField> fields = FindAll(frame.myCurvePanel, TextField.class);
			// Each Text row has three fields, so size-3 is the text field of the newest row.
			Type(fields.get(fields.size() - 3), text);
		}
		Throwable thrown[] = new Throwable[1];
		// An exception on the event thread would not fail the test, so it is caught here and
		// checked.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown[0] = e);
		Click(frame.myCurvePanel, "1");
		Sync();
		// Restored before the assertion, so other tests keep the default handler.
		Thread.setDefaultUncaughtExceptionHandler(null);
		assertNull(thrown[0]);
		assertEquals(List.of("1", "2"), Rows(frame));
		Click(frame, "View graph");
		String commands = Viewed();
		assertTrue(!commands.contains("\"A\"") && commands.contains("\"B\"") && commands.contains("\"C\""));
	}

	private File Write(String name, String text) throws Exception {
		File file = new File(myFolder.getRoot(), name);
		Files.write(file.toPath(), text.getBytes());
		return file;
	}

	// Clicks through the licence dialog of a view (and the xAxis limits message), then answers its command file.
	private static String Viewed() throws Exception {
		// Every view first shows the licence dialog.
		Click(WaitForWindow("Purchase"), "OK");
		WaitForNoWindow("Purchase");
		long end = System.currentTimeMillis() + myTimeoutMilliSeconds;
		// Reading waits for "pause -1", so a file still being written is not read; the test
		// timeout bounds the loop.
		while (!ViewCommandFile().exists() || !ReadViewCommandFile().contains("pause -1")) {
			CloseXAxisLimitsMessageIfShown();
			assertTrue("no command file", System.currentTimeMillis() < end);
			Sleep(50);
		}
		String commands = ReadViewCommandFile();
		// Deleted so that the next Viewed waits for a new file.
		ViewCommandFile().delete();
		return commands;
	}

	// The first line of the message window, which it closes.
	private static String Said() {
		Window message = WaitForWindow("Message");
		// Only the first label is returned; the rest of the message is not checked.
		String first = Text(FindAll(message, Label.class).get(0)).trim();
		Click(message, "OK");
		Sync();
		return first;
	}

	// The curve rows' number buttons.
	private static List<String> Rows(LSPlotFrame frame) {
		List<String> rows = new ArrayList<String>();
		for (Button b : FindAll(frame.myCurvePanel, Button.class))
			rows.add(b.getLabel());
		return rows;
	}

	// Focuses a dialog, as a user clicks into it, and presses Enter or Esc there (pressed, typed, released).
	private static void Key(Window dialog, int keyCode) {
		// Key events reach only the focused window; the test timeout bounds this loop.
		while (!dialog.isFocused()) {
			dialog.requestFocus();
			Sleep(50);
		}
		PressKey(dialog, keyCode, keyCode == KeyEvent.VK_ENTER ? '\n' : '\u001b');
	}
}
