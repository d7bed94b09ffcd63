package ixvelio.app.remove.melvovan.customview

import android.view.View

class SearchViewClickHandler(private val searchView: SearchView, val action: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        // Action 0 clears the text. Any other value acts as the back/search button.
        when (action) {
            0 -> {
                searchView.binding.primary.text.clear()
            }
            else -> {
                //ic_back
                val isTextClear = searchView.text.isBlank()
                val binding = searchView.binding
                // An idle, empty field is opened for typing. Otherwise the search is left by
                // clearing the text and dropping focus.
                if (isTextClear && !binding.primary.isFocused) {
                    binding.primary.requestFocus()
                    com.bumptech.glide.e_2.W(binding.primary)
                } else {
                    binding.primary.text.clear()
                    binding.primary.clearFocus()
                    com.bumptech.glide.e_2.K(searchView)
                }
            }
        }
    }
}
