package app.editor

import android.view.View
import android.view.ViewGroup

/**
 * Multi-purpose holder: [kind] selects which role [first], [second] and [third] play.
 */
class CollectionBinding {
    @JvmField
    val kind: Int
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null
    @JvmField
    var fourth: Any? = null

    /**
     * The group argument is not stored; only the three views are kept.
     */
    constructor(group: ViewGroup?, first: View?, second: View?, third: View?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * A row of four views (HomeTemplateEmptyItemView: container, preview container, title,
     * thumbnail); the root argument is not stored.
     */
    constructor(root: View?, first: View?, second: View?, third: View?, fourth: View?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }
}
