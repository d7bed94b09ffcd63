package presets

import android.view.View
import android.widget.TextView

/** View binding of res/layout/add_text_style_item_view.xml (a merge layout in its item view). */
class AiArtPreset(
    @JvmField val root: View,
    @JvmField val textView: TextView,
)
