// Stand-in for com.aspose.words.ImageSaveOptions (Aspose.Words): saves one page as JPEG or PNG;
// the page is the one set with setPageSet (the first page if none was set).
package com.aspose.words;

public class ImageSaveOptions extends SaveOptions {
	int page;

	public ImageSaveOptions(int saveFormat) {
		super(check(saveFormat));
	}

	public void setPageSet(PageSet pageSet) {
		this.page = pageSet.page;
	}

	private static int check(int saveFormat) {
		// Aspose.Words also accepts other image formats such as TIFF, BMP and GIF here; this stub
		// throws for them.
		if (saveFormat != SaveFormat.JPEG && saveFormat != SaveFormat.PNG) {
			throw new IllegalArgumentException("Not an image save format: " + saveFormat);
		}
		return saveFormat;
	}
}
