// Stand-in for com.aspose.cells.WorksheetCollection (Aspose.Cells): a workbook's sheets, only get(index).
package com.aspose.cells;

import java.util.ArrayList;
import java.util.List;

public class WorksheetCollection {

	private final List<Worksheet> sheets = new ArrayList<>();

	WorksheetCollection() {
		sheets.add(new Worksheet());
	}

	public Worksheet get(int index) {
		return sheets.get(index);
	}
}
