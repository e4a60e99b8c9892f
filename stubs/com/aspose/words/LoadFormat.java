// Stand-in for com.aspose.words.LoadFormat (Aspose.Words): only AUTO, the one IcsToAll uses
// (the format is detected from the file's content: DOCX/DOCM or PDF).
package com.aspose.words;

public final class LoadFormat {
	public static final int AUTO = 0;

	private LoadFormat() {
	}
}
