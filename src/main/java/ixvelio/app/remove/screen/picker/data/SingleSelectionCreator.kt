/*
 * Restores SelectionType.Single from a Parcel. It reads and discards the single int that
 * Single.writeToParcel writes, then returns the shared instance instead of making a new object, so
 * every restored Single is that same object.
 */
package ixvelio.app.remove.screen.picker.data

import android.os.Parcel
import android.os.Parcelable

class SingleSelectionCreator : Parcelable.Creator<SelectionType.Single> {

    /**
     * Reads the marker value written by [SelectionType.Single.writeToParcel]
     * and returns the shared [SelectionType.Single] instance.
     *
     * @param parcel The Parcel containing the previously written object data.
     * @return The shared single selection instance.
     */
    override fun createFromParcel(parcel: Parcel): SelectionType.Single {
        // The value is read only to move the Parcel position past it, so any data that follows
        // stays aligned.
        parcel.readInt()
        return SelectionType.Single.instance
    }

    /**
     * Create a new array of the Parcelable class.
     *
     * @param size Size of the array.
     * @return Returns an array of the Parcelable class
     */
    override fun newArray(size: Int): Array<SelectionType.Single?> = arrayOfNulls(size)
}
