/*
 * Pairs a fixed integer kind with a mutable, untyped target that the constructors may set.
 */
package app.wrapper

import android.view.View
import android.view.ViewGroup

class TypedAdapter(@JvmField val kind: Int) {

    /**
     * Stays null unless a secondary constructor or a caller assigns it.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) : this(kind) {
        this.target = target
    }


    constructor(kind: Int, target: View, @Suppress("UNUSED_PARAMETER") parent: ViewGroup) : this(kind) {
        this.target = target
    }
}
