// Stand-in for com.aspose.words.XpsSaveOptions (Aspose.Words): saves as XPS.
package com.aspose.words;

public class XpsSaveOptions extends SaveOptions {
	public XpsSaveOptions() {
		super(SaveFormat.XPS);
	}
}
