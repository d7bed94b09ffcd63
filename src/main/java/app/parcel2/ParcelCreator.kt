/*
 * Rebuilds parcelled objects of one of two types, chosen by the kind code: 0 builds a
 * HomeServiceUseCaseItem and any other value builds a SaveImageResult. Values are read back in a
 * fixed order, so that order must match the order in which they were written.
 */
package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem

@Suppress("UNCHECKED_CAST")
class ParcelCreator<T>(val kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T {
        return when (kind) {
            // Reads two strings, an int flag, two strings, an int flag, two strings and one string
            // that may be null; a flag is true when nonzero, and a null in any other string
            // throws.
            0 -> HomeServiceUseCaseItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )

            else -> SaveImageResult(
                parcel.readParcelable(SaveImageResult::class.java.classLoader),
                parcel.readParcelable(SaveImageResult::class.java.classLoader)!!
            )
        } as T
    }

    /**
     * Picks the array element type by the same kind split as createFromParcel.
     */
    override fun newArray(size: Int): Array<T?> {
        return when (kind) {
            0 -> arrayOfNulls<HomeServiceUseCaseItem>(size) as Array<T?>
            else -> arrayOfNulls<SaveImageResult>(size) as Array<T?>
        }
    }
}
