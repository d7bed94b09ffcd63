/*
 * Search bar view that inflates its own layout, binds the input field and icons, and wires their
 * listeners in init. The three update methods derive the clear icon, the leading icon and the
 * background tint from two inputs: whether the text is blank and whether the input has focus.
 * Callers invoke them when that state changes.
 */
package ixvelio.app.remove.melvovan.customview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.y2_2
import androidx.core.view.isGone
import app.dispatch.CollageLayoutItemBinding
import com.google.android.material.datepicker.i_2
import jg.f1_2
import ixvelio.app.remove.R

class SearchView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    var textChangeListener: ((String) -> Unit)? = null
    var performSearch: ((String) -> Unit)? = null

    val binding: CollageLayoutItemBinding

    init {
        // attachToRoot is true, so the views become children of this FrameLayout and bindViews can
        // search from this.
        LayoutInflater.from(context).inflate(R.layout.app_search_view, this, true)
        binding = bindViews()

        // Handler action 0 on the tertiary image clears the text; action 1 on the secondary image
        // runs the focus toggle in SearchViewClickHandler.
        com.bumptech.glide.c_2.u(binding.tertiary as ImageView, SearchViewClickHandler(this, 0))

        com.bumptech.glide.c_2.u(binding.secondary as ImageView, SearchViewClickHandler(this, 1))

        (binding.primary as EditText).addTextChangedListener(y2_2(this, 2))

        (binding.primary as EditText).setOnEditorActionListener(SearchEditorActionListener(this))

        (binding.primary as EditText).onFocusChangeListener = i_2(this, 3)
    }

    private fun bindViews(): CollageLayoutItemBinding {
        var missingId = R.id.edt_input
        val edtInput = (f1_2.q(R.id.edt_input, this) as EditText?)
        if (edtInput != null) {
            missingId = R.id.ic_back
            val icBack = (f1_2.q(R.id.ic_back, this) as ImageView?)
            if (icBack != null) {
                missingId = R.id.ic_clear
                val icClear = (f1_2.q(R.id.ic_clear, this) as ImageView?)
                if (icClear != null) {
                    missingId = R.id.ll_input
                    val llInput = (f1_2.q(R.id.ll_input, this) as LinearLayout?)
                    if (llInput != null) {
                        missingId = R.id.ll_search
                        // ll_search must exist but is not kept in the binding.
                        if ((f1_2.q(R.id.ll_search, this) as LinearLayout?) != null) {
                            return CollageLayoutItemBinding(
                                this,
                                edtInput,
                                icBack,
                                icClear,
                                llInput,
                                11
                            )
                        }
                    }
                }
            }
        }
        val resourceName = resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * The clear icon shows only while the input is focused and holds non-blank text; for a focused
     * field containing just spaces it stays gone.
     */
    fun updateClearIcon() {
        (binding.tertiary as ImageView).isGone = text.isBlank() || !(binding.primary as EditText).isFocused
    }

    val text: String
        get() = (binding.primary as EditText).text.toString()

    /**
     * The search icon appears only when the field is both blank and unfocused; typing or focusing
     * switches it to the back arrow.
     */
    fun updateSearchIcon() {
        val isTextClear = text.isBlank() && !(binding.primary as EditText).isFocused
        if (isTextClear) {
            (binding.secondary as ImageView).setImageResource(R.drawable.ic_search_gray_24dp)
        } else {
            (binding.secondary as ImageView).setImageResource(R.drawable.ic_back_white_24dp)
        }
    }

    /**
     * Focus or any non-blank text gives the input container the #F9FAFB tint; otherwise it is
     * white.
     */
    fun updateBackgroundTint() {
        val backgroundTint =
            if ((binding.primary as EditText).isFocused || !text.isBlank()) Color.parseColor("#F9FAFB") else Color.WHITE
        (binding.quaternary as LinearLayout).backgroundTintList = ColorStateList.valueOf(backgroundTint)
    }
}
