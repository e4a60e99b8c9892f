// Stand-in for com.aspose.words.HtmlSaveOptions (Aspose.Words): saves as HTML.
package com.aspose.words;

public class HtmlSaveOptions extends SaveOptions {
	public HtmlSaveOptions() {
		super(SaveFormat.HTML);
	}
}
