/*
 * Runs a prepared Room query and turns rows of the EnhanceVideoTask table into EnhanceVideoTask
 * objects, with kind, fixed at construction, choosing the result shape and who releases the
 * statement. Kind 0 returns every row as a list and releases the statement when done. Kind 1
 * returns a list but keeps the statement, so the same object can be called again. Any other kind
 * returns only the first row, or null, and releases the statement. Columns are found by name, so
 * the SELECT may list them in any order, but each of the eleven must be present.
 */
package database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import ixvelio.app.remove.network.model.EnhanceVideoTask;
import ixvelio.app.remove.repository.room.IxveLioDatabase_Impl;

/**
 * No state is kept between calls besides the three final fields, so repeated call() on kind 1
 * rereads the current table contents each time.
 */
public final class EnhanceVideoTaskQuery implements Callable {
    /**
     * Selects the branch in both call() and finalize(): 0 and 1 return lists, any other value
     * returns a single task, and only 1 leaves releasing the statement to finalize().
     */
    public final int kind;
    public final TaskDao dao;
    /**
     * The compiled query with its arguments already bound; for kinds other than 1 it is released
     * back to Room after one use, so such an instance should not be called a second time.
     */
    public final RoomSQLiteQuery statement;

    public EnhanceVideoTaskQuery(TaskDao taskDao, RoomSQLiteQuery roomSQLiteQuery, int i2) {
        this.kind = i2;
        this.dao = taskDao;
        this.statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                // Passing null as the cancellation signal means the query cannot be cancelled
                // midway.
                Cursor query = ((IxveLioDatabase_Impl) this.dao.database).query(this.statement, null);
                try {
                    // Indices are resolved once before the loop; getColumnIndexOrThrow throws
                    // IllegalArgumentException if the SELECT lacks a column, before any row is
                    // read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "taskId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "upload_signed_url");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "local_path");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "download_signed_url");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "progress");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "quality");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "created_at");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "upload_video_at");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "upload_video_uuid");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "ai_completed_at");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    // Presized to the row count; a query that matches nothing yields an empty
                    // list, never null.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // taskId and progress are read without a null check because the table
                        // declares them NOT NULL. The three timestamp columns are boxed into Long
                        // so an SQL NULL stays null instead of becoming a number, and the nullable
                        // text columns map NULL to null.
                        arrayList.add(new EnhanceVideoTask(query.getString(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6), query.isNull(columnIndexOrThrow7) ? null : Long.valueOf(query.getLong(columnIndexOrThrow7)), query.isNull(columnIndexOrThrow8) ? null : Long.valueOf(query.getLong(columnIndexOrThrow8)), query.isNull(columnIndexOrThrow9) ? null : query.getString(columnIndexOrThrow9), query.isNull(columnIndexOrThrow10) ? null : Long.valueOf(query.getLong(columnIndexOrThrow10)), query.isNull(columnIndexOrThrow11) ? null : query.getString(columnIndexOrThrow11)));
                    }
                    return arrayList;
                } finally {
                    // Runs on success and on any exception from the mapping, so both the cursor
                    // and the statement are freed even when a column lookup throws.
                    query.close();
                    this.statement.release();
                }
            case 1:
                // Same mapping as kind 0, but the finally below closes only the cursor and leaves
                // the statement bound, so this instance can be invoked repeatedly and each call
                // runs the query anew.
                Cursor query2 = ((IxveLioDatabase_Impl) this.dao.database).query(this.statement, null);
                try {
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "taskId");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "upload_signed_url");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "local_path");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query2, "download_signed_url");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query2, "progress");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query2, "quality");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query2, "created_at");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query2, "upload_video_at");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query2, "upload_video_uuid");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query2, "ai_completed_at");
                    int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(query2, "status");
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        arrayList2.add(new EnhanceVideoTask(query2.getString(columnIndexOrThrow12), query2.isNull(columnIndexOrThrow13) ? null : query2.getString(columnIndexOrThrow13), query2.isNull(columnIndexOrThrow14) ? null : query2.getString(columnIndexOrThrow14), query2.isNull(columnIndexOrThrow15) ? null : query2.getString(columnIndexOrThrow15), query2.getInt(columnIndexOrThrow16), query2.isNull(columnIndexOrThrow17) ? null : query2.getString(columnIndexOrThrow17), query2.isNull(columnIndexOrThrow18) ? null : Long.valueOf(query2.getLong(columnIndexOrThrow18)), query2.isNull(columnIndexOrThrow19) ? null : Long.valueOf(query2.getLong(columnIndexOrThrow19)), query2.isNull(columnIndexOrThrow20) ? null : query2.getString(columnIndexOrThrow20), query2.isNull(columnIndexOrThrow21) ? null : Long.valueOf(query2.getLong(columnIndexOrThrow21)), query2.isNull(columnIndexOrThrow22) ? null : query2.getString(columnIndexOrThrow22)));
                    }
                    return arrayList2;
                } finally {
                    // Only the cursor is closed here; the statement stays live until finalize()
                    // releases it for this kind.
                    query2.close();
                }
            default:
                // The column mapping matches the list branches, but only the first row is read.
                Cursor query3 = ((IxveLioDatabase_Impl) this.dao.database).query(this.statement, null);
                try {
                    int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(query3, "taskId");
                    int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(query3, "upload_signed_url");
                    int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(query3, "local_path");
                    int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(query3, "download_signed_url");
                    int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(query3, "progress");
                    int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(query3, "quality");
                    int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(query3, "created_at");
                    int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(query3, "upload_video_at");
                    int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(query3, "upload_video_uuid");
                    int columnIndexOrThrow32 = CursorUtil.getColumnIndexOrThrow(query3, "ai_completed_at");
                    int columnIndexOrThrow33 = CursorUtil.getColumnIndexOrThrow(query3, "status");
                    EnhanceVideoTask enhanceVideoTask = null;
                    // If the query matches no row, moveToFirst returns false and null is returned;
                    // rows after the first are ignored, so three matches yield just the first in
                    // query order.
                    if (query3.moveToFirst()) {
                        enhanceVideoTask = new EnhanceVideoTask(query3.getString(columnIndexOrThrow23), query3.isNull(columnIndexOrThrow24) ? null : query3.getString(columnIndexOrThrow24), query3.isNull(columnIndexOrThrow25) ? null : query3.getString(columnIndexOrThrow25), query3.isNull(columnIndexOrThrow26) ? null : query3.getString(columnIndexOrThrow26), query3.getInt(columnIndexOrThrow27), query3.isNull(columnIndexOrThrow28) ? null : query3.getString(columnIndexOrThrow28), query3.isNull(columnIndexOrThrow29) ? null : Long.valueOf(query3.getLong(columnIndexOrThrow29)), query3.isNull(columnIndexOrThrow30) ? null : Long.valueOf(query3.getLong(columnIndexOrThrow30)), query3.isNull(columnIndexOrThrow31) ? null : query3.getString(columnIndexOrThrow31), query3.isNull(columnIndexOrThrow32) ? null : Long.valueOf(query3.getLong(columnIndexOrThrow32)), query3.isNull(columnIndexOrThrow33) ? null : query3.getString(columnIndexOrThrow33));
                    }
                    return enhanceVideoTask;
                } finally {
                    query3.close();
                    this.statement.release();
                }
        }
    }

    @Override
    public void finalize() throws Throwable {
        // Called by the garbage collector. Kind 1 releases the statement it kept open across calls
        // and returns without calling super.finalize. Other kinds, whose statement was already
        // released in call(), only delegate to super.
        switch (this.kind) {
            case 1:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
