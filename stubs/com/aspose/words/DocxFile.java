// Internal to the Aspose.Words stand-in: DOCX and DOCM with Apache POI XWPF. Writes paragraphs
// of runs (bold kept) on A4 portrait pages, a paragraph that starts a new page getting "page
// break before"; DOCM gets the macro-enabled main content type. Reads paragraphs (also those in
// table cells), runs, bold, "page break before" and page-type breaks back.
package com.aspose.words;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import org.apache.poi.xwpf.usermodel.IBodyElement;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRelation;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageMar;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPageSz;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSectPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STBrType;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STPageOrientation;

final class DocxFile {
	private DocxFile() {
	}

	static void save(Document doc, Path path, boolean macroEnabled) throws IOException {
		try (XWPFDocument x = new XWPFDocument()) {
			boolean first = true;
			for (Paragraph p : doc.paragraphs) {
				XWPFParagraph xp = x.createParagraph();
				if (p.newPage && !first) {
					xp.setPageBreak(true);
				}
				first = false;
				for (Run r : p.runs) {
					XWPFRun xr = xp.createRun();
					xr.setText(r.text());
					if (r.bold()) {
						xr.setBold(true);
					}
				}
			}
			CTSectPr section = x.getDocument().getBody().addNewSectPr();
			// The page is always A4 portrait with one-inch margins and the document's PageSetup is
			// never read, whereas Aspose.Words writes each section's own paper size, orientation
			// and margins.
			CTPageSz size = section.addNewPgSz(); // A4 portrait, in twentieths of a point
			size.setW(BigInteger.valueOf(11906));
			size.setH(BigInteger.valueOf(16838));
			size.setOrient(STPageOrientation.PORTRAIT);
			CTPageMar margins = section.addNewPgMar();
			BigInteger inch = BigInteger.valueOf(1440);
			margins.setTop(inch);
			margins.setBottom(inch);
			margins.setLeft(inch);
			margins.setRight(inch);
			if (macroEnabled) {
				x.getPackage().replaceContentType(XWPFRelation.DOCUMENT.getContentType(),
						XWPFRelation.MACRO_DOCUMENT.getContentType());
			}
			try (OutputStream out = Files.newOutputStream(path)) {
				x.write(out);
			}
		}
	}

	/** Reads the DOCX/DOCM into the (new, empty) document. */
	static void read(String fileName, Document doc) throws IOException {
		try (InputStream in = Files.newInputStream(Path.of(fileName)); XWPFDocument x = new XWPFDocument(in)) {
			boolean[] first = {true};
			for (IBodyElement e : x.getBodyElements()) {
				if (e instanceof XWPFParagraph p) {
					read(p, doc, first);
				} else if (e instanceof XWPFTable t) {
					for (XWPFTableRow row : t.getRows()) {
						for (XWPFTableCell cell : row.getTableCells()) {
							for (XWPFParagraph p : cell.getParagraphs()) {
								read(p, doc, first);
							}
						}
					}
				}
			}
		}
	}

	private static void read(XWPFParagraph p, Document doc, boolean[] first) {
		if (first[0]) {
			doc.last().newPage = p.isPageBreak();
		} else {
			doc.newParagraph(p.isPageBreak());
		}
		first[0] = false;
		for (XWPFRun r : p.getRuns()) {
			boolean pageBreak = false;
			for (CTBr br : r.getCTR().getBrList()) {
				pageBreak |= br.getType() == STBrType.PAGE;
			}
			// text() gives each break as '\n': text after a page break starts a new page
			String[] parts = r.text().split("\n", -1);
			for (int i = 0; i < parts.length; i++) {
				if (i > 0) {
					doc.newParagraph(pageBreak);
					pageBreak = false;
				}
				doc.append(parts[i], r.isBold());
			}
		}
	}
}
