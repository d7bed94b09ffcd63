package androidx.appcompat.widget

import android.text.Editable
import android.text.TextWatcher
import ixvelio.app.remove.melvovan.customview.SearchView

/**
 * A text watcher under its shrunk name, written from its caller: kind 2 is the search field of
 * [SearchView], which redraws its clear and search icons and its tint and hands the new text to
 * the view's textChangeListener.
 */
class y2_2(private val searchView: SearchView, private val kind: Int) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        searchView.updateClearIcon()
        searchView.updateSearchIcon()
        searchView.updateBackgroundTint()
        searchView.textChangeListener?.invoke(searchView.text)
    }
}
