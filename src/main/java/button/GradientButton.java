/*
 * Draws its own face beneath the standard text painting, and each colour setter repaints so a
 * change shows at once.
 */
package button;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JButton;

/**
 * A button that paints its own rounded face: a shadow one pixel down and right, then a vertical
 * gradient from colour 1 to colour 2, then the text. UtilityClass.setupGradientButton swaps the two
 * colours on hover.
 */
public class GradientButton extends JButton {

	/**
	 * These defaults stay in use until a setter replaces them.
	 */
	private Color gradientColor1 = Color.WHITE;
	private Color gradientColor2 = Color.LIGHT_GRAY;
	private Color shadowColor = Color.DARK_GRAY;

	public GradientButton(String text) {
		super(text);
		setForeground(Color.WHITE);
	}

	public void setGradientColor1(Color gradientColor1) {
		this.gradientColor1 = gradientColor1;
		repaint();
	}

	public void setGradientColor2(Color gradientColor2) {
		this.gradientColor2 = gradientColor2;
		repaint();
	}

	public void setShadowColor(Color shadowColor) {
		this.shadowColor = shadowColor;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g) {
		// Draws on a copy, so the antialiasing hint and gradient paint do not reach the Graphics
		// that super.paintComponent uses.
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		// The face is 2 pixels smaller in each direction so the shadow, drawn 2 pixels down and
		// right, still fits: a 100 by 30 button gets a 98 by 28 face at 0,0 and a shadow that ends
		// at 100,30.
		int w = getWidth() - 2;
		int h = getHeight() - 2;
		g2.setColor(shadowColor);
		g2.fillRoundRect(2, 2, w, h, 10, 10);
		// The gradient runs top to bottom over the face height only, with colour 1 at y 0 and
		// colour 2 at y h.
		g2.setPaint(new GradientPaint(0, 0, gradientColor1, 0, h, gradientColor2));
		g2.fillRoundRect(0, 0, w, h, 10, 10);
		g2.dispose();
		// Called last so the label text is painted over the custom face.
		super.paintComponent(g);
	}
}
