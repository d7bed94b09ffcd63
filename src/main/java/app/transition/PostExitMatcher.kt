/*
 * A shared predicate that is true only when both states are the same VisibilityState instance and
 * that instance is PostExit; two nulls give false.
 */
package app.transition

import kotlin.jvm.internal.Lambda

class PostExitMatcher(arity: Int) : Lambda<Boolean>(arity), (Any?, Any?) -> Boolean {
    override fun invoke(state: Any?, previousState: Any?): Boolean {
        val current = state as VisibilityState?
        val previous = previousState as VisibilityState?
        return current === previous && previous === VisibilityState.PostExit
    }

    companion object {
        @JvmField
        val INSTANCE = PostExitMatcher(2)
    }
}
