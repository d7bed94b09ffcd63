package app.parcel2

import android.os.Parcel
import android.os.Parcelable
import ixvelio.app.remove.data.SaveImageResult
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem

class ParcelCreator(val kind: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any {
        return when (kind) {
            0 -> HomeServiceUseCaseItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )

            else -> SaveImageResult(
                parcel.readParcelable(SaveImageResult::class.java.classLoader),
                parcel.readParcelable(SaveImageResult::class.java.classLoader)
            )
        }
    }

    override fun newArray(size: Int): Array<Any?> {
        return when (kind) {
            0 -> arrayOfNulls<HomeServiceUseCaseItem>(size) as Array<Any?>
            else -> arrayOfNulls<SaveImageResult>(size) as Array<Any?>
        }
    }
}
