/*
 * Back-press callback whose behavior depends on kind. Kind 0 passes itself to a stored lambda, and
 * kind 1 calls a BaseFragment's onBackPress while enabled. Other kinds throw when a back press
 * arrives.
 */
package androidx.activity

import androidx.fragment.app.Fragment
import app.ui.callback.BaseFragment

class g0_2 : OnBackPressedCallback {

    val kind: Int

    val target: Any

    /**
     * Fragment callbacks start enabled. A back press only succeeds with kind 1 and a fragment that
     * is a BaseFragment.
     */
    constructor(kind: Int, fragment: Fragment) : super(true) {
        this.kind = kind
        this.target = fragment
    }

    /**
     * This constructor always sets kind 0, and the lambda receives this callback object itself.
     */
    constructor(callback: (OnBackPressedCallback) -> Unit, enabled: Boolean) :
            super(enabled) {
        this.kind = 0
        this.target = callback
    }

    @Suppress("UNCHECKED_CAST")
    override fun handleOnBackPressed() {
        when (kind) {
            0 -> {
                (target as (OnBackPressedCallback) -> Unit).invoke(this)
            }

            1 -> {
                if (isEnabled) {
                    (target as BaseFragment).onBackPress()
                }
            }

            else -> throw IllegalArgumentException("g0_2 kind $kind: its branch stands in g0_2Merged (no caller in the build)")
        }
    }
}
