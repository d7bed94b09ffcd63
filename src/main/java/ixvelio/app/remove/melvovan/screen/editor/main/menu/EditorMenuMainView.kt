/*
 * Shows the editor's main menu and forwards presses on six controls to nullable callback
 * properties. The click handlers are set once in init but read the properties at click time.
 * Callbacks can therefore be assigned or replaced after construction, and a control whose callback
 * is null does nothing. setEditCount separately drives the counter badge.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.bumptech.glide.c_2
import ixvelio.app.remove.R
import ixvelio.app.remove.databinding.EditorMenuMainBinding

@SuppressLint("ViewConstructor")
class EditorMenuMainView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = EditorMenuMainBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.editor_menu_main, this)
    )

    var insertCallback: (() -> Unit)? = null
    var replaceBackgroundCallback: (() -> Unit)? = null
    var resizeCallback: (() -> Unit)? = null
    var layerCallback: (() -> Unit)? = null
    var addTextCallback: (() -> Unit)? = null
    var onDoneCallback: (() -> Unit)? = null

    init {
        c_2.u(binding.btnInsert) {
            insertCallback?.invoke()
        }
        c_2.u(binding.btnResize) {
            resizeCallback?.invoke()
        }
        c_2.u(binding.btnAddText) {
            addTextCallback?.invoke()
        }
        c_2.u(binding.btnLayer) {
            layerCallback?.invoke()
        }
        c_2.u(binding.layoutReplaceBackground) {
            replaceBackgroundCallback?.invoke()
        }
        c_2.u(binding.done) {
            onDoneCallback?.invoke()
        }
    }

    /**
     * A null count hides the counter and clears its text. Zero still shows as "0".
     */
    fun setEditCount(count: Int?) {
        binding.counter.also {
            it.isVisible = count != null
            it.text = count?.toString() ?: ""
        }
    }
}
