/*
 * Supplies the editor fragment's argument source: mode 0 returns its arguments bundle and throws
 * IllegalStateException when none were set, and any other mode returns the fragment itself.
 */
package app.remove.eraseresult

import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelEditorFragment

class FragmentArgumentsProvider(
    val fragment: VelvaVelEditorFragment,
    private val mode: Int
) {
    operator fun invoke(): Any {
        return when (mode) {
            0 -> fragment.arguments ?: throw IllegalStateException(
                "Fragment " + fragment + " has null arguments"
            )

            else -> fragment
        }
    }
}
