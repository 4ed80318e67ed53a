/*
 * Specializes the abstract listener text field for real-number input. Both constructors pass every
 * argument unchanged to the base: one seeds the field from a double and the other from a string.
 * The single override reports whether the current text reads as a double.
 */
package MivoVex.LSComponents;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;

public class LSTextFieldWithListenersForDouble extends LSTextFieldWithListenersAbstract {
	public LSTextFieldWithListenersForDouble(Color color,double init,int len,boolean enabled,LSContainer container,int x,int y,
			ActionListener additionalActionListener,FocusListener additionalFocusListener,KeyListener additionalKeyListener) {
		super(color,init,len,enabled,container,x,y,additionalActionListener,additionalFocusListener,additionalKeyListener);
	}
	public LSTextFieldWithListenersForDouble(Color color,String s,int len,boolean enabled,LSContainer container,int x,int y,
			ActionListener additionalActionListener,FocusListener additionalFocusListener,KeyListener additionalKeyListener) {
		super(color,s,len,enabled,container,x,y,additionalActionListener,additionalFocusListener,additionalKeyListener);
	}
	
	/**
	 * Returns null when the base check accepts the text as a double; otherwise returns a message
	 * that quotes the current text verbatim between double spaces.
	 */
	protected String LSTextFieldEventActionOrFocusLostOrKeyEventReturnErrorStringVirtual() {
		if (super.IsTextFieldValidDouble())
			return null;
		return "Error: Unable to interpret  "+GetTextFieldAsString()+"  as real number.";
	}
};
