/*
 * Supplies an object from a crop fragment on demand, chosen by a fixed index.
 */
package ixvelio.app.remove.screen.removebg.crop

private class FragmentArgumentProvider(private val fragment: CropImageFragment, private val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            0 -> fragment.requireActivity()
            // Throws IllegalStateException when the fragment has no arguments bundle.
            1 -> fragment.arguments ?: error("Fragment $fragment has null arguments")
            else -> fragment
        }
    }
}
