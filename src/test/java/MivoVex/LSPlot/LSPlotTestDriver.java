package MivoVex.LSPlot;

import static org.junit.Assert.fail;

import java.awt.AWTEvent;
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.EventQueue;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.Label;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import MivoVex.LSUtility.LSSystem;

// Drives PlotGenesis as a user does: it finds windows by title and clicks, types and picks in them.
class LSPlotTestDriver {
	/**
	 * Every wait below fails the test after this long, which is half of each test's 60000 ms
	 * timeout.
	 */
	static final long myTimeoutMilliSeconds = 30000;

	// Starts the program as its users do, in a thread of its own: the licence dialog holds the start until its OK.
	static void Start(String... args) {
		// as in a new program, no variable names that an earlier start gave its functions
		LSPlotFunction.SetIndependentVariableX(null);
		LSPlotFunction.SetIndependentVariableY(null);
		LSPlotFunction.SetIndependentVariablePolar(null);
		Thread t = new Thread(() -> LSPlotGenesis.main(args));
		// A daemon thread does not keep the JVM alive once the tests end.
		t.setDaemon(true);
		t.start();
	}

	// Starts the program and clicks through the licence dialog; answers the frame.
	static LSPlotFrame StartPastLicence(String... args) {
		Start(args);
		Click(WaitForWindow("Purchase"), "OK");
		return (LSPlotFrame)WaitForWindow("PlotGenesis  (Licensed user until:");
	}

	// Clicks a button (View graph, Save graph) and the licence dialog that comes before its work, and the
	// automatic xAxis limits message that may come once after it.
	static void ClickPastLicence(Window window, String label) {
		Click(window, label);
		Click(WaitForWindow("Purchase"), "OK");
		WaitForNoWindow("Purchase");
		CloseXAxisLimitsMessageIfShown();
	}

	// Clicks OK on the one-time "Using automatic xAxis limits" message, if it is showing.
	static void CloseXAxisLimitsMessageIfShown() {
		Window message = FindWindow("Message");
		// Assumes the message has at least one label; a message with none throws here.
		if (message != null && Text(FindAll(message, Label.class).get(0)).startsWith("Using automatic xAxis limits")) {
			Click(message, "OK");
			WaitForNoWindow("Message");
		}
	}

	static String Title(Window w) {
		// Windows that are neither frames nor dialogs get "", so only the empty prefix finds them.
		return w instanceof Frame ? ((Frame)w).getTitle() : w instanceof Dialog ? ((Dialog)w).getTitle() : "";
	}

	static Window FindWindow(String titleStart) {
		// Only showing windows count, and the title need only start with the text, so the first
		// match in Window.getWindows order wins.
		for (Window w : Window.getWindows())
			if (w.isShowing() && Title(w) != null && Title(w).startsWith(titleStart))
				return w;
		return null;
	}

	static Window WaitForWindow(String titleStart) {
		long end = System.currentTimeMillis() + myTimeoutMilliSeconds;
		while (System.currentTimeMillis() < end) {
			Window w = FindWindow(titleStart);
			if (w != null) {
				// Lets the events that opening the window posted run before the caller reads its
				// components.
				Sync();
				return w;
			}
			Sleep(50);
		}
		// fail throws, so the return below is never reached.
		fail("No window titled " + titleStart);
		return null;
	}

	static void WaitForNoWindow(String titleStart) {
		long end = System.currentTimeMillis() + myTimeoutMilliSeconds;
		while (FindWindow(titleStart) != null) {
			if (System.currentTimeMillis() > end)
				fail("Window still open: " + titleStart);
			Sleep(50);
		}
		Sync();
	}

