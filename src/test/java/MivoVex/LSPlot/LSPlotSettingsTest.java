/*
 * Drives the running program through the shared test driver and checks the effect in the gnuplot
 * command file written for View graph. Covered are the curve row settings, the More panel with its
 * titles carried to and from the Less panel, and the greying of fields by checkboxes along with
 * the warning colour for bad numbers. Also covered are the Help, OS help and greeting dialogs and
 * the font chosen for eps output. The helpers below find fields next to their labels and toggle
 * checkboxes the way a user click does.
 */
package MivoVex.LSPlot;

import static MivoVex.LSPlot.LSPlotTestDriver.*;
import static org.junit.Assert.*;

import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.TextArea;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import MivoVex.LSUtility.LSColor;

// Font chooser, curve settings, More/Less, Help, OS help, greeting.
public class LSPlotSettingsTest {
	@Rule
	public TemporaryFolder myFolder = new TemporaryFolder();

	@After
	public void CloseWindows() {
		CloseAll();
	}

	/**
	 * Adding the file views the graph at once, so the licence dialog shown for that view is
	 * dismissed before returning.
	 */
	private LSPlotFrame StartWithDataCurve() throws Exception {
		File data = myFolder.newFile("squares.txt");
		// The first line holds names, so the curve's legend defaults to them.
		Files.writeString(data.toPath(), "x squares\n1 1\n2 4\n3 9\n");
		LSPlotFrame frame = StartPastLicence("gnuplotDir=stubs");
		Click(frame, "Data file");
		ChooseFile(data);
		Click(WaitForWindow("Purchase"), "OK");
		WaitForNoWindow("Purchase");
		return frame;
	}

	private LSPlotFrame StartWithFunction(String function) {
		LSPlotFrame frame = StartPastLicence("gnuplotDir=stubs");
		Click(frame, "Function");
		Window dialog = WaitForWindow("Function");
		Type(FindAll(dialog, TextField.class).get(0), function);
		Click(dialog, "OK");
		WaitForNoWindow("Function");
		return frame;
	}

	/**
	 * Scans the components in FindAll order, finds the nth label (counted from 0) whose trimmed
	 * text equals label, and returns the component step places away. Use step 1 when the field
	 * follows its label and -1 when it comes before it; for example, ("Minimum", 2, -1) is the
	 * field just before the third "Minimum".
	 */
	private static TextField Field(Container c, String label, int nth, int step) {
		List<Component> all = FindAll(c, Component.class);
		for (int i = 0; i < all.size(); i++)
			if (label.equals(String.valueOf(Text(all.get(i))).trim()) && nth-- == 0)
				return (TextField)all.get(i + step);
		fail("No " + label);
		// Unreachable after fail, but needed for the method to compile.
		return null;
	}

