/*
 * Lazily builds one gallery helper chosen by kind: 0 gives the image picker controller, 1 the
 * album controller, and any other value an ImagePickerHelper on the activity.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.gallery

import ixvelio.app.remove.screen.picker.ImagePickerHelper

@Suppress("UNCHECKED_CAST")
class ControllerFactory<T>(
    private val owner: GalleryFragment,
    private val kind: Int
) : Function0<T> {

    override fun invoke(): T {
        return when (kind) {
            0 -> GalleryImagePickerController(owner) as T
            1 -> GalleryCategoryController(owner) as T
            else -> ImagePickerHelper(owner.requireActivity()) as T
        }
    }
}
