// Stand-in for com.aspose.cells.Cell (Aspose.Cells): one cell of a sheet, only putValue.
package com.aspose.cells;

public class Cell {

	private final Cells cells;
	private final int row;
	private final int column;

	Cell(Cells cells, int row, int column) {
		this.cells = cells;
		this.row = row;
		this.column = column;
	}

	/** Stores a String, Boolean, Number or other value as is; null or "" leaves the cell empty. */
	public void putValue(Object value) {
		cells.set(row, column, value);
	}
}
