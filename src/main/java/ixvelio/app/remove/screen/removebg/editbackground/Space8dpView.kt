package ixvelio.app.remove.screen.removebg.editbackground

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.airbnb.epoxy.ModelView
import ixvelio.app.remove.R

/**
 * The 8dp gap the background lists put before every item. Written from the view code the
 * decompiled Space8dpModel holds.
 */
@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
class Space8dpView(context: Context) : FrameLayout(context, null) {
    init {
        LayoutInflater.from(context).inflate(R.layout.space_8dp, this)
    }
}
