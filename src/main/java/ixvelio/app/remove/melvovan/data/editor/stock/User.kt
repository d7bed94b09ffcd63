/*
 * Holds the name Gson reads from a photo's "user" object, Parcelable so it can travel inside
 * StockPhotoItem.
 */
package ixvelio.app.remove.melvovan.data.editor.stock

import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKeyName
import kotlinx.parcelize.Parcelize

@Parcelize
data class User(@JsonKeyName("name") val name: String) : Parcelable
