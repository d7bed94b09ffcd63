package util

import android.content.Context
import java.util.Locale

/** The locale the app's resources are shown in. */
object LocaleHelper {
    @JvmStatic
    fun currentLocale(context: Context): Locale? {
        val locales = context.resources.configuration.locales
        return if (locales.isEmpty) null else locales[0]
    }
}
