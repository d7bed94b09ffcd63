/*
 * Keeps a Fragment property in the fragment's arguments Bundle under key, or under the property
 * name when key is null. Reads return defaultValue when there are no arguments or the entry is
 * null. Writes create the Bundle on first use and remove the entry for null. kind only selects the
 * put helper, and every kind reads alike.
 */
package app.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.extensions.BundleExtensions
import app.helpers.BundleHelpers
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FragmentArgumentDelegate(
    val key: String?,
    val defaultValue: Any?,
    val kind: Int
) : ReadWriteProperty<Fragment, Any?> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): Any? {
        return when (kind) {
            1 -> {
                val name = key ?: property.name
                thisRef.arguments?.get(name) ?: defaultValue
            }
            else -> {
                val name = key ?: property.name
                thisRef.arguments?.get(name) ?: defaultValue
            }
        }
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: Any?) {
        when (kind) {
            1 -> {
                // Attaching the new Bundle before writing keeps the value, because a Bundle that
                // is not set as arguments would be dropped.
                val bundle = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
                val name = key ?: property.name
                // Removing the entry on null makes the next read return defaultValue.
                if (value != null) BundleExtensions.putValue(bundle, name, value) else bundle.remove(name)
            }
            else -> {
                val bundle = thisRef.arguments ?: Bundle().also { thisRef.arguments = it }
                val name = key ?: property.name
                if (value != null) BundleHelpers.putValue(bundle, name, value) else bundle.remove(name)
            }
        }
    }
}
