// Stand-in for com.aspose.words.DocumentBuilder (Aspose.Words), with only the members IcsToAll
// calls. The cursor is always at the end of the document (Aspose starts it at the beginning;
// IcsToAll only builds new, empty documents, where the two are the same).
package com.aspose.words;

import java.io.IOException;
import java.io.StringReader;
import javax.swing.text.html.parser.ParserDelegator;

public class DocumentBuilder {
	private final Document doc;
	private boolean bold;

	public DocumentBuilder(Document doc) {
		this.doc = doc;
	}

	public PageSetup getPageSetup() {
		return doc.pageSetup;
	}

	public void setBold(boolean bold) {
		this.bold = bold;
	}

	/** Writes text in the current formatting; line breaks in it start new paragraphs. Null writes nothing. */
	public void write(String text) {
		if (text != null) {
			doc.append(text, bold);
		}
	}

	/** Ends the current paragraph. */
	public void writeln() {
		doc.newParagraph(false);
	}

	public void writeln(String text) {
		write(text);
		writeln();
	}

	/**
	 * Inserts the HTML's text: block elements and line breaks become paragraphs, b/strong/th/h1-h6
	 * are bold, head/style/script/title are skipped. Null or empty HTML adds nothing.
	 */
	public void insertHtml(String html) throws IOException {
		if (html == null || html.isEmpty()) {
			return;
		}
		new ParserDelegator().parse(new StringReader(html), new HtmlTextReader(doc), true);
	}
}
