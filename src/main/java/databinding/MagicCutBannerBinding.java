/*
 * Binds the remove-background edit screen's layout: a FrameLayout root and eleven child views.
 * These cover navigation, undo and redo, preview, save, a slider, a background list, a snap pad
 * and a closable banner. inflate builds and optionally attaches the tree, and bind looks up each
 * id in turn inside a labeled block. Every failed lookup breaks out to one shared throw, so the
 * constructor only receives views that were found, and the error names the id being searched.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.slider.Slider;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.SaveButton;
import ixvelio.app.remove.screen.removebg.customview.SnapPadView;

/** View binding of res/layout/magic_cut_banner.xml (the remove-background edit screen), written from EditBackgroundFragment's use. */
public final class MagicCutBannerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton back;

    @NonNull
    public final View blockView;

    @NonNull
    public final ImageButton closeMagicCutBanner;

    @NonNull
    public final LinearLayout magicCutBanner;

    @NonNull
    public final ImageButton preview;

    @NonNull
    public final ImageButton redo;

    @NonNull
    public final EpoxyRecyclerView rvBackground;

    @NonNull
    public final SaveButton save;

    @NonNull
    public final Slider slider;

    @NonNull
    public final ImageButton undo;

    @NonNull
    public final SnapPadView vSnapPad;

    /**
     * Only stores the views; bind has already checked each one, so no lookups or checks happen
     * here.
     */
    private MagicCutBannerBinding(@NonNull FrameLayout rootView, @NonNull ImageButton back, @NonNull View blockView,
            @NonNull ImageButton closeMagicCutBanner, @NonNull LinearLayout magicCutBanner, @NonNull ImageButton preview,
            @NonNull ImageButton redo, @NonNull EpoxyRecyclerView rvBackground, @NonNull SaveButton save,
            @NonNull Slider slider, @NonNull ImageButton undo, @NonNull SnapPadView vSnapPad) {
        this.rootView = rootView;
        this.back = back;
        this.blockView = blockView;
        this.closeMagicCutBanner = closeMagicCutBanner;
        this.magicCutBanner = magicCutBanner;
        this.preview = preview;
        this.redo = redo;
        this.rvBackground = rvBackground;
        this.save = save;
        this.slider = slider;
        this.undo = undo;
        this.vSnapPad = vSnapPad;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MagicCutBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MagicCutBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the inflater only borrows parent's layout params. The add happens
        // below and requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.magic_cut_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MagicCutBannerBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so its last value, the id whose lookup failed,
        // is still readable after a break reaches the throw below.
        int id;
        // Each break leaves this block early, and leaving it without returning means a lookup
        // failed. The only normal exit is the return at the block's end.
        missingId: {
            // Lookups run in this fixed order, so with several ids absent the message names the
            // first, for example back before slider.
            id = R.id.back;
            ImageButton back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }
            id = R.id.blockView;
            View blockView = ViewBindings.findChildViewById(rootView, id);
            if (blockView == null) {
                break missingId;
            }
            id = R.id.close_magic_cut_banner;
            ImageButton closeMagicCutBanner = ViewBindings.findChildViewById(rootView, id);
            if (closeMagicCutBanner == null) {
                break missingId;
            }
            id = R.id.magic_cut_banner;
            LinearLayout magicCutBanner = ViewBindings.findChildViewById(rootView, id);
            if (magicCutBanner == null) {
                break missingId;
            }
            id = R.id.preview;
            ImageButton preview = ViewBindings.findChildViewById(rootView, id);
            if (preview == null) {
                break missingId;
            }
            id = R.id.redo;
            ImageButton redo = ViewBindings.findChildViewById(rootView, id);
            if (redo == null) {
                break missingId;
            }
            id = R.id.rv_background;
            EpoxyRecyclerView rvBackground = ViewBindings.findChildViewById(rootView, id);
            if (rvBackground == null) {
                break missingId;
            }
            id = R.id.save;
            SaveButton save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }
            id = R.id.slider;
            Slider slider = ViewBindings.findChildViewById(rootView, id);
            if (slider == null) {
                break missingId;
            }
            id = R.id.undo;
            ImageButton undo = ViewBindings.findChildViewById(rootView, id);
            if (undo == null) {
                break missingId;
            }
            id = R.id.vSnapPad;
            SnapPadView vSnapPad = ViewBindings.findChildViewById(rootView, id);
            if (vSnapPad == null) {
                break missingId;
            }
            // The root cast comes last, after all eleven ids have resolved, so a root of another
            // class throws ClassCastException only once every child was found.
            return new MagicCutBannerBinding((FrameLayout) rootView, back, blockView, closeMagicCutBanner, magicCutBanner,
                    preview, redo, rvBackground, save, slider, undo, vSnapPad);
        }
        // Reached only through a break. getResourceName turns id into its full resource name so
        // the message identifies which of the eleven lookups failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
