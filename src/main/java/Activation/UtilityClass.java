/*
 * Keeps the application's shared icons in static fields and gives buttons one common look with
 * mouse-over effects. initializeIcons must run before any icon field is read, because every field
 * stays null until then. The styling methods take their colours and font from AllData. Each hover
 * listener reads those AllData values when the mouse event fires, so a colour changed later shows
 * up on the next hover. Both overloads of applyStyledButtonProperties apply the same settings, one
 * to Button and one to JButton.
 */
package Activation;

import button.Button;
import button.GradientButton;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.logging.Level;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.border.LineBorder;

import main.MainFrame;

public class UtilityClass {
	

	/**
	 * Shared mutable static state, loaded from the root of the classpath by initializeIcons and
	 * null before that call.
	 */
	public static  ImageIcon informationIcon;
	public static  ImageIcon aboutIcon;
	public static  ImageIcon checkGreenIcon;
	public static  ImageIcon loadingGIF;
	public static  ImageIcon loading60x60;
	public static  ImageIcon progressBar;
	public static  ImageIcon arrowIcon;

	public static  ImageIcon crossSquare;
	public static  ImageIcon minimize;
	public static  ImageIcon minimizeHvr;
	public static  ImageIcon calender;
	public static  ImageIcon calenderHvr;
	public static  ImageIcon closedFolderIcon;
	public static  ImageIcon openFolderIcon;
	public static  ImageIcon leafIcon;
	public static  ImageIcon loadingDotDot;

	
	/**
	 * Each getResource call looks up the path from the classpath root. If a resource is missing,
	 * getResource returns null and the ImageIcon(URL) constructor throws. The assignments run in
	 * order, so icons loaded before the failing line keep their value and the ones after it stay
	 * null. Calling the method again replaces every icon it reaches with a new instance.
	 */
	public static void initializeIcons() {
        try 
        {	
            informationIcon = new ImageIcon(UtilityClass.class.getResource("/information.png"));
            minimize = new ImageIcon(UtilityClass.class.getResource("/minimize-btn.png"));
			minimizeHvr = new ImageIcon(UtilityClass.class.getResource("/minimize-btn-hvr.png"));
            openFolderIcon = new ImageIcon(UtilityClass.class.getResource("/Open-folder-accept-icon.png"));
            closedFolderIcon = new ImageIcon(UtilityClass.class.getResource("/closed-folder-add-icon.png"));
            leafIcon = new ImageIcon(UtilityClass.class.getResource("/leaf-icon.png"));
			aboutIcon = new ImageIcon(UtilityClass.class.getResource("/about-icon.png"));
           	crossSquare = new ImageIcon(UtilityClass.class.getResource("/close-btn.png"));
           	checkGreenIcon = new ImageIcon(UtilityClass.class.getResource("/check.png"));
			loadingGIF = new ImageIcon(UtilityClass.class.getResource("/loading.gif"));
			loadingDotDot = new ImageIcon(UtilityClass.class.getResource("/loadingDotDot.gif"));
			loading60x60 = new ImageIcon(UtilityClass.class.getResource("/loading60x60.gif"));
			progressBar = new ImageIcon(UtilityClass.class.getResource("/progress-bar.gif"));
			arrowIcon = new ImageIcon(UtilityClass.class.getResource("/arrow.png"));


        }
        catch (Exception e) 
        {
                // The failure is logged and printed, and then the method returns normally. Callers
                // can only tell it failed by finding null icon fields.
                MainFrame.logger.log(Level.SEVERE, "Error",e);
		     	e.printStackTrace();
        }
	}

