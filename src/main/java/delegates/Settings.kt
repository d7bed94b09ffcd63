package delegates

import androidx.fragment.app.Fragment
import app.fragments.FragmentArgumentDelegate
import kotlin.properties.ReadWriteProperty

/**
 * A fragment setting kept in the fragment's arguments under [key] (the property name when null),
 * reading [defaultValue] until it is set.
 */
@Suppress("UNCHECKED_CAST")
fun <T> createSetting(defaultValue: T, key: String? = null): ReadWriteProperty<Fragment, T> =
    FragmentArgumentDelegate(key, defaultValue, 0) as ReadWriteProperty<Fragment, T>
