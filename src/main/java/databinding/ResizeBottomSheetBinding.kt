package databinding

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyRecyclerView

/** View binding of res/layout/background_generation_resize_bottom_sheet.xml (the views ResizeBottomSheetFragment binds). */
class ResizeBottomSheetBinding(
    @JvmField val ivCancel: ImageView,
    @JvmField val root: ConstraintLayout,
    @JvmField val rcvOptions: EpoxyRecyclerView,
)
