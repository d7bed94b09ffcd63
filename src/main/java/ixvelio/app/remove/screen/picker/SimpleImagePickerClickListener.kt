/*
 * Click listener whose kind picks the action: 0 toggles the album list by checking whether
 * layoutAlbum is VISIBLE (0), 1 hides it, 2 acts as back, and any other kind opens the permission
 * update dialog.
 */
package ixvelio.app.remove.screen.picker

import results.FragmentResultAdapter

internal class SimpleImagePickerClickListener(
    private val activity: SimpleImagePickerActivity,
    private val kind: Int
) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        when (kind) {
            0 -> with(activity) { setAlbumListVisible(!(binding!!.layoutAlbum.visibility == 0)) }
            1 -> with(activity) { setAlbumListVisible(false) }
            2 -> with(activity) { onBackPressed() }
            else -> with(activity) {
                val children = SimpleImagePickerActionHandler(activity, 2)
                // The listener is registered before the dialog is shown and is tied to the
                // activity's lifecycle, so the update_permission result reaches kind 2 of
                // SimpleImagePickerActionHandler.
                supportFragmentManager.setFragmentResultListener("update_permission", activity, FragmentResultAdapter(2, children))
                UpdatePermissionDialog().show(supportFragmentManager, null as String?)
            }
        }
    }
}
