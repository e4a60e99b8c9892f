/*
 * Runs the window's conversion once per output format on the same two-event calendar. Each result
 * is then reopened with an independent reader, such as PDFBox, Apache POI, JavaMail, ImageIO,
 * Swing's RTF kit or a plain zip reader, to check that subjects, fields, attachments and file
 * structure arrived. setUp clears the window's shared static options and gives every test its own
 * input and output folder, so no option or file leaks between tests. Per-event formats are
 * expected in a folder named after the source file, and whole-file formats beside it. The static
 * readers pdfText, pdfPages and summaries are shared with the other test classes.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.zip.ZipFile;

import javax.imageio.ImageIO;
import javax.mail.Multipart;
import javax.mail.Part;
import javax.mail.Session;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.rtf.RTFEditorKit;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.apache.poi.hsmf.MAPIMessage;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.extractor.XWPFWordExtractor;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInfo;

import com.aspose.email.CalendarReader;

/** One test per output format, through the window's run on the two-event sample file. */
class ConversionFormatsTest {

	/**
	 * Input calendar and output folder, both recreated by setUp for every test method.
	 */
	private File source;
	private File dest;

	@BeforeEach
	void setUp(TestInfo info) throws Exception {
		// Without this, a checkbox or flag left set by an earlier test, such as split or single
		// file, would change the output paths asserted below.
		Ics.reset();
		// The method name keeps folders apart between tests of one run, e.g. the pst test works
		// under formats-in/pst and formats-out/pst.
		String name = info.getTestMethod().get().getName();
		source = Ics.sample(Ics.dir("formats-in/" + name), "sample.ics");
		dest = Ics.dir("formats-out/" + name);
	}

	private void convert(String type) throws Exception {
		Ics.convert(Collections.singletonList(source), type, dest);
	}

	/**
	 * Asserting existence first makes a missing output fail with its full path, rather than as an
	 * unclear error from the reader that opens it.
	 */
	private File out(String path) {
		File file = new File(dest, path);
		assertTrue(file.exists(), "missing " + file);
		return file;
	}

	/**
	 * Extracts the text of all pages; try-with-resources closes the document even when extraction
	 * throws.
	 */
	static String pdfText(File file) throws Exception {
		try (PDDocument pdf = Loader.loadPDF(file)) {
			return new PDFTextStripper().getText(pdf);
		}
	}

	static int pdfPages(File file) throws Exception {
		try (PDDocument pdf = Loader.loadPDF(file)) {
			return pdf.getNumberOfPages();
		}
	}

	/**
	 * Collects SUMMARY values in file order by stepping the reader until nextEvent returns false;
	 * a calendar without events gives an empty list.
	 */
	static List<String> summaries(File ics) throws Exception {
		List<String> summaries = new ArrayList<>();
		CalendarReader reader = new CalendarReader(ics.getAbsolutePath());
		while (reader.nextEvent()) {
			summaries.add(reader.getCurrent().getSummary());
		}
		return summaries;
	}

	private static MimeMessage mime(File file) throws Exception {
		try (InputStream in = new FileInputStream(file)) {
			// A session built from empty properties is enough to parse a stored message, since
			// nothing is sent or fetched.
			MimeMessage message = new MimeMessage(Session.getInstance(new Properties()), in);
			// Reading the content here makes a body that cannot be parsed fail inside this helper
			// instead of in a later assertion.
			message.getContent();
			return message;
		}
	}

	/**
	 * Flattens a MIME tree depth first. A multipart yields the texts of its parts in order. A leaf
	 * yields its content type, then its file name in brackets if it has one, then its content if
	 * that is a String. For example, an attached note.txt contributes its type followed by
	 * [note.txt], which is what the eml test searches for.
	 */
	private static String partsText(Part part) throws Exception {
		if (part.getContent() instanceof Multipart) {
			Multipart multipart = (Multipart) part.getContent();
			StringBuilder text = new StringBuilder();
			for (int i = 0; i < multipart.getCount(); i++) {
				text.append(partsText(multipart.getBodyPart(i)));
			}
			return text.toString();
		}
		String name = part.getFileName() == null ? "" : "[" + part.getFileName() + "]";
		return part.getContentType() + name + (part.getContent() instanceof String ? part.getContent() : "");
	}

