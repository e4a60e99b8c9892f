/*
 * A JButton that adds only a text constructor; its look is set entirely from outside.
 */
package button;

import javax.swing.JButton;

/**
 * The plain styled button of the windows; UtilityClass.applyStyledButtonProperties gives it its
 * colours, border and hover effect.
 */
public class Button extends JButton {

	public Button(String text) {
		super(text);
	}
}
