/*
 * Lazily supplies the fragment's activity when kind is 0, otherwise the fragment itself, cast to
 * T.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

@Suppress("UNCHECKED_CAST")
class ActivityOrOwnerProvider<T : Any>(
    private val owner: GalleryFragment,
    private val kind: Int
) : Function0<T> {

    override fun invoke(): T {
        return when (kind) {
            0 -> owner.requireActivity() as T
            else -> (owner as T)
        }
    }
}
