// Stand-in for com.aspose.words.LoadOptions (Aspose.Words): only setLoadFormat, which IcsToAll calls.
package com.aspose.words;

public class LoadOptions {
	int loadFormat = LoadFormat.AUTO;

	public LoadOptions() {
	}

	public void setLoadFormat(int loadFormat) {
		// Loading never reads this value and always detects the format from the file's content,
		// while Aspose.Words loads in the format set here.
		this.loadFormat = loadFormat;
	}
}
