/*
 * Holds one use-case tile of a home service and writes it into a Parcel so it can be passed
 * between Android components; the Creator that rebuilds it comes from ParcelCreator.
 */
package ixvelio.app.remove.screen.home.service.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.parcel2.ParcelCreator

@Keep
data class HomeServiceUseCaseItem(
    val id: String,
    val title: String,
    val showTitle: Boolean,
    val imageUrl: String,
    val gifUrl: String,
    val showProIcon: Boolean = false,
    val deepLink: String = "",
    val gridCol: String,
    val ratio: String? = null,
) : Parcelable {
    /**
     * Field order here is the parcel layout: whatever reads it back must read id, title,
     * showTitle, imageUrl, gifUrl, showProIcon, deepLink, gridCol and ratio in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        // Booleans are written as ints, so showTitle = true writes 1 and false writes 0.
        dest.writeInt(if (showTitle) 1 else 0)
        dest.writeString(imageUrl)
        dest.writeString(gifUrl)
        dest.writeInt(if (showProIcon) 1 else 0)
        dest.writeString(deepLink)
        dest.writeString(gridCol)
        // ratio is nullable, and writeString accepts null, so a tile without a ratio still writes
        // this field.
        dest.writeString(ratio)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeServiceUseCaseItem> = ParcelCreator(0)
    }
}
