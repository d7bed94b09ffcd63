package callbacks

/** A dialog button's action that only closes the dialog (the purchase-failed popup's OK). */
class DialogCallback(@Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
