// Stand-in for com.aspose.cells.TxtSaveOptions (Aspose.Cells): CSV output (comma separated) with a chosen encoding.
package com.aspose.cells;

public class TxtSaveOptions {

	private Encoding encoding = Encoding.getUTF8();

	public void setEncoding(Encoding encoding) {
		this.encoding = encoding == null ? Encoding.getUTF8() : encoding;
	}

	Encoding getEncoding() {
		return encoding;
	}
}
