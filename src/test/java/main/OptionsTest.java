/*
 * Checks the run options through the window's conversion: resume after Stop, the duplicate filter,
 * the date filter, saving or dropping attachments, and the demo limit. stopAfter presses Stop by
 * watching the shared progress bar. The resume test confirms progress through the record store's
 * count and status for each source path and format. Most tests select split, so each event becomes
 * its own TXT file and the folder listing shows exactly which events were converted.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;

import javax.swing.event.ChangeListener;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import Activation.AllData;

/** Resume, duplicate and date filters, attachments, Stop and the demo limit, through the window's run. */
class OptionsTest {

	/**
	 * Unlike Runnable, run may throw checked exceptions, so a conversion call fits in a lambda as
	 * it is.
	 */
	interface Run {
		void run() throws Exception;
	}

	/** Runs a conversion that presses Stop once the progress bar shows this many events done. */
	static void stopAfter(int events, Run run) throws Exception {
		// The listener runs on every change of the bar, and once it reads exactly the given count
		// it sets the stop flag. For example, stopAfter(2, ...) on five events leaves two
		// converted.
		ChangeListener stopper = e -> {
			if (MainFrame.progressBar.getValue() == events) {
				MainFrame.stop = true;
			}
		};
		// Zeroed before the listener is attached, so the reset fires nothing and a value left from
		// an earlier run cannot match the count.
		MainFrame.progressBar.setValue(0);
		MainFrame.progressBar.addChangeListener(stopper);
		try {
			run.run();
		} finally {
			// Removed even when the run throws, so a later conversion is not stopped by this
			// listener.
			MainFrame.progressBar.removeChangeListener(stopper);
		}
	}

	private static String[] days(int count, String summary) {
		String[] events = new String[count];
		for (int i = 0; i < count; i++) {
			// Days cycle through 1 to 28 via i % 28 + 1, so the 29th event gets day 01 again;
			// summaries stay unique because they carry i + 1.
			events[i] = Ics.allDay(summary + " " + (i + 1), String.format("202502%02d", i % 28 + 1));
		}
		return events;
	}

	private static List<String> names(File dir) {
		// Sorted because File.list gives no order. The sort is by text, which matches numeric
		// order only while numbers have one digit.
		List<String> names = new ArrayList<>(Arrays.asList(dir.list()));
		Collections.sort(names);
		return names;
	}

	@BeforeEach
	void setUp() {
		Ics.reset();
	}

	@Test
	void resumeAfterStopConvertsEachEventOnceAndSkipsACompleteFile() throws Exception {
		File ics = Ics.write(Ics.dir("resume-in"), "five.ics", days(5, "Day"));
		File out = Ics.dir("resume-out");
		MainFrame.splitPDFAndTXT.setSelected(true);
		MainFrame.skipPreviouslyMigrated.setSelected(true);
		List<File> files = Collections.singletonList(ics);

		// Two files after Stop, a record count of 2 and an unfinished status are what the next run
		// resumes from.
		stopAfter(2, () -> Ics.convert(files, "TXT", out));
		assertEquals(Arrays.asList("Day 1.txt", "Day 2.txt"), names(out));
		assertEquals(2, SqlLite.getconvertedMessage(AllData.tableName, ics.getAbsolutePath(), "TXT"));
		assertFalse(SqlLite.getConversionStatus(AllData.tableName, ics.getAbsolutePath(), "TXT"));

		// The resumed run writes only Day 3 to Day 5 and marks the file complete.
		Ics.convert(files, "TXT", out);
		assertEquals(Arrays.asList("Day 1.txt", "Day 2.txt", "Day 3.txt", "Day 4.txt", "Day 5.txt"), names(out));
		assertTrue(SqlLite.getConversionStatus(AllData.tableName, ics.getAbsolutePath(), "TXT"));

		// A complete file is skipped whole, so there are still five files.
		Ics.convert(files, "TXT", out);
		assertEquals(5, out.list().length);

		MainFrame.skipPreviouslyMigrated.setSelected(false);
		// With resume off, the file is converted again from the start, adding five more files
		// beside the first five.
		Ics.convert(files, "TXT", out);
		assertEquals(10, out.list().length);
	}

	@Test
	void aDuplicateEventIsConvertedOncePerRunAcrossFiles() throws Exception {
		File in = Ics.dir("duplicate-in");
		String meeting = Ics.timed("Team Meeting", "20250106");
		// Team Meeting appears twice in a.ics and once in b.ics, as identical text with one UID,
		// next to one Holiday.
		List<File> files = Arrays.asList(Ics.write(in, "a.ics", meeting, meeting, Ics.allDay("Holiday", "20250110")),
				Ics.write(in, "b.ics", meeting));
		File out = Ics.dir("duplicate-out");
		MainFrame.splitPDFAndTXT.setSelected(true);
		MainFrame.duplicateFilter.setSelected(true);
		Ics.convert(files, "TXT", out);
		// The filter keeps one copy across both files of a run, giving two files.
		assertEquals(Arrays.asList("Holiday.txt", "Team Meeting.txt"), names(out));
		Ics.convert(files, "TXT", out);
		// The second run adds two more files, so the filter does not remember events from the
		// previous run.
		assertEquals(4, out.list().length);
	}

