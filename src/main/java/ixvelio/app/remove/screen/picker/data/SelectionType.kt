/*
 * Models the selection mode of the asset picker as a Parcelable type with two variants. Single is
 * a stateless marker with one shared instance. Multiple carries a min and max count. Each variant
 * has its own Creator, which reads back exactly what that variant's writeToParcel writes.
 */
package ixvelio.app.remove.screen.picker.data

import android.os.Parcel
import android.os.Parcelable

abstract class SelectionType : Parcelable {

    class Single private constructor() : SelectionType() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        /**
         * Any Single equals any other Single, so comparing with Single.instance matches every
         * Single, including ones not made through instance.
         */
        override fun equals(other: Any?): Boolean = other is Single

        override fun hashCode(): Int = -1916090477

        override fun toString(): String = "Single"

        companion object {
            /**
             * The constructor is private, so this is the only instance Kotlin code can create, and
             * SingleSelectionCreator hands it back.
             */
            val instance = Single()

            @JvmField
            val CREATOR: Parcelable.Creator<Single> = SingleSelectionCreator()
        }
    }

    class Multiple(val min: Int, val max: Int) : SelectionType() {

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // MultipleSelectionCreator reads min first and then max, so these two writes must stay
            // in this order.
            dest.writeInt(this.min)
            dest.writeInt(this.max)
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Multiple) return false
            if (min != other.min) return false
            if (max != other.max) return false
            return true
        }
        override fun hashCode(): Int {
            // For example, min 2 and max 5 give 31 * 2 + 5 = 67.
            var r = min
            r = 31 * r + max
            return r
        }
        override fun toString(): String = "Multiple(min=$min, max=$max)"

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Multiple> = MultipleSelectionCreator()
        }
    }
}
