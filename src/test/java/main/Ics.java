/*
 * Builds the calendars the tests convert, as iCalendar text with CRLF line ends. It also owns the
 * shared workspace: every folder lives under one run directory stamped with the start time, and
 * reset returns the window's static checkboxes, flags and date lists to their defaults. Tests call
 * reset first, create folders with dir, write sources with sample or write, and run them through
 * convert.
 */
package main;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

/** Writes the .ics files the tests convert and resets the window's static state between tests. */
final class Ics {

	/**
	 * Plain text that is base64-encoded into every timed event; tests compare saved attachments
	 * with it.
	 */
	static final String ATTACHMENT = "Hello attachment";
	// the SQLite records outlive a run and are keyed by path, so each run converts files of its own
	private static final String RUN = "target/test-work/run-" + System.currentTimeMillis() + "/";

	static {
		// Makes sure the JVM's temporary folder exists before any test needs it.
		new File(System.getProperty("java.io.tmpdir")).mkdirs();
	}

	/** A new, empty folder under target/test-work. */
	static File dir(String name) {
		// The path is absolute, so a source's recorded path is the same whatever the working
		// directory. Asking twice for one name within a run returns the same folder with what it
		// already holds, as the upload tests do with upload-in.
		File dir = new File(RUN + name).getAbsoluteFile();
		dir.mkdirs();
		return dir;
	}

	/** A timed event with organizer, two attendees, a reminder, a weekly RRULE and a binary attachment. */
	static String timed(String summary, String start) {
		// The UID is the summary with spaces turned into dashes, so two events built with the same
		// summary share a UID and are identical text.
		return "BEGIN:VEVENT\r\nUID:" + summary.replace(' ', '-') + "@test\r\nSUMMARY:" + summary
				+ "\r\nDESCRIPTION:Planning the week\r\nLOCATION:Room 1\r\nCLASS:PRIVATE\r\nCATEGORIES:Work,Planning"
				+ "\r\nDTSTART;TZID=America/New_York:" + start + "T090000\r\nDTEND;TZID=America/New_York:" + start + "T100000"
				+ "\r\nORGANIZER;CN=Olga Organizer:mailto:olga@example.com"
				+ "\r\nATTENDEE;CN=Ann Attendee;ROLE=REQ-PARTICIPANT:mailto:ann@example.com"
				+ "\r\nATTENDEE;CN=Otto Optional;ROLE=OPT-PARTICIPANT:mailto:otto@example.com"
				+ "\r\nRRULE:FREQ=WEEKLY;INTERVAL=1;BYDAY=MO;COUNT=5"
				+ "\r\nATTACH;ENCODING=BASE64;VALUE=BINARY;FMTTYPE=text/plain;X-FILENAME=note.txt:"
				+ java.util.Base64.getEncoder().encodeToString(ATTACHMENT.getBytes(StandardCharsets.UTF_8))
				+ "\r\nBEGIN:VALARM\r\nACTION:DISPLAY\r\nDESCRIPTION:Reminder\r\nTRIGGER:-PT15M\r\nEND:VALARM\r\nEND:VEVENT\r\n";
	}

	/** An all-day event with nothing else. */
	static String allDay(String summary, String date) {
		// Has only a UID, a summary and a date-valued start, with no DTEND.
		return "BEGIN:VEVENT\r\nUID:" + summary.replace(' ', '-') + "@test\r\nSUMMARY:" + summary + "\r\nDTSTART;VALUE=DATE:" + date
				+ "\r\nEND:VEVENT\r\n";
	}

	static File write(File dir, String name, String... events) throws IOException {
		File file = new File(dir, name);
		// Joins the events as given between the VCALENDAR header and footer and writes them as
		// UTF-8, replacing any file of that name.
		Files.write(file.toPath(), ("BEGIN:VCALENDAR\r\nVERSION:2.0\r\nPRODID:-//test//EN\r\n" + String.join("", events)
				+ "END:VCALENDAR\r\n").getBytes(StandardCharsets.UTF_8));
		return file;
	}

	/** The two-event file: "Team Meeting" (timed, everything) and "Holiday" (all day). */
	static File sample(File dir, String name) throws IOException {
		return write(dir, name, timed("Team Meeting", "20250106"), allDay("Holiday", "20250110"));
	}

	static void reset() {
		for (javax.swing.JCheckBox box : Arrays.asList(MainFrame.createSingleFile, MainFrame.splitPDFAndTXT,
				MainFrame.skipPreviouslyMigrated, MainFrame.duplicateFilter, MainFrame.datefilter, MainFrame.csv_general,
				MainFrame.saveAtt, MainFrame.withoutAtt)) {
			box.setSelected(false);
		}
		// Clears a stop left set by stopAfter in an earlier test, together with demo mode.
		MainFrame.stop = false;
		MainFrame.demo = false;
		// Empties the date range lists, so a filter range does not carry into the next test.
		MainFrame.fromListOffice.clear();
		MainFrame.toListOffice.clear();
	}

	/** Converts as the window's Convert does. */
	static void convert(List<File> files, String type, File dest) throws Exception {
		MainFrame.convertAll(files, type, dest.getAbsolutePath());
	}

	static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	private Ics() {
	}
}
