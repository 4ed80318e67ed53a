/*
 * A single-line text field that places itself in an LSContainer's grid and reads its text,
 * trimmed, either as a string or as a checked number, giving a caller's alternate when the text
 * does not parse or is out of range. Editable fields are white and read-only ones light grey, and
 * a second pair of colours marks a value as OK or in error.
 */
package MivoVex.LSComponents;

import MivoVex.LSUtility.LSDouble;
import MivoVex.LSUtility.LSInteger;

import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.TextField;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;

public class LSTextField extends TextField {
	private GridBagConstraints myConstraintsWhenCreated;

	public LSTextField(String s, int columns, boolean editable, LSContainer container, int gridWidth, int gridHeight,
			ActionListener actionListener, FocusListener focusListener, KeyListener keyListener) {
		super(s, columns);
		addActionListener(actionListener);
		addFocusListener(focusListener);
		addKeyListener(keyListener);
		SetTextFieldEditableAndBackgroundColorOfTextField(editable);
		myConstraintsWhenCreated = container.AddComponentToLayout(this, gridWidth, gridHeight);
	}
	public GridBagConstraints GetConstraintsWhenCreated() {
		return myConstraintsWhenCreated;
	}

	public String GetTextFieldAsString() {
		// Every getter below reads through this trim, so " 12 " reads as 12 and a field of blanks
		// counts as empty.
		return getText().trim();
	}
	// null when the field is empty
	public String GetTextFieldAsNonEmptyString() {
		String s = GetTextFieldAsString();
		return s.isEmpty() ? null : s;
	}
	public double GetTextFieldAsValidDoubleOrAlternate(double alternate) {
		// Any text Double.parseDouble accepts counts as valid, including "NaN", "Infinity" and
		// "1e3".
		return LSDouble.GetValidDoubleFromString(GetTextFieldAsString(), alternate);
	}
	public double GetTextFieldAsValidDoublePositiveOrAlternate(double alternate) {
		// Zero, negatives and NaN give the alternate, since each fails d > 0.
		return LSDouble.GetValidDoublePositiveFromString(GetTextFieldAsString(), alternate);
	}
	public double GetTextFieldAsValidDoubleNonNegativeOrAlternate(double alternate) {
		// "-3" and "x" both give the alternate, as does "NaN", since NaN >= 0 is false; "-0"
		// passes because -0.0 >= 0.
		return IsTextFieldValidDoubleNonNegative() ? GetTextFieldAsValidDoubleOrAlternate(alternate) : alternate;
	}
	public int GetTextFieldValidIntegerPositiveOrAlternate(int alternate) {
		return LSInteger.GetValidIntegerPositiveFromString(GetTextFieldAsString(), alternate);
	}
	public int GetTextFieldValidIntegerNonNegativeOrAlternate(int alternate) {
		try {
			// Only an optional sign and decimal digits parse, so "3.0" or a value beyond the int
			// range gives the alternate.
			int n = Integer.parseInt(GetTextFieldAsString());
			return n >= 0 ? n : alternate;
		} catch (NumberFormatException e) {
			return alternate;
		}
	}
	public boolean IsTextFieldValidDouble() {
		return LSDouble.IsValidDoubleFromString(GetTextFieldAsString());
	}
	public boolean IsTextFieldValidDoubleNonNegative() {
		return IsTextFieldValidDouble() && LSDouble.IsValidDoubleNonNegative(GetTextFieldAsValidDoubleOrAlternate(-1));
	}

	public void RequestFocus() {
		requestFocus();
	}
	// A field that cannot be edited is greyed.
	public void SetTextFieldEditableAndBackgroundColorOfTextField(boolean editable) {
		setEditable(editable);
		setBackground(editable ? Color.white : Color.lightGray);
	}
	public void SetTextFieldForeAndBackGroundColorOKOrError(boolean ok) {
		// Dark green on pale green, or red on pale pink; this replaces the white or grey
		// background until it is set again.
		setForeground(ok ? new Color(0, 100, 0) : Color.red);
		setBackground(ok ? new Color(220, 255, 220) : new Color(255, 220, 220));
	}
	public void SetTextFieldFromDouble(double d) {
		// Rounds to six decimals: 12.7000000001 times 1e6 rounds to 12700000, giving 12.7.
		// Math.round returns a long, so NaN shows "0.0" and magnitudes beyond about 9.22e12 clamp
		// to that bound.
		setText(Double.toString(Math.round(d * 1.e6) / 1.e6));	// no rounding noise such as 12.700000000000001
	}
	public void SetTextFieldFromInteger(int n) {
		setText(Integer.toString(n));
	}
	public void SetTextFieldFromString(String s) {
		setText(s);
	}
};
