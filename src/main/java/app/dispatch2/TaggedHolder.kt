package app.dispatch2

import app.callbacks.CallbackAdapter
import contracts.ResultContract
import ixvelio.app.remove.screen.home.HomeComposeActivity

/**
 * Holds a kind tag with a payload and a mutable state; each kind uses its own subset of the members.
 */
class TaggedHolder {
    @JvmField
    var kind: Int = 0

    @JvmField
    val payload: Any?

    @JvmField
    var state: Any? = null


    constructor(activity: HomeComposeActivity) {
        kind = 8
        payload = activity
        state = activity.registerForActivityResult(ResultContract(1), CallbackAdapter(25))
    }
}
