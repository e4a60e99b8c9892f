/*
 * Keeps the backup program's progress and settings in SQLite databases, through static methods on
 * an interface. Methods open a fresh connection per call and close it when done, so no connection
 * or transaction spans two calls. Backup.db is reached through getConnection, in a per-user
 * application folder named from AllData.messageboxtitle, and a separate config database through
 * getConnectionForUserLimit. The largest group tracks per-file conversion rows keyed by FilePath
 * plus destType (processed and total message counts, a status flag, the destination folder), with
 * createTable building and extending the columns first; another group tracks folder rows by
 * currentSourceFolder and Id. Several small tables (Label, msLabel, Mailboxes, MessageDetails,
 * ckMessageDetails, ContactData, CalendarData, PhotoData) keep one row with Id 1 that their insert
 * methods add on first use and overwrite afterwards.
 */
package main;

import Activation.AllData;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

/**
 * All members are static or constant, so callers use SqlLite.name(...) directly; apart from the
 * database files, no state carries over between calls.
 */
public interface SqlLite {

    /**
     * Interface fields are implicitly static final, so this holds the value
     * AllData.messageboxtitle had when SqlLite was initialized; getConnection and
     * getConnectionForUserLimit read AllData.messageboxtitle afresh on each call instead of using
     * this field.
     */
    public static final String messageboxtitle = AllData.messageboxtitle;

/**
 * Opens a new connection to Backup.db on every call and hands it to the caller, who must close it;
 * nothing is pooled or cached. The folder name comes from the program title passed through
 * makeSafeFolderName, so a title "Mail Backup" becomes the folder Mail_Backup under APPDATA on
 * Windows.
 */
public static Connection getConnection() throws SQLException {
    File dir = null;
    String folderName = makeSafeFolderName(AllData.messageboxtitle);

    // The test is a lowercase substring match, so any OS name without "windows" (Linux as well as
    // macOS) takes the Library/Application Support path under user.home.
    if (System.getProperty("os.name").toLowerCase().contains("windows")) {
        dir = new File(System.getenv("APPDATA") + File.separator + folderName);
    } else {
        try {
            dir = new File(System.getProperty("user.home") + File.separator + "Library" +
                File.separator + "Application Support" + File.separator + folderName);
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Cannot make folder in mac");
        }
    }

    // SQLite creates a missing database file on connect but not its missing parent folders, so the
    // folder is made first; the mkdirs result is not checked, so a failure there shows up only as
    // an SQLException from the connect below.
    if (!dir.exists()) {
        dir.mkdirs();
        System.out.println("File create successs .....");
    }
    System.out.println("db created at"+dir.getAbsolutePath());
    // The URL is jdbc:sqlite: followed by the absolute folder path, the platform separator and
    // Backup.db, so every call with the same title reaches the same file.
    String dbUrl = "jdbc:sqlite:" + dir.getAbsoluteFile() + File.separator + "Backup.db";
    return DriverManager.getConnection(dbUrl);
}


    /**
     * Creates the named table if absent, choosing one of three column layouts from the name, then
     * adds any of six tracking columns it still lacks, so later queries on messageCount, FilePath,
     * FileName, destType, totalMessageCount and status find them whichever layout the table began
     * with. The name is spliced into the SQL text rather than bound, so it must be a valid SQLite
     * identifier as given. Several insert and update methods below call this first; once all
     * columns exist, a repeat call changes nothing.
     */
    public static void createTable(String NameOfTable) throws SQLException {
        Connection con = getConnection();
        Statement stmt = con.createStatement();
        String query = "";
// The substring tests are case-sensitive and checked in this order: "Office365Backup" gets the
// folder layout with Id, "SkipPreviouslyFiles" gets the file layout keyed by FilePath and
// destType, and "office365" in lower case falls through to the combined layout.
if (NameOfTable.contains("Office365") || NameOfTable.contains("Hotmail")) {
    query = "CREATE TABLE IF NOT EXISTS " + NameOfTable +
            "(Id integer PRIMARY KEY, RootFolderName varchar(300)," +
            "currentSourceFolder varchar(1000), currentDestFolder varchar(1000), " +
            "messageId Varchar(100),messageCount INTEGER  ,cellNo Integer,folderId Varchar(500));";
}else if (NameOfTable.contains("SkipPreviously")) {

    // The composite primary key lets one file appear once per destination type, so a second insert
    // with the same FilePath and destType fails with a constraint error; this layout has no Id
    // column, so the Id-based folder methods do not apply to it.
    query = "CREATE TABLE IF NOT EXISTS " + NameOfTable +
            " (FilePath VARCHAR(300), " +
            "FileName VARCHAR(300), " +
            "currentDestFolder VARCHAR(1000), " +
            "destType VARCHAR(1000), "+
            "totalMessageCount INTEGER, " +
            "messageCount INTEGER, " +
            "status INTEGER DEFAULT 0, " +
            "PRIMARY KEY (FilePath, destType));";

} else {
    // Combines the folder columns with the file-tracking columns; Id is an INTEGER PRIMARY KEY, so
    // SQLite assigns it when an insert leaves it out.
    query = "CREATE TABLE IF NOT EXISTS " + NameOfTable +
            "(Id integer PRIMARY KEY,FilePath TEXT,FileName TEXT,destType TEXT, "

            + "RootFolderName varchar(300),currentSourceFolder varchar(1000), currentDestFolder varchar(1000), "
            + "messageId Varchar(100),messageCount INTEGER ,totalMessageCount INTEGER,cellNo Integer,folderId Varchar(500));";
}


        // IF NOT EXISTS leaves an existing table's columns as they are, which is why the column
        // check below is needed to bring an existing table up to the full set.
        stmt.execute(query);

        // Ensure missing columns are added only if they don't already exist
        boolean hasMessageCount = false;
        boolean hasFilePath = false;
        boolean hasFileName = false;
        boolean hasDestType = false;
        boolean hasTotalMessageCount = false;
        boolean hasStatus = false;

        ResultSet rs = stmt.executeQuery("PRAGMA table_info(" + NameOfTable + ");");
        while (rs.next()) {
            String columnName = rs.getString("name");
            // SQLite treats column names case-insensitively, so the comparison ignores case;
            // otherwise a column present under other casing would be added again and ALTER TABLE
            // would reject it as a duplicate.
            if ("messageCount".equalsIgnoreCase(columnName)) hasMessageCount = true;
            if ("FilePath".equalsIgnoreCase(columnName)) hasFilePath = true;
            if ("FileName".equalsIgnoreCase(columnName)) hasFileName = true;
            if ("destType".equalsIgnoreCase(columnName)) hasDestType = true;
            if ("totalMessageCount".equalsIgnoreCase(columnName)) hasTotalMessageCount = true;
            if ("status".equalsIgnoreCase(columnName)) hasStatus = true;
        }

        // Add columns if they don't exist
        if (!hasMessageCount) {
            stmt.executeUpdate("ALTER TABLE " + NameOfTable + " ADD COLUMN messageCount INTEGER;");
        }
        // Example: a fresh Office365 table already has messageCount but lacks FilePath, FileName,
        // destType, totalMessageCount and status, so the first call runs five ALTER statements and
        // every later call runs none.
        if (!hasFilePath) {
            stmt.executeUpdate("ALTER TABLE " + NameOfTable + " ADD COLUMN FilePath TEXT;");
        }
        if (!hasFileName) {
            stmt.executeUpdate("ALTER TABLE " + NameOfTable + " ADD COLUMN FileName TEXT;");
        }
        if (!hasDestType) {
            stmt.executeUpdate("ALTER TABLE " + NameOfTable + " ADD COLUMN destType TEXT;");
        }
        if (!hasTotalMessageCount) {
            stmt.executeUpdate("ALTER TABLE " + NameOfTable + " ADD COLUMN totalMessageCount INTEGER;");
        }
        if (!hasStatus) {
            // The default of 0 is applied to rows already in the table when the column is added,
            // so those rows read back false from getConversionStatus; the combined layout lacks
            // only this column, so it gets this single ALTER on its first call.
            stmt.executeUpdate("ALTER TABLE " + NameOfTable + " ADD COLUMN status INTEGER DEFAULT 0;");
        }
        con.close();
    }


