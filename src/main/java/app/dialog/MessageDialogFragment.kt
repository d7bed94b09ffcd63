/*
 * Shows a configurable message dialog at 80% of the screen width, with an optional icon, title and
 * message and up to two buttons. Callers set the public fields before it is shown, because
 * onViewCreated reads them once to fill the layout. The buttons get a ConfirmClickListener with
 * index 0 for positive and 1 for negative, and onConfirm runs after any dismissal.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import callback.DialogAction
import ixvelio.app.remove.R
import ui.DialogMessageBinding

class MessageDialogFragment : DialogFragment() {
    var iconRes: Int? = null
    var gravity: Int = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
    var title: String = ""
    var subtitle: CharSequence = ""
    var positiveButton: ButtonConfig? = null
    var negativeButton: ButtonConfig? = null
    /**
     * Called from onDismiss, so it fires whenever the dialog goes away, not only after a button
     * tap.
     */
    var onConfirm: DialogAction? = null
    private val binding = lazy { DialogMessageBinding.inflate(layoutInflater) }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Width is 80% of the display, truncated to an integer: a 1080 px wide screen gives
            // 864 px. Height follows the content.
            window?.setLayout((resources.displayMetrics.widthPixels * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        isCancelable = false
        return binding.value.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onConfirm?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.value.tvTitle.apply {
            // An empty title hides the title view, so no blank row takes up space.
            visibility = if (title.isNotEmpty()) View.VISIBLE else View.GONE
            text = title
        }
        binding.value.tvMessage.text = subtitle
        // Positive needs a non-empty label, while negative is shown for any non-null config, even
        // one with an empty label.
        binding.value.btnPositive.visibility =
            if (positiveButton?.label?.isNotEmpty() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.value.btnNegative.visibility =
            if (negativeButton != null) {
                View.VISIBLE
            } else {
                View.GONE
            }
        binding.value.btnPositive.text = positiveButton?.label
        binding.value.btnNegative.text = negativeButton?.label

        // With a null iconRes the image source is left as the layout set it, and the view is
        // hidden below.
        iconRes?.let {
            binding.value.imgIcon.setImageResource(it)
        }

        binding.value.imgIcon.visibility =
            if (iconRes == null) {
                View.GONE
            } else {
                View.VISIBLE
            }
        // One gravity value aligns both the title and the message; the default centers them on
        // both axes.
        binding.value.tvTitle.gravity = gravity
        binding.value.tvMessage.gravity = gravity

        binding.value.btnPositive.setOnClickListener(ConfirmClickListener(this, 0))
        binding.value.btnNegative.setOnClickListener(ConfirmClickListener(this, 1))
    }
}
