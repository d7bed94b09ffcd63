/*
 * Declares an EpoxyRecyclerView subclass that adds no behavior and passes the context and
 * attributes through with a default style attribute of 0.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.main

import android.content.Context
import android.util.AttributeSet
import com.airbnb.epoxy.EpoxyRecyclerView

class EditorMainMenuEpoxyRecyclerView(context: Context, attrs: AttributeSet?) :
    EpoxyRecyclerView(context, attrs, 0) {
}