	// Waits until the events posted so far are handled.
	static void Sync() {
		try {
			// Must not be called on the event thread itself; the checked exceptions are rethrown
			// unchecked.
			EventQueue.invokeAndWait(() -> {});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static void Sleep(long milliSeconds) {
		try {
			// An interrupt only ends the sleep early; the callers' loops check the time again.
			Thread.sleep(milliSeconds);
		} catch (InterruptedException e) {
		}
	}

	static <T extends Component> List<T> FindAll(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		// Depth first, a container before its children, so the indexes the tests use follow layout
		// order.
		for (Component c : container.getComponents()) {
			if (type.isInstance(c))
				found.add(type.cast(c));
			if (c instanceof Container)
				found.addAll(FindAll((Container)c, type));
		}
		return found;
	}

	static String Text(Component c) {
		// Any other component gives null and so never matches in Find.
		return c instanceof Button ? ((Button)c).getLabel() : c instanceof Checkbox ? ((Checkbox)c).getLabel()
				: c instanceof Label ? ((Label)c).getText() : null;
	}

	static <T extends Component> T Find(Container container, Class<T> type, String text) {
		for (T c : FindAll(container, type))
			if (Text(c) != null && Text(c).trim().equals(text))
				return c;
		fail("No " + type.getSimpleName() + " " + text);
		return null;
	}

	static void Post(AWTEvent event) {
		// The event is only queued; its effect comes later on the event thread, so callers Sync
		// when they need it.
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(event);
	}

	static void Click(Container container, String label) {
		Click(Find(container, Button.class, label));
	}
	static void Click(Button button) {
		Post(new ActionEvent(button, ActionEvent.ACTION_PERFORMED, button.getActionCommand()));
	}

	// Clicks a checkbox (in a group it becomes the chosen one).
	static void Check(Container container, String label) {
		Checkbox box = Find(container, Checkbox.class, label);
		// A box in a group is always set on, as clicking a radio button never clears it; a lone
		// box toggles.
		boolean state = box.getCheckboxGroup() != null || !box.getState();
		box.setState(state);
		Post(new ItemEvent(box, ItemEvent.ITEM_STATE_CHANGED, label, state ? ItemEvent.SELECTED : ItemEvent.DESELECTED));
	}

	static void Pick(Choice choice, String item) {
		choice.select(item);
		Post(new ItemEvent(choice, ItemEvent.ITEM_STATE_CHANGED, item, ItemEvent.SELECTED));
	}

	static void Type(TextField field, String text) {
		// No Enter is pressed, so no action event fires; the program sees the text only when it
		// reads the field.
		field.setText(text);
	}

	// Presses and releases a key in a component, as the keyboard does.
	static void PressKey(Component component, int keyCode, char keyChar) {
		long now = System.currentTimeMillis();
		Post(new KeyEvent(component, KeyEvent.KEY_PRESSED, now, 0, keyCode, keyChar));
		// A KEY_TYPED event must carry VK_UNDEFINED as its key code, or KeyEvent rejects it.
		Post(new KeyEvent(component, KeyEvent.KEY_TYPED, now, 0, KeyEvent.VK_UNDEFINED, keyChar));
		Post(new KeyEvent(component, KeyEvent.KEY_RELEASED, now, 0, keyCode, keyChar));
	}

	// Answers the open file dialog with a file, as a user types its name and clicks OK.
	static void ChooseFile(File file) {
		FileDialog dialog = FindFileDialog();
		Sleep(500);	// hiding a GTK file dialog as soon as it opens can crash the JVM
		// Directory and name are set before the dialog is hidden, because the program reads them
		// once its modal show returns.
		dialog.setDirectory(file.getParent());
		dialog.setFile(file.getName());
		dialog.setVisible(false);
	}
	private static FileDialog FindFileDialog() {
		long end = System.currentTimeMillis() + myTimeoutMilliSeconds;
		// If several file dialogs are showing, whichever Window.getWindows lists first is
		// answered.
		while (System.currentTimeMillis() < end) {
			for (Window w : Window.getWindows())
				if (w instanceof FileDialog && w.isShowing())
					return (FileDialog)w;
			Sleep(50);
		}
		fail("No file dialog");
		return null;
	}

	// The command file that View graph leaves beside the program's classes.
	static File ViewCommandFile() {
		return new File(LSSystem.SystemGetFullPathToClassContainingTheProgramsMainMethod(), "_mgGnuplotCommandsTemp.txt");
	}
	static String ReadViewCommandFile() throws Exception {
		// Decoded with the platform's default charset.
		return new String(Files.readAllBytes(ViewCommandFile().toPath()));
	}

	static void CloseAll() {
		try {
			EventQueue.invokeAndWait(() -> {
				// Runs on the event thread and also disposes hidden windows such as closed
				// dialogs.
				for (Window w : Window.getWindows())
					w.dispose();
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
