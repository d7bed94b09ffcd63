/*
 * Holds one shared default map entry whose key and value are both strings, created once during
 * class initialization.
 */
package app.gateway.builders;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringStringDefaults {
    public static final MapEntryLite stringStringDefault;

    static {
        // The same STRING field type describes both the key and the value.
        WireFormat.FieldType stringType = WireFormat.FieldType.STRING;
        stringStringDefault = MapEntryLite.newDefaultInstance(stringType, "", stringType, "");
    }
}
