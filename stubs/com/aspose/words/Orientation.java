// Stand-in for com.aspose.words.Orientation (Aspose.Words): only the constant IcsToAll uses.
package com.aspose.words;

public final class Orientation {
	public static final int PORTRAIT = 1;

	private Orientation() {
	}
}
