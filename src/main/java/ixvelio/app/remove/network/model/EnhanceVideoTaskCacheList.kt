/*
 * Wraps a list of enhancement tasks under the JSON key "items" and makes it parcelable. Writing
 * puts a presence flag, then the count, then each task's own parcel fields one after another.
 * Reading reverses this by using EnhanceVideoTask.CREATOR for each entry.
 */
package ixvelio.app.remove.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class EnhanceVideoTaskCacheList(@b_2("items") val items: List<EnhanceVideoTask>?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag keeps a null list separate from an empty one, which is written as 1 followed by
        // a size of 0.
        if (items == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(items.size)
            items.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EnhanceVideoTaskCacheList> {
            override fun createFromParcel(parcel: Parcel): EnhanceVideoTaskCacheList {
                return EnhanceVideoTaskCacheList(
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        // Each task is read in the same order it was written, so the count must
                        // come right before the task data.
                        ArrayList<EnhanceVideoTask>(size).apply {
                            repeat(size) {
                                this.add(EnhanceVideoTask.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<EnhanceVideoTaskCacheList?> {
                return arrayOfNulls(size)
            }
        }
    }
}