	@Test
	void pst() throws Exception {
		// The second run writes to the same archive. Four .ics entries after two runs of two
		// events show that it adds to the archive instead of replacing it, and the first two
		// entries must hold the first run's events in file order.
		convert("PST");
		convert("PST");
		try (ZipFile pst = new ZipFile(out("sample.pst"))) {
			List<String> items = new ArrayList<>();
			pst.stream().filter(e -> e.getName().endsWith(".ics")).forEach(e -> {
				try {
					items.add(new String(pst.getInputStream(e).readAllBytes()));
				} catch (Exception ex) {
					// The stream's lambda cannot throw a checked exception, so an IOException is
					// rethrown unchecked and fails the test.
					throw new RuntimeException(ex);
				}
			});
			assertEquals(4, items.size());
			assertTrue(items.get(0).contains("SUMMARY:Team Meeting") && items.get(1).contains("SUMMARY:Holiday"));
		}
	}

	@Test
	void msg() throws Exception {
		convert("MSG");
		// Per-event output lands in a folder named after the source file without extension, with
		// one file per event named after its summary.
		assertEquals("Team Meeting", new MAPIMessage(out("sample/Team Meeting.msg").getAbsolutePath()).getSubject());
		assertEquals("Holiday", new MAPIMessage(out("sample/Holiday.msg").getAbsolutePath()).getSubject());
	}

	@Test
	void eml() throws Exception {
		convert("EML");
		MimeMessage message = mime(out("sample/Team Meeting.eml"));
		assertEquals("Team Meeting", message.getSubject());
		// The required attendee must be among the recipients, so attendees become addressees of
		// the message.
		assertTrue(Arrays.asList(message.getAllRecipients()).contains(new InternetAddress("ann@example.com")));
		String parts = partsText(message);
		assertTrue(parts.contains("[note.txt]") && parts.contains("text/calendar"), parts);
		assertEquals("Holiday", mime(out("sample/Holiday.eml")).getSubject());
	}

	@Test
	void icsSplitPerEventKeepsTheAttachment() throws Exception {
		// With split selected, ICS output is one file per event directly in the destination, with
		// no per-source folder.
		MainFrame.splitPDFAndTXT.setSelected(true);
		convert("ICS");
		CalendarReader reader = new CalendarReader(out("Team Meeting.ics").getAbsolutePath());
		assertTrue(reader.nextEvent());
		assertEquals("Team Meeting", reader.getCurrent().getSummary());
		// The binary attachment of the source event must survive the split with its file name.
		assertEquals("note.txt", reader.getCurrent().getAttachments().get_Item(0).getName());
		assertEquals(Collections.singletonList("Holiday"), summaries(out("Holiday.ics")));
	}

	@Test
	void html() throws Exception {
		convert("HTML");
		String html = Ics.read(out("sample/Team Meeting.html"));
		assertTrue(html.contains("Team Meeting") && html.contains("Olga Organizer") && html.contains("Planning the week"), html);
		assertTrue(Ics.read(out("sample/Holiday.html")).contains("Holiday"));
	}

	@Test
	void pdfOnePerFileWithAPagePerEvent() throws Exception {
		// Without split, PDF is a whole-file format: one PDF per source with a page per event, so
		// two events give two pages.
		convert("PDF");
		File pdf = out("sample.pdf");
		assertEquals(2, pdfPages(pdf));
		String text = pdfText(pdf);
		assertTrue(text.contains("Team Meeting") && text.contains("Holiday") && text.contains("ann@example.com"), text);
	}

	@Test
	void docx() throws Exception {
		convert("DOCX");
		try (XWPFDocument docx = new XWPFDocument(new FileInputStream(out("sample/Team Meeting.docx")))) {
			String text = new XWPFWordExtractor(docx).getText();
			assertTrue(text.contains("Summary / Subject: Team Meeting"), text);
			// Field labels are expected in bold runs, which a plain-text extraction alone would
			// not catch.
			assertTrue(docx.getParagraphs().stream().flatMap(p -> p.getRuns().stream())
					.anyMatch(r -> r.isBold() && r.text().contains("Location")));
		}
		// Only the existence of the second event's document is checked.
		out("sample/Holiday.docx");
	}

	@Test
	void docmIsMacroEnabled() throws Exception {
		convert("DOCM");
		File docm = out("sample/Team Meeting.docm");
		try (ZipFile zip = new ZipFile(docm)) {
			// The content-type declaration is what marks the package as macro-enabled, so its text
			// must name a macroEnabled type.
			String types = new String(zip.getInputStream(zip.getEntry("[Content_Types].xml")).readAllBytes());
			assertTrue(types.contains("macroEnabled"), types);
		}
		try (XWPFDocument docx = new XWPFDocument(new FileInputStream(docm))) {
			assertTrue(new XWPFWordExtractor(docx).getText().contains("Team Meeting"));
		}
	}

