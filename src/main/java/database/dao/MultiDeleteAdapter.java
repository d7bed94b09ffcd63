/*
 * Gives Room's SharedSQLiteStatement one of three fixed DELETE statements, chosen by kind: 0
 * empties LUTItem, 1 empties EnhanceVideoTask, and any other value removes WorkTag rows whose
 * work_spec_id is bound to the placeholder.
 */
package database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MultiDeleteAdapter extends SharedSQLiteStatement {
    public final int kind;

    public MultiDeleteAdapter(RoomDatabase roomDatabase, int i2) {
        super(roomDatabase);
        this.kind = i2;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM lutitem";
            case 1:
                return "DELETE FROM enhancevideotask";
            default:
                return "DELETE FROM worktag WHERE work_spec_id=?";
        }
    }
}
