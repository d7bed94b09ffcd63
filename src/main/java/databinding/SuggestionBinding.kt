package databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding

/** View binding of res/layout/editor_top_message.xml (the editor's suggestion message, a text view). */
class SuggestionBinding private constructor(private val rootView: TextView) : ViewBinding {
    override fun getRoot(): TextView = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): SuggestionBinding = SuggestionBinding(view as TextView)
    }
}
