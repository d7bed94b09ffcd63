package ixvelio.app.remove.melvovan.screen.home.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ixvelio.app.remove.databinding.HomeTemplateGenerateBackgroundViewBinding

class BackgroundView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {
    /**
     * Inflated and attached to this view at construction.
     */
    private val binding: HomeTemplateGenerateBackgroundViewBinding = HomeTemplateGenerateBackgroundViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Must be assigned before it is read, or an exception is thrown.
     */
    lateinit var uri: Uri
    var clickListener: View.OnClickListener? = null
}
