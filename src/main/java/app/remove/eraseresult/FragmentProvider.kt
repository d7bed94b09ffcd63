package app.remove.eraseresult

import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelResultFragment

/**
 * Supplies the fragment's arguments (mode 0) or the fragment itself (any other mode).
 */
class FragmentProvider(val fragment: VelvaVelResultFragment, private val mode: Int)  : () -> Any? {

    override operator fun invoke(): Any? = when (mode) {
        0 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
        else -> fragment
    }
}
