package android.support.v4.media

import android.os.Parcel
import android.os.Parcelable
import app.media.MediaKind
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig
import ixvelio.app.remove.screen.picker.data.SelectionType

/**
 * The app's Parcelable creators, merged into one class: [kind] names the class read back, in the
 * field order of that class's writeToParcel.
 */
@Suppress("UNCHECKED_CAST")
class a_2<T>(private val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(source: Parcel): T = when (kind) {
        25 -> AssetPickerConfig(
            source.readString()!!,
            MediaKind.valueOf(source.readString()!!),
            source.readParcelable<SelectionType>(SelectionType::class.java.classLoader)!!,
            source.readInt() != 0,
            source.readInt() != 0
        )
        else -> throw IllegalArgumentException("no creator of kind $kind")
    } as T

    override fun newArray(size: Int): Array<T?> = when (kind) {
        25 -> arrayOfNulls<AssetPickerConfig>(size)
        else -> throw IllegalArgumentException("no creator of kind $kind")
    } as Array<T?>
}
