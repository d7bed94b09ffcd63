/*
 * Top-level functions moved out of ServiceComposeUtils.kt, where the shrinker had merged them with
 * the home tool-list composables. Nothing calls them; they need classes not in the build (the ad
 * SDK stand-ins, AdParams, QualityType, the proto/metadata and time-zone types), so this file is
 * left out while ServiceComposeUtils.kt is built.
 */
package app.remove.ui

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import com.google.android.gms.ads.MobileAds
import com.inmobi.compliance.InMobiPrivacyCompliance
import graphics.QualityType
import metadata.TypeTable
import protobuf.Function
import protobuf.Property
import protobuf.ProtoType
import protobuf.ValueParameter
import ixvelio.app.remove.screen.aiart.AdParams
import timezone.ClassId
import zoneinfo.CachedZone
import zoneinfo.FixedZone
import zoneinfo.PrecomputedZone
import java.io.DataInput
import java.io.IOException

/**
 * Builds the ad request parameters from the string entries of bundle (a null bundle adds none),
 * the placement, the ad SDK version and the child-directed flag.
 */
fun buildAdParams(
    context: Context,
    placement: String,
    bundle: Bundle?
): AdParams {
    val map = hashMapOf<String, String?>()
    // Keys containing IABUSPrivacy_String are skipped here; the privacy string is read from
    // preferences below and passed to InMobi, not put in the map.
    bundle?.keySet()?.forEach { key ->
        if (key.contains("IABUSPrivacy_String")) return@forEach

        // Bundle.getString gives null for a value that is not a String, so such keys stay in the
        // map with a null value.
        map[key] = bundle.getString(key)
    }

    val prefs = context.getSharedPreferences("NonNullPackage", Context.MODE_PRIVATE)
    val iab = prefs.getString("IABUSPrivacy_String", null)
    if (iab != null) {
        InMobiPrivacyCompliance.setUSPrivacyString(iab)
    }

    // These three keys are written after the bundle entries, so they replace any bundle entries
    // with the same names.
    map["tp"] = placement
    map["tp-ver"] = MobileAds.getVersion().toString()
    // Only a tag value of exactly 1 gives "1"; every other value gives "0".
    map["coppa"] = if (MobileAds.getRequestConfiguration().tagForChildDirectedTreatment == 1) "1" else "0"
    return AdParams(map)
}

/**
 * Maps each matching blend constant to the PorterDuff mode of the same name; any other constant
 * gives null.
 */
fun QualityType.toPorterDuffMode(): PorterDuff.Mode? {
    return when (this) {
        QualityType.CLEAR -> PorterDuff.Mode.CLEAR
        QualityType.SRC -> PorterDuff.Mode.SRC
        QualityType.DST -> PorterDuff.Mode.DST
        QualityType.SRC_OVER -> PorterDuff.Mode.SRC_OVER
        QualityType.DST_OVER -> PorterDuff.Mode.DST_OVER
        QualityType.SRC_IN -> PorterDuff.Mode.SRC_IN
        QualityType.DST_IN -> PorterDuff.Mode.DST_IN
        QualityType.SRC_OUT -> PorterDuff.Mode.SRC_OUT
        QualityType.DST_OUT -> PorterDuff.Mode.DST_OUT
        QualityType.SRC_ATOP -> PorterDuff.Mode.SRC_ATOP
        QualityType.DST_ATOP -> PorterDuff.Mode.DST_ATOP
        QualityType.XOR -> PorterDuff.Mode.XOR
        QualityType.ADD -> PorterDuff.Mode.ADD
        QualityType.MULTIPLY -> PorterDuff.Mode.MULTIPLY
        QualityType.SCREEN -> PorterDuff.Mode.SCREEN
        QualityType.OVERLAY -> PorterDuff.Mode.OVERLAY
        QualityType.DARKEN -> PorterDuff.Mode.DARKEN
        QualityType.LIGHTEN -> PorterDuff.Mode.LIGHTEN
        else -> null
    }
}

/**
 * Bit 0x100 means the outer type is stored inline; otherwise bit 0x200 means it is looked up in
 * typeTable by id. Inline wins when both are set, and with neither bit set the result is null.
 */
