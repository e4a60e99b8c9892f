// Internal to the Aspose.Words stand-in: the A4 page layout (Helvetica 12 pt, 1 inch margins,
// long lines wrapped, a new page when one is full or a paragraph starts one) and what is built
// on it with PDFBox: the PDF, the JPEG/PNG page images and the page count. Also reads a PDF's
// text back, one paragraph per line, each page after the first starting a new page.
package com.aspose.words;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;
import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.font.PDFont;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.text.PDFTextStripper;

final class PdfFile {
	static final float PAGE_WIDTH = PDRectangle.A4.getWidth();
	static final float PAGE_HEIGHT = PDRectangle.A4.getHeight();
	static final float FONT_SIZE = 12f;
	private static final float MARGIN = 72f;
	private static final float LEADING = 14.4f;
	private static final float IMAGE_DPI = 96f;
	/** Which code points the Standard 14 fonts' WinAnsiEncoding can show. */
	private static final Map<Integer, Boolean> ENCODABLE = new ConcurrentHashMap<>();

	private PdfFile() {
	}

	/** The pages, each a list of placed runs. A document always has at least one page. */
	static List<List<Placed>> layout(Document doc) throws IOException {
		PDFont regular = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
		PDFont bold = new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD);
		float width = PAGE_WIDTH - 2 * MARGIN;
		int linesPerPage = (int) ((PAGE_HEIGHT - 2 * MARGIN) / LEADING);
		List<List<List<Run>>> pages = new ArrayList<>();
		List<List<Run>> page = new ArrayList<>();
		pages.add(page);
		for (Paragraph p : doc.paragraphs) {
			if (p.newPage && !page.isEmpty()) {
				page = new ArrayList<>();
				pages.add(page);
			}
			for (List<Run> line : wrap(p, width, regular, bold)) {
				if (page.size() == linesPerPage) {
					page = new ArrayList<>();
					pages.add(page);
				}
				page.add(line);
			}
		}
		List<List<Placed>> placed = new ArrayList<>();
		for (List<List<Run>> lines : pages) {
			List<Placed> runs = new ArrayList<>();
			float baseline = MARGIN + FONT_SIZE;
			for (List<Run> line : lines) {
				float x = MARGIN;
				for (Run r : line) {
					runs.add(new Placed(r.text(), r.bold(), x, baseline));
					x += width(r.text(), r.bold() ? bold : regular);
				}
				baseline += LEADING;
			}
			placed.add(runs);
		}
		return placed;
	}

	static void save(Document doc, Path path) throws IOException {
		try (PDDocument pdf = toPdf(doc)) {
			pdf.save(path.toFile());
		}
	}

	static void saveImage(Document doc, Path path, int page, String imageFormat) throws IOException {
		try (PDDocument pdf = toPdf(doc)) {
			if (page < 0 || page >= pdf.getNumberOfPages()) {
				throw new IllegalArgumentException("No page " + page + " in a document of "
						+ pdf.getNumberOfPages() + " pages");
			}
			BufferedImage image = new PDFRenderer(pdf).renderImageWithDPI(page, IMAGE_DPI, ImageType.RGB);
			if (!ImageIO.write(image, imageFormat, path.toFile())) {
				throw new IOException("No image writer for " + imageFormat);
			}
		}
	}

	/** Reads the PDF's text into the (new, empty) document. */
	static void read(String fileName, Document doc) throws IOException {
		try (PDDocument pdf = Loader.loadPDF(new File(fileName))) {
			PDFTextStripper stripper = new PDFTextStripper();
			stripper.setLineSeparator("\n");
			boolean first = true;
			for (int i = 1; i <= pdf.getNumberOfPages(); i++) {
				stripper.setStartPage(i);
				stripper.setEndPage(i);
				String text = stripper.getText(pdf).stripTrailing();
				boolean pageStart = true;
				for (String line : text.split("\n", -1)) {
					if (!first) {
						doc.newParagraph(pageStart);
					}
					first = false;
					pageStart = false;
					doc.append(line, false);
				}
			}
		}
	}

	private static PDDocument toPdf(Document doc) throws IOException {
		List<List<Placed>> pages = layout(doc);
		PDDocument pdf = new PDDocument();
		try {
			PDFont regular = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
			PDFont bold = new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD);
			for (List<Placed> runs : pages) {
				PDPage page = new PDPage(new PDRectangle(PAGE_WIDTH, PAGE_HEIGHT));
				pdf.addPage(page);
				try (PDPageContentStream cs = new PDPageContentStream(pdf, page)) {
					for (Placed r : runs) {
						cs.beginText();
						cs.setFont(r.bold() ? bold : regular, FONT_SIZE);
						cs.newLineAtOffset(r.x(), PAGE_HEIGHT - r.baseline());
						cs.showText(r.text());
						cs.endText();
					}
				}
			}
			return pdf;
		} catch (IOException | RuntimeException e) {
			pdf.close();
			throw e;
		}
	}

	/** The paragraph's lines, words wrapped at the width; a word wider than a line is cut. */
	private static List<List<Run>> wrap(Paragraph p, float width, PDFont regular, PDFont bold)
			throws IOException {
		List<List<Run>> lines = new ArrayList<>();
		List<Run> line = new ArrayList<>();
		float used = 0;
		for (Run run : p.runs) {
			PDFont font = run.bold() ? bold : regular;
			String text = printable(run.text(), regular);
			int i = 0;
			while (i < text.length()) {
				boolean space = text.charAt(i) == ' ';
				int end = i;
				while (end < text.length() && (text.charAt(end) == ' ') == space) {
					end++;
				}
				String token = text.substring(i, end);
				i = end;
				float w = width(token, font);
				if (used + w <= width) {
					add(line, token, run.bold());
					used += w;
					continue;
				}
				if (!line.isEmpty()) {
					lines.add(line);
					line = new ArrayList<>();
					used = 0;
				}
				if (space) {
					continue; // the spaces at a wrap are dropped
				}
				while (w > width) {
					int n = fit(token, font, width);
					add(line, token.substring(0, n), run.bold());
					lines.add(line);
					line = new ArrayList<>();
					token = token.substring(n);
					w = width(token, font);
				}
				add(line, token, run.bold());
				used = w;
			}
		}
		lines.add(line);
		return lines;
	}

	private static void add(List<Run> line, String text, boolean bold) {
		if (text.isEmpty()) {
			return;
		}
		int last = line.size() - 1;
		if (last >= 0 && line.get(last).bold() == bold) {
			line.set(last, new Run(line.get(last).text() + text, bold));
		} else {
			line.add(new Run(text, bold));
		}
	}

	/** How many chars of the token fit in the width (at least one code point). */
	private static int fit(String token, PDFont font, float width) throws IOException {
		int n = token.offsetByCodePoints(0, 1);
		while (n < token.length()) {
			int next = token.offsetByCodePoints(n, 1);
			if (width(token.substring(0, next), font) > width) {
				break;
			}
			n = next;
		}
		return n;
	}

	private static float width(String text, PDFont font) throws IOException {
		return font.getStringWidth(text) / 1000f * FONT_SIZE;
	}

	/** Tabs as four spaces, other spaces (also no-break) as a space, characters the font cannot encode as '?'. */
	private static String printable(String text, PDFont font) {
		StringBuilder sb = new StringBuilder();
		text.codePoints().forEach(cp -> {
			if (cp == '\t') {
				sb.append("    ");
			} else if (Character.isSpaceChar(cp)) {
				sb.append(' ');
			} else if (ENCODABLE.computeIfAbsent(cp, c -> canEncode(font, c))) {
				sb.appendCodePoint(cp);
			} else {
				sb.append('?');
			}
		});
		return sb.toString();
	}

	private static boolean canEncode(PDFont font, int cp) {
		try {
			font.encode(new String(Character.toChars(cp)));
			return true;
		} catch (IllegalArgumentException | IOException e) {
			return false;
		}
	}
}
