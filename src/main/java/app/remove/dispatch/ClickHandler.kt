/*
 * Click callback that passes the currently selected country to an action. Kind 0 does only that;
 * any other kind first logs the passport maker next-click event with that country.
 */
package app.remove.dispatch

import androidx.compose.runtime.MutableState
import com.bumptech.glide.c_2
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class ClickHandler(private val kind: Int, private val action: (String) -> Unit, private val countryState: MutableState<String>) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            // The country is read from the state at click time, not at construction.
            0 -> { action(countryState.value); Unit }
            else -> { c_2.h(*arrayOf(Pair("country", countryState.value))).let { Firebase.analytics.logEvent("PASSPORT_MAKER_HOME_COUNTRY_CLICK_NEXT", it) }; action(countryState.value); Unit }
        }
    }
}
