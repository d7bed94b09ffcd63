package com.google.android.material.textfield

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.removeobj.onboarding.VelvaVelResultFragment

/**
 * Shrunk merge of touch listeners (the name the code gives it), written from its callers; [kind]
 * picks the screen. Kind 7 (MainEditorActivity's preview button): while the button is held the
 * canvas shows the original image, on release the edited one again. The other callers' kinds
 * (5 RemoveObjectActivity, 9 AiArtActivity, 13 RestyleActivity) are theirs to add (kind 12, VelvaVelResultFragment, below); until then a
 * touch there is left to the view.
 */
class g_2(private val owner: Any, private val kind: Int) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            7 -> {
                val activity = owner as MainEditorActivity
                val canvas = activity.binding.canvasView
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        canvas.setOriginalImage(activity.viewModel.uri)
                        canvas.setOriginalImageVisible(true)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> canvas.setOriginalImageVisible(false)
                }
            }
            12 -> {
                // VelvaVelResultFragment's image: while it is held the result (after) image is
                // hidden and the photo before the removal shows; on release the result again.
                val binding = (owner as VelvaVelResultFragment).requireBinding
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> binding.e.visibility = View.INVISIBLE
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> binding.e.visibility = View.VISIBLE
                }
                return true
            }
        }
        return false
    }
}
