// Stand-in for com.aspose.words.Document (Aspose.Words), with only the members IcsToAll calls.
// A document is a list of paragraphs of runs (text, bold) with its page setup. It loads DOCX/DOCM
// (Apache POI) and PDF text (PDFBox), and saves HTML, MHTML, TXT, PDF, DOCX, DOCM, RTF, XPS,
// JPEG and PNG; PDF, the images, XPS and getPageCount share one A4 page layout (PdfFile).
package com.aspose.words;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Document {
	final List<Paragraph> paragraphs = new ArrayList<>();
	final PageSetup pageSetup = new PageSetup();

	/** An empty document: one empty paragraph. */
	public Document() {
		paragraphs.add(new Paragraph(false));
	}

	/** Loads a DOCX/DOCM or PDF file, the format being detected from its content. */
	public Document(String fileName) throws Exception {
		this(fileName, new LoadOptions());
	}

	/** Loads a DOCX/DOCM or PDF file; LoadFormat.AUTO (the only load format) detects which. */
	public Document(String fileName, LoadOptions loadOptions) throws Exception {
		this();
		byte[] head = new byte[1024];
		int n;
		try (InputStream in = Files.newInputStream(Path.of(fileName))) {
			n = in.readNBytes(head, 0, head.length);
		}
		String start = new String(head, 0, n, StandardCharsets.ISO_8859_1);
		if (start.startsWith("PK\u0003\u0004")) {
			DocxFile.read(fileName, this);
		} else if (start.contains("%PDF-")) {
			PdfFile.read(fileName, this);
		} else {
			throw new IOException("Unsupported file format (only DOCX, DOCM and PDF load): " + fileName);
		}
	}

	/** Saves in the format named by the file's extension. */
	public void save(String fileName) throws Exception {
		write(fileName, formatOf(fileName), 0);
	}

	public void save(String fileName, int saveFormat) throws Exception {
		write(fileName, saveFormat, 0);
	}

	public void save(String fileName, SaveOptions saveOptions) throws Exception {
		int page = saveOptions instanceof ImageSaveOptions image ? image.page : 0;
		write(fileName, saveOptions.saveFormat, page);
	}

	/** The text: each paragraph followed by CR LF. */
	public String getText() {
		StringBuilder sb = new StringBuilder();
		for (Paragraph p : paragraphs) {
			sb.append(p.text()).append("\r\n");
		}
		return sb.toString();
	}

	/** The number of pages of the PDF layout (the pages that save as PDF writes). */
	public int getPageCount() throws Exception {
		return PdfFile.layout(this).size();
	}

	public Document deepClone() {
		Document copy = new Document();
		copy.paragraphs.clear();
		for (Paragraph p : paragraphs) {
			copy.paragraphs.add(p.copy());
		}
		copy.pageSetup.paperSize = pageSetup.paperSize;
		copy.pageSetup.orientation = pageSetup.orientation;
		return copy;
	}

	/** Appends a copy of the source document's paragraphs, starting on a new page. */
	public void appendDocument(Document srcDoc, int importFormatMode) {
		boolean first = true;
		for (Paragraph p : new ArrayList<>(srcDoc.paragraphs)) {
			Paragraph copy = p.copy();
			copy.newPage |= first;
			first = false;
			paragraphs.add(copy);
		}
	}

	/** Aspose removes unused styles and lists here; this model has none, so nothing to do. */
	public void cleanup() {
	}

	/**
	 * Adds text to the last paragraph. CR, LF, CR LF and vertical tab end the paragraph, form feed
	 * ends it and starts a new page; other control characters and lone surrogates are dropped.
	 */
	void append(String text, boolean bold) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\r' || c == '\n' || c == '\u000B' || c == '\f') {
				last().add(sb.toString(), bold);
				sb.setLength(0);
				if (c == '\r' && i + 1 < text.length() && text.charAt(i + 1) == '\n') {
					i++;
				}
				newParagraph(c == '\f');
			} else if (Character.isHighSurrogate(c) && i + 1 < text.length()
					&& Character.isLowSurrogate(text.charAt(i + 1))) {
				sb.append(c).append(text.charAt(++i));
			} else if (c == '\t' || (c >= 0x20 && c != 0x7F && c < 0xFFFE && !Character.isSurrogate(c))) {
				sb.append(c);
			}
		}
		last().add(sb.toString(), bold);
	}

	void newParagraph(boolean newPage) {
		paragraphs.add(new Paragraph(newPage));
	}

	Paragraph last() {
		return paragraphs.get(paragraphs.size() - 1);
	}

	private void write(String fileName, int saveFormat, int page) throws Exception {
		Path path = Path.of(fileName);
		switch (saveFormat) {
			case SaveFormat.HTML -> Files.writeString(path, HtmlFile.html(this), StandardCharsets.UTF_8);
			case SaveFormat.MHTML -> HtmlFile.saveMhtml(this, path);
			case SaveFormat.TEXT -> Files.writeString(path, getText(), StandardCharsets.UTF_8);
			case SaveFormat.PDF -> PdfFile.save(this, path);
			case SaveFormat.DOCX -> DocxFile.save(this, path, false);
			case SaveFormat.DOCM -> DocxFile.save(this, path, true);
			case SaveFormat.RTF -> RtfFile.save(this, path);
			case SaveFormat.XPS -> XpsFile.save(this, path);
			case SaveFormat.JPEG -> PdfFile.saveImage(this, path, page, "jpeg");
			case SaveFormat.PNG -> PdfFile.saveImage(this, path, page, "png");
			default -> throw new IllegalArgumentException("Unsupported save format: " + saveFormat);
		}
	}

	private static int formatOf(String fileName) {
		String name = fileName.toLowerCase(Locale.ROOT);
		String ext = name.substring(name.lastIndexOf('.') + 1);
		return switch (ext) {
			case "docx" -> SaveFormat.DOCX;
			case "docm" -> SaveFormat.DOCM;
			case "pdf" -> SaveFormat.PDF;
			case "html", "htm" -> SaveFormat.HTML;
			case "mht", "mhtml" -> SaveFormat.MHTML;
			case "rtf" -> SaveFormat.RTF;
			case "txt" -> SaveFormat.TEXT;
			case "xps" -> SaveFormat.XPS;
			case "jpg", "jpeg" -> SaveFormat.JPEG;
			case "png" -> SaveFormat.PNG;
			default -> throw new IllegalArgumentException("Cannot tell the save format from: " + fileName);
		};
	}
}