	/**
	 * Builds an event with a floating start and no end.
	 */
	private static String at(String summary, String dateTime) {
		return "BEGIN:VEVENT\r\nUID:" + summary + "@test\r\nSUMMARY:" + summary + "\r\nDTSTART:" + dateTime + "\r\nEND:VEVENT\r\n";
	}

	@Test
	void theDateFilterKeepsWholeDaysInTheRange() throws Exception {
		// Each event lies half an hour from a range boundary.
		File ics = Ics.write(Ics.dir("dates-in"), "dates.ics", at("Before", "20250105T233000"), at("First", "20250106T003000"),
				at("Last", "20250110T233000"), at("After", "20250111T003000"));
		File out = Ics.dir("dates-out");
		MainFrame.splitPDFAndTXT.setSelected(true);
		MainFrame.datefilter.setSelected(true);
		// the window's date spinners hold the current time of day
		MainFrame.fromListOffice.add(new GregorianCalendar(2025, Calendar.JANUARY, 6, 12, 0));
		MainFrame.toListOffice.add(new GregorianCalendar(2025, Calendar.JANUARY, 10, 12, 0));
		Ics.convert(Collections.singletonList(ics), "TXT", out);
		// Both ends of the range sit at noon, yet the 00:30 event of the first day and the 23:30
		// event of the last day are kept while those just outside are dropped, so the filter
		// compares whole days.
		assertEquals(Arrays.asList("First.txt", "Last.txt"), names(out));
	}

	@Test
	void attachmentsAreSavedBesideTheOutputOrLeftOut() throws Exception {
		File ics = Ics.sample(Ics.dir("attachments-in"), "sample.ics");
		File saved = Ics.dir("attachments-saved");
		MainFrame.saveAtt.setSelected(true);
		Ics.convert(Collections.singletonList(ics), "HTML", saved);
		// For a per-event format, the attachment goes to a folder named after the event plus
		// [Attachment], inside the source's output folder.
		assertEquals(Ics.ATTACHMENT, Ics.read(new File(saved, "sample/Team Meeting [Attachment]/note.txt")));

		File twoAttached = Ics.write(Ics.dir("attachments-two-in"), "sample.ics", Ics.timed("Team Meeting", "20250106"),
				Ics.timed("Review", "20250107").replace("note.txt", "review.txt"));
		File csv = Ics.dir("attachments-csv");
		// saveAtt is still selected here. CSV is whole-file, so the attachments of all events
		// share one [Attachment] folder named after the source, which is why the second event's
		// file is renamed.
		Ics.convert(Collections.singletonList(twoAttached), "CSV", csv);
		assertEquals(Ics.ATTACHMENT, Ics.read(new File(csv, "sample [Attachment]/note.txt")));
		assertEquals(Ics.ATTACHMENT, Ics.read(new File(csv, "sample [Attachment]/review.txt")));

		// Clears saveAtt before withoutAtt is selected.
		Ics.reset();
		// The attachment sits on the last event, so nothing may be embedded even when the attached
		// event follows one without.
		File attachedLast = Ics.write(Ics.dir("attachments-last-in"), "attached.ics", Ics.allDay("Holiday", "20250110"),
				Ics.timed("Team Meeting", "20250106"));
		File without = Ics.dir("attachments-without");
		MainFrame.withoutAtt.setSelected(true);
		Ics.convert(Collections.singletonList(attachedLast), "PDF", without);
		try (PDDocument pdf = Loader.loadPDF(new File(without, "attached.pdf"))) {
			assertEquals(2, pdf.getNumberOfPages());
			// No name dictionary at all means nothing is embedded.
			assertEquals(null, pdf.getDocumentCatalog().getNames());
		}
		Ics.convert(Collections.singletonList(ics), "EML", without);
		String eml = Ics.read(new File(without, "sample/Team Meeting.eml"));
		assertTrue(eml.contains("Team Meeting") && !eml.contains("note.txt"), eml);
	}

	@Test
	void theDemoConvertsTheFirstFiftyEventsOfAFile() throws Exception {
		File ics = Ics.write(Ics.dir("demo-in"), "many.ics", days(55, "Event"));
		File out = Ics.dir("demo-out");
		MainFrame.demo = true;
		MainFrame.splitPDFAndTXT.setSelected(true);
		Ics.convert(Collections.singletonList(ics), "TXT", out);
		// 55 events yield only AllData.demoCount files, and the bar's maximum of 50 shows the
		// limit is applied before counting.
		assertEquals(AllData.demoCount, out.list().length);
		assertEquals(50, MainFrame.progressBar.getMaximum());
		assertFalse(new File(out, "Event 51.txt").exists());
	}
}
