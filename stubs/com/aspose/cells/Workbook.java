// Stand-in for com.aspose.cells.Workbook (Aspose.Cells): one sheet, saved as CSV (RFC 4180) or XLSX (Apache POI), reopened from either.
package com.aspose.cells;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.TreeMap;

import org.apache.poi.ss.SpreadsheetVersion;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class Workbook {

	private final WorksheetCollection worksheets = new WorksheetCollection();

	/** A new workbook with one empty sheet. */
	public Workbook() {
	}

	/** Opens a file written by this class: XLSX when it is a zip file, CSV (UTF-8, optional BOM) otherwise. */
	public Workbook(String fileName) throws IOException {
		byte[] data = Files.readAllBytes(Paths.get(fileName));
		// Any file that is not a zip is read as CSV text, while Aspose.Cells detects the format
		// and also opens XLS, ODS and others.
		if (data.length >= 4 && data[0] == 'P' && data[1] == 'K' && data[2] == 3 && data[3] == 4) {
			readXlsx(data);
		} else {
			readCsv(new String(data, StandardCharsets.UTF_8));
		}
	}

	public WorksheetCollection getWorksheets() {
		return worksheets;
	}

	/** Writes the first sheet as CSV, rows 0..getMaxDataRow(); a null options means the defaults (UTF-8). The stream is flushed, not closed. */
	public void save(OutputStream stream, TxtSaveOptions options) throws IOException {
		Encoding encoding = options == null ? Encoding.getUTF8() : options.getEncoding();
		Cells cells = sheet().getCells();
		Writer out = new OutputStreamWriter(stream, encoding.charset());
		if (encoding.byteOrderMark()) {
			out.write('\uFEFF');
		}
		int lastColumn = cells.getMaxDataColumn();
		for (int r = 0; r <= cells.getMaxDataRow(); r++) {
			for (int c = 0; c <= lastColumn; c++) {
				if (c > 0) {
					out.write(',');
				}
				out.write(csvField(text(cells.value(r, c))));
			}
			out.write("\r\n");
		}
		out.flush();
	}

	/** Writes the first sheet in the given format (only SaveFormat.XLSX). The stream is flushed, not closed. */
	public void save(OutputStream stream, int saveFormat) throws IOException {
		// Any format but XLSX throws here, while Aspose.Cells also saves formats such as XLS, CSV
		// and PDF.
		if (saveFormat != SaveFormat.XLSX) {
			throw new IllegalArgumentException("Unsupported save format: " + saveFormat);
		}
		int maxText = SpreadsheetVersion.EXCEL2007.getMaxTextLength();
		try (XSSFWorkbook xlsx = new XSSFWorkbook()) {
			Sheet out = xlsx.createSheet("Sheet1");
			for (Map.Entry<Integer, TreeMap<Integer, Object>> row : sheet().getCells().rows().entrySet()) {
				Row xlsxRow = out.createRow(row.getKey());
				for (Map.Entry<Integer, Object> cell : row.getValue().entrySet()) {
					org.apache.poi.ss.usermodel.Cell xlsxCell = xlsxRow.createCell(cell.getKey());
					Object value = cell.getValue();
					if (value instanceof Boolean) {
						xlsxCell.setCellValue((Boolean) value);
					} else if (value instanceof Number) {
						xlsxCell.setCellValue(((Number) value).doubleValue());
					} else {
						String s = value.toString();
						// Excel holds at most 32767 characters in a cell; POI refuses more.
						xlsxCell.setCellValue(s.length() > maxText ? s.substring(0, maxText) : s);
					}
				}
			}
			xlsx.write(stream);
		}
		stream.flush();
	}

	private Worksheet sheet() {
		return worksheets.get(0);
	}

	private static String text(Object value) {
		if (value == null) {
			return "";
		}
		if (value instanceof Boolean) {
			return ((Boolean) value) ? "TRUE" : "FALSE";
		}
		if (value instanceof Double && (Double) value == Math.rint((Double) value) && !((Double) value).isInfinite()
				&& Math.abs((Double) value) < 1e15) {
			return Long.toString(((Double) value).longValue());
		}
		return value.toString();
	}

	private static String csvField(String s) {
		if (s.indexOf(',') < 0 && s.indexOf('"') < 0 && s.indexOf('\n') < 0 && s.indexOf('\r') < 0) {
			return s;
		}
		return '"' + s.replace("\"", "\"\"") + '"';
	}

	/** RFC 4180 reader: quoted fields may hold commas, doubled quotes and line breaks; records end at CRLF, LF or CR. */
	private void readCsv(String text) {
		Cells cells = sheet().getCells();
		int i = text.startsWith("\uFEFF") ? 1 : 0;
		int n = text.length();
		int row = 0;
		int column = 0;
		StringBuilder field = new StringBuilder();
		boolean quoted = false;
		boolean pending = false; // a record has started and is not stored yet
		while (i < n) {
			char ch = text.charAt(i++);
			if (quoted) {
				if (ch != '"') {
					field.append(ch);
				} else if (i < n && text.charAt(i) == '"') {
					field.append('"');
					i++;
				} else {
					quoted = false;
				}
				continue;
			}
			pending = true;
			if (ch == '"' && field.length() == 0) {
				quoted = true;
			} else if (ch == ',') {
				cells.set(row, column++, field.toString());
				field.setLength(0);
			} else if (ch == '\r' || ch == '\n') {
				if (ch == '\r' && i < n && text.charAt(i) == '\n') {
					i++;
				}
				cells.set(row++, column, field.toString());
				field.setLength(0);
				column = 0;
				pending = false;
			} else {
				field.append(ch);
			}
		}
		if (pending || quoted) {
			cells.set(row, column, field.toString());
		}
	}

	private void readXlsx(byte[] data) throws IOException {
		Cells cells = sheet().getCells();
		try (InputStream in = new BufferedInputStream(new ByteArrayInputStream(data));
				XSSFWorkbook xlsx = new XSSFWorkbook(in)) {
			if (xlsx.getNumberOfSheets() == 0) {
				return;
			}
			// Only the first sheet is loaded, while Aspose.Cells loads every sheet of the file.
			for (Row row : xlsx.getSheetAt(0)) {
				for (org.apache.poi.ss.usermodel.Cell cell : row) {
					// A formula cell keeps only its cached result here, while Aspose.Cells keeps
					// the formula as well.
					CellType type = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
					Object value;
					switch (type) {
						case BOOLEAN:
							value = cell.getBooleanCellValue();
							break;
						case NUMERIC:
							value = cell.getNumericCellValue();
							break;
						case STRING:
							value = cell.getStringCellValue();
							break;
						default:
							value = null;
					}
					cells.set(row.getRowNum(), cell.getColumnIndex(), value);
				}
			}
		}
	}
}
