// Stand-in for com.aspose.words.PdfSaveOptions (Aspose.Words): saves as PDF.
package com.aspose.words;

public class PdfSaveOptions extends SaveOptions {
	public PdfSaveOptions() {
		super(SaveFormat.PDF);
	}
}
