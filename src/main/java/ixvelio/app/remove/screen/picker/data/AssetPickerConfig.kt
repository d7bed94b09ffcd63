/*
 * Describes what a picker screen should offer: the service name, the kind of media to select,
 * single or multiple selection, whether a camera option appears, and whether a pick is returned to
 * the caller at once. It implements Parcelable so it can travel between Android components.
 * writeToParcel fixes a field order, and CREATOR must read the fields back in that same order.
 * equals, hashCode and toString compare, hash and print all five fields.
 */
package ixvelio.app.remove.screen.picker.data

import android.os.Parcel
import android.os.Parcelable
import app.media.MediaKind

/**
 * All fields are read-only vals, so an instance never changes after it is built.
 */
class AssetPickerConfig(
    val service: String,
    val selectionAssetType: MediaKind,
    val selectionType: SelectionType,
    val showCameraOption: Boolean,
    val returnResultAndFinish: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order here is a contract with CREATOR, which has to read a string, the media-kind
        // name, a Parcelable and two ints in exactly this sequence.
        dest.writeString(this.service)
        dest.writeString(this.selectionAssetType.name)
        // writeParcelable also records the runtime class, so the Single or Multiple subtype can be
        // rebuilt through its own CREATOR.
        dest.writeParcelable(this.selectionType, flags)
        // Booleans are stored as ints, 1 for true and 0 for false.
        dest.writeInt(if (this.showCameraOption) 1 else 0)
        dest.writeInt(if (this.returnResultAndFinish) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AssetPickerConfig) return false
        if (service != other.service) return false
        if (selectionAssetType != other.selectionAssetType) return false
        if (selectionType != other.selectionType) return false
        if (showCameraOption != other.showCameraOption) return false
        if (returnResultAndFinish != other.returnResultAndFinish) return false
        return true
    }
    override fun hashCode(): Int {
        // Fields are folded in with a multiplier of 31, in the same order that equals compares
        // them.
        var r = service.hashCode()
        r = 31 * r + selectionAssetType.hashCode()
        r = 31 * r + selectionType.hashCode()
        r = 31 * r + showCameraOption.hashCode()
        r = 31 * r + returnResultAndFinish.hashCode()
        return r
    }

    override fun toString(): String = buildString {
        append("AssetPickerConfig(")
        append("service=").append(service).append(", ")
        append("selectionAssetType=").append(selectionAssetType).append(", ")
        append("selectionType=").append(selectionType).append(", ")
        append("showCameraOption=").append(showCameraOption).append(", ")
        append("returnResultAndFinish=").append(returnResultAndFinish)
        append(')')
    }

    companion object {

        /**
         * The Parcel framework finds this creator by reflection, so it must stay a public static
         * field named CREATOR.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AssetPickerConfig> = android.support.v4.media.a_2(25)
    }
}
