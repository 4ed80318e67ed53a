/*
 * Checks that number text fields check their text when Enter is pressed. Text that does not parse
 * turns the background to the warning colour, and a valid number turns it back to white. The
 * non-negative field also warns on negative numbers.
 */
package MivoVex.LSComponents;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.ActionEvent;

import org.junit.Test;

// The number checks of the text fields the More panel, the text and the arrow rows rest on.
public class LSTextFieldWithListenersTest {
	/**
	 * Passed to each field, so the test can compare backgrounds against this exact colour.
	 */
	private static final Color myWarning = new Color(255, 200, 200);

	private Color BackgroundAfterEnter(LSTextField field, String text) throws Exception {
		field.setText(text);
		// Dispatching on the event thread with invokeAndWait makes the listener finish before the
		// background is read.
		EventQueue.invokeAndWait(() -> field.dispatchEvent(new ActionEvent(field, ActionEvent.ACTION_PERFORMED, text)));
		return field.getBackground();
	}

	@Test
	public void NumberFieldsShowTheWarningColorWhileTheNumberIsBad() throws Exception {
		// The frame is never shown; it only gives the fields a container.
		LSContainer container = new LSContainer(new Frame());
		LSTextField anyNumber = new LSTextFieldWithListenersForDouble(myWarning, "0.0", 5, true, container, 1, 1, null, null, null);
		LSTextField nonNegative = new LSTextFieldWithListenersForDoubleNonNegative(myWarning, 1.0, 5, true, container, 1, 1, null, null, null);
		assertEquals(myWarning, BackgroundAfterEnter(anyNumber, "1.5x"));
		assertEquals(Color.white, BackgroundAfterEnter(anyNumber, "-2.5E3"));
		// Empty text counts as a bad number.
		assertEquals(myWarning, BackgroundAfterEnter(anyNumber, ""));
		assertEquals(myWarning, BackgroundAfterEnter(nonNegative, "-1"));
		assertEquals(Color.white, BackgroundAfterEnter(nonNegative, "0"));
	}
}
