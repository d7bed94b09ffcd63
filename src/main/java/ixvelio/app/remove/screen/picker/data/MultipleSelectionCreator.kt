/*
 * Rebuilds SelectionType.Multiple from a Parcel by reading two ints, min then max, in the order
 * Multiple.writeToParcel writes them.
 */
package ixvelio.app.remove.screen.picker.data

import android.os.Parcel
import android.os.Parcelable

class MultipleSelectionCreator : Parcelable.Creator<SelectionType.Multiple> {

    override fun createFromParcel(parcel: Parcel): SelectionType.Multiple {
        val min = parcel.readInt()
        val max = parcel.readInt()
        return SelectionType.Multiple(min, max)
    }

    override fun newArray(size: Int): Array<SelectionType.Multiple?> = arrayOfNulls(size)
}
