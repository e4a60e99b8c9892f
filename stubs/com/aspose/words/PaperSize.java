// Stand-in for com.aspose.words.PaperSize (Aspose.Words): only the constant IcsToAll uses.
package com.aspose.words;

public final class PaperSize {
	public static final int A4 = 1;

	private PaperSize() {
	}
}