	/**
	 * Makes the button paint nothing but its own gradient and shadow. Focus, rollover, the
	 * default-button role, the content-area fill and the border are all switched off. Each call
	 * adds one more mouse listener, so styling the same button twice leaves two listeners that do
	 * the same work.
	 */
	public static void setupGradientButton(GradientButton button) {
		button.setGradientColor1(AllData.frcolor);
		button.setGradientColor2(AllData.hvrcolor);
		button.setRolloverEnabled(false);
		button.setRequestFocusEnabled(false);
		button.setOpaque(false);
		button.setFocusable(false);
		button.setFocusTraversalKeysEnabled(false);
		button.setFocusPainted(false);
		button.setDefaultCapable(false);
		button.setContentAreaFilled(false);
		button.setBorderPainted(false);
		button.setShadowColor(Color.DARK_GRAY);
		button.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseEntered(MouseEvent e) {
				// Hovering reverses the gradient: frcolor moves to colour 2 and hvrcolor to colour
				// 1. mouseExited puts them back in the order set above.
				button.setGradientColor2(AllData.frcolor);
				button.setGradientColor1(AllData.hvrcolor);
			}
			@Override
			public void mouseExited(MouseEvent arg0) {		
				button.setGradientColor1(AllData.frcolor);
				button.setGradientColor2(AllData.hvrcolor);

			}
		});
	}


	/**
	 * The first background and border calls are overwritten further down by the white background
	 * and a one-pixel rounded frcolor border, so those later values are what shows at rest.
	 */
	public static void applyStyledButtonProperties(Button button) {
		button.setBackground(Color.WHITE);
		button.setBorder(new LineBorder(new Color(0, 0, 0)));

		
		//set rollover false
		button.setRolloverEnabled(false);

		//disable request focus
		button.setRequestFocusEnabled(false);
		// Focus is turned off in every way Swing offers, so the button never takes keyboard focus
		// or paints a focus ring.
		button.setFocusable(false);
		button.setFocusTraversalKeysEnabled(false);
		button.setFocusPainted(false);
		button.setDefaultCapable(false);
		button.setContentAreaFilled(false);


		//set new font and foreground
		button.setFont(AllData.dflt);
		button.setForeground(AllData.frcolor);
		//set background for button
		button.setBackground(new Color(255, 255, 255));
		button.setBorder(new LineBorder(AllData.frcolor, 1, true));

		
		//Mouse-over effects
		button.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseEntered(MouseEvent arg0) {
				// A disabled button skips the highlight. mouseExited has no such check, but at
				// rest it only sets the same resting colours again.
				if (button.isEnabled()){
					// The content area fill is off, so the frcolor background only paints once the
					// button is opaque.
					button.setOpaque(true);
					button.setForeground(new Color(255, 255, 255));
					button.setBackground(AllData.frcolor);

					button.setBorder(new LineBorder(new Color(255, 255, 255), 1, true));
				}



			}

			@Override
			public void mouseExited(MouseEvent arg0) {

				// Resets border, text colour and background to their resting values, but leaves
				// the button opaque. A white background then paints from the first hover onwards.
				button.setBorder(new LineBorder(AllData.frcolor, 1, true));
				button.setForeground(AllData.frcolor);
				button.setBackground(new Color(255, 255, 255));


					
			}
		});

	}




	/**
	 * Same styling as the Button overload, for a plain JButton. Any change to one overload must
	 * also be made in the other to keep the two button kinds looking alike.
	 */
	public static void applyStyledButtonProperties(JButton button) {
		button.setBackground(Color.WHITE);
		button.setBorder(new LineBorder(new Color(0, 0, 0)));

		//set rollover false
		button.setRolloverEnabled(false);

		//disable request focus
		button.setRequestFocusEnabled(false);
		button.setFocusable(false);
		button.setFocusTraversalKeysEnabled(false);
		button.setFocusPainted(false);
		button.setDefaultCapable(false);
		button.setContentAreaFilled(false);


		//set new font and foreground
		button.setFont(AllData.dflt);
		button.setForeground(AllData.frcolor);
		//set background for button
		button.setBackground(new Color(255, 255, 255));
		button.setBorder(new LineBorder(AllData.frcolor, 1, true));


		//Mouse-over effects
		button.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseEntered(MouseEvent arg0) {
				if (button.isEnabled()){
					button.setOpaque(true);
					button.setForeground(new Color(255, 255, 255));
					button.setBackground(AllData.frcolor);

					button.setBorder(new LineBorder(new Color(255, 255, 255), 1, true));
				}



			}

			@Override
			public void mouseExited(MouseEvent arg0) {


				button.setBorder(new LineBorder(AllData.frcolor, 1, true));
				button.setForeground(AllData.frcolor);
				button.setBackground(new Color(255, 255, 255));



			}
		});

	}

}
