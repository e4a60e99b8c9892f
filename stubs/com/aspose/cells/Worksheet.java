// Stand-in for com.aspose.cells.Worksheet (Aspose.Cells): a sheet, only getCells().
package com.aspose.cells;

public class Worksheet {

	private final Cells cells = new Cells();

	public Cells getCells() {
		return cells;
	}
}
