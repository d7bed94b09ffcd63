/*
 * Holds home-screen settings mapped from JSON keys through Gson SerializedName annotations, and
 * carries them between Android components as a Parcelable. Getters replace missing or out-of-range
 * raw values: a null or negative preview count or shuffle duration falls back to 10 or 3, and a
 * missing template-from-API flag reads as true. The recent-project limit is chosen between the pro
 * and free values of the config returned by AppConfig.getMelvoVanHomeConfig(). writeToParcel and
 * CREATOR must use the same field order, since the parcel carries no field names.
 */
package ixvelio.app.remove.melvovan.data

import android.os.Parcel
import android.os.Parcelable
import app.async.AppUtils.ensureSynced as isProUser
import com.google.gson.annotations.SerializedName
import app.image.AppConfig

/**
 * Constructor defaults apply only when a caller omits an argument; an explicit null is kept and is
 * handled later by the getters.
 */
data class MelvoVanHomeConfig(
    @SerializedName("home_category_template_preview_num")
    private val homeCategoryTemplatePreviewNum: Int? = 10,
    @SerializedName("shuffle_duration_in_day")
    private val shuffleDurationDays: Int? = 3,
    @SerializedName("num_of_shuffle_item_change")
    val numOfShuffleItemChange: Int? = null,
    @SerializedName("template_from_api")
    private val templateFromApi: Boolean? = false,
    @SerializedName("template_paging_size")
    val templatePagingSize: Int? = null,
    @SerializedName("recent_project_free")
    val recentProjectFree: Int? = 10,
    @SerializedName("recent_project_pro")
    val recentProjectPro: Int? = 100,
    @SerializedName("generate_background_badge")
    val generateBackgroundBadge: String? = null,
    @SerializedName("ai_background_enabled")
    val aiBGEnabled: Boolean? = null
) : Parcelable {
    /**
     * A stored 0 passes the check and is returned; -1 or null yields 10.
     */
    fun getHomeCategoryTemplatePreviewNum(): Int = homeCategoryTemplatePreviewNum?.takeIf { it >= 0 } ?: 10

    // Limits are read from the app-wide home config, not from this instance
    val maxRecentProjects: Int
        get() = if (isProUser()) AppConfig.getMelvoVanHomeConfig().recentProjectPro ?: 100
        else AppConfig.getMelvoVanHomeConfig().recentProjectFree ?: 10

    /**
     * For example 0 stays 0, while -2 or null becomes 3.
     */
    val shuffleDuration get() = shuffleDurationDays?.takeIf { it >= 0 } ?: 3

    /**
     * Unlike the constructor default of false, a null value, whether from JSON or from a parcel,
     * reads as true here.
     */
    fun getTemplateFromApi(): Boolean = templateFromApi ?: true

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is written as a presence flag followed by the value
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of these blocks defines the parcel layout, and createFromParcel reads in the
        // same order, so adding or reordering a field means changing both sides together.
        if (homeCategoryTemplatePreviewNum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(homeCategoryTemplatePreviewNum)
        }
        if (shuffleDurationDays == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(shuffleDurationDays)
        }
        if (numOfShuffleItemChange == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(numOfShuffleItemChange)
        }
        if (templateFromApi == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is stored as an int after its presence flag, with 1 for true and 0 for
            // false.
            dest.writeInt(if (templateFromApi) 1 else 0)
        }
        if (templatePagingSize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(templatePagingSize)
        }
        if (recentProjectFree == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(recentProjectFree)
        }
        if (recentProjectPro == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(recentProjectPro)
        }
        // The badge goes in with no presence flag because writeString already encodes null.
        dest.writeString(generateBackgroundBadge)
        if (aiBGEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (aiBGEnabled) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MelvoVanHomeConfig> = object : Parcelable.Creator<MelvoVanHomeConfig> {
            // Each readInt() == 0 check consumes the presence flag, and only a flag of 1 makes the
            // next int the value; for example ints 1, 5 give 5, while a lone 0 gives null.
            override fun createFromParcel(parcel: Parcel): MelvoVanHomeConfig {
                return MelvoVanHomeConfig(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0
                )
            }

            // Returns an array of the requested size filled with nulls, as Parcelable.Creator
            // expects.
            override fun newArray(size: Int): Array<MelvoVanHomeConfig?> = arrayOfNulls(size)
        }
    }
}
