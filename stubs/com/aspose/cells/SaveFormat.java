// Stand-in for com.aspose.cells.SaveFormat (Aspose.Cells): only XLSX, passed to Workbook.save(OutputStream, int).
package com.aspose.cells;

public final class SaveFormat {

	/** Same value as in Aspose.Cells. */
	public static final int XLSX = 6;

	private SaveFormat() {
	}
}
