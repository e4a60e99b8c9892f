/*
 * Builds a fixed-size modal About box showing edition, version and licensee rows, plus clickable
 * entries for the website, live chat, sales mail and the user licence. The constructor places
 * every component by absolute bounds on null layouts. It takes colours, title, icon name and link
 * targets from AllData, and the arrow icon and button styling from UtilityClass. Each clickable
 * entry passes its target to one of the two static helpers, which hand a URI to the desktop
 * browser or mail client. The caller still has to show the dialog; Close disposes it.
 */
package Activation;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Desktop;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class AboutDialog extends JDialog {

	/**
	 * Root panel for every widget; its children need explicit bounds because its layout is set to
	 * null.
	 */
	private final JPanel contentPanel = new JPanel();
	/**
	 * Built once and shared by all three link labels, so each link shows the same hand pointer.
	 */
	private static final Cursor HAND_CURSOR = Cursor.getPredefinedCursor(Cursor.HAND_CURSOR);

	
   /**
    * Parses the string into a URI and asks the desktop browser to open it. Malformed strings and
    * I/O failures are caught and dropped, so a failed click leaves the dialog as it was and shows
    * no message.
    */
   private static void openUriSafely(String uriString) {
	    try {
	        Desktop.getDesktop().browse(new URI(uriString));
	    } catch (URISyntaxException | IOException ignored) {
	    }
	}
	private static void mailToSafely(String emailAddress) {
	    try {
	        // Prefixing "mailto:" turns the bare address into a mail URI for the default client.
	        // An address with characters not allowed in a URI, such as a space, raises
	        // URISyntaxException and is dropped silently.
	        Desktop.getDesktop().mail(new URI("mailto:" + emailAddress));
	    } catch (URISyntaxException | IOException ignored) {
	    }
	}

	public AboutDialog(JFrame parent, String labeltext) {
		// The true flag makes the dialog modal, so once shown it blocks input to the parent frame
		// until disposed.
		super(parent, true);
		getContentPane().setBackground(new Color(255, 255, 255));
		setTitle(AllData.messageboxtitle);
		setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/"+AllData.brand+"Icon32x32.png")));
		setResizable(false);
		setBounds(100, 100, 283, 343);
		// With no layout manager, a child left without setBounds stays zero-sized and never
		// appears.
		getContentPane().setLayout(null);
		contentPanel.setBackground(new Color(255, 255, 255));
		contentPanel.setBounds(0, 0, 267, 301);
		contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
		getContentPane().add(contentPanel);
		contentPanel.setLayout(null);
		JPanel panel = new JPanel();
		panel.setBorder(new EtchedBorder(EtchedBorder.LOWERED, null, null));
		panel.setBackground(new Color(255, 255, 255));
		panel.setBounds(10, 11, 247, 226);
		contentPanel.add(panel);
		panel.setLayout(null);
		
	
		// Padding spaces inside the label texts line the values up in a rough column, since no
		// grid aligns them.
		JLabel lblEdition = new JLabel("Edition:              Standard ");
		lblEdition.setFont(new Font("Segoe UI", Font.PLAIN, 12));
		lblEdition.setIcon(UtilityClass.arrowIcon);
		lblEdition.setBounds(10, 25, 176, 24);
		panel.add(lblEdition);
		
		JLabel lblVersionStandard = new JLabel("");
		lblVersionStandard.setText("Version                  25.12");
		lblVersionStandard.setFont(new Font("Segoe UI", Font.PLAIN, 12));
		lblVersionStandard.setIcon(UtilityClass.arrowIcon);
		lblVersionStandard.setBounds(10, 50, 183, 24);
		panel.add(lblVersionStandard);
		
		// labeltext is appended unchanged, so the licensee shown comes only from the caller.
		JLabel lblLicencseStandard = new JLabel("Licensed To:      "+labeltext);
		lblLicencseStandard.setFont(new Font("Segoe UI", Font.PLAIN, 12));
		lblLicencseStandard.setIcon(UtilityClass.arrowIcon);
		lblLicencseStandard.setBounds(10, 75, 203, 21);
		panel.add(lblLicencseStandard);
		    

		JLabel websitelink = new JLabel("");
		websitelink.setBounds(10, 140, 163, 20);
		panel.add(websitelink);
		websitelink.setFont(new Font("Segoe UI", Font.PLAIN, 12));
		websitelink.setIcon(UtilityClass.arrowIcon);		
		// The listener sits on a plain label, so a click anywhere on its text or arrow icon opens
		// the site.
		websitelink.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				openUriSafely(AllData.websiteurl);

			}
		});
		websitelink.setForeground(new Color(0, 0, 205));
		websitelink.setText("Home");
		websitelink.setCursor(HAND_CURSOR);
			
		JLabel lblSupportInformation = new JLabel("Support Information");
		lblSupportInformation.setForeground(new Color(255, 255, 255));
		// This bar at y=107 divides the product rows (y 25 to 96) from the support links (y 140 to
		// 205).
		lblSupportInformation.setBounds(0, 107, 247, 18);
		panel.add(lblSupportInformation);
		lblSupportInformation.setFont(new Font("Helvetica", Font.PLAIN, 12));
		lblSupportInformation.setOpaque(true);
		lblSupportInformation.setBackground(AllData.frcolor);
		lblSupportInformation.setHorizontalAlignment(SwingConstants.CENTER);

		JLabel supportlink = new JLabel("");
		supportlink.setBounds(10, 165, 164, 16);
		panel.add(supportlink);
		supportlink.setFont(new Font("Segoe UI", Font.PLAIN, 12));
		supportlink.setIcon(UtilityClass.arrowIcon);
		supportlink.setForeground(new Color(0, 0, 205));
		supportlink.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				openUriSafely("http://messenger.providesupport.com/messenger/YOUR_ACCOUNT_ID.html");
			}
		});
		supportlink.setText("Live Chat");
		supportlink.setCursor(HAND_CURSOR);
		
		// The label's text doubles as the mail target.
		JLabel saleslink = new JLabel(AllData.salemailid);
		saleslink.setBounds(10, 190, 237, 15);
		panel.add(saleslink);
		saleslink.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				// The address is read from the label at click time, so a later setText on this
				// label changes where mail goes.
				String email = saleslink.getText();
				mailToSafely(email);
			}
		});

		saleslink.setCursor(HAND_CURSOR);
		saleslink.setFont(new Font("Segoe UI", Font.PLAIN, 12));
		saleslink.setIcon(UtilityClass.arrowIcon);
		saleslink.setForeground(new Color(0, 0, 205));

		JLabel lblProductInformation = new JLabel("Product Information");
		lblProductInformation.setForeground(new Color(255, 255, 255));
		lblProductInformation.setBounds(0, 0, 247, 18);
		lblProductInformation.setFont(new Font("Helvetica", Font.PLAIN, 12));
		lblProductInformation.setOpaque(true);
		lblProductInformation.setBackground(AllData.frcolor);
		lblProductInformation.setHorizontalAlignment(SwingConstants.CENTER);
		panel.add(lblProductInformation);
		
		JButton userlicButton = new JButton("View User Licence");
		// The two buttons sit on contentPanel at y=248, just below the bordered panel, which ends
		// at y=237.
		userlicButton.setBounds(20, 248, 120, 27);		
		UtilityClass.applyStyledButtonProperties(userlicButton);
		contentPanel.add(userlicButton);
		userlicButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
			openUriSafely(AllData.eulaLink);
			}
		});
				
		JLabel lblCopyright = new JLabel(AllData.copyRightName);
		lblCopyright.setForeground(Color.WHITE);
		lblCopyright.setFont(new Font("Helvetica", Font.PLAIN, 12));
		lblCopyright.setOpaque(true);
		lblCopyright.setHorizontalAlignment(SwingConstants.CENTER);
		lblCopyright.setBackground(AllData.frcolor);
		// The footer spans y 281 to 299, inside the content panel's 301-pixel height.
		lblCopyright.setBounds(0, 281, 267, 18);
		contentPanel.add(lblCopyright);
		
	
		
		JButton CLosebtnAbt = new JButton("Close");
		CLosebtnAbt.setBounds(147, 248, 102, 27);		
		UtilityClass.applyStyledButtonProperties(CLosebtnAbt);		
		contentPanel.add(CLosebtnAbt);
		CLosebtnAbt.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// Disposing releases the window and returns control to the code that made this
				// modal dialog visible.
				dispose();
			}
		});
	}
}
