package button;

import javax.swing.JButton;

// SKELETON (to be completed)
public class Button extends JButton {
	public Button(String text) {
		super(text);
	}
}
