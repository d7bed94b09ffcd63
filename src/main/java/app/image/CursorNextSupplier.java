/*
 * Each invoke advances cursor by one row. It returns current while a row exists, or null once
 * moveToNext fails. Both kind branches behave the same, so repeated calls yield rows until the
 * first null.
 */
package app.image;

import android.database.Cursor;

public final class CursorNextSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Cursor cursor;
    public final Cursor current;

    public CursorNextSupplier(Cursor cursor, Cursor cursor2, int kind) {
        this.kind = kind;
        this.cursor = cursor;
        this.current = cursor2;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.cursor.moveToNext() ? this.current : null;
            default:
                return this.cursor.moveToNext() ? this.current : null;
        }
    }
}
