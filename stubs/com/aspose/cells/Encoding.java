// Stand-in for com.aspose.cells.Encoding (Aspose.Cells): only getUTF8(), used by TxtSaveOptions.
package com.aspose.cells;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class Encoding {

	private static final Encoding UTF8 = new Encoding(StandardCharsets.UTF_8, true);

	private final Charset charset;
	private final boolean byteOrderMark;

	private Encoding(Charset charset, boolean byteOrderMark) {
		this.charset = charset;
		this.byteOrderMark = byteOrderMark;
	}

	/** UTF-8; like Aspose's (and .NET's) UTF8 encoding, text files start with a byte order mark. */
	public static Encoding getUTF8() {
		return UTF8;
	}

	Charset charset() {
		return charset;
	}

	boolean byteOrderMark() {
		return byteOrderMark;
	}
}
