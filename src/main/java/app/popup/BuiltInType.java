/*
 * Maps an integer kind to one fixed Class, so one class can act as several type descriptors. The
 * shared constants CALENDAR through OTHER cover kinds 0 to 4.
 */
package app.popup;

import java.util.Calendar;
import java.util.Date;

import datatypes.ObjectTypeAdapter;

import datavalues.CustomTypeToken;

public final class BuiltInType extends PopupSupport {
    public static final BuiltInType CALENDAR = new BuiltInType(0);
    public static final BuiltInType DATE = new BuiltInType(1);
    public static final BuiltInType LONG = new BuiltInType(2);
    public static final BuiltInType CUSTOM = new BuiltInType(3);
    public static final BuiltInType OTHER = new BuiltInType(4);
    public final int kind;

    public BuiltInType(int kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final Class getTypeClass() {
        // Kinds 0 to 3 pick Calendar, Date, Long and CustomTypeToken. Every other kind falls
        // through to ObjectTypeAdapter, including 4 and any negative or larger value passed to the
        // public constructor.
        switch(this.kind) {
            case 0: {
                return Calendar.class;
            }
            case 1: {
                return Date.class;
            }
            case 2: {
                return Long.class;
            }
            case 3: {
                return CustomTypeToken.class;
            }
        }
        return ObjectTypeAdapter.class;
    }
}
