/*
 * Concept is one element of a template: a JSON-mapped record with an optional image, text, label
 * and flags, a required position, and a list of effects. Gson fills it through the SerializedName
 * keys. The helper methods read the effects list to derive a color and the flip state.
 * writeToParcel writes every field in a fixed order and puts an int presence marker before each
 * nullable object or Boolean. Any reader must consume the values in exactly that order and with
 * the same markers.
 */
package ixvelio.app.remove.melvovan.data.template

import android.os.Parcel
import android.os.Parcelable
import android.support.v4.media.session.D
import androidx.core.graphics.drawable.qKRH.oKQWkwRMB
import com.google.android.gms.common.api.giJf.VpRHchb
import com.google.gson.annotations.SerializedName as JsonKeyName
import app.parcel.TypeParcelCreator
import app.async.booleanOrFalse

/**
 * Only id and position have no default; position is also the only non-null object field.
 */
data class Concept(
    @JsonKeyName("id") val id: String?,
    @JsonKeyName("image") val image: Image? = null,
    @JsonKeyName("text") val text: Text? = null,
    @JsonKeyName("label") val label: String? = null,
    @JsonKeyName("isLocked") val isLocked: Boolean? = null,
    @JsonKeyName("position") val position: Position,
    @JsonKeyName("wasReplaced") val wasReplaced: Boolean? = null,
    @JsonKeyName("is_replaceable") val isReplaceable: Boolean? = null,
    @JsonKeyName("effects") val effects: List<Effect>? = null,
    @JsonKeyName("is_show") val isShow: Boolean? = null,
    @JsonKeyName("is_auto_light_on") val isAutoLightOn: Boolean? = null,
    @JsonKeyName("auto_light_image_path") val autoLightImage: String? = null,
) : Parcelable {
    companion object {
        const val IS_FROM_LOCAL: String = "from_local"

        /**
         * JvmField makes CREATOR a real static field, which is where Parcelable lookup finds it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Concept> = TypeParcelCreator(12)
    }

    /**
     * Only the first effect named "color" counts, so a later duplicate is ignored. The result is
     * null when effects is null, when no effect has that name, or when that effect has no
     * attributes.
     */
    fun getColor(): String? {
        return effects?.firstOrNull { it.name == "color" }?.attributes?.color
    }

    /**
     * With a null label, the safe call yields null before booleanOrFalse is applied.
     */
    fun isGraphic(): Boolean {
        return getColor().D() || label?.equals(
            VpRHchb.fMmb,
            ignoreCase = true
        ).booleanOrFalse()
    }

    /**
     * Any matching effect anywhere in the list counts, and duplicates make no difference.
     */
    fun isFlipHorizontal(): Boolean {
        return effects?.any { it.name == "flip_horizontal" }.booleanOrFalse()
    }

    fun isFlipVertical(): Boolean {
        return effects?.any { it.name == "flip_vertical" }.booleanOrFalse()
    }

    /**
     * The text between label and isLocked comes from oKQWkwRMB.bdIYZMaPk rather than a literal.
     */
    override fun toString(): String {
        return "Concept(id=$id, image=$image, text=$text, label=$label${oKQWkwRMB.bdIYZMaPk}$isLocked, " +
            "position=$position, wasReplaced=$wasReplaced, isReplaceable=$isReplaceable, effects=$effects, " +
            "isShow=$isShow, isAutoLightOn=$isAutoLightOn, autoLightImage=$autoLightImage)"
    }

    /**
     * A marker of 0 means null and nothing follows it; a 1 is followed by the value. Booleans are
     * written as the ints 1 or 0. Strings go straight through writeString, which accepts null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            if (image == null) {
                writeInt(0)
            } else {
                writeInt(1)
                image.writeToParcel(this, flags)
            }
            if (text == null) {
                writeInt(0)
            } else {
                writeInt(1)
                text.writeToParcel(this, flags)
            }
            writeString(label)
            if (isLocked == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isLocked) 1 else 0)
            }
            // Position cannot be null, so it is written with no marker.
            position.writeToParcel(this, flags)
            if (wasReplaced == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (wasReplaced) 1 else 0)
            }
            if (isReplaceable == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isReplaceable) 1 else 0)
            }
            if (effects == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The size tells a reader how many Effect records follow; for example, two effects
                // write 1, then 2, then both records.
                writeInt(effects.size)
                for (effect in effects) {
                    effect.writeToParcel(this, flags)
                }
            }
            if (isShow == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isShow) 1 else 0)
            }
            if (isAutoLightOn == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isAutoLightOn) 1 else 0)
            }
            writeString(autoLightImage)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
