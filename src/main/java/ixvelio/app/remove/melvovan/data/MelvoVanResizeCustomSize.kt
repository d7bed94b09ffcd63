/*
 * Carries a width, a height and a timestamp as a Parcelable, writing and reading the three values
 * in one fixed order.
 */
package ixvelio.app.remove.melvovan.data

import android.os.Parcel
import android.os.Parcelable

/**
 * A plain class rather than a data class, so two instances with equal values are not equal under
 * ==.
 */
class MelvoVanResizeCustomSize(
    val width: Int,
    val height: Int,
    val timestamp: Long
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * No values are checked, so any width or height, including zero or negative, round-trips
     * unchanged.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(width)
        dest.writeInt(height)
        dest.writeLong(timestamp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MelvoVanResizeCustomSize> = object : Parcelable.Creator<MelvoVanResizeCustomSize> {
            override fun createFromParcel(parcel: Parcel): MelvoVanResizeCustomSize {
                return MelvoVanResizeCustomSize(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readLong()
                )
            }

            override fun newArray(size: Int): Array<MelvoVanResizeCustomSize?> = arrayOfNulls(size)
        }
    }
}
