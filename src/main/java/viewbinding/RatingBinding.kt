package viewbinding

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView

/** The views of res/layout/dialog_rating.xml that RatingDialog wires up. */
class RatingBinding(
    val btnClose: ImageButton,
    val btnExit: LinearLayout,
    val btnRate: LinearLayout,
    val btnStar1: ImageView,
    val btnStar2: ImageView,
    val btnStar3: ImageView,
    val btnStar4: ImageView,
    val btnStar5: ImageView,
    val lottieStar: LottieAnimationView
)
