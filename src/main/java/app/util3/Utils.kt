package app.util3

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import kotlinx.coroutines.CoroutineScope
import viewscope.getViewScope

object Utils {
    /** The coroutine scope of [view] (see [getViewScope]). */
    fun getViewScope(view: View): CoroutineScope = view.getViewScope()

    /** The whole text of the raw resource [id], read as UTF-8. */
    fun readRawResourceText(resources: Resources, id: Int): String {
        return resources.openRawResource(id).bufferedReader().use { it.readText() }
    }

    /** Hands [result] to the listener of [requestKey] on [fragment]'s parent fragment manager. */
    @JvmStatic
    fun setFragmentResultBundle(result: Bundle, requestKey: String, fragment: Fragment) {
        fragment.parentFragmentManager.setFragmentResult(requestKey, result)
    }

    /** [app.extensions.createKeyedConfig] under the object name the fragments call. */
    fun <T> createKeyedConfig(key: String) = app.extensions.createKeyedConfig<T>(key)

    /** A fragment argument under [key], read as [defaultValue] while none is set (the resize sheet's ratio). */
    @Suppress("UNCHECKED_CAST")
    fun <T> createSetting(defaultValue: T, key: String): kotlin.properties.ReadWriteProperty<Fragment, T> =
        app.fragments.FragmentArgumentDelegate(key, defaultValue, 0) as kotlin.properties.ReadWriteProperty<Fragment, T>
}

/** The app string named [name] (a resource entry name), or null when there is none. */
fun getStringByName(context: Context, name: String?): String? {
    if (name.isNullOrEmpty()) return null
    val id = context.resources.getIdentifier(name, "string", context.packageName)
    return if (id == 0) null else context.getString(id)
}
