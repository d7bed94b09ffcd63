package ixvelio.app.remove.screen.crop

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The crop screen's menu panel (menu_crop in activity_crop), as its binding holds it. */
class CropMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