    /**
     * Checks the schema catalogue of Backup.db for a table with this name; here the name is bound
     * as a parameter, unlike the methods that splice table names into SQL.
     */
    public static boolean doesTableExist(String tableName) throws SQLException {
        Connection con = getConnection();
        String query = "SELECT COUNT(*) as count FROM sqlite_master WHERE type='table' AND name=?;";

        try (PreparedStatement stmt = con.prepareStatement(query)) {
            stmt.setString(1, tableName);
            ResultSet rs = stmt.executeQuery();
            // COUNT(*) yields one row holding the number of matching tables, so the result is true
            // only when the table is present.
            return rs.getInt("count") > 0;
        } finally {
            con.close();
        }
    }


    /**
     * Sets the status flag on the rows for this file and destination type and prints whether any
     * matched; filePath is used as given, without the "//" normalisation that
     * updateConversionStatus applies, so it must match the stored text exactly.
     */
    public static void updateStatus(String tableName, String filePath, String destType, boolean status) throws SQLException {
        String sql = "UPDATE " + tableName + " SET status = ? WHERE FilePath = ? AND destType = ?";

        try (Connection con = SqlLite.getConnection();
             PreparedStatement pstmt = con.prepareStatement(sql)) {

            // SQLite has no boolean type, so the flag is stored as an integer, 1 for true and 0
            // for false, which getConversionStatus reads back with getBoolean.
            pstmt.setBoolean(1, status);
            pstmt.setString(2, filePath);
            pstmt.setString(3, destType);

            int rowsAffected = pstmt.executeUpdate();
            if (rowsAffected > 0) {
                System.out.println("Status updated successfully for file: " + filePath + " | Status: " + status);
            } else {
                System.out.println("No record found to update for file: " + filePath);
            }
        }
    }



    /**
     * Adds one tracking row to the table named by AllData.tableName, not by a parameter, so that
     * name must already refer to a table prepared by createTable. The column list matches
     * placeholders 1 to 7 set below; the Id column, where the layout has one, is assigned by
     * SQLite.
     */
    public static void insertDataToTable(String filePath, String fileName, String currentDestFolder, String destType,int totalMessageCount,int messageCount, boolean status) throws SQLException {
        // Get a connection to the database
        Connection con = getConnection();

        // SQL query to insert data into the table
        String query = "INSERT INTO " + AllData.tableName + 
                       "(FilePath, FileName, currentDestFolder,destType,totalMessageCount,messageCount,status) VALUES(?,?,?,?,?,?,?)";

        // On the SkipPreviously layout a repeated FilePath plus destType raises an SQLException
        // for the primary key; on the combined layout a duplicate is accepted, after which
        // single-row lookups read whichever match comes first while updates change every match.
        try (PreparedStatement pstmt = con.prepareStatement(query)) {
            // Set the values for the placeholders in the query
            pstmt.setString(1, filePath);
            pstmt.setString(2, fileName);
            pstmt.setString(3, currentDestFolder);
            pstmt.setString(4, destType);
            pstmt.setInt(5,totalMessageCount);
            pstmt.setInt(6,messageCount);
            pstmt.setBoolean(7, status);

            // Execute the query
            pstmt.executeUpdate();
            System.out.println("Data inserted successfully.");
        } finally {
            // Close the connection
            con.close();
        }
    }

    /**
     * Replaces the stored destination folder for this file and destination type; fileType is bound
     * to the destType column, and when nothing matches no row changes and no error is raised.
     */
    public static void updateDestFolder(String tableName, String filePath, String newDest,String fileType) throws SQLException {
        Connection con = getConnection();
        String query = "UPDATE " + tableName + " SET currentDestFolder = ? WHERE FilePath = ? AND destType = ?";

        try (PreparedStatement pst = con.prepareStatement(query)) {
            pst.setString(1, newDest);
            pst.setString(2, filePath);
            pst.setString(3,fileType);
            pst.executeUpdate();
            System.out.println("Destination folder updated successfully for " + filePath);
        } finally {
            con.close();
        }
    }

