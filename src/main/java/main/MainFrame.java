package main;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JProgressBar;

import microsoft.exchange.webservices.data.core.ExchangeService;
import microsoft.exchange.webservices.data.property.complex.time.TimeZoneDefinition;

// SKELETON (to be completed): static members that IcsToAll reads.
public class MainFrame extends JFrame {

	public static Logger logger = Logger.getLogger(MainFrame.class.getName());

	public static JCheckBox createSingleFile = new JCheckBox("Create a single file for all files");
	public static JCheckBox splitPDFAndTXT = new JCheckBox("One file per event (PDF, TXT, ICS)");
	public static JCheckBox skipPreviouslyMigrated = new JCheckBox("Skip previously migrated");
	public static JCheckBox duplicateFilter = new JCheckBox("Remove duplicate events");
	public static JCheckBox datefilter = new JCheckBox("Date filter");
	public static JCheckBox csv_general = new JCheckBox("General CSV layout");
	public static JCheckBox saveAtt = new JCheckBox("Save attachments separately");
	public static JCheckBox withoutAtt = new JCheckBox("Convert without attachments");

	public static JLabel fileProgressing = new JLabel(" ");
	public static JProgressBar progressBar = new JProgressBar();

	public static boolean stop;
	public static boolean demo;
	public static HashSet<String> duplical = new HashSet<>();
	public static List<Calendar> fromListOffice = new ArrayList<>();
	public static List<Calendar> toListOffice = new ArrayList<>();

	public static ExchangeService service;
	public static HashMap<String, TimeZoneDefinition> timeZoneStore = new HashMap<>();
	public static com.google.api.services.calendar.Calendar calenderServiceOut;
	public static String calenderId;

	public static MainFrame onActivation;

	public MainFrame(boolean demo, int licenceType) {
	}

	public static void EWSRefresh() {
	}

	public static void googleRefresh() {
	}
}
