/*
 * Returns the fragment's arguments Bundle when switchId is 0, throwing IllegalStateException if
 * none were set; any other id returns the fragment itself.
 */
package ixvelio.app.remove.screen.removebg.editbackground

class FragmentArgumentsLambda(private val fragment : EditBackgroundFragment, private val switchId : Int) : () -> Any {
    override fun invoke(): Any {
        when (switchId) {
            0 -> return fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
            else -> return fragment
        }
    }
}
