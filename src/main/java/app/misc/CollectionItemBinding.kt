/*
 * Holds an integer kind and two untyped slots, which each constructor fills from its arguments in
 * its own order.
 */
package app.misc

import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView

class CollectionItemBinding {

    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    val kind: Int

    /**
     * Arguments arrive second-then-first here, opposite to the next constructor.
     */
    constructor(kind: Int, secondValue: Any?, firstValue: Any?) {
        this.kind = kind
        second = secondValue
        first = firstValue
    }

    constructor(kind: Int, param1: Any?, param2: Any?, flag: Boolean) {
        this.kind = kind
        this.first = param1
        this.second = param2
    }

    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * The group is not stored; only the two views fill the slots.
     */
    constructor(group: ViewGroup?, view: View?, otherView: View?, kind: Int) {
        this.kind = kind
        first = view
        second = otherView
    }

    /**
     * First stays null here.
     */
    constructor(cardView: CardView?) {
        this.kind = 27
        second = cardView
    }
}