    /**
     * Prints the counts and status of the first row in AllData.tableName for this file and
     * destination type, or a not-found line; nothing is returned, and the path is matched exactly
     * as passed.
     */
    public static void printFileStatus(String filePath, String destType) throws SQLException {
        Connection con = getConnection();
        String query = "SELECT totalMessageCount, messageCount, status FROM " + AllData.tableName +
                       " WHERE FilePath = ? AND destType = ?";

        try (PreparedStatement pstmt = con.prepareStatement(query)) {
            pstmt.setString(1, filePath);
            pstmt.setString(2, destType);

            try (ResultSet rs = pstmt.executeQuery()) {
                if (rs.next()) {
                    int totalMessageCount = rs.getInt("totalMessageCount");
                    int messageCount = rs.getInt("messageCount");
                    boolean status = rs.getBoolean("status");

                    System.out.println("File: " + filePath);
                    System.out.println("Total messages: " + totalMessageCount);
                    System.out.println("Messages processed: " + messageCount);
                    System.out.println("Status: " + (status ? "Complete" : "Incomplete"));
                } else {
                    System.out.println("File not found in database: " + filePath);
                }
            }
        } finally {
            con.close();
        }
    }

    
    /**
     * Returns the stored destination folder for a file, with backslashes written as "//", or the
     * empty string when no row matches or any exception occurs; the connection is opened inside
     * the try, so every error is logged through MainFrame.logger and none reaches the caller.
     */
    public static String getDestFolder(String tableName,String filePath,String destType) throws SQLException {
        String query = "SELECT currentDestFolder FROM "+tableName+" WHERE FilePath = ? AND destType=?";
        try {
            Connection con = getConnection();
            try (PreparedStatement pstmt = con.prepareStatement(query)) {
                filePath = filePath.replace("//", "\\");
                pstmt.setString(1, filePath);
                pstmt.setString(2,destType);
                try (ResultSet rs = pstmt.executeQuery()) {
                    if (rs.next()) {
                        return rs.getString("currentDestFolder").replace("\\", "//");
                    }
                }
            } finally {
                if (con != null) {
                    con.close();
                }
            }
        } catch (Exception e) {
            MainFrame.logger.log(Level.SEVERE, "Error", e);
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Tells whether the message at a given position has already been counted for this file, by
     * comparing the position with the stored messageCount after the same "//" normalisation; no
     * matching row gives false.
     */
    public static boolean getConversionStatusForEvent(String tableName,String filePath, String destType,int eventIndex) throws SQLException {
        Connection con = getConnection();
        try {
            String query = "SELECT messageCount FROM " + tableName + " WHERE FilePath=? AND destType=?";
            try (PreparedStatement stmt = con.prepareStatement(query)) {
                filePath = filePath.replace("//", "\\");
                stmt.setString(1, filePath);
                stmt.setString(2, destType);

                try (ResultSet rs = stmt.executeQuery()) {
                    if (rs.next()) {
                        int convertedCount = rs.getInt(1);
                        // Example: with messageCount 5, positions 0 to 4 return true and 5 returns
                        // false; a NULL count reads as 0, which makes every non-negative position
                        // false.
                        return eventIndex < convertedCount; // message is already migrated
                    }
                }
            }
        } finally {
            if (con != null) con.close();
        }
        return false;
    }


   /**
    * Returns the stored messageCount for this file and destination type after the "//" to
    * backslash normalisation, or 0 when no row matches.
    */
   public static int getconvertedMessage(String tableName, String filePath, String destType) throws SQLException {
    Connection con = getConnection();
    try {
        String query = "SELECT messageCount FROM " + tableName + " WHERE FilePath=? AND destType =?;";
        try (PreparedStatement stmt = con.prepareStatement(query)) {
            filePath = filePath.replace("//", "\\");
            stmt.setString(1, filePath);
            stmt.setString(2, destType);
            try (ResultSet rs = stmt.executeQuery()) {
                if (rs.next()) {
                    // getInt yields 0 for a NULL column, so a row whose count was never set looks
                    // the same to callers as a missing row.
                    return rs.getInt(1);
                }
            }
        }
    } finally {
        if (con != null)
            con.close();
    }
    return 0;
}

/**
 * Returns the status flag for the file and destination type, false when no row matches;
 * connection, statement and result set all close through try-with-resources.
 */
public static boolean getConversionStatus(String tableName, String filePath, String destType) throws SQLException {
    String query = "SELECT status FROM " + tableName + " WHERE FilePath=? AND destType = ?;";

    try (Connection con = getConnection();
         PreparedStatement stmt = con.prepareStatement(query)) {

        filePath = filePath.replace("//", "\\");
        stmt.setString(1, filePath);
        stmt.setString(2, destType);

        try (ResultSet rs = stmt.executeQuery()) {
            if (rs.next()) {
                // getBoolean reads any non-zero stored status as true and 0 or NULL as false, so
                // rows that got the default 0 from createTable read as false.
                return rs.getBoolean(1);
            }
        }
    }
    return false;
}

 /**
  * Reports whether at least one row matches the file and destination type; an SQLException from
  * the query is logged and yields false, while a failure inside getConnection still propagates
  * because it happens before the try.
  */
 public static boolean isFilePathPresent(String tableName,String filePath,String destType) throws SQLException {
    Connection con = getConnection();
    String query = "SELECT COUNT(*) AS count FROM "+tableName+" WHERE FilePath = ? AND destType = ?;";
    boolean isPresent = false;

    try (PreparedStatement pstmt = con.prepareStatement(query)) {
        // Unlike the other lookups, this collapses each pair of backslashes into one and leaves
        // "//" as it is, e.g. a path holding C:\\Mail\\a.pst is looked up as C:\Mail\a.pst.
        filePath = filePath.replace("\\\\", "\\");
        pstmt.setString(1, filePath);
        pstmt.setString(2,destType);
        try (ResultSet rs = pstmt.executeQuery()) {
            if (rs.next()) {
                isPresent = rs.getInt("count") > 0;
            }
        }
    } catch (SQLException e) {
        // Only SQLExceptions from preparing or running the query land here; the connection is
        // still closed by the finally block.
        MainFrame.logger.log(Level.SEVERE, "Error", e);
        e.printStackTrace();
    } finally {
        con.close();
    }
    return isPresent;
 }

    /**
     * Writes the processed-message count for one file and destination type and returns how many
     * rows changed; the value replaces the stored count rather than adding to it.
     */
    public static int updateFileCount(String tablename, String filePath, int messageCount,String destType) throws SQLException {
        int rowsAffected = 0;  // Initialize the variable to store the result
        String sanitizedTablename = tablename; // Sanitize and quote table name if necessary
        
        // Check if tablename contains spaces and quote it
        if (tablename.contains(" ")) {
            // Only names containing a space are quoted, with embedded double quotes doubled as SQL
            // requires, e.g. My Table becomes "My Table" and a"b c becomes "a""b c"; names without
            // spaces are used as they are.
            sanitizedTablename = "\"" + tablename.replace("\"", "\"\"") + "\""; // Quoting table name if it has spaces
        }
        Connection con = getConnection();
        try {
            // SQL query to update messageCount
            String query = "UPDATE " + sanitizedTablename + " SET messageCount = ? WHERE FilePath = ? AND destType = ?";
            
            // Debugging prints to check values
            System.out.println("Values: messageCount=" + messageCount + ", filePath=" + filePath + ", destType=" + destType);
            
            // Prepare statement
            try (PreparedStatement pstmt = con.prepareStatement(query)) {
                // Normalize path
                filePath = filePath.replace("//", "\\");

                // Set parameters
                pstmt.setInt(1, messageCount);
                pstmt.setString(2, filePath);
                pstmt.setString(3, destType);
                
                // Execute update
                rowsAffected = pstmt.executeUpdate();
                
                }
        } finally {
            if (con != null) {
                con.close();
            }
        }
        
        // A result of 0 also covers a row that has not been inserted yet, since UPDATE never
        // creates rows; insertDataToTable is what adds them.
        return rowsAffected;
    }

    /**
     * Same effect as updateStatus but normalises "//" in filePath to a backslash first and prints
     * nothing; every row matching both keys is changed.
     */
    public static void updateConversionStatus(String tablename, String filePath,boolean status,String destType) throws SQLException{
        Connection con = getConnection();
        try {
            String query = "UPDATE " + tablename + " SET status = ? WHERE FilePath = ? AND destType = ?";
            try (PreparedStatement pstmt = con.prepareStatement(query)) {
                filePath = filePath.replace("//", "\\");
                pstmt.setBoolean(1, status);
                pstmt.setString(2, filePath);
                pstmt.setString(3,destType);
                pstmt.executeUpdate();
            }
        }finally {
            if (con != null)
                con.close();
        }
    }


    /**
     * Removes the tracking rows for one file and destination type; every exception, including a
     * failed connection, is caught and logged, not rethrown, so the caller gets no signal either
     * way.
     */
    public static void deleteCompletedRow(String tablename, String filePath,String destType) {
        String query = "DELETE FROM "+tablename+" WHERE FilePath = ? AND destType = ?";
        try {
            Connection con = getConnection();
            try (PreparedStatement pstmt = con.prepareStatement(query)) {
                filePath = filePath.replace("//", "\\");
                pstmt.setString(1, filePath);
                pstmt.setString(2,destType);
                pstmt.executeUpdate();
            } finally {
                if (con != null)
                    con.close();
            }

        } catch (Exception e) {
            MainFrame.logger.log(Level.SEVERE, "Error", e);
            e.printStackTrace();
        }
    }

    // Deletes all rows from the table
    public static void deleteAllRows(String tableName) throws SQLException {
        // Clears every row but keeps the table and its columns, so no createTable call is needed
        // before inserting again; on the Id layouts the next inserted row again gets Id 1, the row
        // that updateRootFolder and getRootFolder use.
        Connection con = getConnection();
        try (Statement stmt = con.createStatement()) {
            String query = "DELETE FROM " + tableName;
            stmt.executeUpdate(query);
        }
        con.close();
    }


    /**
     * Ensures the table exists, then appends a row holding only the root folder name, leaving the
     * other columns NULL; on an empty table this row gets Id 1, the row that updateRootFolder,
     * getRootFolder and updateMsRootFolderId address.
     */
    public static void insertRootFolder(String tablename,String path) throws SQLException {
        createTable(tablename);
        String insertQuery = "INSERT INTO "+tablename+"(RootFolderName) VALUES(?);";
        Connection con = getConnection();
        PreparedStatement statement = con.prepareStatement(insertQuery);

        statement.setString(1,path);

        statement.executeUpdate();
        statement.close();
        con.close();
    }

    /**
     * Overwrites RootFolderName on the row with Id 1 only and changes nothing if that row is
     * absent, so insertRootFolder has to have run on the table first.
     */
    public static void updateRootFolder(String tablename,String root)throws SQLException{
        createTable(tablename);
        String updateQuery = "UPDATE "+tablename+" SET RootFolderName = ? WHERE Id = 1;";
        Connection con = getConnection();
        PreparedStatement statement = con.prepareStatement(updateQuery);
        statement.setString(1,root);
        System.out.println("Source: "+root);
        statement.executeUpdate();
        statement.close();
        con.close();
    }

    /**
     * Reads RootFolderName from the row with Id 1; the loop keeps the last value seen, which is
     * the only one since Id is the primary key, and null is returned when the row is missing.
     */
    public static String getRootFolder(String tablename)throws SQLException{
        Connection con = getConnection();
        Statement statement = con.createStatement();
        String fetchQuery = "SELECT * FROM "+tablename+" WHERE Id = 1;";
        String root = null;
        ResultSet rs = statement.executeQuery(fetchQuery);
        while(rs.next()){
            root = rs.getString("RootFolderName");
            System.out.println(root + " inside sqldbOffice");
        }
        statement.close();
        con.close();
        return root;
    }


    /**
     * Reports whether any row has this source folder, matched exactly; the first row found is
     * enough and the rest are not read.
     */
    public static boolean doesCurrentSourceFolderExists(String TableName,String folder)throws SQLException{
            Connection con = getConnection();
            String fetchQuery = "SELECT * FROM "+TableName+" WHERE currentSourceFolder = ? ;";
            try (PreparedStatement statement = con.prepareStatement(fetchQuery)) {
                statement.setString(1, folder);
                ResultSet rs = statement.executeQuery();
                if (rs.next()) {
                    return true;
                }
            } finally {
                con.close();
            }
            return false;

    }

    /**
     * Ensures the table exists and appends a row holding only the source folder; nothing in the
     * schema stops the same folder being added twice, and doesCurrentSourceFolderExists can check
     * first.
     */
    public static void insertSourceFolder(String tablename,String folderpath) throws SQLException {
        createTable(tablename);
        String insertQuery = "INSERT INTO "+tablename+"(currentSourceFolder) VALUES(?);";
        Connection con = getConnection();
        PreparedStatement statement = con.prepareStatement(insertQuery);

        statement.setString(1,folderpath);
        statement.executeUpdate();
        statement.close();
        con.close();
    }

    /**
     * Returns currentDestFolder from the first row with this source folder, or null when none
     * matches or insertDestFolder has not yet filled the column.
     */
    public static String gettheDestinationFolder(String tablename,String sourceFolder) throws SQLException {
        Connection con = getConnection();
        String fetchQuery = "SELECT * FROM "+tablename+" WHERE currentSourceFolder = ? ;";
        try (PreparedStatement statement = con.prepareStatement(fetchQuery)) {
            statement.setString(1, sourceFolder);
            ResultSet rs = statement.executeQuery();
            if (rs.next()) {
                return rs.getString("currentDestFolder");
            }
        } finally {
            con.close();
        }
        return null;
    }
    /**
     * Runs an UPDATE, not an INSERT: it fills currentDestFolder on every row whose source folder
     * matches and does nothing when none does, so insertSourceFolder must have added the row
     * first.
     */
    public static void insertDestFolder(String tablename,String folderpath,String DestFPath) throws SQLException {
        createTable(tablename);

        String updateQuery = "UPDATE "+tablename+" SET currentDestFolder = ? WHERE currentSourceFolder = ?;";
        Connection con = getConnection();
        PreparedStatement statement = con.prepareStatement(updateQuery);




        statement.setString(1,DestFPath);
        statement.setString(2,folderpath);
        System.out.println("Source: "+folderpath+" Set Dest:"+DestFPath);
        statement.executeUpdate();
        statement.close();
        con.close();
    }

    /**
     * Returns the Id of the first row with this source folder, or 0 when none matches;
     * auto-assigned Ids start at 1, so 0 marks a missing row.
     */
    public static int getCurrentRowId(String tableName,String sourceFolder)throws SQLException{
        Connection con = getConnection();
        String fetchQuery = "SELECT * FROM "+tableName+" WHERE currentSourceFolder = ? ;";
        try (PreparedStatement statement = con.prepareStatement(fetchQuery)) {
            statement.setString(1, sourceFolder);
            ResultSet rs = statement.executeQuery();
            if (rs.next()) {
                return rs.getInt("Id");
            }
        } finally {
            con.close();
        }
        return 0;
    }

    /**
     * Reads messageId from the row with the given Id, or null when there is none; the loop keeps
     * the last value, which is the only one when Id is the primary key.
     */
    public static String getuniqueMessageId (String TableName, int Id) throws SQLException {
        Connection con = getConnection();
        Statement statement = con.createStatement();
        // Id is an int, so concatenating it into the SQL can only produce digits and a possible
        // minus sign.
        String fetchQuery = "SELECT * FROM "+TableName+" WHERE Id = "+Id+";";
        String messageId = null;
        ResultSet rs = statement.executeQuery(fetchQuery);
        while(rs.next()){
            messageId = rs.getString("messageId");
        }
        statement.close();
        con.close();
        return messageId;


    }
    /**
     * Ensures the table exists, then stores msgId on the row with this Id; no row is created if
     * the Id is absent.
     */
    public static void updateUniqueId(String tablename,int id,String msgId)throws SQLException{
        createTable(tablename);
        String updateQuery = "UPDATE "+tablename+" SET messageId = ? WHERE Id = ?;";
        Connection con = getConnection();
        PreparedStatement statement = con.prepareStatement(updateQuery);
        statement.setString(1,msgId);
        statement.setInt(2,id);
        statement.executeUpdate();
        statement.close();
        con.close();

    }

    /**
     * Same pattern as updateUniqueId for folderId: createTable first, then an UPDATE by Id that
     * matches at most one row and changes nothing when the Id is absent.
     */
    public static void updateFolderId(String tablename,int id,String folderId)throws SQLException{
        createTable(tablename);
        String updateQuery = "UPDATE "+tablename+" SET folderId = ? WHERE Id = ?;";
        Connection con = getConnection();
        PreparedStatement statement = con.prepareStatement(updateQuery);
        statement.setString(1,folderId);
        statement.setInt(2,id);
        statement.executeUpdate();
        statement.close();
        con.close();
    }

    /**
     * Sets both folderId and RootFolderName on the row with Id 1, the same row updateRootFolder
     * writes, so whichever of the two runs last decides RootFolderName.
     */
    public static void updateMsRootFolderId(String tablename,String rootFolder,String folderId)throws SQLException{
        createTable(tablename);
        String updateQuery = "UPDATE "+tablename+" SET folderId=?, RootFolderName=? WHERE Id=?";
        Connection con = getConnection();
        PreparedStatement statement = con.prepareStatement(updateQuery);
        int id = 1;
        statement.setString(1,folderId);
        statement.setString(2,rootFolder);
        statement.setInt(3,id);
        statement.executeUpdate();
        statement.close();
        con.close();
    }
    /**
     * Appends a new row with folderId and RootFolderName; on an empty table it gets Id 1 and
     * becomes the row updateMsRootFolderId and getFolderId with Id 1 address.
     */
    public static void insertMsRootFolderId(String tablename,String rootFolder,String folderId)throws SQLException{
        createTable(tablename);
        String updateQuery = "INSERT INTO "+tablename+" (folderId, RootFolderName) VALUES (?, ?);";

        Connection con = getConnection();
        PreparedStatement statement = con.prepareStatement(updateQuery);
        statement.setString(1,folderId);
        statement.setString(2,rootFolder);
        statement.executeUpdate();
        statement.close();
        con.close();
    }

    /**
     * Returns folderId from the row with the given Id, bound as a parameter, or null when no row
     * has that Id or the column is unset.
     */
    public static String getFolderId (String TableName, int Id) throws SQLException {
        Connection con = getConnection();
        System.out.println(Id+" id");
        String fetchQuery = "SELECT * FROM "+TableName+" WHERE Id = ?;";
        PreparedStatement statement = con.prepareStatement(fetchQuery);
        statement.setInt(1, Id);
        String folderId = null;
        ResultSet rs = statement.executeQuery();
        while(rs.next()){
            folderId = rs.getString("folderId");
            System.out.println(folderId+" in side dd sql folder id");
        }
        statement.close();
        con.close();
        return folderId;


    }

    /**
     * Returns Path from the Label row with the highest Id, or null for an empty table; Label must
     * already exist, since this method does not create it and SQLite reports an unknown table as
     * an SQLException.
     */
    public static String findLastInsertedLabel() throws SQLException{
        Connection con = getConnection();
        Statement stmt = con.createStatement();
        String label = null;
        String fetchQuery = "SELECT * FROM Label ORDER BY Id DESC LIMIT 1 ;";
        ResultSet rs = stmt.executeQuery(fetchQuery);
        while(rs.next()){
            System.out.println(rs.getString("Path"));
            label= rs.getString("Path");
        }
        con.close();
        return label;
    }

    /**
     * Creates the Label table if absent; the methods here write only Id and Path, so DateFolder,
     * rootFolder and splitcount stay NULL.
     */
    public static void createTableForLabel() throws SQLException{
        Connection con = getConnection();
        String query = "CREATE TABLE IF NOT EXISTS Label(Id integer PRIMARY KEY, " +
                "Path varchar(2000),DateFolder varchar(100), rootFolder varchar(1000), splitcount Integer);";
        Statement stmt = con.createStatement();
        stmt.execute(query);
        con.close();
    }

    /**
     * Keeps a single Label row: the first call on an empty table inserts it, giving it Id 1, and
     * each later call overwrites Path on Id 1.
     */
    public static void insertLabel(String path)throws SQLException {
        createTableForLabel();
        Connection con = getConnection();
        String insertQuery = "";
        Statement schsqlstmt = con.createStatement();
        ResultSet reslt = schsqlstmt.executeQuery("select * from Label;");
        if(!reslt.next()){
            insertQuery = "INSERT INTO Label(Path) VALUES(?);";
        }else{
            insertQuery = "UPDATE Label SET Path = ? WHERE Id = 1;";
        }
        PreparedStatement statement = con.prepareStatement(insertQuery);
        statement.setString(1,path);
        statement.executeUpdate();
        con.close();
    }

    /**
     * Writes the path into the Label table's Path column by the same insert-or-update-Id-1 steps
     * as insertLabel, so the two share one stored value; it is distinct from the overload taking a
     * table name, which writes RootFolderName.
     */
    public static void insertRootFolder(String path)throws SQLException {
        createTableForLabel();
        Connection con = getConnection();
        String insertQuery = "";
        Statement schsqlstmt = con.createStatement();
        ResultSet reslt = schsqlstmt.executeQuery("select * from Label;");
        if(!reslt.next()){
            insertQuery = "INSERT INTO Label(Path) VALUES(?);";
        }else{
            insertQuery = "UPDATE Label SET Path = ? WHERE Id = 1;";
        }
        PreparedStatement statement = con.prepareStatement(insertQuery);
        statement.setString(1,path);
        statement.executeUpdate();
        con.close();
    }

    /**
     * Mailboxes holds one email address in the row with Id 1, kept current by insertMailBoxes.
     */
    public static void createTableForMailboxes() throws SQLException{
        Connection con = getConnection();
        String query = "CREATE TABLE IF NOT EXISTS Mailboxes(Id integer PRIMARY KEY, " +
                "Email varchar(100));";
        Statement stmt = con.createStatement();
        stmt.execute(query);
        con.close();
    }
    /**
     * Returns Email from the highest-Id Mailboxes row, or null when the table is empty; the table
     * must already exist.
     */
    public static String findLastMailBoxes() throws SQLException{
        String email= null;
        Connection con = getConnection();
        Statement stmt = con.createStatement();
        String fetchQuery = "SELECT * FROM Mailboxes ORDER BY Id DESC LIMIT 1 ;";
        ResultSet rs = stmt.executeQuery(fetchQuery);
        while(rs.next()){
            System.out.println(rs.getString("Email"));
            email= rs.getString("Email");
        }
        con.close();
        return email;
    }
    /**
     * Same single-row pattern as insertLabel: insert on an empty table, otherwise overwrite Email
     * on Id 1.
     */
    public static void insertMailBoxes(String email)throws SQLException {
        createTableForMailboxes();
        Connection con = getConnection();
        String insertQuery = "";
        Statement schsqlstmt = con.createStatement();
        ResultSet reslt = schsqlstmt.executeQuery("select * from Mailboxes;");
        if(!reslt.next()){
            insertQuery = "INSERT INTO Mailboxes(Email) VALUES(?);";
        }else{
            insertQuery = "UPDATE Mailboxes SET Email = ? WHERE Id = 1;";
        }
        PreparedStatement statement = con.prepareStatement(insertQuery);
        statement.setString(1,email);
        statement.executeUpdate();
        con.close();
    }


    /**
     * MessageDetails keeps one row whose Date, MessageCount and PageCount are written by three
     * methods, each changing only the columns it names.
     */
    public static void createTableForMassage() throws SQLException{
        Connection con =getConnection();
        String query = "CREATE TABLE IF NOT EXISTS MessageDetails(Id integer PRIMARY KEY, " +
                "Date varchar(2000) ,MessageCount integer, PageCount integer);";
        Statement stmt = con.createStatement();
        stmt.execute(query);
        con.close();
    }

    /**
     * Returns Date from the highest-Id row, or null when the table is empty or Date was never
     * written, e.g. when only insertPageCount has run.
     */
    public static String findLastMessage() throws SQLException{

        String date= null;
        Connection con = getConnection();
        Statement stmt = con.createStatement();
        String fetchQuery = "SELECT * FROM MessageDetails ORDER BY Id DESC LIMIT 1 ;";
        ResultSet rs = stmt.executeQuery(fetchQuery);
        while(rs.next()){
            System.out.println(rs.getString("Date"));
            date= rs.getString("Date");
        }
        con.close();
        return date;
    }

    /**
     * Returns MessageCount from the latest row, or 0 when the table is empty or the column is
     * NULL, since getInt maps NULL to 0.
     */
    public static int findLastMessageCount() throws SQLException{

        int count = 0;
        Connection con = getConnection();
        Statement stmt = con.createStatement();
        String fetchQuery = "SELECT * FROM MessageDetails ORDER BY Id DESC LIMIT 1 ;";
        ResultSet rs = stmt.executeQuery(fetchQuery);
        while(rs.next()){
            System.out.println(rs.getString("MessageCount"));
            count=  rs.getInt("MessageCount");
        }
        con.close();
        return count;
    }

    /**
     * Returns PageCount the same way; a row first created by insertMessage has a NULL PageCount,
     * which reads as 0.
     */
    public static int findLastPageCount() throws SQLException{

        int count = 0;
        Connection con = getConnection();
        Statement stmt = con.createStatement();
        String fetchQuery = "SELECT * FROM MessageDetails ORDER BY Id DESC LIMIT 1 ;";
        ResultSet rs = stmt.executeQuery(fetchQuery);
        while(rs.next()){
            System.out.println(rs.getString("PageCount"));
            count=  rs.getInt("PageCount");
        }
        con.close();
        return count;
    }
    /**
     * Stores the date text and message count in the single MessageDetails row, inserting it on an
     * empty table and otherwise updating Id 1; PageCount keeps its value.
     */
    public static void  insertMessage(String date,int messageCount)throws SQLException{
        createTableForMassage();
        Connection con = getConnection();
        String insertQuery = "";
        Statement schsqlstmt = con.createStatement();
        ResultSet reslt = schsqlstmt.executeQuery("select * from MessageDetails ;");
        if(!reslt.next()){
            insertQuery = "INSERT INTO MessageDetails (Date, MessageCount) VALUES (?, ?);";
        }else{
            insertQuery = "UPDATE MessageDetails SET Date = ?, MessageCount = ? WHERE Id = 1;";
        }
        PreparedStatement statement = con.prepareStatement(insertQuery);
        statement.setString(1, date);
        statement.setInt(2, messageCount);
        statement.executeUpdate();
        // closeOnCompletion marks each statement to close once its result sets close; closing the
        // connection on the next line releases them in any case.
        statement.closeOnCompletion();
        schsqlstmt.closeOnCompletion();
        con.close();
    }

    /**
     * Writes the given id string into the Date column of the single row, so findLastMessage
     * returns it afterwards; it shares that column with insertMessage, and the later call wins.
     */
    public static void  insertMessageId(String id)throws SQLException{
        createTableForMassage();
        Connection con =  getConnection();
        String insertQuery ="";
        Statement schsqlstmt = con.createStatement();
        ResultSet reslt = schsqlstmt.executeQuery("select * from MessageDetails;");
        if(!reslt.next()){
            insertQuery  = "INSERT INTO MessageDetails (Date) VALUES (?);";
        }else{
            insertQuery  = "UPDATE MessageDetails SET Date = ? WHERE Id = 1;";
        }
        PreparedStatement statement = con.prepareStatement(insertQuery);
        statement.setString(1,id);
        statement.executeUpdate();
        statement.close();
        con.close();
    }

    /**
     * Writes the page count into the single row the same way, leaving Date and MessageCount as
     * they are when the row exists.
     */
    public static void  insertPageCount(int pagecount)throws SQLException{
        createTableForMassage();
        Connection con =  getConnection();
        String insertQuery = "";
        Statement schsqlstmt = con.createStatement();
        ResultSet reslt = schsqlstmt.executeQuery("select * from MessageDetails;");
        if(!reslt.next()){
            insertQuery = "INSERT INTO MessageDetails (PageCount) VALUES (?);";
        }else{
            insertQuery  = "UPDATE MessageDetails SET PageCount = ? WHERE Id = 1;";
        }
        PreparedStatement statement = con.prepareStatement(insertQuery);
        statement.setInt(1,pagecount);
        statement.executeUpdate();
        reslt.close();
        statement.close();
        con.close();
    }

    /**
     * ShareDrivesFilesUpdated is a list of file names with auto-assigned Ids; the methods here
     * only append to it, and findShareDriveDataUpdated reads the newest.
     */
    public static void createTableForShareDrivesFilesUpdateted() throws SQLException {
        Connection con = getConnection();
        String query = "CREATE TABLE IF NOT EXISTS ShareDrivesFilesUpdated(Id integer PRIMARY KEY, " +
                "FileName varchar(2000) );";
        Statement stmt = con.createStatement();
        stmt.execute(query);
        con.close();
    }

    /**
     * Creates a caller-named table whose Id is text and the primary key, with columns in the order
     * Id, FileName, rootFolder that insertDriveDataUpdated's positional VALUES list depends on;
     * the SQL is printed before it runs.
     */
    public static void createTableForDrivesFilesUpdateted(String NameOfTable) throws SQLException {
        Connection con = getConnection();
        String query = "CREATE TABLE IF NOT EXISTS "+NameOfTable+"(Id varchar(2000) PRIMARY KEY, " +
                "FileName varchar(2000),rootFolder varchar(2000));";
        System.out.println(query);
        Statement stmt = con.createStatement();
        stmt.execute(query);
        con.close();
    }

    /**
     * Adds one row to the caller-named table; the create call beforehand is for
     * ShareDrivesFilesUpdated, so NameOfTable must already exist from
     * createTableForDrivesFilesUpdateted.
     */
    public static void insertDriveDataUpdated(String NameOfTable,String id,String fileName,String rootFolder) throws SQLException{
        createTableForShareDrivesFilesUpdateted();
        Connection con = getConnection();
        // With no column list, the three values fill the columns in declaration order; a second
        // insert with the same Id breaks the primary key and raises an SQLException, so
        // findDriveDataUpdated can check first.
        String insertQuery = "INSERT INTO "+NameOfTable+" VALUES(?,?,?);";
        try (PreparedStatement statement = con.prepareStatement(insertQuery)) {
            statement.setString(1,id);
            statement.setString(2,fileName);
            statement.setString(3,rootFolder);
            statement.executeUpdate();
        } finally {
            con.close();
        }
    }

    /**
     * Returns the largest rootFolder by text ordering, not the most recently added one, e.g. with
     * rows "Archive" and "Backup" it returns "Backup"; SQLite sorts NULL lowest, so null comes
     * back only when the table is empty or every rootFolder is NULL.
     */
    public static String findDriveRootFolder(String NameOfTable) throws SQLException{
        String rootFolder = null;
        Connection con = getConnection();
        Statement stmt = con.createStatement();
        String fetchQuery = "SELECT rootFolder FROM "+NameOfTable+" ORDER BY rootFolder DESC LIMIT 1 ;";
        ResultSet rs = stmt.executeQuery(fetchQuery);
        if(rs.next()){
            System.out.println(rs.getString("rootFolder"));
            rootFolder = rs.getString("rootFolder");
        }
        con.close();
        return rootFolder;
    }

    /**
     * Reports whether a row with this text Id exists in the named table.
     */
    public static boolean findDriveDataUpdated(String NameOfTable,String id) throws SQLException{
        Connection con = getConnection();
        String fetchQuery = "SELECT * FROM "+NameOfTable+" WHERE Id = ? ;";
        try (PreparedStatement statement = con.prepareStatement(fetchQuery)) {
            statement.setString(1, id);
            ResultSet rs = statement.executeQuery();
            if (rs.next()) {
                return true;
            }
        } finally {
            con.close();
        }
        return false;
    }
    /**
     * Appends a file name; each call adds a row, so the latest one carries the highest Id.
     */
    public static void insertShareDriveDataUpdated(String fileName) throws SQLException{
        createTableForShareDrivesFilesUpdateted();
        Connection con = getConnection();
        String insertQuery = "INSERT INTO ShareDrivesFilesUpdated(FileName) VALUES(?);";
        PreparedStatement statement = con.prepareStatement(insertQuery);
        statement.setString(1,fileName);
        statement.executeUpdate();
        con.close();
    }

    /**
     * Returns the FileName of the most recently appended row, or null for an empty table; the
     * table must already exist.
     */
    public static String findShareDriveDataUpdated() throws SQLException{

        String getFileName = null;
        Connection con = getConnection();
        Statement stmt = con.createStatement();
        String fetchQuery = "SELECT * FROM ShareDrivesFilesUpdated ORDER BY Id DESC LIMIT 1 ;";
        ResultSet rs = stmt.executeQuery(fetchQuery);
        while(rs.next()){
            System.out.println(rs.getString("FileName"));
            getFileName = rs.getString("FileName");
        }
        con.close();
        return getFileName;
    }

    /**
     * ContactData keeps one row pairing a file name with a count.
     */
    public static void createTableContactData() throws SQLException{
        Connection con = getConnection();
        String query = "CREATE TABLE IF NOT EXISTS ContactData(Id integer PRIMARY KEY, " +
                "FileName varchar(2000),Count integer);";
        Statement stmt = con.createStatement();
        stmt.execute(query);
        con.close();
    }
    /**
     * Stores fileName and count in the single ContactData row, inserting it on an empty table and
     * otherwise updating Id 1, so only the last call's values remain.
     */
    public static void insertContactData(String fileName,int count)throws SQLException {
        createTableContactData();
        Connection con = getConnection();
        String insertQuery = "";
        Statement schsqlstmt = con.createStatement();
        ResultSet reslt = schsqlstmt.executeQuery("select * from ContactData;");
        if(!reslt.next()){
            insertQuery = "INSERT INTO ContactData(FileName,Count) VALUES(?,?);";
        }else{
            insertQuery = "UPDATE ContactData SET FileName = ? , Count = ? WHERE Id = 1;";
        }
        PreparedStatement statement = con.prepareStatement(insertQuery);
        statement.setString(1,fileName);
        statement.setInt(2,count);
        statement.executeUpdate();
        statement.closeOnCompletion();
        con.close();
    }
    /**
     * Returns FileName from the latest ContactData row, or null when the table is empty.
     */
    public static String findContactData() throws SQLException{

        String getFileName = null;
        Connection con = getConnection();
        Statement stmt = con.createStatement();
        String fetchQuery = "SELECT * FROM ContactData ORDER BY Id DESC LIMIT 1 ;";
        ResultSet rs = stmt.executeQuery(fetchQuery);
        while(rs.next()){
            System.out.println(rs.getString("FileName"));
            getFileName = rs.getString("FileName");
        }
        con.close();
        return getFileName;
    }

    /**
     * Returns Count from that same row, or 0 when the table is empty or Count is NULL.
     */
    public static int findContactCount() throws SQLException{

        int cnt = 0;
        Connection con = getConnection();
        Statement stmt = con.createStatement();
        String fetchQuery = "SELECT * FROM ContactData ORDER BY Id DESC LIMIT 1 ;";
        ResultSet rs = stmt.executeQuery(fetchQuery);
        while(rs.next()){
            System.out.println(rs.getInt("Count"));
            cnt = rs.getInt("Count");
        }
        con.close();
        return cnt;
    }

    /**
     * CalendarData has the same shape as ContactData: one row with a file name and a count.
     */
    public static void createTableCalendarData() throws SQLException{
        Connection con =getConnection();
        String query = "CREATE TABLE IF NOT EXISTS CalendarData(Id integer PRIMARY KEY, " +
                "FileName varchar(2000),Count integer);";
        Statement stmt = con.createStatement();
        stmt.execute(query);
        con.close();

    }
    /**
     * Same insert-or-update-Id-1 steps as insertContactData, applied to CalendarData.
     */
    public static void insertCalendarData(String fileName,int count)throws SQLException{
        createTableCalendarData();
        Connection con = getConnection();
        String insertQuery = "";
        Statement schsqlstmt = con.createStatement();
        ResultSet reslt = schsqlstmt.executeQuery("select * from CalendarData;");
        if(!reslt.next()){
            insertQuery = "INSERT INTO CalendarData(FileName,Count) VALUES(?,?);";
        }else{
            insertQuery = "UPDATE CalendarData SET FileName = ? , Count = ? WHERE Id = 1;";
        }
        PreparedStatement statement = con.prepareStatement(insertQuery);
        statement.setString(1,fileName);
        statement.setInt(2,count);
        statement.executeUpdate();
        con.close();
    }
    /**
     * Returns FileName from the latest CalendarData row, or null for an empty table.
     */
    public static String findCalendarData() throws SQLException{
        String getFileName = null;
        Connection con = getConnection();
        Statement stmt = con.createStatement();
        String fetchQuery = "SELECT * FROM CalendarData ORDER BY Id DESC LIMIT 1 ;";
        ResultSet rs = stmt.executeQuery(fetchQuery);
        while(rs.next()){
            System.out.println(rs.getString("FileName"));
            getFileName = rs.getString("FileName");
        }
        con.close();
        return getFileName;
    }

    /**
     * Returns Count from the latest CalendarData row, 0 when the table is empty or the value is
     * NULL.
     */
    public static int findCalenderCount() throws SQLException{

        int cnt = 0;
        Connection con = getConnection();
        Statement stmt = con.createStatement();
        String fetchQuery = "SELECT * FROM CalendarData ORDER BY Id DESC LIMIT 1 ;";
        ResultSet rs = stmt.executeQuery(fetchQuery);
        while(rs.next()){
            System.out.println(rs.getInt("Count"));
            cnt = rs.getInt("Count");
        }
        con.close();
        return cnt;
    }

    /**
     * PhotoData keeps one row holding a single file name.
     */
    public static void createTablePhotosData() throws SQLException{
        Connection con = getConnection();
        String query = "CREATE TABLE IF NOT EXISTS PhotoData(Id integer PRIMARY KEY, " +
                "FileName varchar(2000));";
        Statement stmt = con.createStatement();
        stmt.execute(query);
        con.close();
    }
    /**
     * Inserts the file name on an empty table, otherwise overwrites it on Id 1.
     */
    public static void insertPhotosData(String fileName)throws SQLException{

        createTablePhotosData();
        Connection con = getConnection();
        String insertQuery = "";
        Statement schsqlstmt = con.createStatement();
        ResultSet reslt = schsqlstmt.executeQuery("select * from PhotoData;");
        if(!reslt.next()){
            insertQuery = "INSERT INTO PhotoData(FileName) VALUES(?);";
        }else{
            insertQuery = "UPDATE PhotoData SET FileName = ? WHERE Id = 1;";
        }
        PreparedStatement statement = con.prepareStatement(insertQuery);
        statement.setString(1,fileName);
        statement.executeUpdate();
        con.close();
    }
    /**
     * Returns the stored PhotoData file name, or null when nothing has been stored.
     */
    public static String findPhotosData() throws SQLException{
        String getFileName = null;
        Connection con = getConnection();
        Statement stmt = con.createStatement();
        String fetchQuery = "SELECT * FROM PhotoData ORDER BY Id DESC LIMIT 1 ;";
        ResultSet rs = stmt.executeQuery(fetchQuery);
        while(rs.next()){
            System.out.println(rs.getString("FileName"));
            getFileName = rs.getString("FileName");
        }
        con.close();

        return getFileName;
    }

    /**
     * ckMessageDetails keeps one row with a numeric TimeStamp, declared BIGINT so a 64-bit long
     * fits, and a message count.
     */
    public static void createTableForCkMassage() throws SQLException{
        Connection con = getConnection();
        String query = "CREATE TABLE IF NOT EXISTS ckMessageDetails(Id integer PRIMARY KEY, " +
                "TimeStamp BIGINT ,MessageCount integer);";
        Statement stmt = con.createStatement();
        stmt.execute(query);
        con.close();
    }

    /**
     * Returns TimeStamp from the latest row as a long, 0 when the table is empty or the value is
     * NULL; the printed copy read through getString does not affect the returned value.
     */
    public static long findCkLastMessage() throws SQLException{

        long msSec = 0;
        Connection con = getConnection();
        Statement stmt = con.createStatement();
        String fetchQuery = "SELECT * FROM ckMessageDetails ORDER BY Id DESC LIMIT 1 ;";
        ResultSet rs = stmt.executeQuery(fetchQuery);
        while(rs.next()){
            System.out.println(rs.getString("TimeStamp"));
            msSec= rs.getLong("TimeStamp");
        }
        con.close();
        return msSec;
    }

    /**
     * Returns MessageCount from the latest ckMessageDetails row, 0 when the table is empty or the
     * value is NULL.
     */
    public static int findCkLastMessageCount() throws SQLException{

        int  count= 0;
        Connection con = getConnection();
        Statement stmt = con.createStatement();
        String fetchQuery = "SELECT * FROM ckMessageDetails ORDER BY Id DESC LIMIT 1 ;";
        ResultSet rs = stmt.executeQuery(fetchQuery);
        while(rs.next()){
            System.out.println(rs.getString("MessageCount"));
            count= rs.getInt("MessageCount");
        }
        con.close();
        return count;
    }
    /**
     * Stores the timestamp and count in the single row, inserting on an empty table and otherwise
     * updating Id 1; both columns are written on every call.
     */
    public static void ckinsertMessage(long date,int messageCount)throws SQLException{
        createTableForCkMassage();
        Connection con = getConnection();
        String insertQuery = "";
        Statement schsqlstmt = con.createStatement();
        ResultSet reslt = schsqlstmt.executeQuery("select * from ckMessageDetails ;");
        if(!reslt.next()){
            insertQuery = "INSERT INTO ckMessageDetails (TimeStamp, MessageCount) VALUES (?, ?);";
        }else{
            insertQuery = "UPDATE ckMessageDetails SET TimeStamp = ?, MessageCount = ? WHERE Id = 1;";
        }
        PreparedStatement statement = con.prepareStatement(insertQuery);
        statement.setLong(1, date);
        statement.setInt(2, messageCount);
        statement.executeUpdate();
        con.close();
    }

    /**
     * msLabel is a second single-path table kept apart from Label, with the same one-row pattern.
     */
    public static void createTableForMSLabel() throws SQLException{
        Connection con = getConnection();
        String query = "CREATE TABLE IF NOT EXISTS msLabel(Id integer PRIMARY KEY, " +
                "Path varchar(2000));";
        Statement stmt = con.createStatement();
        stmt.execute(query);
        con.close();
    }
    /**
     * Inserts on an empty msLabel, otherwise overwrites Path on Id 1.
     */
    public static void insertMSLabel(String path)throws SQLException{
        createTableForMSLabel();
        Connection con = getConnection();
        String insertQuery = "";
        Statement schsqlstmt = con.createStatement();
        ResultSet reslt = schsqlstmt.executeQuery("select * from msLabel;");
        if(!reslt.next()){
            insertQuery = "INSERT INTO msLabel(Path) VALUES(?);";
        }else{
            insertQuery = "UPDATE msLabel SET Path = ? WHERE Id = 1;";
        }
        PreparedStatement statement = con.prepareStatement(insertQuery);
        statement.setString(1,path);
        statement.executeUpdate();
        con.close();
    }

    /**
     * Returns Path from the latest msLabel row, or null when empty; msLabel must already exist.
     */
    public static String findLastInsertedMSLabel()  throws SQLException{
        Connection con = getConnection();
        Statement stmt = con.createStatement();
        String label = null;
        String fetchQuery = "SELECT * FROM msLabel ORDER BY Id DESC LIMIT 1 ;";
        ResultSet rs = stmt.executeQuery(fetchQuery);
        while(rs.next()){
            System.out.println(rs.getString("Path"));
            label= rs.getString("Path");
        }
        con.close();
        return label;
    }


    /**
     * Opens a connection to a second database in a config subfolder of the same application
     * folder, so UserList lives in its own file and nothing run on Backup.db, such as
     * deleteAllRows, touches it. Like getConnection, it creates missing folders and leaves closing
     * to the caller.
     */
    public static Connection getConnectionForUserLimit() throws SQLException {
        File dir = null;
        String folderName = makeSafeFolderName(AllData.messageboxtitle);
        if (System.getProperty("os.name").toLowerCase().contains("windows")) {
            dir = new File(System.getenv("APPDATA") + File.separator + folderName + File.separator + "config");
        } else {
            dir = new File(System.getProperty("user.home") + File.separator + "Library" +
                    File.separator + "Application Support" + File.separator + folderName + File.separator + "config");
        }

        if (!dir.exists()) {
            dir.mkdirs();
            System.out.println("File create successs .....");
        }
        // The database file name ConfigFile_9821 has no extension; SQLite does not need one.
        String dbUrl = "jdbc:sqlite:" + dir.getAbsoluteFile() + File.separator + "ConfigFile_9821";
        return DriverManager.getConnection(dbUrl);
    }

    // Holds the user ids recorded in the config database
    public static void createTableForUserLimitation() throws SQLException {
        // IF NOT EXISTS makes repeat calls harmless; the table must exist before insertUserID or
        // totalUsers run, as neither creates it, and userId as primary key admits each id once.
        String NameOfTable = "UserList";
        Connection con = getConnectionForUserLimit();
        String query = "CREATE TABLE IF NOT EXISTS "+NameOfTable+"(userId varchar(2000) PRIMARY KEY);";
        System.out.println(query);
        Statement stmt = con.createStatement();
        stmt.execute(query);
        stmt.close();
        con.close();

    }

    /**
     * Reports whether the UserList table exists in the config database, not whether it holds any
     * users; the size of the list from totalUsers gives that.
     */
    public static boolean userAvailable() throws SQLException{
        String tableName = "UserList";
        Connection con = getConnectionForUserLimit();
        String query = "SELECT COUNT(*) as count FROM sqlite_master WHERE type='table' AND name=?;";

        try (PreparedStatement stmt = con.prepareStatement(query)) {
            stmt.setString(1, tableName);
            ResultSet rs = stmt.executeQuery();
            return rs.getInt("count") > 0;
        } finally {
            con.close();
        }
    }

    /**
     * Returns the first column, userId, of every UserList row as strings in a raw List; the query
     * has no ORDER BY, so the order is whatever SQLite returns, and an empty table gives an empty
     * list.
     */
    public static List totalUsers() throws SQLException{
        List resulttest  = new ArrayList();
        String tableName = "UserList";
        Connection con = getConnectionForUserLimit();
        Statement schsqlstmt =  con.createStatement();
        ResultSet reslt = schsqlstmt.executeQuery("Select * from " + tableName);
        while (reslt.next()) {
            resulttest.add(reslt.getString(1));
        }
        schsqlstmt.close();
        con.close();
        return resulttest;
    }
    

    /**
     * A null title yields an empty string; otherwise outer whitespace is trimmed and each
     * remaining space becomes an underscore, e.g. " Mail Backup Tool " gives "Mail_Backup_Tool",
     * while tabs and other characters stay as they are.
     */
    public static String makeSafeFolderName(String title) {
        if (title == null) return "";
        return title.trim().replace(" ", "_");  // Replaces spaces with underscores
    }

    /**
     * Adds one user id; inserting the same id again violates the primary key and throws an
     * SQLException, and the connection is closed either way.
     */
    public static void insertUserID(String userId) throws SQLException {
        Connection con = getConnectionForUserLimit();
        String insertQuery = "INSERT INTO UserList(userId) VALUES(?);";
        try (PreparedStatement statement = con.prepareStatement(insertQuery)) {
            statement.setString(1, userId);
            statement.executeUpdate();
        } finally {
            con.close();
        }
    }

}
