package app.passport.ui

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView

/** The views of res/layout/passport_maker_bottom_sheet_save_options.xml that SaveOptionsBottomSheet keeps. */
class SaveOptionsHolder(
    val root: LinearLayout,
    val buttonContinue: LinearLayout,
    val subtitle: TextView,
    val close: ImageView,
    val composeView: ComposeView,
    val dragIndicator: View,
)
