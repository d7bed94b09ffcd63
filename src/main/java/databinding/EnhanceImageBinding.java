/*
 * Holds seventeen views of the enhance-image screen under a ConstraintLayout root, exposed as
 * public final fields. Unlike the other bindings, it has no inflate or bind. The caller must find
 * every view and pass it to the public constructor, which stores each one as given.
 */
package databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.customview.BeforeAfterImageSlider;
import ixvelio.app.remove.customview.EditorBottomBar;

/** View binding of res/layout/activity_enhance_image.xml, written by hand (built by app.norvitra.ViewBindingFactory). */
public final class EnhanceImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull public final LinearLayout blockView;
    @NonNull public final EditorBottomBar bottomBar;
    @NonNull public final TextView btnRetry;
    @NonNull public final View divider;
    @NonNull public final ImageView imgBack;
    @NonNull public final EpoxyRecyclerView rvFace;
    @NonNull public final View sliderModelAnchor;
    /**
     * Kept as the ViewStub itself. Once inflated, a ViewStub removes itself from its parent, so
     * this field then refers to a view no longer in the tree.
     */
    @NonNull public final ViewStub stubTutorial;
    @NonNull public final TextView tvPreset2X;
    @NonNull public final TextView tvPreset4X;
    @NonNull public final TextView tvResult1;
    @NonNull public final TextView tvResult2;
    @NonNull public final TextView tvResult3;
    @NonNull public final TextView tvUnlockPro;
    @NonNull public final ConstraintLayout vHeader;
    @NonNull public final BeforeAfterImageSlider vSnapPad;
    @NonNull public final LinearLayout vUnlockPro;

    public EnhanceImageBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout blockView,
            @NonNull EditorBottomBar bottomBar, @NonNull TextView btnRetry, @NonNull View divider,
            @NonNull ImageView imgBack, @NonNull EpoxyRecyclerView rvFace, @NonNull View sliderModelAnchor,
            @NonNull ViewStub stubTutorial, @NonNull TextView tvPreset2X, @NonNull TextView tvPreset4X,
            @NonNull TextView tvResult1, @NonNull TextView tvResult2, @NonNull TextView tvResult3,
            @NonNull TextView tvUnlockPro, @NonNull ConstraintLayout vHeader,
            @NonNull BeforeAfterImageSlider vSnapPad, @NonNull LinearLayout vUnlockPro) {
        this.rootView = rootView;
        this.blockView = blockView;
        this.bottomBar = bottomBar;
        this.btnRetry = btnRetry;
        this.divider = divider;
        this.imgBack = imgBack;
        this.rvFace = rvFace;
        this.sliderModelAnchor = sliderModelAnchor;
        this.stubTutorial = stubTutorial;
        this.tvPreset2X = tvPreset2X;
        this.tvPreset4X = tvPreset4X;
        this.tvResult1 = tvResult1;
        this.tvResult2 = tvResult2;
        this.tvResult3 = tvResult3;
        this.tvUnlockPro = tvUnlockPro;
        this.vHeader = vHeader;
        this.vSnapPad = vSnapPad;
        this.vUnlockPro = vUnlockPro;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
