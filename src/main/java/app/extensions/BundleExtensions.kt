/*
 * Stores a value of any supported type in a Bundle by choosing the setter that fits its runtime
 * type. This lets argument delegates write to one key without knowing the type; an unsupported
 * type throws IllegalArgumentException naming the type and key.
 */
package app.extensions

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/** Bundle helpers of the fragment argument delegates. */
object BundleExtensions {
    /** Puts [value] under [key] with the setter of its type. */
    fun putValue(bundle: Bundle, key: String, value: Any) {
        // Order matters: a Bundle is also Parcelable, and a String is also a CharSequence and
        // Serializable, so exact types come before the broader ones.
        when (value) {
            is String -> bundle.putString(key, value)
            is Int -> bundle.putInt(key, value)
            is Long -> bundle.putLong(key, value)
            is Boolean -> bundle.putBoolean(key, value)
            is Float -> bundle.putFloat(key, value)
            is Double -> bundle.putDouble(key, value)
            is Bundle -> bundle.putBundle(key, value)
            is CharSequence -> bundle.putCharSequence(key, value)
            is Parcelable -> bundle.putParcelable(key, value)
            is Serializable -> bundle.putSerializable(key, value)
            else -> throw IllegalArgumentException("Type ${value.javaClass.name} of argument '$key' cannot be put in a Bundle")
        }
    }
}
