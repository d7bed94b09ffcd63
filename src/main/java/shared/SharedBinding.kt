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
}
