/*
 * Builds the converter window and runs a conversion on a worker thread, sharing its state with
 * IcsToAll through public static fields. Choosing an output enables the options that fit it, and
 * for Office 365 or Gmail it asks for a sign-in that runs on its own thread and fills in the
 * static EWS service or Calendar client. startConversion checks the inputs on the event thread,
 * copies the date filter and file list, and hands them to convertAll. convertAll records each file
 * in SQLite and dispatches it to IcsToAll by output type. Stop only sets a flag that the run
 * reads.
 */
package main;

import Activation.AboutDialog;
import Activation.AllData;
import Activation.OnlineActivation;
import Activation.StartingFrame;
import Activation.UtilityClass;
import button.GradientButton;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Desktop;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;

import com.google.api.client.auth.oauth2.AuthorizationCodeFlow;
import com.google.api.client.auth.oauth2.BearerToken;
import com.google.api.client.auth.oauth2.ClientParametersAuthentication;
import com.google.api.client.auth.oauth2.Credential;
import com.google.api.client.extensions.java6.auth.oauth2.AuthorizationCodeInstalledApp;
import com.google.api.client.extensions.jetty.auth.oauth2.LocalServerReceiver;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.calendar.CalendarScopes;

import microsoft.exchange.webservices.data.core.ExchangeService;
import microsoft.exchange.webservices.data.core.enumeration.misc.ExchangeVersion;
import microsoft.exchange.webservices.data.core.enumeration.property.WellKnownFolderName;
import microsoft.exchange.webservices.data.credential.WebCredentials;
import microsoft.exchange.webservices.data.property.complex.FolderId;
import microsoft.exchange.webservices.data.property.complex.time.TimeZoneDefinition;

/**
 * The main window: pick .ics files or a folder, the output, the options and the destination,
 * then Convert; Stop ends the run after the current event. The static members are what IcsToAll
 * reads and are created with the class, so they exist without the window. The Exchange and Google
 * addresses are the settings ics.ewsUrl, ics.googleApiUrl, ics.googleAuthUrl and
 * ics.googleTokenUrl, by default the real ones.
 */
public class MainFrame extends JFrame {

	public static Logger logger = Logger.getLogger(MainFrame.class.getName());

	/**
	 * The option boxes are static so IcsToAll can read them directly; they are created once per
	 * class load, not once per window.
	 */
	public static JCheckBox createSingleFile = new JCheckBox("One file for all chosen files (ICS, PDF)");
	public static JCheckBox splitPDFAndTXT = new JCheckBox("One file per event (PDF, TXT, ICS)");
	public static JCheckBox skipPreviouslyMigrated = new JCheckBox("Skip previously migrated files and events");
	public static JCheckBox duplicateFilter = new JCheckBox("Convert duplicate events once");
	public static JCheckBox datefilter = new JCheckBox("Date filter, from - to:");
	public static JCheckBox csv_general = new JCheckBox("CSV with Subject/Body/From/To columns");
	public static JCheckBox saveAtt = new JCheckBox("Save attachments separately");
	public static JCheckBox withoutAtt = new JCheckBox("Convert without attachments");

	public static JLabel fileProgressing = new JLabel(" ");
	public static JProgressBar progressBar = new JProgressBar();

	/**
	 * Set to true by Stop and read by convertAll between files; convertAll clears it at both ends
	 * of a run.
	 */
	public static boolean stop;
	public static boolean demo;
	/**
	 * Emptied at the start and end of every run, so duplicate detection never carries over from
	 * one run to the next.
	 */
	public static HashSet<String> duplical = new HashSet<>();
	/**
	 * Each list holds one Calendar only when the date filter is ticked, and is empty otherwise.
	 */
	public static List<Calendar> fromListOffice = new ArrayList<>();
	public static List<Calendar> toListOffice = new ArrayList<>();

