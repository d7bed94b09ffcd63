package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock

// Kind 0 yields the hosting activity, any other kind the fragment itself.
class StockHostProvider(private val fragment: StockFragment, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> fragment.requireActivity()
            else -> fragment
        }
    }
}
