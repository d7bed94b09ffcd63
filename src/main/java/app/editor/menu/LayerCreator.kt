/*
 * Recreates layer outline or shadow values from a Parcel, and the type code passed to the
 * constructor picks the class: 0 builds LayerOutline and any other code builds LayerShadow. Both
 * methods branch on that same code, so one creator instance yields one class.
 */
package app.editor.menu

import android.os.Parcel
import android.os.Parcelable
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerShadow

class LayerCreator<T : Any>(private val type: Int) : Parcelable.Creator<T> {

    override fun createFromParcel(parcel: Parcel): T {
        return when (type) {
            0 -> {
                // Reads a string and then three ints, in the order they were written, since Parcel
                // reads are positional and any mismatch shifts every later value.
                LayerOutline(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt()
                ) as T
            }

            else -> {
                // Reads the same leading string and three ints as the outline branch, then two
                // trailing floats.
                LayerShadow(
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readFloat(),
                    parcel.readFloat()
                ) as T
            }
        }
    }

    override fun newArray(size: Int): Array<out T?> {
        return when (type) {
            0 -> arrayOfNulls<LayerOutline>(size)
            else -> arrayOfNulls<LayerShadow>(size)
        } as Array<out T?>
    }
}