	/**
	 * Stays null until an Office sign-in succeeds; outputChosen and startConversion test it for
	 * null to decide whether to ask for a sign-in.
	 */
	public static ExchangeService service;
	/**
	 * Keyed by server time-zone id and replaced as a whole on each successful sign-in.
	 */
	public static HashMap<String, TimeZoneDefinition> timeZoneStore = new HashMap<>();
	public static com.google.api.services.calendar.Calendar calenderServiceOut;
	public static String calenderId;

	/**
	 * Points to the MainFrame built last.
	 */
	public static MainFrame onActivation;

	static final String OFFICE = "Office 365";
	static final String GMAIL = "Gmail";
	/**
	 * PST comes first, so the initial selection is a file output and the first call to
	 * outputChosen never prompts for a sign-in.
	 */
	static final String[] OUTPUTS = { "PST", "MSG", "EML", "ICS", "HTML", "PDF", "DOCX", "DOCM", "JPG", "PNG", "RTF", "XPS",
			"MHTML", "TXT", "CSV", "EXCEL", OFFICE, GMAIL };

	/**
	 * Kept so EWSRefresh can sign in again without asking the user.
	 */
	private static String ewsUser;
	private static String ewsPassword;
	private static AuthorizationCodeFlow googleFlow;
	private static Credential googleCredential;

	/**
	 * Kept in step with fileModel rows, in the same order, and Clear empties both together.
	 */
	private final List<File> files = new ArrayList<>();
	private final DefaultTableModel fileModel = new DefaultTableModel(new Object[] { "ICS file", "Events" }, 0);
	private final JComboBox<String> output = new JComboBox<>(OUTPUTS);
	private final JTextField destination = new JTextField();
	private final JSpinner fromDate = new JSpinner(new SpinnerDateModel());
	private final JSpinner toDate = new JSpinner(new SpinnerDateModel());
	private final GradientButton convert = new GradientButton("Convert");
	private final JButton stopButton = new JButton("Stop");