fun getOuterType(type: ProtoType, typeTable: TypeTable): ProtoType? {
    val flags = type.flags
    return when {
        (flags and 0x100) == 0x100 -> type.outerType
        (flags and 0x200) == 0x200 -> typeTable[type.outerTypeId]
        else -> null
    }
}

fun readClassId(input: DataInput, id: String): ClassId {
    return when (input.readUnsignedByte()) {
        // 'C': cached precomputed zone
        67 -> CachedZone(PrecomputedZone.read(input, id))
        // 'F': fixed zone
        70 -> {
            // Reads a UTF name, then two durations in readDuration's encoding, narrowed to Int.
            val fixed = FixedZone(id, input.readUTF(), readDuration(input).toInt(), readDuration(input).toInt())
            // A fixed zone equal to UTC is swapped for the shared ClassId.UTC instance.
            if (fixed == ClassId.UTC) {
                ClassId.UTC
            } else {
                fixed
            }
        }
        // 'P': precomputed zone
        80 -> PrecomputedZone.read(input, id)

        else -> throw IOException("Invalid encoding")
    }
}

/**
 * The top two bits of the first byte pick the encoding, and the result is in milliseconds. With 0
 * the low six bits alone, sign-extended, count half hours: 0x02 gives 3,600,000 and 0x3F gives
 * -1,800,000.
 */
fun readDuration(input: DataInput): Long {
    val header = input.readUnsignedByte()
    val hh = header shr 6

    if (hh == 1) {
        // The header's low six bits, sign-extended, plus three more bytes form a signed count of
        // minutes. Header 0x40 followed by bytes 0, 0, 1 gives 1, so the result is 60,000.
        val i =
            ((header shl 26) shr 2) or
                    (input.readUnsignedByte() shl 16) or
                    (input.readUnsignedByte() shl 8) or
                    input.readUnsignedByte()
        return i * 60_000L
    }

    if (hh == 2) {
        // The six header bits, sign-extended, plus four more bytes form a count of seconds,
        // multiplied by 1000.
        val l = ((header.toLong() shl 58) shr 26) or
                (input.readUnsignedByte() shl 24).toLong() or
                (input.readUnsignedByte().toLong() shl 16) or
                (input.readUnsignedByte().toLong() shl 8) or
                input.readUnsignedByte().toLong()
        return l * 1000L
    }

    if (hh == 3) {
        // With both top bits set, a full eight-byte value follows and is returned as it is.
        return input.readLong()
    }

    val l = (header shl 26 shr 26).toLong()
    return l * 1_800_000
}

/**
 * An inline vararg element type is checked first, then a table id when bit 0x40 is set. Otherwise
 * there is none and the result is null.
 */
fun getVarargElementType(function: Function, typeTable: TypeTable): ProtoType? {
    return when {
        function.hasVarargElementType() -> function.varargElementType
        (function.flags and 0x40) == 0x40 -> function.varargElementTypeId.let(typeTable::get)
        else -> null
    }
}

/**
 * Bit 8 means the return type is inline and bit 0x10 means it is a table id. With neither bit set,
 * error throws IllegalStateException.
 */
fun getReturnType(function: Function, typeTable: TypeTable): ProtoType {
    val flags = function.flags
    return when {
        (flags and 8) == 8 -> function.returnType
        (flags and 0x10) == 0x10 -> function.returnTypeId.let(typeTable::get)
        else -> error("No returnType in ProtoBuf.Function")
    }
}

/**
 * Uses the same bits as getReturnType, but reads them from a property.
 */
fun getPropertyReturnType(property: Property, typeTable: TypeTable): ProtoType {
    val flags = property.flags
    return when {
        (flags and 8) == 8 -> property.returnType
        (flags and 0x10) == 0x10 -> property.returnTypeId.let(typeTable::get)
        else -> error("No returnType in ProtoBuf.Property")
    }
}

/**
 * Uses bit 4 for an inline type and bit 8 for a table id; with neither set it throws.
 */
fun getValueParameterType(valueParameter: ValueParameter, typeTable: TypeTable): ProtoType {
    val flags = valueParameter.flags
    return when {
        (flags and 4) == 4 -> valueParameter.type
        (flags and 8) == 8 -> valueParameter.typeId.let(typeTable::get)
        else -> error("No type in ProtoBuf.ValueParameter")
    }
}
