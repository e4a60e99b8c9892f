// Internal to the Aspose.Words stand-in: the parser callback behind DocumentBuilder.insertHtml,
// turning HTML into paragraphs of runs with the JDK's HTML parser.
package com.aspose.words;

import java.util.Set;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Unlike Aspose.Words insertHtml, which keeps tables, lists, images and most formatting, this
 * reader keeps only the text and bold. Table cells on one row are joined with a space, and each
 * block becomes a plain paragraph.
 */
final class HtmlTextReader extends HTMLEditorKit.ParserCallback {
	private static final Set<HTML.Tag> BLOCKS = Set.of(HTML.Tag.P, HTML.Tag.DIV, HTML.Tag.H1, HTML.Tag.H2,
			HTML.Tag.H3, HTML.Tag.H4, HTML.Tag.H5, HTML.Tag.H6, HTML.Tag.LI, HTML.Tag.UL, HTML.Tag.OL,
			HTML.Tag.DL, HTML.Tag.DT, HTML.Tag.DD, HTML.Tag.TABLE, HTML.Tag.TR, HTML.Tag.BLOCKQUOTE,
			HTML.Tag.PRE, HTML.Tag.CENTER, HTML.Tag.ADDRESS, HTML.Tag.HR, HTML.Tag.FORM, HTML.Tag.BODY);
	private static final Set<HTML.Tag> BOLD = Set.of(HTML.Tag.B, HTML.Tag.STRONG, HTML.Tag.TH, HTML.Tag.H1,
			HTML.Tag.H2, HTML.Tag.H3, HTML.Tag.H4, HTML.Tag.H5, HTML.Tag.H6);
	private static final Set<HTML.Tag> SKIPPED = Set.of(HTML.Tag.HEAD, HTML.Tag.STYLE, HTML.Tag.SCRIPT,
			HTML.Tag.TITLE);

	private final Document doc;
	private int bold;
	private int skipped;
	/** A block boundary was passed: the next text starts a new paragraph unless the current one is empty. */
	private boolean blockEnded;

	HtmlTextReader(Document doc) {
		this.doc = doc;
	}

	@Override
	public void handleText(char[] data, int pos) {
		if (skipped > 0) {
			return;
		}
		String text = new String(data);
		if (doc.last().isEmpty()) {
			text = text.stripLeading();
			if (text.isEmpty()) {
				return;
			}
		}
		if (blockEnded && !doc.last().isEmpty()) {
			doc.newParagraph(false);
		}
		blockEnded = false;
		doc.append(text.replace('\n', ' ').replace('\r', ' '), bold > 0);
	}

	@Override
	public void handleStartTag(HTML.Tag t, MutableAttributeSet a, int pos) {
		tag(t, 1);
		if ((t == HTML.Tag.TD || t == HTML.Tag.TH) && skipped == 0 && !blockEnded && !doc.last().isEmpty()) {
			doc.append(" ", false);
		}
	}

	@Override
	public void handleEndTag(HTML.Tag t, int pos) {
		tag(t, -1);
	}

	@Override
	public void handleSimpleTag(HTML.Tag t, MutableAttributeSet a, int pos) {
		if (skipped > 0) {
			return;
		}
		if (t == HTML.Tag.BR) {
			if (blockEnded && !doc.last().isEmpty()) {
				doc.newParagraph(false);
			}
			blockEnded = false;
			doc.newParagraph(false);
		} else if (BLOCKS.contains(t)) {
			blockEnded = true;
		}
	}

	private void tag(HTML.Tag t, int step) {
		if (SKIPPED.contains(t)) {
			skipped = Math.max(0, skipped + step);
		}
		if (BOLD.contains(t)) {
			bold = Math.max(0, bold + step);
		}
		if (BLOCKS.contains(t)) {
			blockEnded = true;
		}
	}
}
