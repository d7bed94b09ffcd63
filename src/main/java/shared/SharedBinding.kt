package shared

/**
 * Holder of up to six views of one layout; [kind] tells which layout filled the slots (kind 0: the
 * template menu: category tabs, loading view, more-button divider, revert button, its divider, the
 * template list).
 */
class SharedBinding(@JvmField val kind: Int) {
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null
    @JvmField
    var fourth: Any? = null
    @JvmField
    var fifth: Any? = null
    @JvmField
    var sixth: Any? = null

    /**
     * The root and five views of a layout. Kind 11, the editor's filter item (image, progress,
     * selected frame, setting icon, title), keeps the setting icon second, the image third, the
     * progress fourth, the frame fifth and the title sixth, as EditorFilterItemView reads them.
     */
    constructor(
        root: android.view.View,
        a: android.view.View,
        b: android.view.View,
        c: android.view.View,
        d: android.view.View,
        e: android.view.View,
        kind: Int,
    ) : this(kind) {
        first = root
        if (kind == 11) {
            second = d
            third = a
            fourth = b
            fifth = c
        } else {
            second = a
            third = b
            fourth = c
            fifth = d
        }
        sixth = e
    }
}
