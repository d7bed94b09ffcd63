package common

import android.os.Parcel
import android.os.Parcelable

import ixvelio.app.remove.norvitra.data.ClothItem
import ixvelio.app.remove.norvitra.data.NorviTraEditorConfig
import ixvelio.app.remove.norvitra.data.NorviTraHomeConfig

/**
 * The parcel creator of the passport-photo data classes, picked by [kind]: each reads the fields
 * in the order the class's writeToParcel writes them.
 */
class DialogClickListener<T>(
    val kind: Int
) : Parcelable.Creator<T> {
    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T {
        return when (kind) {
            26 -> ClothItem(parcel.readString(), parcel.readString())
            27 -> NorviTraEditorConfig(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
            else -> NorviTraHomeConfig(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        } as T
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> {
        return when (kind) {
            26 -> arrayOfNulls<ClothItem>(size)
            27 -> arrayOfNulls<NorviTraEditorConfig>(size)
            else -> arrayOfNulls<NorviTraHomeConfig>(size)
        } as Array<T?>
    }
}
