// Stand-in for com.aspose.words.OoxmlSaveOptions (Aspose.Words): saves as DOCX or DOCM.
package com.aspose.words;

public class OoxmlSaveOptions extends SaveOptions {
	public OoxmlSaveOptions(int saveFormat) {
		super(check(saveFormat));
	}

	private static int check(int saveFormat) {
		// Aspose.Words also accepts other OOXML formats such as DOTX, DOTM and Flat OPC here; this
		// stub throws for them.
		if (saveFormat != SaveFormat.DOCX && saveFormat != SaveFormat.DOCM) {
			throw new IllegalArgumentException("Not an OOXML save format: " + saveFormat);
		}
		return saveFormat;
	}
}
