package databinding

import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import ixvelio.app.remove.R

/** View binding of res/layout/tab_item.xml: a tab's label, its icon drawn beside the text. */
class TabItemBinding(private val rootView: TextView) : ViewBinding {
    override fun getRoot(): TextView = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): TabItemBinding =
            TabItemBinding(inflater.inflate(R.layout.tab_item, null, false) as TextView)
    }
}
