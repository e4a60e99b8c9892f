// Stand-in for com.aspose.cells.Cells (Aspose.Cells): a sheet's cells as a sparse row/column map, addressed like "B7".
package com.aspose.cells;

import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Cells {

	private static final Pattern CELL_NAME = Pattern.compile("([A-Za-z]{1,3})([1-9][0-9]{0,6})");

	/** Zero-based row index -> (zero-based column index -> value); holds no empty row maps. */
	private final TreeMap<Integer, TreeMap<Integer, Object>> rows = new TreeMap<>();

	/** The cell at an A1-style reference: column letters (A..Z, AA..) then a 1-based row number. */
	public Cell get(String cellName) {
		Matcher m = CELL_NAME.matcher(cellName == null ? "" : cellName.trim());
		if (!m.matches()) {
			throw new IllegalArgumentException("Invalid cell name: " + cellName);
		}
		int column = 0;
		for (char c : m.group(1).toUpperCase().toCharArray()) {
			column = column * 26 + (c - 'A' + 1);
		}
		return new Cell(this, Integer.parseInt(m.group(2)) - 1, column - 1);
	}

	/** Zero-based index of the last row holding data, -1 when there is none. */
	public int getMaxDataRow() {
		return rows.isEmpty() ? -1 : rows.lastKey();
	}

	int getMaxDataColumn() {
		int max = -1;
		for (TreeMap<Integer, Object> row : rows.values()) {
			max = Math.max(max, row.lastKey());
		}
		return max;
	}

	void set(int row, int column, Object value) {
		if (value == null || "".equals(value)) {
			TreeMap<Integer, Object> cells = rows.get(row);
			if (cells != null) {
				cells.remove(column);
				if (cells.isEmpty()) {
					rows.remove(row);
				}
			}
		} else {
			rows.computeIfAbsent(row, r -> new TreeMap<>()).put(column, value);
		}
	}

	Object value(int row, int column) {
		TreeMap<Integer, Object> cells = rows.get(row);
		return cells == null ? null : cells.get(column);
	}

	Map<Integer, TreeMap<Integer, Object>> rows() {
		return rows;
	}
}
