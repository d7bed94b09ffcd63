package app.extensions

import androidx.fragment.app.Fragment
import app.fragments.FragmentArgumentDelegate
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** The fragment argument under [key], typed as the property that delegates to it (null when unset). */
fun <T> createKeyedConfig(key: String): ReadWriteProperty<Fragment, T?> {
    val delegate = FragmentArgumentDelegate(key, null, 1)
    return object : ReadWriteProperty<Fragment, T?> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T? =
            delegate.getValue(thisRef, property) as T?

        override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) =
            delegate.setValue(thisRef, property, value)
    }
}
