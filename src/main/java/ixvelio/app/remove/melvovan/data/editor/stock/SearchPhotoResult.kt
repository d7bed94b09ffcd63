/*
 * Wraps the photo list of a search response, which Gson reads from the "results" key, and makes
 * the list Parcelable.
 */
package ixvelio.app.remove.melvovan.data.editor.stock

import android.os.Parcel
import android.os.Parcelable

import app.parcel.TypeParcelCreator

import com.google.gson.annotations.SerializedName as b_2

data class SearchPhotoResult(
    @b_2("results")
    val photos: List<StockPhotoItem>
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the count first and then each item in list order, so a reader must take the size
     * before the items.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(photos.size)
        photos.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchPhotoResult> = TypeParcelCreator(2)
    }
}
