/*
 * Serves as a DisposableEffect body: it passes p1.x_2.g to vc.a_2.a with the owner, then returns
 * PremiumDisposableResult for kind 0 and NoOpDisposable otherwise.
 */
package app.premium

import androidx.compose.runtime.DisposableEffectScope
import ui.NoOpDisposable

class DisposableEffectHandler(private val owner: vc.a_2, private val kind: Int) : Function1<DisposableEffectScope, Any> {
    override fun invoke(scope: DisposableEffectScope): Any {
        val color = p1.x_2.g
        vc.a_2.a(owner, color)
        return if (kind == 0) PremiumDisposableResult() else NoOpDisposable()
    }
}
