/*
 * Exercises how the window's conversion groups events into files. Split gives a file per event,
 * the default gives a file per source, and single file merges every source into one; a later
 * resumed run must not continue a finished merged file. It also checks the general CSV layout and
 * that a stopped CSV continues after its last row. Further tests cover a PDF embedding event
 * attachments and two document helpers of IcsToAll. Every test starts from reset options and uses
 * folders of its own.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentNameDictionary;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.aspose.words.Document;

/** The per-file, split and single-file rules, the CSV layouts, resume of a CSV and the PDF's attachments. */
class ConversionRulesTest {

	@BeforeEach
	void setUp() {
		Ics.reset();
	}

	@Test
	void pdfTxtAndIcsPerFileSplitOrOneForAllFiles() throws Exception {
		File in = Ics.dir("rules-in");
		// Two sources with three events in all: the sample's two in the first file and one all-day
		// event in the second.
		List<File> two = Arrays.asList(Ics.sample(in, "first.ics"), Ics.write(in, "second.ics", Ics.allDay("Launch", "20250301")));

		File split = Ics.dir("rules-split");
		// Split names every file after its event's summary, and each PDF holds exactly one page.
		MainFrame.splitPDFAndTXT.setSelected(true);
		Ics.convert(two, "PDF", split);
		// PDF and TXT share the folder without clashing because only their extensions differ.
		Ics.convert(two, "TXT", split);
		for (String name : new String[] { "Team Meeting", "Holiday", "Launch" }) {
			assertEquals(1, ConversionFormatsTest.pdfPages(new File(split, name + ".pdf")));
			assertTrue(Ics.read(new File(split, name + ".txt")).contains(name));
		}

		File perFile = Ics.dir("rules-per-file");
		// Per source, the first PDF holds two pages and the second one page.
		MainFrame.splitPDFAndTXT.setSelected(false);
		Ics.convert(two, "PDF", perFile);
		assertEquals(2, ConversionFormatsTest.pdfPages(new File(perFile, "first.pdf")));
		assertEquals(1, ConversionFormatsTest.pdfPages(new File(perFile, "second.pdf")));

		File single = Ics.dir("rules-single");
		// Single file merges every source into one output per format, so three events give three
		// pages and the merged calendar keeps source order.
		MainFrame.createSingleFile.setSelected(true);
		Ics.convert(two, "PDF", single);
		Ics.convert(two, "ICS", single);
		File mergedPdf = new File(single, "Merged_All_Events.pdf");
		assertEquals(3, ConversionFormatsTest.pdfPages(mergedPdf));
		assertTrue(ConversionFormatsTest.pdfText(mergedPdf).contains("Launch"));
		assertEquals(Arrays.asList("Team Meeting", "Holiday", "Launch"),
				ConversionFormatsTest.summaries(new File(single, "Merged_All_Events.ics")));
		// Only the two merged files may appear, so no per-source or per-event file is written
		// beside them.
		assertEquals(2, single.list().length);
	}

	@Test
	void aFinishedOneForAllPdfIsNotCarriedIntoTheNextRun() throws Exception {
		File in = Ics.dir("rules-single-resume-in");
		MainFrame.createSingleFile.setSelected(true);
		File first = Ics.dir("rules-single-resume-first");
		Ics.convert(Collections.singletonList(Ics.sample(in, "first.ics")), "PDF", first);
		assertEquals(2, ConversionFormatsTest.pdfPages(new File(first, "Merged_All_Events.pdf")));
		MainFrame.skipPreviouslyMigrated.setSelected(true);
		File second = Ics.dir("rules-single-resume-second");
		// The second run has resume on but uses another source and folder. One page shows that the
		// earlier run's finished merged PDF is not continued, which would give three.
		Ics.convert(Collections.singletonList(Ics.write(in, "second.ics", Ics.allDay("Launch", "20250301"))), "PDF", second);
		assertEquals(1, ConversionFormatsTest.pdfPages(new File(second, "Merged_All_Events.pdf")));
	}

