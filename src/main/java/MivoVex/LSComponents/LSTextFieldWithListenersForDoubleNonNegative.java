/*
 * Narrows the real-number field to values of zero or more by overriding its double-field parent's
 * error check, while both constructors pass every argument unchanged to that parent.
 */
package MivoVex.LSComponents;

import java.awt.Color;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;

public class LSTextFieldWithListenersForDoubleNonNegative extends LSTextFieldWithListenersForDouble {
	public LSTextFieldWithListenersForDoubleNonNegative(Color color,double init,int len,boolean enabled,LSContainer container,int x,int y,
			ActionListener additionalActionListener,FocusListener additionalFocusListener,KeyListener additionalKeyListener) {
		super(color,init,len,enabled,container,x,y,additionalActionListener,additionalFocusListener,additionalKeyListener);
	}
	public LSTextFieldWithListenersForDoubleNonNegative(Color color,String s,int len,boolean enabled,LSContainer container,int x,int y,
			ActionListener additionalActionListener,FocusListener additionalFocusListener,KeyListener additionalKeyListener) {
		super(color,s,len,enabled,container,x,y,additionalActionListener,additionalFocusListener,additionalKeyListener);
	}
	
	/**
	 * Replaces rather than extends the parent's check, so only IsTextFieldValidDoubleNonNegative
	 * decides validity here, and rejected text, negative values included, is quoted in the
	 * non-negative message instead of the real-number one.
	 */
	protected String LSTextFieldEventActionOrFocusLostOrKeyEventReturnErrorStringVirtual() {
		if (super.IsTextFieldValidDoubleNonNegative())
			return null;
		return "Error: Unable to interpret  "+GetTextFieldAsString()+"  as non-negative number.";
	}
};
