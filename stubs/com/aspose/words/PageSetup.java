// Stand-in for com.aspose.words.PageSetup (Aspose.Words): holds the paper size and orientation
// that IcsToAll sets. A4 portrait is the only setup those constants can express, and it is the
// page every writer lays out (PDF, images, XPS, DOCX).
package com.aspose.words;

public class PageSetup {
	int paperSize = PaperSize.A4;
	int orientation = Orientation.PORTRAIT;

	PageSetup() {
	}

	public void setPaperSize(int paperSize) {
		this.paperSize = paperSize;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}
}