	@Test
	void csvGeneralLayout() throws Exception {
		File in = Ics.sample(Ics.dir("rules-csv-in"), "sample.ics");
		File out = Ics.dir("rules-csv-out");
		// The general layout uses another column order, with sender and recipients after the body.
		MainFrame.csv_general.setSelected(true);
		Ics.convert(Collections.singletonList(in), "CSV", out);
		String[] lines = Ics.read(new File(out, "sample.csv")).replace("\uFEFF", "").split("\r?\n");
		assertTrue(lines[0].startsWith("Subject,Body,From,To,Cc,Bcc,Start Time,End Time,All Day Event,"), lines[0]);
		assertTrue(lines[1].startsWith("Team Meeting,Planning the week,olga@example.com,"), lines[1]);
		// The event's comma-separated categories come out joined by semicolons, so the field is
		// not split at the CSV separator.
		assertTrue(lines[1].contains(",Work;Planning,Room 1,"), lines[1]);
		assertTrue(lines[2].startsWith("Holiday,"), lines[2]);
		assertEquals(3, lines.length);
	}

	@Test
	void aResumedCsvContinuesOnTheRowAfterTheLast() throws Exception {
		File in = Ics.dir("rules-resume-csv-in");
		File ics = Ics.write(in, "five.ics", Ics.allDay("E1", "20250101"), Ics.allDay("E2", "20250102"), Ics.allDay("E3", "20250103"),
				Ics.allDay("E4", "20250104"), Ics.allDay("E5", "20250105"));
		File out = Ics.dir("rules-resume-csv-out");
		MainFrame.skipPreviouslyMigrated.setSelected(true);
		// Stops after two rows, then runs again with resume on. Six lines means the header once
		// and each of the five rows once, in event order.
		OptionsTest.stopAfter(2, () -> Ics.convert(Collections.singletonList(ics), "CSV", out));
		Ics.convert(Collections.singletonList(ics), "CSV", out);
		String[] lines = Ics.read(new File(out, "five.csv")).replace("\uFEFF", "").split("\r?\n");
		assertEquals(6, lines.length, String.join("\n", lines));
		for (int i = 1; i <= 5; i++) {
			assertTrue(lines[i].startsWith("E" + i + ","), lines[i]);
		}
	}

	@Test
	void aPdfOfEventsWithAttachmentsCarriesThemEmbedded() throws Exception {
		File in = Ics.sample(Ics.dir("rules-attach-in"), "attached.ics");
		File out = Ics.dir("rules-attach-out");
		Ics.convert(Collections.singletonList(in), "PDF", out);
		try (PDDocument pdf = Loader.loadPDF(new File(out, "attached.pdf"))) {
			assertEquals(2, pdf.getNumberOfPages());
			PDDocumentNameDictionary names = pdf.getDocumentCatalog().getNames();
			// The key set's text serves both as the check and as a readable message listing the
			// embedded names.
			String embedded = names.getEmbeddedFiles().getNames().keySet().toString();
			assertTrue(embedded.contains("note.txt"), embedded);
		}
	}

	@Test
	void aPdfLoadsBackIntoAWordDocument() throws Exception {
		File in = Ics.sample(Ics.dir("rules-load-in"), "sample.ics");
		File out = Ics.dir("rules-load-out");
		Ics.convert(Collections.singletonList(in), "PDF", out);
		// A PDF written by the conversion loads back with its field labels, and a path with no
		// file gives null rather than an exception.
		Document loaded = IcsToAll.loadExistingPdfToWord(new File(out, "sample.pdf").getAbsolutePath());
		assertTrue(loaded.getText().contains("Summary / Subject: Team Meeting"), loaded.getText());
		assertEquals(null, IcsToAll.loadExistingPdfToWord(new File(out, "missing.pdf").getAbsolutePath()));
	}

	@Test
	void anIcsFileAsAWordDocument() throws Exception {
		File in = Ics.sample(Ics.dir("rules-doc-in"), "sample.ics");
		// The document keeps the raw calendar lines, so the SUMMARY property appears as written.
		assertTrue(IcsToAll.convertICSToDocument(in).getText().contains("SUMMARY:Team Meeting"));
	}
}
