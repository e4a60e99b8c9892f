// Stand-in for com.aspose.words.PageSet (Aspose.Words): one zero-based page, as IcsToAll uses it.
package com.aspose.words;

public class PageSet {
	final int page;

	public PageSet(int page) {
		this.page = page;
	}
}