	@Test
	void jpg() throws Exception {
		convert("JPG");
		// Image output gets a folder per event, with the summary and a zero-based index in each
		// file name.
		assertNotNull(ImageIO.read(out("sample/Team Meeting/Team Meeting_0.jpg")));
		assertNotNull(ImageIO.read(out("sample/Holiday/Holiday_0.jpg")));
	}

	@Test
	void png() throws Exception {
		convert("PNG");
		assertNotNull(ImageIO.read(out("sample/Team Meeting/Team Meeting_0.png")));
		assertNotNull(ImageIO.read(out("sample/Holiday/Holiday_0.png")));
	}

	@Test
	void rtf() throws Exception {
		convert("RTF");
		DefaultStyledDocument document = new DefaultStyledDocument();
		try (InputStream in = new FileInputStream(out("sample/Team Meeting.rtf"))) {
			// Parses the RTF into a Swing document so the check runs on plain text, not on RTF
			// control words.
			new RTFEditorKit().read(in, document, 0);
		}
		assertTrue(document.getText(0, document.getLength()).contains("Summary / Subject: Team Meeting"));
	}

	@Test
	void xpsIsAZipPackageWithTheText() throws Exception {
		convert("XPS");
		try (ZipFile zip = new ZipFile(out("sample/Team Meeting.xps"))) {
			assertNotNull(zip.getEntry("[Content_Types].xml"));
			// Joins the markup of every fixed page in the XPS package, so the summary is found
			// whichever page holds it.
			String pages = zip.stream().filter(e -> e.getName().endsWith(".fpage")).map(e -> {
				try {
					return new String(zip.getInputStream(e).readAllBytes());
				} catch (Exception ex) {
					throw new RuntimeException(ex);
				}
			}).reduce("", String::concat);
			assertTrue(pages.contains("Team Meeting"), pages);
		}
	}

	@Test
	void mhtml() throws Exception {
		convert("MHTML");
		MimeMessage message = mime(out("sample/Team Meeting.mht"));
		// MHTML is expected as a MIME message whose root is multipart/related, read with the same
		// helpers as EML.
		assertTrue(message.isMimeType("multipart/related"));
		assertTrue(partsText(message).contains("Team Meeting"));
	}

	@Test
	void txtOnePerFile() throws Exception {
		convert("TXT");
		// Without split, TXT writes one text file per source holding every event.
		String text = Ics.read(out("sample.txt"));
		assertTrue(text.contains("Subject: Team Meeting") && text.contains("Subject: Holiday"), text);
	}

	@Test
	void csvWithTheDateAndTimeLayout() throws Exception {
		convert("CSV");
		// Drops a leading byte order mark and splits on CRLF or LF. A trailing line break adds no
		// element, because split drops trailing empty strings, so three lines means the header
		// plus one row per event.
		List<String> lines = Arrays.asList(Ics.read(out("sample.csv")).replace("\uFEFF", "").split("\r?\n"));
		assertEquals("Subject,Start Date,Start Time,End Date,End Time,All Day Event,Description,Location,Private", lines.get(0));
		// The default layout splits the start into a date and a time, with the date written
		// month/day/year.
		assertTrue(lines.get(1).startsWith("Team Meeting,01/06/2025,"), lines.get(1));
		// The row ends with description, location and Private, where TRUE comes from the event's
		// CLASS:PRIVATE.
		assertTrue(lines.get(1).endsWith(",Planning the week,Room 1,TRUE"), lines.get(1));
		assertTrue(lines.get(2).startsWith("Holiday,01/10/2025,"), lines.get(2));
		assertEquals(3, lines.size());
	}

	@Test
	void excel() throws Exception {
		convert("EXCEL");
		// getLastRowNum is zero-based, so 2 means a header row and exactly two event rows.
		try (XSSFWorkbook workbook = new XSSFWorkbook(out("sample.xlsx"))) {
			assertEquals("Subject", workbook.getSheetAt(0).getRow(0).getCell(0).getStringCellValue());
			assertEquals("Body", workbook.getSheetAt(0).getRow(0).getCell(1).getStringCellValue());
			assertEquals("Team Meeting", workbook.getSheetAt(0).getRow(1).getCell(0).getStringCellValue());
			assertEquals("Holiday", workbook.getSheetAt(0).getRow(2).getCell(0).getStringCellValue());
			assertEquals(2, workbook.getSheetAt(0).getLastRowNum());
		}
	}
}
