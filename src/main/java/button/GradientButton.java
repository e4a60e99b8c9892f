package button;

import java.awt.Color;

import javax.swing.JButton;

// SKELETON (to be completed)
public class GradientButton extends JButton {
	public GradientButton(String text) {
		super(text);
	}
	public void setGradientColor1(Color c) {}
	public void setGradientColor2(Color c) {}
	public void setShadowColor(Color c) {}
}
