/*
 * Tells Room how to build, drop, open and check the on-disk schema, at version 3, for the two app
 * tables EnhanceVideoTask and LUTItem. Room's open helper calls createAllTables for a new
 * database, dropAllTables for destructive resets and onPreMigrate before migrations run. It calls
 * onValidateSchema to compare what is on disk with the column definitions expected here, and a
 * failed validation carries both descriptions in its message. onOpen hands the opened connection
 * to the database object before the registered callbacks see it.
 */
package database.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import ixvelio.app.remove.repository.room.IxveLioDatabase_Impl;

public final class IxveLioDatabaseOpenHelper extends RoomOpenHelper.Delegate {
    public final IxveLioDatabase_Impl database;

    public IxveLioDatabaseOpenHelper(IxveLioDatabase_Impl database_Impl) {
        // The schema version Room compares with the version stored in the file to decide whether
        // migrations must run.
        super(3);
        this.database = database_Impl;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Column names, types and NOT NULL flags here must stay in step with onValidateSchema, the
        // insert statement in MultiInsertAdapter and the column lookups in EnhanceVideoTaskQuery;
        // IF NOT EXISTS makes a rerun harmless.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `EnhanceVideoTask` (`taskId` TEXT NOT NULL, `upload_signed_url` TEXT, `local_path` TEXT, `download_signed_url` TEXT, `progress` INTEGER NOT NULL, `quality` TEXT, `created_at` INTEGER, `upload_video_at` INTEGER, `upload_video_uuid` TEXT, `ai_completed_at` INTEGER, `status` TEXT, PRIMARY KEY(`taskId`))");
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `LUTItem` (`id` TEXT NOT NULL, `category` TEXT NOT NULL, `lut_url` TEXT NOT NULL, `name` TEXT NOT NULL, `premium` INTEGER NOT NULL, `thumbnail_url` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // This is Room's own bookkeeping table. INSERT OR REPLACE on a fixed id keeps a single row
        // holding the identity hash, which Room checks on later opens to detect a schema that no
        // longer matches this code.
        supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '74ed94b23b8fc1a496da7ac71591d31a')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Only the app's tables are dropped; room_master_table is left in place.
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `EnhanceVideoTask`");
        supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `LUTItem`");
        List arrayList = this.database.getCallbacks();
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                // only checks that each callback is non-null
                ((RoomDatabase.Callback) it.next()).getClass();
            }
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
        List arrayList = this.database.getCallbacks();
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                // only checks that each callback is non-null
                ((RoomDatabase.Callback) it.next()).getClass();
            }
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Removes Room's full-text-search sync triggers before migrations alter tables.
        DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
        IxveLioDatabase_Impl ixveLioDatabase_Impl = this.database;
        // The database object is notified before any callback, so its own open handling is
        // complete when the callbacks receive the connection.
        ixveLioDatabase_Impl.onDatabaseOpened(supportSQLiteDatabase);
        List arrayList = this.database.getCallbacks();
        if (arrayList != null) {
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                ((RoomDatabase.Callback) it.next()).onOpen(supportSQLiteDatabase);
            }
        }
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
        // Capacity matches the eleven expected columns. In each Column the fourth argument is the
        // primary-key position, so only taskId has 1 and every other column has 0.
        HashMap hashMap = new HashMap(11);
        hashMap.put("taskId", new TableInfo.Column("taskId", "TEXT", true, 1, null, 1));
        hashMap.put("upload_signed_url", new TableInfo.Column("upload_signed_url", "TEXT", false, 0, null, 1));
        hashMap.put("local_path", new TableInfo.Column("local_path", "TEXT", false, 0, null, 1));
        hashMap.put("download_signed_url", new TableInfo.Column("download_signed_url", "TEXT", false, 0, null, 1));
        hashMap.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0, null, 1));
        hashMap.put("quality", new TableInfo.Column("quality", "TEXT", false, 0, null, 1));
        hashMap.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, 1));
        hashMap.put("upload_video_at", new TableInfo.Column("upload_video_at", "INTEGER", false, 0, null, 1));
        hashMap.put("upload_video_uuid", new TableInfo.Column("upload_video_uuid", "TEXT", false, 0, null, 1));
        hashMap.put("ai_completed_at", new TableInfo.Column("ai_completed_at", "INTEGER", false, 0, null, 1));
        hashMap.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, 1));
        // Empty sets mean no foreign keys and no indices are expected; adding either to the table
        // without updating these sets makes validation fail.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        TableInfo tableInfo = new TableInfo("EnhanceVideoTask", hashMap, hashSet, hashSet2);
        TableInfo read = TableInfo.read(supportSQLiteDatabase, "EnhanceVideoTask");
        // TableInfo.read builds the same description from the live database. EnhanceVideoTask is
        // checked first and a mismatch returns at once, so LUTItem is not examined in that case.
        if (!tableInfo.equals(read)) {
            return new RoomOpenHelper.ValidationResult(false, "EnhanceVideoTask(ixvelio.app.remove.network.model.EnhanceVideoTask).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }
        HashMap hashMap2 = new HashMap(6);
        hashMap2.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        hashMap2.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, 1));
        hashMap2.put("lut_url", new TableInfo.Column("lut_url", "TEXT", true, 0, null, 1));
        hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        // premium is stored as INTEGER; MultiInsertAdapter writes 1 for true and 0 for false.
        hashMap2.put("premium", new TableInfo.Column("premium", "INTEGER", true, 0, null, 1));
        hashMap2.put("thumbnail_url", new TableInfo.Column("thumbnail_url", "TEXT", true, 0, null, 1));
        HashSet hashSet3 = new HashSet(0);
        HashSet hashSet4 = new HashSet(0);
        TableInfo tableInfo2 = new TableInfo("LUTItem", hashMap2, hashSet3, hashSet4);
        TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "LUTItem");
        // Success is reported only when both tables match.
        if (tableInfo2.equals(read2)) {
            return new RoomOpenHelper.ValidationResult(true, null);
        }
        return new RoomOpenHelper.ValidationResult(false, "LUTItem(ixvelio.app.remove.network.model.LUTItem).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
    }
}
