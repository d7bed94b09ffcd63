package args

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/** Fragment properties read from the fragment's arguments. */
object FragmentArguments {
    /** The argument under [key], or [defaultValue] when the arguments hold none of its type. */
    inline fun <reified T> argument(defaultValue: T, key: String): ReadOnlyProperty<Fragment, T> =
        ReadOnlyProperty { fragment, _ ->
            @Suppress("UNCHECKED_CAST")
            (fragment.arguments?.get(key) as? T) ?: defaultValue
        }
}
