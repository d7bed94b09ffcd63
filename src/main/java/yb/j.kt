package yb

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.util3.Utils

/** The fragment-result helper under its shrunk name. */
object j {
    /** Posts [bundle] as the fragment result [key] of [fragment] (Utils.setFragmentResultBundle). */
    @JvmStatic
    fun S(bundle: Bundle, key: String, fragment: Fragment) = Utils.setFragmentResultBundle(bundle, key, fragment)
}
