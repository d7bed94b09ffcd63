/*
 * Gives every RecyclerView item the same spacing on all four sides, so two neighbouring items end
 * up twice that spacing apart.
 */
package ixvelio.app.remove.screen.editor.assistant.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val spacing: Int
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.apply {
            left = spacing
            right = spacing
            top = spacing
            bottom = spacing
        }
    }
}
