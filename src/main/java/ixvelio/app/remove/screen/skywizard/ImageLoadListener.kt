/*
 * Connects an image request to the editor's sky image view by reporting its current drawable,
 * placing a delivered drawable, and toggling the loading callback on start and finish.
 */
package ixvelio.app.remove.screen.skywizard

import android.graphics.drawable.Drawable

class ImageLoadListener(
    private val editorView: SkyWizardEditorView,
    private val onLoadingChanged: SkyWizardCallback,
    private val onSuccess: SkyWizardCallback
) : p9.g_2 {
    override fun y(): Drawable? = (editorView.binding.editorImageView as SkyWizardImageView).drawable

    override fun n(t: Drawable?) {
        onLoadingChanged(true)
    }

    /**
     * The drawable is set before onSuccess runs, so the callback already sees the new image.
     */
    override fun l(t: Drawable) {
        (editorView.binding.editorImageView as SkyWizardImageView).setImageDrawable(t)
        onSuccess(t)
        onLoadingChanged(false)
    }

    override fun s(t: Drawable?) {
        onLoadingChanged(false)
    }
}
