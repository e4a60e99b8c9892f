// Internal to the Aspose.Words stand-in (plays the part of Aspose's Paragraph node): a list of
// runs, and whether the paragraph starts a new page (true for the first paragraph of an
// appended document, of a page break read from DOCX, or of a page read from PDF).
package com.aspose.words;

import java.util.ArrayList;
import java.util.List;

final class Paragraph {
	final List<Run> runs = new ArrayList<>();
	boolean newPage;

	Paragraph(boolean newPage) {
		this.newPage = newPage;
	}

	/** Adds text, merging it into the last run when the formatting is the same. */
	void add(String text, boolean bold) {
		if (text.isEmpty()) {
			return;
		}
		int last = runs.size() - 1;
		if (last >= 0 && runs.get(last).bold() == bold) {
			runs.set(last, new Run(runs.get(last).text() + text, bold));
		} else {
			runs.add(new Run(text, bold));
		}
	}

	boolean isEmpty() {
		return runs.isEmpty();
	}

	String text() {
		StringBuilder sb = new StringBuilder();
		for (Run r : runs) {
			sb.append(r.text());
		}
		return sb.toString();
	}

	Paragraph copy() {
		Paragraph p = new Paragraph(newPage);
		p.runs.addAll(runs);
		return p;
	}
}
