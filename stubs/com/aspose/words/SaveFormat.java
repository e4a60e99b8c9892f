// Stand-in for com.aspose.words.SaveFormat (Aspose.Words): the formats this stand-in writes.
// IcsToAll passes TEXT, MHTML, DOCX, DOCM, JPEG and PNG; HTML, PDF, RTF and XPS are the formats
// carried by the save-option classes. Values are Aspose's.
package com.aspose.words;

public final class SaveFormat {
	public static final int DOCX = 20;
	public static final int DOCM = 21;
	public static final int RTF = 30;
	public static final int PDF = 40;
	public static final int XPS = 41;
	public static final int HTML = 50;
	public static final int MHTML = 51;
	public static final int TEXT = 70;
	public static final int PNG = 101;
	public static final int JPEG = 104;

	private SaveFormat() {
	}
}
