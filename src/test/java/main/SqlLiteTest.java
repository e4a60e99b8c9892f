/*
 * Calls the SQLite helpers directly. It covers per-file records keyed by source path and format,
 * each with a count and a done flag, and single-row helpers that return the last value written. It
 * also covers a user table that rejects a repeated ID and folder IDs read by row number. Records
 * outlive a run, so keys carry System.nanoTime to stay unique.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.SQLException;

import org.junit.jupiter.api.Test;

import Activation.AllData;

class SqlLiteTest {

	@Test
	void fileRecordsKeepCountAndStatusPerFileAndType() throws SQLException {
		String path = "/records/" + System.nanoTime() + ".ics";
		SqlLite.createTable(AllData.tableName);
		assertFalse(SqlLite.isFilePathPresent(AllData.tableName, path, "PDF"));
		SqlLite.insertDataToTable(path, "a.ics", "/out", "PDF", 7, 0, false);
		assertTrue(SqlLite.isFilePathPresent(AllData.tableName, path, "PDF"));
		// The same path under another format has no record.
		assertFalse(SqlLite.isFilePathPresent(AllData.tableName, path, "CSV"));
		SqlLite.updateFileCount(AllData.tableName, path, 3, "PDF");
		assertEquals(3, SqlLite.getconvertedMessage(AllData.tableName, path, "PDF"));
		assertFalse(SqlLite.getConversionStatus(AllData.tableName, path, "PDF"));
		SqlLite.updateStatus(AllData.tableName, path, "PDF", true);
		assertTrue(SqlLite.getConversionStatus(AllData.tableName, path, "PDF"));
	}

	@Test
	void singleRowHelpersKeepTheLastValue() throws SQLException {
		SqlLite.insertLabel("first");
		SqlLite.insertLabel("second");
		assertEquals("second", SqlLite.findLastInsertedLabel());
		SqlLite.insertMessage("2025-01-01", 4);
		SqlLite.insertMessage("2025-02-02", 9);
		assertEquals("2025-02-02", SqlLite.findLastMessage());
		assertEquals(9, SqlLite.findLastMessageCount());
		SqlLite.createTableForUserLimitation();
		String user = "user-" + System.nanoTime();
		SqlLite.insertUserID(user);
		assertTrue(SqlLite.totalUsers().contains(user));
		// Inserting an ID already present throws, so IDs are unique.
		assertThrows(SQLException.class, () -> SqlLite.insertUserID(user));
	}

	@Test
	void aFolderIdIsReadFromTheRowAsked() throws SQLException {
		String table = "Office365Folders" + System.nanoTime();
		SqlLite.insertMsRootFolderId(table, "Root", "folder-1");
		SqlLite.insertMsRootFolderId(table, "Root", "folder-2");
		// Row numbers count from 1 in insertion order, so 2 gives the second folder ID.
		assertEquals("folder-2", SqlLite.getFolderId(table, 2));
	}
}
