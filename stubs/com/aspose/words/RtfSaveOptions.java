// Stand-in for com.aspose.words.RtfSaveOptions (Aspose.Words): saves as RTF.
package com.aspose.words;

public class RtfSaveOptions extends SaveOptions {
	public RtfSaveOptions() {
		super(SaveFormat.RTF);
	}
}
