/*
 * Holds one shared default map entry for string keys mapping to Placement messages. Its value
 * default is Placement's default instance, and the entry is created at class initialization.
 */
package app.gateway.builders;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

import gateway.v1.InitializationResponseOuterClass$Placement;

public abstract class PlacementDefaults {
    public static final MapEntryLite stringMessageDefault = MapEntryLite.newDefaultInstance(WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE, InitializationResponseOuterClass$Placement.getDefaultInstance());
}
