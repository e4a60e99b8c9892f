/*
 * Builds the activation window on demand and hands an online attempt to UpGrade on a new thread.
 * Each call to open replaces the static frame, label and buttons, so the statics that UpGrade
 * reads always point at the window opened last. Online Activation disables all three buttons and
 * shows the waiting label before the thread starts, and nothing in this class turns them back on,
 * so the code that finishes the request must do that. Offline Activation and Back touch only this
 * window.
 */
package Activation;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.net.HttpURLConnection;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

/**
 * The activation window that the main window's Activate button opens in demo mode. Online
 * Activation asks the licence server through UpGrade, which drives this window's static members;
 * Offline Activation only tells where to send the order number. No key is made here.
 */
public class OnlineActivation {

	public static JFrame frame;
	public static JLabel l;
	public static JButton btnOnlineActivation;
	public static JButton btnOfflineActivation;
	public static JButton btnBack;
	public static HttpURLConnection conn;
	/**
	 * Taken from StartingFrame.licFileon when this class is initialised, so both fields hold the
	 * same File object.
	 */
	public static File licFile = StartingFrame.licFileon;
	/**
	 * The one shared instance; it is used only to reach Salesemailid, which is copied from
	 * AllData.salemailid when this instance is made.
	 */
	public static OnlineActivation sm = new OnlineActivation();

	public String Salesemailid = AllData.salemailid;

	public static void open(JFrame parent) {
		frame = new JFrame(StartingFrame.messageboxtitle + " Activation");
		frame.setIconImage(parent.getIconImage());
		frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		frame.setResizable(false);
		frame.setBounds(100, 100, 470, 250);
		JPanel panel = new JPanel(null);
		panel.setBackground(Color.WHITE);
		frame.setContentPane(panel);

		JLabel header = new JLabel("Activate your licence", SwingConstants.CENTER);
		header.setOpaque(true);
		header.setBackground(AllData.frcolor);
		header.setForeground(Color.WHITE);
		header.setFont(AllData.dflt);
		header.setBounds(0, 0, 470, 28);
		panel.add(header);

		JLabel orderLabel = new JLabel("Order Number:");
		orderLabel.setFont(AllData.dflt);
		orderLabel.setBounds(20, 45, 120, 25);
		panel.add(orderLabel);
		// The order field starts out filled with AllData.orderTFvalue, and the key field starts
		// empty.
		JTextField orderField = new JTextField(AllData.orderTFvalue);
		orderField.setBounds(140, 45, 305, 25);
		panel.add(orderField);

		JLabel keyLabel = new JLabel("Activation Key:");
		keyLabel.setFont(AllData.dflt);
		keyLabel.setBounds(20, 80, 120, 25);
		panel.add(keyLabel);
		JTextField keyField = new JTextField();
		keyField.setBounds(140, 80, 305, 25);
		panel.add(keyField);

		l = new JLabel("Please wait...", UtilityClass.loadingDotDot, SwingConstants.CENTER);
		l.setFont(new Font("Segoe UI", Font.PLAIN, 12));
		l.setBounds(20, 115, 425, 25);
		l.setVisible(false);
		panel.add(l);

		btnOnlineActivation = new JButton("Online Activation");
		btnOfflineActivation = new JButton("Offline Activation");
		btnBack = new JButton("Back");
		// The Online listener captures this array, so it can disable all three buttons at once.
		JButton[] buttons = { btnOnlineActivation, btnOfflineActivation, btnBack };
		for (int i = 0; i < buttons.length; i++) {
			UtilityClass.applyStyledButtonProperties(buttons[i]);
			// The x positions are 20, 165 and 310, each button 135 wide with a 10 pixel gap, so
			// the last ends at 445, the right edge of the text fields (140 + 305).
			buttons[i].setBounds(20 + i * 145, 155, 135, 30);
			panel.add(buttons[i]);
		}

		btnOnlineActivation.addActionListener(e -> {
			// Both texts are read and trimmed on the event thread, and only these copies go to the
			// worker thread.
			String order = orderField.getText().trim();
			String key = keyField.getText().trim();
			for (JButton b : buttons) {
				b.setEnabled(false);
			}
			l.setVisible(true);
			// The request runs off the event thread, so the window keeps repainting while it waits
			// for the server.
			new Thread(() -> UpGrade.getInstance().getResponseFromUrl(order, key)).start();
		});
		btnOfflineActivation.addActionListener(e -> JOptionPane.showMessageDialog(frame,
				"To activate offline, send your order number to " + sm.Salesemailid + ".", StartingFrame.messageboxtitle,
				JOptionPane.INFORMATION_MESSAGE, UtilityClass.informationIcon));
		btnBack.addActionListener(e -> frame.dispose());

		frame.setLocationRelativeTo(parent);
		frame.setVisible(true);
	}
}
