package app.dispatch

import android.view.View
import android.view.ViewGroup

/**
 * Shared holder whose four slots are read according to [type].
 */
class CollageLayoutItemBinding {
    @JvmField
    val type: Int
    @JvmField
    var secondary: Any? = null
    @JvmField
    var tertiary: Any? = null
    @JvmField
    var primary: Any? = null
    @JvmField
    var quaternary: Any? = null

    constructor(adSize: Any?, adMob: Any?, ad: Any?, network: Any?, priority: Int) {
        this.type = priority
        this.primary = adSize
        this.secondary = adMob
        this.tertiary = ad
        this.quaternary = network
    }

    constructor(group: ViewGroup, view: View, view1: View, view2: View, view3: View, i: Int) {
        this.type = i
        this.primary = view
        this.secondary = view1
        this.tertiary = view2
        this.quaternary = view3
    }

    constructor(location: Boolean) {
        type = 9
    }
}
