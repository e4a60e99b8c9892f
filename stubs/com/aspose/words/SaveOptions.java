// Stand-in for com.aspose.words.SaveOptions (Aspose.Words): the common base of the save-option
// classes; it only carries the format that Document.save writes.
package com.aspose.words;

public abstract class SaveOptions {
	final int saveFormat;

	SaveOptions(int saveFormat) {
		this.saveFormat = saveFormat;
	}
}
