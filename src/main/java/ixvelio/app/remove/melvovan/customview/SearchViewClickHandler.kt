/*
 * Click handler shared by two SearchView icons and chosen by action. A value of 0 clears the
 * input. Any other value focuses an empty, unfocused field, or else clears and unfocuses the
 * field.
 */
package ixvelio.app.remove.melvovan.customview

import android.view.View

class SearchViewClickHandler(private val searchView: SearchView, val action: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> {
                (searchView.binding.primary as android.widget.EditText).text.clear()
            }
            else -> {
                //ic_back
                val isTextClear = searchView.text.isBlank()
                val binding = searchView.binding
                val input = binding.primary as android.widget.EditText
                // For example, an empty unfocused field takes focus, while text "cat" or an
                // already focused field is cleared instead.
                if (isTextClear && !input.isFocused) {
                    input.requestFocus()
                    com.bumptech.glide.e_2.W(input)
                } else {
                    input.text.clear()
                    input.clearFocus()
                    com.bumptech.glide.e_2.K(searchView)
                }
            }
        }
    }
}
