/*
 * Shows a rate-the-app dialog with five star images and close, exit and rate buttons. The chosen
 * star count is kept in rating for RatingClickListener to read. onCreateView inflates the layout,
 * checks that the required views exist and builds the binding. onViewCreated then attaches one
 * RatingClickListener per control, so the binding must exist before listeners are set. Every use
 * of the binding is null-safe, so selectRating called without a view only updates rating.
 */
package app.dialog

import analytics.AnalyticsProvider
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import ixvelio.app.remove.R
import ixvelio.app.remove.screen.minebex.bottommenu.layout.MineBexLayoutProvider
import viewbinding.RatingBinding
import viewbinding.ViewFinder

class RatingDialog : DialogFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so views are not held past the view's
     * lifetime.
     */
    private var binding: RatingBinding? = null
    var bottomMenu: MineBexLayoutProvider? = null
    /**
     * Starts at 0 until a star is tapped, and RatingClickListener's rate action treats 0 as no
     * rating.
     */
    var rating = 0

    /**
     * When null, the exit button is hidden. Its visibility is decided once in onViewCreated, so
     * the callback must be set before the view is created.
     */
    var onClose: (() -> Any?)? = null

    fun selectRating(count: Int) {
        rating = count
        // Stars whose zero-based index is below rating are highlighted. With count 3, stars one to
        // three are highlighted and stars four and five are normal.
        listOf(
            binding?.btnStar1,
            binding?.btnStar2,
            binding?.btnStar3,
            binding?.btnStar4,
            binding?.btnStar5
        ).forEachIndexed { index, imageView ->
            if (index < rating) {
                imageView?.setImageResource(R.drawable.ic_star_highlight)
            } else {
                imageView?.setImageResource(R.drawable.ic_star_normal)
            }
        }
        // At five stars the static fifth star shows and the animation hides. For any lower count,
        // including 0, the animation takes the fifth star's place.
        if (count == 5) {
            binding?.lottieStar?.visibility = View.INVISIBLE
            binding?.btnStar5?.visibility = View.VISIBLE
        } else {
            binding?.lottieStar?.visibility = View.VISIBLE
            binding?.btnStar5?.visibility = View.INVISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = Bundle()
        AnalyticsProvider.getInstance().analytics.zzy(
            "POPUP_RATE_APP_LAUNCH",
            bundle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The safe calls leave the background unchanged when there is no dialog or window yet.
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_rounded_action_sheet)
        val view = inflater.inflate(R.layout.dialog_rating, container, false)

        // Looks up a required child view, failing with the resource name when it is missing
        fun <T : View> findRequired(id: Int): T =
            ViewFinder.findChild(id, view) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(view.resources.getResourceName(id))
                )

        val btnClose: ImageButton = findRequired(R.id.btnClose)
        val btnExit: LinearLayout = findRequired(R.id.btnExit)
        val btnRate: LinearLayout = findRequired(R.id.btnRate)
        val btnStar1: ImageView = findRequired(R.id.btnStar1)
        val btnStar2: ImageView = findRequired(R.id.btnStar2)
        val btnStar3: ImageView = findRequired(R.id.btnStar3)
        val btnStar4: ImageView = findRequired(R.id.btnStar4)
        val btnStar5: ImageView = findRequired(R.id.btnStar5)
        val lottieStar: LottieAnimationView = findRequired(R.id.lottieStar)
        // These text views are checked for presence only, so a wrong layout fails early, and they
        // are not kept in the binding.
        findRequired<TextView>(R.id.tvCancel)
        findRequired<TextView>(R.id.tvConfirm)
        findRequired<TextView>(R.id.tvRatingBody)
        findRequired<TextView>(R.id.tvRatingTitle)
        // The layout's root must be a ConstraintLayout, or this cast throws.
        val root = view as ConstraintLayout
        binding = RatingBinding(
            btnClose,
            btnExit,
            btnRate,
            btnStar1,
            btnStar2,
            btnStar3,
            btnStar4,
            btnStar5,
            lottieStar
        )
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // The width is the screen width minus margin_2 on each side, so 1080 px with a 32 px
        // margin gives 1016 px. This runs after super.onStart, which shows the dialog, so the
        // window already exists.
        val width = resources.displayMetrics.widthPixels
        val margin = resources.getDimensionPixelSize(R.dimen.margin_2)
        dialog?.window?.setLayout(width - 2 * margin, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            btnClose?.setOnClickListener(RatingClickListener(this@RatingDialog, 0))
            // The exit button appears only if onClose is already set at this point.
            btnExit?.visibility = if (onClose != null) View.VISIBLE else View.GONE
            btnExit?.setOnClickListener(RatingClickListener(this@RatingDialog, 1))
            btnRate?.setOnClickListener(RatingClickListener(this@RatingDialog, 2))
            btnStar1?.setOnClickListener(RatingClickListener(this@RatingDialog, 3))
            btnStar2?.setOnClickListener(RatingClickListener(this@RatingDialog, 4))
            btnStar3?.setOnClickListener(RatingClickListener(this@RatingDialog, 5))
            btnStar4?.setOnClickListener(RatingClickListener(this@RatingDialog, 6))
            btnStar5?.setOnClickListener(RatingClickListener(this@RatingDialog, 7))
            // The animated star gets index 8, which RatingClickListener handles like the fifth
            // star.
            lottieStar?.setOnClickListener(RatingClickListener(this@RatingDialog, 8))
        }
    }

}