	private static void Tick(Container c, String label, int nth) {
		for (Checkbox box : FindAll(c, Checkbox.class))
			if (label.equals(String.valueOf(Text(box)).trim()) && nth-- == 0) {
				// setState does not notify item listeners, so the matching ItemEvent is posted by
				// hand and Sync waits until it is handled.
				box.setState(!box.getState());
				Post(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, label, box.getState() ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
				Sync();
				return;
			}
		fail("No checkbox " + label);
	}

	private static void Focus(TextField field) {
		field.requestFocus();
		// Waits up to 10 seconds for the focus but does not fail if it never comes.
		long end = System.currentTimeMillis() + 10000;
		while (!field.isFocusOwner() && System.currentTimeMillis() < end)
			Sleep(50);
		Sync();
	}

	// A data curve's line, marker, legend, scaling and skip reach the command file.
	@Test(timeout = 60000)
	public void CurveSettingsReachCommandFile() throws Exception {
		LSPlotFrame frame = StartWithDataCurve();
		Container curves = frame.myCurvePanel;
		List<Choice> choices = FindAll(curves, Choice.class);
		List<TextField> fields = FindAll(curves, TextField.class);
		// Dotted becomes linetype 4 and Square becomes pointtype 3 in the expected line below.
		Pick(choices.get(2), "Dotted");
		// A width of "3" is written as 3.0.
		Type(fields.get(1), "3");
		Pick(choices.get(3), "Square");
		Type(fields.get(2), "2.5");
		Tick(curves, "Legend", 0);
		Type(fields.get(3), "my squares");
		// The scaling expression ends up after "thru".
		Type(fields.get(4), "2*x");
		// A skip of 1 becomes "every 2", so every second point is plotted.
		Type(fields.get(5), "1");
		ClickPastLicence(frame, "View graph");
		assertTrue(ReadViewCommandFile().contains("squares.txt\" every 2 thru 2*x using 1:2 title \"my squares\""
				+ " with linespoints  linetype 4  linewidth 3.0  pointtype 3  pointsize 2.5"));
	}

	// More shows its panel; the titles go from Less to More and back.
	@Test(timeout = 60000)
	public void MoreShowsItsPanelAndCarriesTitlesBothWays() {
		LSPlotFrame frame = StartPastLicence("gnuplotDir=stubs");
		// The second field of the Less panel is the x-axis title, as the checks below show.
		Type(FindAll(frame.myPlotPanelLess, TextField.class).get(1), "time");
		Click(frame, "More");
		Sync();
		assertNotNull(Find(frame, java.awt.Button.class, "Less"));
		for (String label : new String[] {"Offset:  x=", "xAxis limits", "C Format", "xAxis tics", "Legend", "Zero", "# of samples",
				"Aspect", "Scaling", "Logarithm", "Log base"})
			assertNotNull(Find(frame, java.awt.Label.class, label));
		for (String box : new String[] {"Automatic", "Show axis", "Default location", "Box legend", "Polar plot", "Show grid",
				"Show border", "xAxis scaled", "yAxis scaled"})
			assertNotNull(Find(frame, Checkbox.class, box));
		// The title typed in the Less panel appears in the More panel.
		assertEquals("time", Field(frame.myPlotPanelMore, "xAxis title", 0, 1).getText());
		Type(Field(frame.myPlotPanelMore, "xAxis title", 0, 1), "seconds");
		Click(frame, "Less");
		Sync();
		assertEquals("seconds", FindAll(frame.myPlotPanelLess, TextField.class).get(1).getText());
	}

	// Titles, axis limits, format, tics and legend of the More panel reach the command file.
	@Test(timeout = 60000)
	public void MoreTitlesLimitsTicsAndLegendReachCommandFile() throws Exception {
		LSPlotFrame frame = StartWithFunction("sin(x)");
		Type(FindAll(frame.myPlotPanelLess, TextField.class).get(0), "Waves");
		Click(frame, "More");
		Sync();
		Container more = frame.myPlotPanelMore;
		// Offsets 1 and 2 show up as "1.0,2.0" after the title.
		Type(Field(more, "Offset:  x=", 0, 1), "1");
		Type(Field(more, "y=", 0, 1), "2");
		// Unticking Automatic makes the x-axis limit fields editable.
		Tick(more, "Automatic", 0);
		// The first Minimum and Maximum are the x-axis limits, each field coming before its label.
		Type(Field(more, "Minimum", 0, -1), "1");
		Type(Field(more, "Maximum", 0, -1), "5");
		Type(Field(more, "C Format", 0, -1), "%.1f");
		// Unticking this Default location lets the tics fields below be used.
		Tick(more, "Default location", 0);
		// The third Minimum and Maximum, with Increment, give "set xtics 1, 0.5, 5" as start,
		// increment and end.
		Type(Field(more, "Minimum", 2, -1), "1");
		Type(Field(more, "Maximum", 2, -1), "5");
		Type(Field(more, "Increment", 0, -1), "0.5");
		Tick(frame.myCurvePanel, "Legend", 0);
		Type(FindAll(frame.myCurvePanel, TextField.class).get(3), "sine");
		// The third Default location belongs to the legend; unticking it enables its x and y
		// positions.
		Tick(more, "Default location", 2);
		Type(Field(more, "xPosition", 0, -1), "0.5");
		Type(Field(more, "yPosition", 0, -1), "0.8");
		// "Left aligned" is written as Left.
		Pick(FindAll(more, Choice.class).get(0), "Left aligned");
		Tick(more, "Box legend", 0);
		ClickPastLicence(frame, "View graph");
		String commands = ReadViewCommandFile();
		for (String line : new String[] {"set title \"Waves\" 1.0,2.0\n", "set xrange [1:5]\n", "set format x \"%.1f\"\n",
				"set xtics 1, 0.5, 5\n", "set key 0.5,0.8 Left box\n", "sin(x) title \"sine\""})
			assertTrue(line, commands.contains(line));
	}

	// Polar, zero, samples, grid, size, border and log scales of the More panel reach the command file.
	@Test(timeout = 60000)
	public void MorePlotMiscSizeAndLogScalesReachCommandFile() throws Exception {
		LSPlotFrame frame = StartWithFunction("1+t/10");
		Click(frame, "More");
		Sync();
		Container more = frame.myPlotPanelMore;
		Tick(more, "Polar plot", 0);
		// "1E-10" is written back as 1.0E-10.
		Type(Field(more, "Zero", 0, -1), "1E-10");
		assertTrue(Field(more, "# of samples", 0, -1).isEditable());
		Type(Field(more, "# of samples", 0, -1), "50");
		// Ticking Show grid and Show border writes nogrid and noborder.
		Tick(more, "Show grid", 0);
		// The size line is Scaling followed by Scaling times Aspect: 1.5 and 1.5 × 0.5 = 0.75.
		Type(Field(more, "Aspect", 0, -1), "0.5");
		Type(Field(more, "Scaling", 0, -1), "1.5");
		Tick(more, "Show border", 0);
		// Only the x axis is ticked, so x gets base 2.0 and y gets nologscale.
		Tick(more, "xAxis scaled", 0);
		Type(Field(more, "Log base", 0, -1), "2");
		ClickPastLicence(frame, "View graph");
		String commands = ReadViewCommandFile();
		for (String line : new String[] {"set polar\n", "set zero 1.0E-10\n", "set samples 50\n", "set nogrid\n",
				"set size 1.5,0.75\n", "set noborder\n", "set logscale x 2.0\n", "set nologscale y\n"})
			assertTrue(line, commands.contains(line));
	}

	// Automatic, Default location and log scale free or grey their fields; a bad number shows the warning colour.
	@Test(timeout = 60000)
	public void CheckboxesGreyTheirFieldsAndBadNumberShowsWarning() throws Exception {
		LSPlotFrame frame = StartPastLicence("gnuplotDir=stubs");
		Click(frame, "More");
		Sync();
		Container more = frame.myPlotPanelMore;
		TextField minimum = Field(more, "Minimum", 0, -1), legendX = Field(more, "xPosition", 0, -1), base = Field(more, "Log base", 0, -1);
		// At first the fields are locked and light grey.
		for (TextField field : new TextField[] {minimum, legendX, base})
			assertTrue(!field.isEditable() && Color.lightGray.equals(field.getBackground()));
		Tick(more, "Automatic", 0);
		Tick(more, "Default location", 2);
		Tick(more, "xAxis scaled", 0);
		for (TextField field : new TextField[] {minimum, legendX, base})
			assertTrue(field.isEditable() && Color.white.equals(field.getBackground()));
		Focus(minimum);
		// Type only sets the text; the key press is what makes the field check it.
		Type(minimum, "1.5x");
		PressKey(minimum, KeyEvent.VK_X, 'x');
		Sync();
		assertEquals(LSColor.BackgroundColorSuggestingWarning, minimum.getBackground());
		// A valid number turns the field white again once the focus moves away.
		Type(minimum, "1.5");
		Focus(legendX);
		assertEquals(Color.white, minimum.getBackground());
		// "a" is only flagged when the focus leaves legendX.
		Type(legendX, "a");
		Focus(minimum);
		assertEquals(LSColor.BackgroundColorSuggestingWarning, legendX.getBackground());
		// Ticking Automatic again greys the field whatever it holds.
		Tick(more, "Automatic", 0);
		assertTrue(!minimum.isEditable() && Color.lightGray.equals(minimum.getBackground()));
	}

	// Help opens its dialog; its buttons open function help, special symbols and OS help.
	@Test(timeout = 60000)
	public void HelpButtonsOpenTheirDialogs() {
		LSPlotFrame frame = StartPastLicence("gnuplotDir=stubs");
		Click(frame, "Help");
		Window help = WaitForWindow("PlotGenesis Help");
		Click(help, "Function help");
		WaitForWindow("Function help");
		Click(help, "Special symbols");
		Window symbols = WaitForWindow("Special symbols");
		// The text shows the escape as typed, followed by the character that the Java octal escape
		// \260 produces.
		assertTrue(FindAll(symbols, TextArea.class).get(0).getText().contains("\\260 = \260"));
		// The dialog is sized to its preferred size.
		assertEquals(symbols.getPreferredSize(), symbols.getSize());
		Click(help, "OS help");
		WaitForWindow("PlotGenesis Operating System Help");
		// Opening OS help also closes the Help dialog.
		WaitForNoWindow("PlotGenesis Help");
	}

	private Window OpenOSHelp(LSPlotFrame frame) {
		Click(frame, "Help");
		Click(WaitForWindow("PlotGenesis Help"), "OS help");
		return WaitForWindow("PlotGenesis Operating System Help");
	}

	// The OS help shows system facts; Execute colours the fields for success or failure; one Enter runs the command once; Cancel and Esc close it.
	@Test(timeout = 60000)
	public void OSHelpExecuteColoursFieldsAndCancelOrEscCloses() throws Exception {
		LSPlotFrame frame = StartPastLicence("gnuplotDir=stubs");
		Window os = OpenOSHelp(frame);
		String facts = FindAll(os, TextArea.class).get(0).getText();
		assertTrue(facts, facts.contains(System.getProperty("os.name")) && facts.contains(System.getProperty("java.version")));
		List<TextField> fields = FindAll(os, TextField.class);
		Type(fields.get(0), "true");
		Click(os, "Execute");
		Sync();
		// After success the last field is drawn in a greenish colour.
		assertTrue(fields.get(3).getForeground().getGreen() > fields.get(3).getForeground().getRed());
		// Running sh with "exit 3" exits non-zero, which turns the first field red; the test needs
		// an sh on the path.
		Type(fields.get(0), "sh");
		Type(fields.get(1), "-c");
		Type(fields.get(2), "exit 3");
		Click(os, "Execute");
		Sync();
		assertEquals(Color.red, fields.get(0).getForeground());
		File count = new File(myFolder.getRoot(), "count.txt");
		// The other fields are cleared so that only the first one forms the command.
		for (int i = 1; i < 4; i++)
			Type(fields.get(i), "");
		Type(fields.get(0), "echo x >> " + count.getPath());
		PressKey(fields.get(0), KeyEvent.VK_ENTER, '\n');
		Sync();
		// Exactly one line shows that one Enter ran the command once.
		assertEquals(List.of("x"), Files.readAllLines(count.toPath()));
		Click(os, "Cancel");
		WaitForNoWindow("PlotGenesis Operating System Help");
		os = OpenOSHelp(frame);
		PressKey(FindAll(os, TextField.class).get(0), KeyEvent.VK_ESCAPE, (char)KeyEvent.VK_ESCAPE);
		WaitForNoWindow("PlotGenesis Operating System Help");
	}

	// The greeting dialog shows its text and closes on OK.
	@Test(timeout = 60000)
	public void GreetingDialogShowsHelloAndClosesOnOK() throws Exception {
		LSPlotFrame frame = StartPastLicence();
		// The test expects the constructor to return only after OK, so it runs on its own thread
		// and the test joins it afterwards.
		Thread greeting = new Thread(() -> new LSPlotHungLe(frame));
		greeting.start();
		Window dialog = WaitForWindow("Sam Example, Ph.D.");
		assertTrue(FindAll(dialog, TextArea.class).get(0).getText().contains("Hello Sam!"));
		Click(dialog, "OK");
		greeting.join(30000);
		assertFalse(greeting.isAlive() || dialog.isShowing());
	}

	private String SaveEps(LSPlotFrame frame, String style, String size, String fontButton) throws Exception {
		ClickPastLicence(frame, "Save graph");
		Window save = WaitForWindow("Save graphics file format");
		String eps = "Encapsulated postscript (for insertion into documents)";
		// Ticking the eps format closes and reopens the save dialog, so the test waits for the old
		// dialog to hide and then finds the new one.
		if (!Find(save, Checkbox.class, eps).getState()) {
			Check(save, eps);
			while (save.isShowing())
				Sleep(50);
			save = WaitForWindow("Save graphics file format");
		}
		Checkbox gnuplotFile = Find(save, Checkbox.class, "Save Gnuplot file  (for direct use with Gnuplot)");
		// Checked only when not already set, so the gnuplot command file is always saved as well.
		if (!gnuplotFile.getState())
			Check(save, "Save Gnuplot file  (for direct use with Gnuplot)");
		Click(save, "Font");
		Window font = WaitForWindow("Font");
		List<Choice> choices = FindAll(font, Choice.class);
		Pick(choices.get(0), "Helvetica");
		Pick(choices.get(1), style);
		Pick(choices.get(2), size);
		Click(font, fontButton);
		WaitForNoWindow("Font");
		Click(save, "Save");
		// The command file is named after the size, for example plot18.txt, so two saves do not
		// share a file.
		File commands = new File(myFolder.getRoot(), "plot" + size + ".txt");
		// Two file choosers follow in order: first the graphics file, then the command file.
		ChooseFile(new File(myFolder.getRoot(), "plot.eps"));
		ChooseFile(commands);
		WaitForNoWindow("Save graphics file format");
		return Files.readString(commands.toPath());
	}

	// The font chosen for eps reaches the command file; Cancel keeps it.
	@Test(timeout = 60000)
	public void FontChooserFontReachesEpsCommandFileAndCancelKeepsIt() throws Exception {
		LSPlotFrame frame = StartWithDataCurve();
		assertTrue(SaveEps(frame, "Bold", "18", "OK").contains("\"Helvetica-Bold\" 18"));
		// Cancel leaves the Bold 18 font chosen by the first save in place.
		assertTrue(SaveEps(frame, "Italic", "8", "Cancel").contains("\"Helvetica-Bold\" 18"));
	}
}
