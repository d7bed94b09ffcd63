/*
 * Rebuilds two parcelled app objects chosen by kind: 25 gives an AssetPickerConfig and 12 a
 * MelvoVanRemoveBackgroundItem. newArray makes arrays of the same class, so the cast to T holds.
 * Any other kind throws IllegalArgumentException in both methods.
 */
package android.support.v4.media

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.media.MediaKind
import ixvelio.app.remove.melvovan.screen.home.MelvoVanRemoveBackgroundItem
import ixvelio.app.remove.screen.picker.data.AssetPickerConfig
import ixvelio.app.remove.screen.picker.data.SelectionType

/**
 * The app's Parcelable creators, merged into one class: [kind] names the class read back, in the
 * field order of that class's writeToParcel.
 */
@Suppress("UNCHECKED_CAST")
class a_2<T>(private val kind: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(source: Parcel): T = when (kind) {
        // MediaKind is written as its enum name, and the two booleans travel as ints, where any
        // nonzero value reads as true.
        25 -> AssetPickerConfig(
            source.readString()!!,
            MediaKind.valueOf(source.readString()!!),
            source.readParcelable<SelectionType>(SelectionType::class.java.classLoader)!!,
            source.readInt() != 0,
            source.readInt() != 0
        )
        // The list is an int flag, with 0 meaning null, then a count and that many ints, so the
        // ints 1, 2, 7, 9 read back as [7, 9].
        12 -> MelvoVanRemoveBackgroundItem(
            source.readParcelable<Uri>(Uri::class.java.classLoader)!!,
            source.readParcelable<Uri>(Uri::class.java.classLoader)!!,
            if (source.readInt() == 0) null else List(source.readInt()) { source.readInt() },
            source.readString()
        )
        else -> throw IllegalArgumentException("no creator of kind $kind")
    } as T

    override fun newArray(size: Int): Array<T?> = when (kind) {
        25 -> arrayOfNulls<AssetPickerConfig>(size)
        12 -> arrayOfNulls<MelvoVanRemoveBackgroundItem>(size)
        else -> throw IllegalArgumentException("no creator of kind $kind")
    } as Array<T?>
}
