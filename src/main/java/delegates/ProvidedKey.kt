package delegates

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment flag read from its arguments under the property's name, false until set; [kind] names
 * the fragment (21: the passport photo guide's enableNext). Written from its caller.
 */
class ProvidedKey<T>(private val kind: Int) : ReadOnlyProperty<Fragment, T> {
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = when (kind) {
        21 -> (thisRef.arguments?.getBoolean(property.name) ?: false) as T
        else -> throw IllegalArgumentException("ProvidedKey kind $kind: no caller in the build")
    }
}
