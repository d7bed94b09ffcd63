package ixvelio.app.remove.melvovan.screen.home.view

import android.view.View

/** A template view whose clicks go to its click listener (TemplateClickAction forwards them). */
interface TemplateClickTarget {
    val clickListener: View.OnClickListener?
}
