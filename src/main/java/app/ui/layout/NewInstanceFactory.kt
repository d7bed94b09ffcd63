/*
 * Zero-argument function object that returns a new LayoutHolder each time it is invoked.
 */
package app.ui.layout

import kotlin.jvm.internal.Lambda

object NewInstanceFactory : Lambda<LayoutHolder>(0), Function0<LayoutHolder> {
    override fun invoke(): LayoutHolder = LayoutHolder()
}
