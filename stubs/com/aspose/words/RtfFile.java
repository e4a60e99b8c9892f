// Internal to the Aspose.Words stand-in: RTF through the JDK's RTFEditorKit, one line per
// paragraph, bold kept (the kit writes no page breaks).
package com.aspose.words;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultStyledDocument;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.rtf.RTFEditorKit;

final class RtfFile {
	private RtfFile() {
	}

	/**
	 * Unlike Aspose.Words, whose RTF output keeps page breaks, this writer ignores newPage.
	 * Paragraphs are separated only by newlines, and all text is Helvetica 12 pt.
	 */
	static void save(Document doc, Path path) throws IOException, BadLocationException {
		DefaultStyledDocument styled = new DefaultStyledDocument();
		boolean first = true;
		for (Paragraph p : doc.paragraphs) {
			if (!first) {
				styled.insertString(styled.getLength(), "\n", attributes(false));
			}
			first = false;
			for (Run r : p.runs) {
				styled.insertString(styled.getLength(), r.text(), attributes(r.bold()));
			}
		}
		try (OutputStream out = Files.newOutputStream(path)) {
			new RTFEditorKit().write(out, styled, 0, styled.getLength());
		}
	}

	private static SimpleAttributeSet attributes(boolean bold) {
		SimpleAttributeSet a = new SimpleAttributeSet();
		StyleConstants.setFontFamily(a, "Helvetica");
		StyleConstants.setFontSize(a, 12);
		StyleConstants.setBold(a, bold);
		return a;
	}
}