	public MainFrame(boolean demo, int licenceType) {
		MainFrame.demo = demo;
		onActivation = this;
		setTitle(StartingFrame.messageboxtitle + AllData.version);
		// With no leaf icon loaded, the window gets no icon.
		setIconImage(UtilityClass.leafIcon == null ? null : UtilityClass.leafIcon.getImage());
		setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		setSize(820, 640);
		JPanel content = new JPanel(new BorderLayout(8, 8));
		content.setBackground(Color.WHITE);
		content.setBorder(BorderFactory.createEmptyBorder(0, 0, 8, 0));
		setContentPane(content);

		// top bar with the title; below it the demo condition, About and, in demo mode, Activate
		JLabel title = new JLabel("  " + StartingFrame.messageboxtitle + " ICS Converter" + AllData.version);
		title.setOpaque(true);
		title.setBackground(AllData.topBarColor);
		title.setForeground(Color.WHITE);
		title.setFont(AllData.dflt);
		title.setBorder(BorderFactory.createEmptyBorder(6, 0, 6, 0));
		JPanel topButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		topButtons.setOpaque(false);
		if (demo) {
			JButton activate = styled(new JButton("Activate"));
			activate.addActionListener(e -> OnlineActivation.open(this));
			topButtons.add(activate);
		}
		JButton about = styled(new JButton("About", UtilityClass.aboutIcon));
		// The About dialog shows "Demo Version" in demo mode, and the licence type's name
		// otherwise.
		about.addActionListener(e -> new AboutDialog(this, demo ? "Demo Version" : licenceName(licenceType)).setVisible(true));
		topButtons.add(about);
		JPanel north = new JPanel(new BorderLayout());
		north.setOpaque(false);
		north.add(title, BorderLayout.NORTH);
		if (demo) {
			north.add(AllData.demoCondition, BorderLayout.CENTER);
		}
		north.add(topButtons, BorderLayout.EAST);
		content.add(north, BorderLayout.NORTH);

		// source files
		JPanel source = section("ICS files");
		source.setLayout(new BorderLayout(4, 4));
		JPanel sourceButtons = new JPanel(new FlowLayout(FlowLayout.LEFT));
		sourceButtons.setOpaque(false);
		JButton addFiles = styled(new JButton("Add Files", UtilityClass.closedFolderIcon));
		addFiles.addActionListener(e -> chooseSource(false));
		JButton addFolder = styled(new JButton("Add Folder", UtilityClass.openFolderIcon));
		addFolder.addActionListener(e -> chooseSource(true));
		JButton clear = styled(new JButton("Clear"));
		clear.addActionListener(e -> {
			files.clear();
			fileModel.setRowCount(0);
		});
		sourceButtons.add(addFiles);
		sourceButtons.add(addFolder);
		sourceButtons.add(clear);
		source.add(sourceButtons, BorderLayout.NORTH);
		source.add(new JScrollPane(new JTable(fileModel)), BorderLayout.CENTER);

		// output, options and destination
		JPanel options = section("Output and options");
		options.setLayout(new GridLayout(0, 2, 6, 2));
		options.add(label("Save as:"));
		options.add(output);
		// The null entry fills one grid cell with an empty label, so datefilter lands in the left
		// column and the date spinners beside it in the right.
		for (JCheckBox box : Arrays.asList(createSingleFile, splitPDFAndTXT, csv_general, skipPreviouslyMigrated, duplicateFilter,
				saveAtt, withoutAtt, null, datefilter)) {
			if (box == null) {
				options.add(new JLabel());
				continue;
			}
			box.setOpaque(false);
			box.setFont(AllData.dflt);
			options.add(box);
		}
		JPanel dates = new JPanel(new GridLayout(1, 2, 4, 0));
		dates.setOpaque(false);
		fromDate.setEditor(new JSpinner.DateEditor(fromDate, "yyyy-MM-dd"));
		toDate.setEditor(new JSpinner.DateEditor(toDate, "yyyy-MM-dd"));
		dates.add(fromDate);
		dates.add(toDate);
		options.add(dates);
		options.add(label("Destination folder:"));
		JPanel dest = new JPanel(new BorderLayout(4, 0));
		dest.setOpaque(false);
		destination.setText(System.getProperty("user.home"));
		JButton browse = styled(new JButton("Browse"));
		browse.addActionListener(e -> chooseDestination());
		dest.add(destination, BorderLayout.CENTER);
		dest.add(browse, BorderLayout.EAST);
		options.add(dest);
		// Ticking one attachment box clears the other, and unticking leaves the other unchanged:
		// with withoutAtt ticked, ticking saveAtt gives true && !true, which is false.
		saveAtt.addActionListener(e -> withoutAtt.setSelected(withoutAtt.isSelected() && !saveAtt.isSelected()));
		withoutAtt.addActionListener(e -> saveAtt.setSelected(saveAtt.isSelected() && !withoutAtt.isSelected()));
		// The same one-way exclusion applies to the single-file and per-event layouts.
		createSingleFile.addActionListener(e -> splitPDFAndTXT.setSelected(splitPDFAndTXT.isSelected() && !createSingleFile.isSelected()));
		splitPDFAndTXT.addActionListener(e -> createSingleFile.setSelected(createSingleFile.isSelected() && !splitPDFAndTXT.isSelected()));
		// arrow keys in the open list move without choosing, so passing an upload asks no sign-in
		output.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
		output.addActionListener(e -> outputChosen());
		// Runs once here so the option states match the initial PST selection.
		outputChosen();

		JPanel center = new JPanel(new GridLayout(2, 1, 0, 6));
		center.setOpaque(false);
		center.add(source);
		center.add(options);
		content.add(center, BorderLayout.CENTER);

		// progress and the run's buttons
		JPanel bottom = new JPanel(new BorderLayout(6, 4));
		bottom.setOpaque(false);
		bottom.setBorder(BorderFactory.createEmptyBorder(0, 8, 0, 8));
		fileProgressing.setFont(AllData.dflt);
		bottom.add(fileProgressing, BorderLayout.NORTH);
		bottom.add(progressBar, BorderLayout.CENTER);
		JPanel run = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		run.setOpaque(false);
		UtilityClass.setupGradientButton(convert);
		convert.setFont(AllData.dflt);
		convert.addActionListener(e -> startConversion());
		styled(stopButton);
		stopButton.setEnabled(false);
		// Stop only raises the flag; the current file's work continues until the run checks it.
		stopButton.addActionListener(e -> stop = true);
		run.add(stopButton);
		run.add(convert);
		bottom.add(run, BorderLayout.SOUTH);
		content.add(bottom, BorderLayout.SOUTH);
	}

