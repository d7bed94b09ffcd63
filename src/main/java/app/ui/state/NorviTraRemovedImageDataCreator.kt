/*
 * Rebuilds NorviTraRemovedImageData from a Parcel by reading one Uri with that class's
 * loader, so the parcel must carry that Uri first. newArray returns an all-null array of the
 * requested size.
 */
package app.ui.state

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData

class NorviTraRemovedImageDataCreator : Parcelable.Creator<NorviTraRemovedImageData> {
    override fun createFromParcel(parcel: Parcel): NorviTraRemovedImageData {
        return NorviTraRemovedImageData(
            parcel.readParcelable<Uri>(NorviTraRemovedImageData::class.java.classLoader)
        )
    }

    override fun newArray(size: Int): Array<NorviTraRemovedImageData?> {
        return arrayOfNulls(size)
    }
}
