/*
 * Room database implementation for two tables, EnhanceVideoTask and LUTItem. It builds the open
 * helper and invalidation tracker that Room uses, and declares no auto-migrations or type
 * converters. clearAllTables empties both tables in one transaction. Each DAO is created lazily
 * once per database and then shared by every caller.
 */
package ixvelio.app.remove.repository.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import database.dao.ButtonAction;
import database.dao.MultiDeleteAdapter;
import database.dao.MultiInsertAdapter;
import database.dao.IxveLioDatabaseOpenHelper;
import database.dao.TaskDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class IxveLioDatabase_Impl extends IxveLioDatabase {

    /**
     * Volatile so the unlocked first check in the getters sees a DAO fully published by another
     * thread.
     */
    public volatile TaskDao _enhanceVideoTaskDao;

    public volatile ButtonAction _lUTItemDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap shadowTablesMap = new HashMap<>(0);
        HashMap viewTables = new HashMap<>(0);
        // Changes are tracked by these two table names; there are no shadow or view tables to map.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "EnhanceVideoTask", "LUTItem");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two constant strings fill RoomOpenHelper's identity-hash and legacy-hash parameters,
        // which are checked against the schema recorded in an existing database file.
        final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new IxveLioDatabaseOpenHelper(this), "74ed94b23b8fc1a496da7ac71591d31a", "32170dec30839d1b0672f4956e15a4b9");
        final Context context = config.context;
        final SupportSQLiteOpenHelper.Configuration _sqlDb = new SupportSQLiteOpenHelper.Configuration(context, config.name, _openCallback, false, false);
        // The concrete helper comes from the factory in the configuration, not from a fixed class.
        return config.sqliteOpenHelperFactory.create(_sqlDb);
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecsMap) {
        return new ArrayList<>();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        final HashMap _typeConvertersMap = new HashMap<>();
        // Empty lists: neither DAO needs a type converter.
        _typeConvertersMap.put(TaskDao.class, Collections.emptyList());
        _typeConvertersMap.put(ButtonAction.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final void clearAllTables() {
        // Rejects calls on the main thread before any database work starts.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `EnhanceVideoTask`");
            _db.execSQL("DELETE FROM `LUTItem`");
            // If either DELETE throws, this line is skipped and endTransaction in finally rolls
            // both deletions back.
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public final ButtonAction lutItemDao() {
        // Double-checked locking: once the DAO exists, the fast path skips the lock, and the
        // second check under the lock stops two threads from both building one.
        if (_lUTItemDao != null) {
            return _lUTItemDao;
        } else {
            synchronized(this) {
                if(_lUTItemDao == null) {
                    ButtonAction dao = new ButtonAction();
                    // The DAO is fully wired with its database and both adapters before it is
                    // stored, so no thread sees a half-built DAO.
                    dao.__db = this;
                    dao.__insertionAdapterOfLUTItem = new MultiInsertAdapter(this, 0);
                    dao.__deletionAdapterOfLUTItem = new MultiDeleteAdapter(this, 0);
                    _lUTItemDao = dao;
                }
                return _lUTItemDao;
            }
        }
    }

    @Override
    public final TaskDao enhanceVideoTaskDao() {
        if (_enhanceVideoTaskDao != null) {
            return _enhanceVideoTaskDao;
        } else {
            synchronized(this) {
                if(_enhanceVideoTaskDao == null) {
                    _enhanceVideoTaskDao = new TaskDao(this);
                }
                return _enhanceVideoTaskDao;
            }
        }
    }
}
