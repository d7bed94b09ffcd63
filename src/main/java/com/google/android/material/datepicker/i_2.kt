package com.google.android.material.datepicker

import android.view.View
import ixvelio.app.remove.melvovan.customview.SearchView

/**
 * A focus listener under its shrunk name, written from its caller: kind 3 is the search field of
 * [SearchView], whose clear and search icons and tint follow the field's focus.
 */
class i_2(private val searchView: SearchView, private val kind: Int) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        searchView.updateClearIcon()
        searchView.updateSearchIcon()
        searchView.updateBackgroundTint()
    }
}
