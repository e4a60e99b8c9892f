// Stand-in for com.aspose.words.ImportFormatMode (Aspose.Words): only the constant IcsToAll uses.
package com.aspose.words;

public final class ImportFormatMode {
	public static final int KEEP_SOURCE_FORMATTING = 1;

	private ImportFormatMode() {
	}
}
