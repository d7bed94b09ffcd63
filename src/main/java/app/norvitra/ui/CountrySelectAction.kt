/*
 * Runs a country-selection callback chosen by methodType and always returns Unit.
 */
package app.norvitra.ui

import android.os.Bundle

class CountrySelectAction(
    val methodType: Int,
    val country: String?,
    val onCountrySelected: Function1<String?, Unit>,
) : Function0<Any?> {

    override fun invoke(): Any? {
        val cn = country
        when (methodType) {
            0 -> {
                // Types 0 and 1 assert that country is non-null, so a null country throws before
                // the callback runs; any other type passes it through, null included.
                onCountrySelected.invoke(cn!!)
                return Unit
            }

            1 -> {
                val bundle = Bundle()
                wf.a_2.a().logEvent("PASSPORT_MAKER_HOME_COUNTRY_CLICK_CLOSE", bundle)
                onCountrySelected.invoke(cn!!)
                return Unit
            }

            else -> {
                onCountrySelected.invoke(cn)
                return Unit
            }
        }
    }
}
