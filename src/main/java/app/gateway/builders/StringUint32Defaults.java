/*
 * Holds one shared default map entry for string keys with uint32 values, built when the class
 * loads.
 */
package app.gateway.builders;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringUint32Defaults {
    public static final MapEntryLite stringUint32Default = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.UINT32, 0);
}
