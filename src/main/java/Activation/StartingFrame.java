/*
 * Decides at launch whether the main window opens licensed or in demo mode: it creates the licence
 * file's folder, checks an existing file through UpGrade, and treats any failure as no licence.
 */
package Activation;

import java.io.File;

import javax.swing.SwingUtilities;

import main.MainFrame;

/**
 * The program's start: loads the icons, reads the licence state from the licence file through
 * the licence server, and opens the main window, licensed for types 1 to 4 and in demo mode
 * otherwise. The licence server's address is the setting ics.licenceUrl, by default
 * AllData.ToolUri.
 */
public class StartingFrame {

	/**
	 * Read once when the class initialises, so the setting must be passed as -Dics.licenceUrl when
	 * the JVM starts.
	 */
	public static String ToolUri = System.getProperty("ics.licenceUrl", AllData.ToolUri);
	public static String messageboxtitle = AllData.messageboxtitle;
	// the same file UpGrade.deactivateOnlineLic reads
	public static File licFileon = System.getProperty("os.name").toLowerCase().contains("windows")
			? new File(System.getenv("APPDATA") + File.separator + AllData.messageboxtitle + File.separator + "licenseOnline.lic")
			: new File(System.getProperty("user.home") + File.separator + "Library" + File.separator + "Application Support"
					+ File.separator + AllData.messageboxtitle + File.separator + "licenseOnline.lic");

	public static void main(String[] args) {
		UtilityClass.initializeIcons();
		// Creates the folder so later writes of the licence file have somewhere to go; the result
		// is ignored when the folder already exists.
		licFileon.getParentFile().mkdirs();
		int licenceType = 0;
		try {
			if (licFileon.exists()) {
				licenceType = UpGrade.getInstance().getUrlResponseFromExistingFile();
			}
		} catch (Exception e) {
			// Any exception during the check falls back to type 0, which the next line turns into
			// demo mode.
			licenceType = 0;
		}
		// For example, 3 opens licensed with type 3, while 0, 5 or -1 all open in demo mode with
		// type 0.
		boolean demo = licenceType < 1 || licenceType > 4;
		int type = demo ? 0 : licenceType;
		// The window is built and shown on the event dispatch thread.
		SwingUtilities.invokeLater(() -> {
			MainFrame frame = new MainFrame(demo, type);
			frame.setLocationRelativeTo(null);
			frame.setVisible(true);
		});
	}
}
