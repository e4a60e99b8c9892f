/*
 * Runs online license activation against a server whose base address is StartingFrame.ToolUri:
 * each request sends an order number, an activation key and a numeric type as GET parameters, and
 * reads an integer code from the last line of the reply. getResponseFromUrl sends type 1. Codes 1
 * to 4 relabel the window title, swap in the new credentials when the stored license's type
 * differs, and open MainFrame; the other codes show a message and re-enable the activation
 * buttons. getUrlResponseFromExistingFile re-sends the stored credentials with type 3, and
 * deactivateOnlineLic sends them with type 2, deleting local license data on code 17. Screen and
 * file state is shared through static fields of OnlineActivation, StartingFrame, AllData and
 * MainFrame.
 */
package Activation;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Base64;
import java.util.logging.Level;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import main.MainFrame;

/**
 * getInstance builds a new object on every call, so the two instance fields below start fresh for
 * each caller that goes through it.
 */
public class UpGrade {
	/**
	 * Set just before the stored-type check in the code 1 to 4 branches and cleared once the new
	 * credentials are written.
	 */
	boolean checkActivation = false;
	/**
	 * Holds the last line read from the activation reply; it outlives the call, so a reply with no
	 * lines leaves whatever an earlier call on this object stored, or "" on a new object.
	 */
	String response = "";
	public  void getResponseFromUrl(String order_id, String activationKey) {
		try {
			// Type 1 marks an activation request; both credentials go through encodeParam so
			// characters such as '&' or spaces cannot split the query.
			URL url = new URL(StartingFrame.ToolUri + "order_no=" + encodeParam(order_id) + "&activation_key="
					+ encodeParam(activationKey) + "&type=" + 1);
			// The connection is stored in a static field of OnlineActivation rather than a local,
			// so any code reading OnlineActivation.conn sees this latest request.
			OnlineActivation.conn = (HttpURLConnection) url.openConnection();
			OnlineActivation.conn.setUseCaches(false);
			OnlineActivation.conn.setDefaultUseCaches(false);
			OnlineActivation.conn.setRequestMethod("GET");
			System.out.println(OnlineActivation.conn.getUseCaches());
			
			// Asking for the response message sends the request and waits for the status line;
			// only the reason phrase "OK" in any case counts as success, and any other phrase goes
			// to the "Unable To Fetch" branch below.
			String responsemessage = OnlineActivation.conn.getResponseMessage();
			if (responsemessage.equalsIgnoreCase("ok")) {
				InputStream inputStream = OnlineActivation.conn.getInputStream();
				BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));

				String inputLine;
				
				// the last line of the reply carries the status code
				while ((inputLine = in.readLine()) != null) {
					// Each line replaces the previous one, so only the final line of the body is
					// kept as the status code.
					response = inputLine;
					System.out.println(inputLine);
				}
				
				// A last line that is not an integer throws NumberFormatException, which neither
				// catch clause below handles, so it propagates to the caller. An empty body also
				// throws here on a fresh object.
				int urlresponse = Integer.valueOf(response);

				// Codes 1 to 4 share one shape and differ only in the label appended to the title
				// and in the code compared with the stored license's type: 1 Single, 2 Admin, 3
				// Technical, 4 Enterprise.
				if (urlresponse == 1) {
					// These screen changes and dialogs are posted to the Swing event thread,
					// unlike the codes 10 to 21 branches, which show their dialogs on the calling
					// thread.
					SwingUtilities.invokeLater(new Runnable() {

						@Override
						public void run() {
							OnlineActivation.l.setVisible(false);
							MainFrame.onActivation.dispose();
							OnlineActivation.frame.setVisible(false);
							// getResetToolName strips any earlier label first, so repeated
							// activations replace the suffix instead of stacking labels.
							StartingFrame.messageboxtitle = getResetToolName(StartingFrame.messageboxtitle) + "(Single License)";

							checkActivation = true;

							if (checkActivation) {
								// Asks the server for the type of the credentials already on disk;
								// 0 comes back when they cannot be read or checked. An equal type
								// means the same license is already in use, so nothing is
								// replaced.
								if (getUrlResponseFromExistingFile()  != 1) {
									// Must run before writedatainfile: deactivateOnlineLic reads
									// the old credentials from the stored file, and writing first
									// would make it deactivate the key just activated.
									deactivateOnlineLic(StartingFrame.ToolUri, AllData.messageboxtitle, activationKey, order_id);
									checkActivation = false;
									// The response field is passed as the last argument, but only
									// the order number and activation key reach the file.
									writedatainfile(OnlineActivation.licFile, order_id, activationKey, response);
									JOptionPane.showMessageDialog(OnlineActivation.frame, StartingFrame.messageboxtitle + "  Activated Successfully",
											StartingFrame.messageboxtitle, 1, UtilityClass.checkGreenIcon);
								} else
									JOptionPane.showMessageDialog(OnlineActivation.frame,
											StartingFrame.messageboxtitle + "  You are using current license key!", StartingFrame.messageboxtitle,
											1, UtilityClass.informationIcon);
							}
							// The main window opens for codes 1 to 4 whether the key was new or
							// already in use, and it gets the numeric code.
							MainFrame mf = new MainFrame(false, urlresponse);
							mf.setLocationRelativeTo(null);
							mf.setVisible(true);

						}
					});
				}

				if (urlresponse == 2) {
					SwingUtilities.invokeLater(new Runnable() {

						@Override
						public void run() {
							OnlineActivation.l.setVisible(false);
							OnlineActivation.frame.setVisible(false);
							MainFrame.onActivation.dispose();
							StartingFrame.messageboxtitle = getResetToolName(StartingFrame.messageboxtitle) + "(Admin License)";
							
							checkActivation = true;

							if (checkActivation) {
								if (getUrlResponseFromExistingFile() != 2) {
									deactivateOnlineLic(StartingFrame.ToolUri, AllData.messageboxtitle, activationKey, order_id);
									checkActivation = false;
									writedatainfile(OnlineActivation.licFile, order_id, activationKey, response);
									JOptionPane.showMessageDialog(OnlineActivation.frame, StartingFrame.messageboxtitle + "  Activated Successfully",
											StartingFrame.messageboxtitle, 1, UtilityClass.checkGreenIcon);
								} else
									JOptionPane.showMessageDialog(OnlineActivation.frame,
											StartingFrame.messageboxtitle + "  You are using current license key!", StartingFrame.messageboxtitle,
											1, UtilityClass.informationIcon);
							}

							MainFrame mf = new MainFrame(false, urlresponse);
							mf.setLocationRelativeTo(null);
							mf.setVisible(true);

						}
					});
				}

				if (urlresponse == 3) {
					SwingUtilities.invokeLater(new Runnable() {

						@Override
						public void run() {
							OnlineActivation.l.setVisible(false);
							OnlineActivation.frame.setVisible(false);
							MainFrame.onActivation.dispose();
							StartingFrame.messageboxtitle = getResetToolName(StartingFrame.messageboxtitle) + "(Technical License)";
							
							checkActivation = true;

							if (checkActivation) {
								if (getUrlResponseFromExistingFile() != 3) {
									deactivateOnlineLic(StartingFrame.ToolUri, AllData.messageboxtitle, activationKey, order_id);
									checkActivation = false;
									writedatainfile(OnlineActivation.licFile, order_id, activationKey, response);
									JOptionPane.showMessageDialog(OnlineActivation.frame, StartingFrame.messageboxtitle + "  Activated Successfully",
											StartingFrame.messageboxtitle, 1, UtilityClass.checkGreenIcon);
								} else
									JOptionPane.showMessageDialog(OnlineActivation.frame,
											StartingFrame.messageboxtitle + "  You are using current license key!", StartingFrame.messageboxtitle,
											1, UtilityClass.informationIcon);
							}

							MainFrame mf = new MainFrame(false, urlresponse);
							mf.setLocationRelativeTo(null);
							mf.setVisible(true);

						}
					});
				}

				if (urlresponse == 4) {
					SwingUtilities.invokeLater(new Runnable() {

						@Override
						public void run() {
							OnlineActivation.l.setVisible(false);
							OnlineActivation.frame.setVisible(false);
							MainFrame.onActivation.dispose();
							StartingFrame.messageboxtitle = getResetToolName(StartingFrame.messageboxtitle) + "(Enterprise License)";
							
							checkActivation = true;

							if (checkActivation) {

								if (getUrlResponseFromExistingFile() != 4) {
									deactivateOnlineLic(StartingFrame.ToolUri, AllData.messageboxtitle, activationKey, order_id);
									checkActivation = false;
									writedatainfile(OnlineActivation.licFile, order_id, activationKey, response);
									JOptionPane.showMessageDialog(OnlineActivation.frame, StartingFrame.messageboxtitle + "  Activated Successfully",
											StartingFrame.messageboxtitle, 1, UtilityClass.checkGreenIcon);
								} else
									JOptionPane.showMessageDialog(OnlineActivation.frame,
											StartingFrame.messageboxtitle + "  You are using current license key!", StartingFrame.messageboxtitle,
											1, UtilityClass.informationIcon);
							}
							MainFrame mf = new MainFrame(false, urlresponse);
							mf.setLocationRelativeTo(null);
							mf.setVisible(true);
						}
					});
				}
				// Codes 10 to 21 only report a result: each hides the progress label, shows its
				// fixed message and re-enables the three buttons so the user can retry. Codes
				// outside 1 to 4 and 10 to 21 match no branch and leave the buttons as they were.
				if (urlresponse == 10) {
					OnlineActivation.l.setVisible(false);
					JOptionPane.showMessageDialog(null, "Order No. can not be Empty!", StartingFrame.messageboxtitle, 1,
							UtilityClass.informationIcon);
					// The three buttons are re-enabled after the dialog closes, because
					// showMessageDialog blocks until the user dismisses it.
					OnlineActivation.btnOnlineActivation.setEnabled(true);
					OnlineActivation.btnOfflineActivation.setEnabled(true);
					OnlineActivation.btnBack.setEnabled(true);
				}

				if (urlresponse == 11) {
					OnlineActivation.l.setVisible(false);
					JOptionPane.showMessageDialog(null, "Activation Key can not be Empty!", StartingFrame.messageboxtitle, 1,
							UtilityClass.informationIcon);
					OnlineActivation.btnOnlineActivation.setEnabled(true);
					OnlineActivation.btnOfflineActivation.setEnabled(true);
					OnlineActivation.btnBack.setEnabled(true);
				}

				if (urlresponse == 12) {
					OnlineActivation.l.setVisible(false);
					JOptionPane.showMessageDialog(null, "Type can not be Empty!", StartingFrame.messageboxtitle, 1, UtilityClass.informationIcon);
					OnlineActivation.btnOnlineActivation.setEnabled(true);
					OnlineActivation.btnOfflineActivation.setEnabled(true);
					OnlineActivation.btnBack.setEnabled(true);
				}

				if (urlresponse == 13) {
					OnlineActivation.l.setVisible(false);
					JOptionPane.showMessageDialog(null, "Please Enter valid Order No. and Activation key",
							StartingFrame.messageboxtitle, 1, UtilityClass.informationIcon);
					OnlineActivation.btnOnlineActivation.setEnabled(true);
					OnlineActivation.btnOfflineActivation.setEnabled(true);
					OnlineActivation.btnBack.setEnabled(true);
				}

				if (urlresponse == 14) {
					OnlineActivation.l.setVisible(false);
					JOptionPane.showMessageDialog(null,
							"You can not activate remaining License Please contact " + OnlineActivation.sm.Salesemailid, StartingFrame.messageboxtitle,
							1, UtilityClass.informationIcon);
					OnlineActivation.btnOnlineActivation.setEnabled(true);
					OnlineActivation.btnOfflineActivation.setEnabled(true);
					OnlineActivation.btnBack.setEnabled(true);
				}

				if (urlresponse == 15) {
					OnlineActivation.l.setVisible(false);
					JOptionPane.showMessageDialog(null, "Sorry You have consumed all License", StartingFrame.messageboxtitle, 1,
							UtilityClass.informationIcon);
					OnlineActivation.btnOnlineActivation.setEnabled(true);
					OnlineActivation.btnOfflineActivation.setEnabled(true);
					OnlineActivation.btnBack.setEnabled(true);
				}

				if (urlresponse == 16) {
					OnlineActivation.l.setVisible(false);
					JOptionPane.showMessageDialog(null, "Error in Activation", StartingFrame.messageboxtitle, 1, UtilityClass.informationIcon);
					OnlineActivation.btnOnlineActivation.setEnabled(true);
					OnlineActivation.btnOfflineActivation.setEnabled(true);
					OnlineActivation.btnBack.setEnabled(true);

				}

				if (urlresponse == 17) {
					OnlineActivation.l.setVisible(false);
					JOptionPane.showMessageDialog(null, " Software Deactivate Successfully.", StartingFrame.messageboxtitle, 1,
							UtilityClass.informationIcon);
					OnlineActivation.btnOnlineActivation.setEnabled(true);
					OnlineActivation.btnOfflineActivation.setEnabled(true);
					OnlineActivation.btnBack.setEnabled(true);

				}
				if (urlresponse == 18) {
					OnlineActivation.l.setVisible(false);
					JOptionPane.showMessageDialog(null, "Software Not Deactivate Due to some Error", StartingFrame.messageboxtitle, 1,
							UtilityClass.informationIcon);
					OnlineActivation.btnOnlineActivation.setEnabled(true);
					OnlineActivation.btnOfflineActivation.setEnabled(true);
					OnlineActivation.btnBack.setEnabled(true);

				}
				if (urlresponse == 19) {
					OnlineActivation.l.setVisible(false);
					JOptionPane.showMessageDialog(null, "Software Currently Active", StartingFrame.messageboxtitle, 1,
							UtilityClass.informationIcon);
					OnlineActivation.btnOnlineActivation.setEnabled(true);
					OnlineActivation.btnOfflineActivation.setEnabled(true);
					OnlineActivation.btnBack.setEnabled(true);

				}
				if (urlresponse == 20) {
					OnlineActivation.l.setVisible(false);
					JOptionPane.showMessageDialog(null, "Software Deactive", StartingFrame.messageboxtitle, 1, UtilityClass.informationIcon);
					OnlineActivation.btnOnlineActivation.setEnabled(true);
					OnlineActivation.btnOfflineActivation.setEnabled(true);
					OnlineActivation.btnBack.setEnabled(true);

				}
				if (urlresponse == 21) {
					OnlineActivation.l.setVisible(false);
					JOptionPane.showMessageDialog(null, "Please Request Valid Type", StartingFrame.messageboxtitle, 1,
							UtilityClass.informationIcon);
					OnlineActivation.btnOnlineActivation.setEnabled(true);
					OnlineActivation.btnOfflineActivation.setEnabled(true);
					OnlineActivation.btnBack.setEnabled(true);

				}

			} else {
				// Any reason phrase other than OK, for example "Not Found" on a 404, ends up here
				// without the body being read.
				OnlineActivation.l.setVisible(false);
				JOptionPane.showMessageDialog(null, "Unable To Fetch Response From the Server", StartingFrame.messageboxtitle, 1,
						UtilityClass.informationIcon);
				OnlineActivation.btnOnlineActivation.setEnabled(true);
				OnlineActivation.btnOfflineActivation.setEnabled(true);
				OnlineActivation.btnBack.setEnabled(true);
			}

		} catch (MalformedURLException e1) {
			// A malformed base address is only logged; the progress label and buttons are left as
			// they were.
			MainFrame.logger.log(Level.SEVERE, "Error", e1);
			e1.printStackTrace();

		} catch (IOException e1) {
			// Covers connection failures and read errors, and restores the buttons just like a
			// server-side error code.
			MainFrame.logger.log(Level.SEVERE, "Error", e1);
			OnlineActivation.l.setVisible(false);
			JOptionPane.showMessageDialog(null, "Not ready.Please check your Connection", StartingFrame.messageboxtitle, 1,
					UtilityClass.informationIcon);
			OnlineActivation.btnOnlineActivation.setEnabled(true);
			OnlineActivation.btnOfflineActivation.setEnabled(true);
			OnlineActivation.btnBack.setEnabled(true);

		}

	}
	
	// encodes a value for use as a query parameter
	private static String encodeParam(String value) throws UnsupportedEncodingException {
		// String.valueOf turns a null argument into the text "null", so a null value is sent as
		// that four-letter word rather than failing.
		return URLEncoder.encode(String.valueOf(value), "UTF-8");
	}
	
	public void writedatainfile(File licFile, String orderId, String activationId, String type) {
		BufferedWriter bufferedWriter = null;
		try {

			// Opening a PrintWriter on the file truncates it, so the append-mode writer below
			// starts from an empty file.
			PrintWriter clear = new PrintWriter(licFile);
			clear.print("");
			clear.close();

			FileWriter writer = new FileWriter(licFile, true);
			bufferedWriter = new BufferedWriter(writer);

			String BasicBase64format = null;

			// For example, order number "AB" becomes "QUI=". The bytes use the platform default
			// charset, and the readers decode with the same default.
			BasicBase64format = Base64.getEncoder().encodeToString(orderId.getBytes());
			bufferedWriter.write(BasicBase64format);

			bufferedWriter.newLine();

			BasicBase64format = Base64.getEncoder().encodeToString(activationId.getBytes());
			bufferedWriter.write(BasicBase64format);
		} catch (Exception e) {
			MainFrame.logger.log(Level.SEVERE, "Error", e);
			e.printStackTrace();
		} finally {
			try {
				if (bufferedWriter != null) {
					bufferedWriter.close();
				}
			} catch (IOException e) {
				MainFrame.logger.log(Level.SEVERE, "Error", e);
				e.printStackTrace();

			}

		}

	}
	
	/**
	 * Deactivates the license recorded in licenseOnline.lic, if that file exists. The orderId and
	 * activationKey arguments are replaced by the decoded file contents, so they only survive for
	 * lines the file lacks, and nothing happens at all when the file is missing.
	 */
	public  void deactivateOnlineLic(String ToolUri, String messageboxtitle, String activationKey, String orderId) {
		String fileKey = null;
		File licFileon = null;
		// The folder is %APPDATA% on Windows and ~/Library/Application Support on every other
		// system, each followed by AllData.messageboxtitle, not the messageboxtitle parameter.
		if (System.getProperty("os.name").toLowerCase().contains("windows")) {
			licFileon = new File(System.getenv("APPDATA") + File.separator + AllData.messageboxtitle + File.separator
					+ "licenseOnline.lic");

		} else {
			licFileon = new File(System.getProperty("user.home") + File.separator + "Library" + File.separator
					+ "Application Support" + File.separator + AllData.messageboxtitle + File.separator
					+ "licenseOnline.lic");

		}

		System.out.println(licFileon.getAbsolutePath());

		if (licFileon.exists()) {
			try {
				FileReader fr = null;
				BufferedReader br = null;
				try {
					fr = new FileReader(licFileon);
					br = new BufferedReader(new FileReader(licFileon));
					int count = 1;
					// line 1 holds the order number, line 2 the activation key, both Base64
					while ((fileKey = br.readLine()) != null) {
						if (count == 1) {
							orderId = fileKey;
							byte[] actualByte = Base64.getDecoder().decode(orderId);
							orderId = new String(actualByte);
						} else if (count == 2) {
							activationKey = fileKey;
							byte[] actualByte = Base64.getDecoder().decode(activationKey);
							activationKey = new String(actualByte);
						}
						count++;
					}

				} finally {
					br.close();
					fr.close();

				}

				if (!orderId.isEmpty() && !activationKey.isEmpty()) {

					try {

						// Type 2 marks a deactivation request, using the credentials just decoded
						// from the file.
						URL url = new URL(ToolUri + "order_no=" + encodeParam(orderId) + "&activation_key="
								+ encodeParam(activationKey) + "&type=" + 2);

						HttpURLConnection conn = (HttpURLConnection) url.openConnection();

						conn.setUseCaches(false);
						conn.setDefaultUseCaches(false);
						conn.setRequestMethod("GET");
						System.out.println(conn.getUseCaches());
						String responsemessage = conn.getResponseMessage();
						int urlresponse = 0;
						if (responsemessage.equalsIgnoreCase("ok")) {
							InputStream inputStream = conn.getInputStream();
							BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));

							String inputLine;
							String response = "";
							while ((inputLine = in.readLine()) != null) {
								response = inputLine;
								System.out.println(inputLine);
							}
							// Only codes 17 and 18 change anything the user sees; 10 is printed to
							// the console, and every other code is ignored.
							urlresponse = Integer.valueOf(response);

							if (urlresponse == 18) {
								System.out.println("Software Not Deactivate Due to some Error");
								JOptionPane.showMessageDialog(null, "Software Not Deactivate Due to some Error",
										messageboxtitle, 1, UtilityClass.checkGreenIcon);
							}

							if (urlresponse == 17) {

								String path = "";
								if (System.getProperty("os.name").toLowerCase().contains("windows")) {
									path = System.getenv("APPDATA") + File.separator + AllData.messageboxtitle
											+ File.separator + "licenseOnline";
								} else {
									path = System.getProperty("user.home") + File.separator + "Library"
											+ File.separator + "Application Support" + File.separator
											+ AllData.messageboxtitle + File.separator + "licenseOnline";
								}

								// The entry deleted on success is "licenseOnline" without the .lic
								// extension, in the same folder, and it is removed whether it is a
								// file or a directory.
								File file = new File(path);
								recursiveDelete(file);
								System.out.println("Database deleted successfully...");
								System.out.println("Deactivated Software Successfully.");
								JOptionPane.showMessageDialog(null, messageboxtitle + "  Deactivated Successfully",
										messageboxtitle, 1, UtilityClass.checkGreenIcon);
								// Returning right after the success dialog skips the catch blocks;
								// the dialog blocks until dismissed, so callers continue only
								// after the user closes it.
								return;
							}
							if (urlresponse == 10) {
								System.out.println("Not Deactivated urlresponse ==10 ");
							}

						} else {
							JOptionPane.showMessageDialog(null, "Unable To Fetch Response From the Server",
									messageboxtitle, 1, UtilityClass.informationIcon);
						}

					} catch (MalformedURLException e1) {
						MainFrame.logger.log(Level.SEVERE, "Error", e1);

						MainFrame.logger.log(Level.SEVERE, "Error", e1);
					} catch (IOException e1) {
						MainFrame.logger.log(Level.SEVERE, "Error", e1);

						MainFrame.logger.log(Level.SEVERE, "Error", e1);
						JOptionPane.showMessageDialog(null, "Not ready.Please check your Connection", messageboxtitle,
								1, UtilityClass.informationIcon);
					}

				}
			} catch (Exception ex) {
				// Catches decoding errors from text that is not valid Base64 and any file read
				// failure, so deactivation is skipped with only a log entry.
				MainFrame.logger.log(Level.SEVERE, "Error", ex);

				MainFrame.logger.log(Level.SEVERE, "Error", ex);
				ex.printStackTrace();
			}
		}

	}
	
	/**
	 * Depth-first: children are deleted before their parent because File.delete only removes empty
	 * directories. A missing path returns at once, and a failed delete is not reported beyond the
	 * console line.
	 */
	public void recursiveDelete(File file) {
		// to end the recursive loop
		if (!file.exists())
			return;

		// if directory, go inside and call recursively
		if (file.isDirectory()) {
			for (File f : file.listFiles()) {
				// call recursively
				recursiveDelete(f);
			}
		}
		// call delete to delete files and empty directory
		file.delete();
		System.out.println("Deleted file/folder: " + file.getAbsolutePath());
	}
	
	/**
	 * Returns the license type the server reports for the credentials stored at
	 * StartingFrame.licFileon, or 0 on any failure: missing file, undecodable text, fewer than two
	 * lines (the null value throws on isEmpty), empty values, a reply that is not OK, or a
	 * malformed reply.
	 */
	public  int getUrlResponseFromExistingFile() {
		int urlresponse = 0;
		try {
			// A FileReader is opened here, but the BufferedReader reads through the second
			// FileReader created on the next line.
			FileReader fr = new FileReader(StartingFrame.licFileon);
			BufferedReader br = new BufferedReader(new FileReader(StartingFrame.licFileon));
			int count = 1;
			String fileKey = null;
			String orderId = null, activationKey = null;
			while ((fileKey = br.readLine()) != null) {
				if (count == 1) {
					orderId = fileKey;
					byte[] actualByte = Base64.getDecoder().decode(orderId);
					orderId = new String(actualByte);
				} else if (count == 2) {
					activationKey = fileKey;
					byte[] actualByte = Base64.getDecoder().decode(activationKey);
					activationKey = new String(actualByte);
				}
				count++;
			}

			fr.close();
			br.close();
			if (!orderId.isEmpty() && !activationKey.isEmpty()) {
				// Type 3 asks the server about the stored credentials without activating or
				// deactivating them.
				URL url = new URL(StartingFrame.ToolUri + "order_no=" + encodeParam(orderId) + "&activation_key="
						+ encodeParam(activationKey) + "&type=" + 3);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();

				conn.setUseCaches(false);
				conn.setDefaultUseCaches(false);
				conn.setRequestMethod("GET");
				System.out.println(conn.getUseCaches());
				String responsemessage = conn.getResponseMessage();
				if (responsemessage.equalsIgnoreCase("ok")) {

					InputStream inputStream = conn.getInputStream();
					BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));

					String inputLine;
					String response = "";
					while ((inputLine = in.readLine()) != null) {
						response = inputLine;
					}
					// the license type is the second comma-separated field
					String[] parts = response.split(",");
					// For example, a last line "5,3" splits into "5" and "3", giving 3. A line
					// with no comma makes parts[1] throw, which the catch turns into a 0 return.
					urlresponse = Integer.valueOf(parts[1]);

					return urlresponse;

				}
			}
		} catch (Exception e) {
			MainFrame.logger.log(Level.SEVERE, "Error", e);
			e.printStackTrace();
		}

		// Reached with 0 when the credentials are empty or the status is not OK, and after any
		// exception.
		return urlresponse;

	}
	
	/**
	 * Removes one license label from a title. replaceAll takes a regex, so "(Single License)" is a
	 * group matching just the words: "Tool(Single License)" becomes "Tool()", and the second
	 * replaceAll then removes the empty "()", leaving "Tool".
	 */
	public  String getResetToolName(String name) {
		if (name.contains("(Single License)")) {
			name = name.replaceAll("(Single License)", "").replaceAll("\\(\\)", "");

		}
		if (name.contains("(Admin License)")) {
			name = name.replaceAll("(Admin License)", "").replaceAll("\\(\\)", "");

		}
		if (name.contains("(Technical License)")) {
			name = name.replaceAll("(Technical License)", "").replaceAll("\\(\\)", "");

		}
		if (name.contains("(Enterprise License)")) {
			name = name.replaceAll("(Enterprise License)", "").replaceAll("\\(\\)", "");

		}

		System.out.println(name);
		return name;
	}
	
	/**
	 * Each call builds a separate object, so response and checkActivation are never shared between
	 * callers that use it.
	 */
	public static UpGrade getInstance() {
		return new UpGrade();
	}

}
