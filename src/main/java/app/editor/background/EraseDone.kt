package app.editor.background

import com.bumptech.glide.e_2

/** The text or wire erase state once its scanned mask has been removed (RemoveObjectsJob). */
object EraseDone : e_2() {
    override fun toString() = "DONE"
}