	private static JButton styled(JButton button) {
		UtilityClass.applyStyledButtonProperties(button);
		return button;
	}

	private static JLabel label(String text) {
		JLabel label = new JLabel(text);
		label.setFont(AllData.dflt);
		return label;
	}

	private static JPanel section(String title) {
		JPanel panel = new JPanel();
		panel.setBackground(Color.WHITE);
		panel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEmptyBorder(0, 8, 0, 8),
				BorderFactory.createTitledBorder(BorderFactory.createLineBorder(AllData.frcolor), title)));
		return panel;
	}

	private static String licenceName(int licenceType) {
		String[] names = { "Single License", "Admin License", "Technical License", "Enterprise License" };
		// Type 2 gives names[1], "Admin License", and any value outside 1 to 4 gives "Licensed".
		return licenceType >= 1 && licenceType <= 4 ? names[licenceType - 1] : "Licensed";
	}

	private void chooseSource(boolean folder) {
		JFileChooser chooser = new JFileChooser();
		if (folder) {
			chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		} else {
			chooser.setMultiSelectionEnabled(true);
			chooser.setFileFilter(new FileNameExtensionFilter("iCalendar files (*.ics)", "ics"));
		}
		if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
			return;
		}
		List<File> chosen = new ArrayList<>();
		if (folder) {
			// The filter lowercases the name, so .ICS files are accepted too; only the folder's
			// top level is listed, and listFiles returns null when the folder cannot be read.
			File[] inFolder = chooser.getSelectedFile().listFiles((dir, name) -> name.toLowerCase().endsWith(".ics"));
			if (inFolder != null) {
				Arrays.sort(inFolder);
				chosen.addAll(Arrays.asList(inFolder));
			}
		} else {
			chosen.addAll(Arrays.asList(chooser.getSelectedFiles()));
		}
		for (File file : chosen) {
			// isFile drops directories, and contains compares Files by path, so adding the same
			// file twice adds it once; each new file is read once on the event thread to count its
			// events.
			if (file.isFile() && !files.contains(file)) {
				files.add(file);
				fileModel.addRow(new Object[] { file.getAbsolutePath(), IcsToAll.noOfEvents(file) });
			}
		}
	}

	private void chooseDestination() {
		// The chooser opens at the folder currently typed in the field.
		JFileChooser chooser = new JFileChooser(destination.getText());
		chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		if (chooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
			destination.setText(chooser.getSelectedFile().getAbsolutePath());
		}
	}

	/** Enables the options that apply to the chosen output, and signs in for the two uploads. */
	private void outputChosen() {
		String type = (String) output.getSelectedItem();
		boolean upload = type.equals(OFFICE) || type.equals(GMAIL);
		enable(createSingleFile, type.equals("ICS") || type.equals("PDF"));
		enable(splitPDFAndTXT, type.equals("ICS") || type.equals("PDF") || type.equals("TXT"));
		enable(csv_general, type.equals("CSV"));
		// Uploads have no local output, so saving attachments and the destination folder are
		// turned off.
		enable(saveAtt, !upload);
		destination.setEnabled(!upload);
		// Prompts only while the matching client is still null; cancelling leaves it null, so the
		// next Convert prompts again.
		if (type.equals(OFFICE) && service == null) {
			askOfficeSignIn();
		} else if (type.equals(GMAIL) && calenderServiceOut == null) {
			askGoogleSignIn();
		}
	}

	private static void enable(JCheckBox box, boolean enabled) {
		box.setEnabled(enabled);
		// A disabled box is also unticked, so an option that does not apply never reaches
		// IcsToAll.
		if (!enabled) {
			box.setSelected(false);
		}
	}

	private void askOfficeSignIn() {
		JTextField user = new JTextField();
		JPasswordField password = new JPasswordField();
		Object[] fields = { "Office 365 e-mail address:", user, "Password (app password):", password };
		// Cancel returns without starting a sign-in or changing any state.
		if (JOptionPane.showConfirmDialog(this, fields, "Office 365 sign-in", JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
			return;
		}
		// The field values are read on the event thread, and the worker thread receives only the
		// strings.
		signInInBackground(() -> officeSignIn(user.getText().trim(), new String(password.getPassword())));
	}

	private void askGoogleSignIn() {
		JTextField account = new JTextField();
		JTextField clientId = new JTextField();
		JTextField secret = new JTextField();
		JLabel help = new JLabel("<html><a href=''>How to make a client ID and secret</a></html>");
		help.addMouseListener(new java.awt.event.MouseAdapter() {
			@Override
			public void mouseClicked(java.awt.event.MouseEvent e) {
				try {
					// Opens AllData.clientidandSecret in the default browser; a failure is only
					// logged.
					Desktop.getDesktop().browse(new URI(AllData.clientidandSecret));
				} catch (Exception ex) {
					logger.log(Level.WARNING, "Error", ex);
				}
			}
		});
		Object[] fields = { "Google account:", account, "OAuth client ID:", clientId, "OAuth client secret:", secret, help };
		if (JOptionPane.showConfirmDialog(this, fields, "Google sign-in", JOptionPane.OK_CANCEL_OPTION) != JOptionPane.OK_OPTION) {
			return;
		}
		signInInBackground(() -> googleSignIn(account.getText().trim(), clientId.getText().trim(), secret.getText().trim()));
	}

	/**
	 * Like Runnable, but it may throw checked exceptions, so officeSignIn and googleSignIn can be
	 * passed in unwrapped.
	 */
	private interface SignIn {
		void run() throws Exception;
	}

	private void signInInBackground(SignIn signIn) {
		// Convert stays disabled until the worker thread finishes, and it is turned back on, on
		// the event thread, whether sign-in succeeds or fails.
		convert.setEnabled(false);
		fileProgressing.setText("Signing in...");
		new Thread(() -> {
			String message;
			try {
				signIn.run();
				message = "Signed in.";
			} catch (Exception e) {
				logger.log(Level.SEVERE, "Error", e);
				message = "Sign-in failed: " + e.getMessage();
			}
			// A final copy, because the lambda below can capture only an effectively final
			// variable.
			String shown = message;
			SwingUtilities.invokeLater(() -> {
				fileProgressing.setText(shown);
				convert.setEnabled(true);
			});
		}).start();
	}

	/** Builds the EWS service for this account and reads the server's time zones by id. */
	static void officeSignIn(String user, String password) throws Exception {
		// The service is built in locals and assigned to the statics only after getServerTimeZones
		// succeeds, so a failed sign-in keeps the previous service and time zones.
		ExchangeService exchange = new ExchangeService(ExchangeVersion.Exchange2010_SP2);
		exchange.setCredentials(new WebCredentials(user, password));
		exchange.setUrl(new URI(System.getProperty("ics.ewsUrl", "https://outlook.office365.com/EWS/Exchange.asmx")));
		HashMap<String, TimeZoneDefinition> zones = new HashMap<>();
		// If two zones share an id, the later one replaces the earlier.
		for (TimeZoneDefinition zone : exchange.getServerTimeZones()) {
			zones.put(zone.getId(), zone);
		}
		timeZoneStore = zones;
		service = exchange;
		ewsUser = user;
		ewsPassword = password;
	}

	/**
	 * Repeats the last Office sign-in with the stored credentials; errors are only logged, so the
	 * caller carries on with the old service.
	 */
	public static void EWSRefresh() {
		try {
			officeSignIn(ewsUser, ewsPassword);
		} catch (Exception e) {
			logger.log(Level.SEVERE, "Error", e);
		}
	}

	/** Signs in with the installed-app flow (browser and local receiver) and builds the Calendar client. */
	static void googleSignIn(String account, String clientId, String secret) throws Exception {
		NetHttpTransport transport = new NetHttpTransport();
		GsonFactory json = GsonFactory.getDefaultInstance();
		googleFlow = new AuthorizationCodeFlow.Builder(BearerToken.authorizationHeaderAccessMethod(), transport, json,
				new GenericUrl(System.getProperty("ics.googleTokenUrl", "https://oauth2.googleapis.com/token")),
				new ClientParametersAuthentication(clientId, secret), clientId,
				System.getProperty("ics.googleAuthUrl", "https://accounts.google.com/o/oauth2/auth"))
				.setScopes(Collections.singleton(CalendarScopes.CALENDAR)).build();
		// Must be set before googleAuthorize, which uses it as the user id of the stored
		// credential.
		calenderId = account;
		googleAuthorize();
	}

	private static void googleAuthorize() throws Exception {
		// Port -1 lets the local receiver pick a free port; authorize opens the browser and blocks
		// until the redirect arrives.
		googleCredential = new AuthorizationCodeInstalledApp(googleFlow, new LocalServerReceiver.Builder().setPort(-1).build())
				.authorize(calenderId);
		calenderServiceOut = new com.google.api.services.calendar.Calendar.Builder(googleFlow.getTransport(),
				googleFlow.getJsonFactory(), googleCredential)
				.setRootUrl(System.getProperty("ics.googleApiUrl", com.google.api.services.calendar.Calendar.DEFAULT_ROOT_URL))
				.setApplicationName(AllData.messageboxtitle + AllData.version).build();
	}

	public static void googleRefresh() {
		try {
			// The full browser authorisation runs again when there is no credential yet or when
			// the refresh yields no new token.
			if (googleCredential == null || !googleCredential.refreshToken()) {
				googleAuthorize();
			}
		} catch (Exception e) {
			logger.log(Level.SEVERE, "Error", e);
		}
	}

	private void startConversion() {
		String type = (String) output.getSelectedItem();
		String dest = destination.getText().trim();
		boolean upload = type.equals(OFFICE) || type.equals(GMAIL);
		// Checks run in order: files present, destination folder existing for file outputs, an ICS
		// layout chosen, then a sign-in for uploads.
		if (files.isEmpty()) {
			JOptionPane.showMessageDialog(this, "Please add .ics files first.", getTitle(), JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		if (!upload && !new File(dest).isDirectory()) {
			JOptionPane.showMessageDialog(this, "Please choose an existing destination folder.", getTitle(), JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		// ICS output needs one of the two layouts, either one merged file or one file per event.
		if (type.equals("ICS") && !createSingleFile.isSelected() && !splitPDFAndTXT.isSelected()) {
			JOptionPane.showMessageDialog(this, "Please choose \"" + splitPDFAndTXT.getText() + "\" or \"" + createSingleFile.getText() + "\".",
					getTitle(), JOptionPane.INFORMATION_MESSAGE);
			return;
		}
		if ((type.equals(OFFICE) && service == null) || (type.equals(GMAIL) && calenderServiceOut == null)) {
			// Prompts for the missing sign-in and returns; the user has to press Convert again
			// after signing in.
			outputChosen();
			return;
		}
		// Cleared on every run, so the dates from an earlier filtered run do not stay when the
		// filter is now off.
		fromListOffice.clear();
		toListOffice.clear();
		if (datefilter.isSelected()) {
			fromListOffice.add(calendarOf((Date) fromDate.getValue()));
			toListOffice.add(calendarOf((Date) toDate.getValue()));
		}
		// A copy, so pressing Clear during a run does not change the list the worker is iterating.
		List<File> chosen = new ArrayList<>(files);
		convert.setEnabled(false);
		stopButton.setEnabled(true);
		new Thread(() -> {
			String message;
			try {
				// A true result from convertAll means Stop ended the run.
				message = convertAll(chosen, type, dest) ? "Conversion stopped." : "Conversion completed.";
				// Uploads write no local folder, so only file outputs report where the output
				// went.
				if (!upload) {
					message += "\nOutput saved in: " + dest;
				}
			} catch (Exception e) {
				logger.log(Level.SEVERE, "Error", e);
				message = "Conversion failed: " + e.getMessage();
			}
			String shown = message;
			SwingUtilities.invokeLater(() -> {
				convert.setEnabled(true);
				stopButton.setEnabled(false);
				fileProgressing.setText(" ");
				JOptionPane.showMessageDialog(this, shown, getTitle(), JOptionPane.INFORMATION_MESSAGE, UtilityClass.checkGreenIcon);
			});
		}).start();
	}

	private static Calendar calendarOf(Date date) {
		// Uses the default time zone and locale.
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		return calendar;
	}

	/**
	 * The run off the event thread: each file gets its SQLite row before it is converted, and
	 * after the last file the merged ICS or PDF that IcsToAll collects is saved. The run's static
	 * state is cleared at both ends. Returns whether Stop ended the run.
	 */
	static boolean convertAll(List<File> chosen, String type, String dest) throws Exception {
		// State is reset before the run and again in finally, so an exception or a Stop still
		// leaves the next run starting clean.
		stop = false;
		duplical.clear();
		IcsToAll.mergedAppointments.clear();
		IcsToAll.mergerDoc = null;
		boolean stopped;
		try {
			SqlLite.createTable(AllData.tableName);
			for (File file : chosen) {
				if (stop) {
					break;
				}
				int events = IcsToAll.noOfEvents(file);
				// One row is kept per file path and output type: converting the same file to PDF
				// twice keeps one row, while converting it to PST as well adds a second.
				if (!SqlLite.isFilePathPresent(AllData.tableName, file.getAbsolutePath(), type)) {
					SqlLite.insertDataToTable(file.getAbsolutePath(), file.getName(), dest, type, events, 0, false);
				}
				// Set before each dispatch to the event count of the file being converted.
				IcsToAll.numOfICS = events;
				if (type.equals(OFFICE)) {
					// Office uploads go into the mailbox's default Calendar folder.
					IcsToAll.officeEwsSingle(file, new FolderId(WellKnownFolderName.Calendar), type);
				} else if (type.equals(GMAIL)) {
					IcsToAll.gmailSingle(file, type);
				} else {
					IcsToAll.IcsToFileFormatConversion(file, type, dest);
				}
			}
			// The merged ICS is saved even after a Stop, holding whatever was collected before it.
			if (createSingleFile.isSelected() && type.equals("ICS")) {
				IcsToAll.saveMergedICS(dest);
			}
			// mergerDoc is still null when no file produced a PDF page, and then nothing is saved.
			if (createSingleFile.isSelected() && type.equals("PDF") && IcsToAll.mergerDoc != null) {
				IcsToAll.mergerDoc.save(dest + File.separator + "Merged_All_Events.pdf");
				if (!stop) {
					// the saved merge that a resumed run continues from is done with
					new File(System.getProperty("java.io.tmpdir") + File.separator + "ics_converter_temp" + File.separator + "Merge.docx").delete();
				}
			}
		} finally {
			// The flag is captured before it is reset, so the return value still reports a Stop.
			stopped = stop;
			stop = false;
			duplical.clear();
			IcsToAll.mergedAppointments.clear();
			IcsToAll.mergerDoc = null;
		}
		return stopped;
	}
}
