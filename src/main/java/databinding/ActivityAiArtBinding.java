/*
 * Gives typed access to the views of the activity_ai_art layout: the toolbar, zoomable image,
 * comparison seek bar, style tabs and list, generate button, lock banner, bottom bar and an
 * included progress layout. Inflating or binding ends in the private constructor, which fetches
 * each view by id. The first id not found throws, so a built binding holds every view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.otaliastudios.zoom.ZoomImageView;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.EditorBottomBar;
import ixvelio.app.remove.customview.EditorTopAppBar;

/** View binding of res/layout/activity_ai_art.xml, written by hand. */
public final class ActivityAiArtBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull public final EditorTopAppBar animeEditorToolbar;
    @NonNull public final ZoomImageView ziv;
    /** The style list's loading and retry panel (setCallbacks: its retry reloads the styles). */
    @NonNull public final ixvelio.app.remove.screen.editor.customview.TemplateMenuLoadingView beforeAfterView;
    @NonNull public final SeekBar animeSwipeSeekBar;
    @NonNull public final ImageView btnChangeImage;
    @NonNull public final TabLayout styleTabs;
    @NonNull public final EpoxyRecyclerView rvAnimeStyle;
    @NonNull public final TextView btnGenerate;
    @NonNull public final ixvelio.app.remove.customview.ProPresetBannerView premiumLockView;
    @NonNull public final EditorBottomBar bottomBar;
    @NonNull public final LayoutProgressBinding layoutProgress;

    /**
     * Lookups run in field order; a missing view stops construction at that point, and the ids
     * after it are not looked up.
     */
    private ActivityAiArtBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.animeEditorToolbar = find(rootView, R.id.anime_editor_toolbar);
        this.ziv = find(rootView, R.id.ziv);
        this.beforeAfterView = find(rootView, R.id.before_after_view);
        this.animeSwipeSeekBar = find(rootView, R.id.anime_swipe_seek_bar);
        this.btnChangeImage = find(rootView, R.id.btn_change_image);
        this.styleTabs = find(rootView, R.id.style_tabs);
        this.rvAnimeStyle = find(rootView, R.id.rv_anime_style);
        this.btnGenerate = find(rootView, R.id.btn_generate);
        this.premiumLockView = find(rootView, R.id.premium_lock_view);
        this.bottomBar = find(rootView, R.id.bottom_bar);
        // The included progress layout is found by its include id, and its root is then handed to
        // its own binding, which looks up the views inside it.
        this.layoutProgress = LayoutProgressBinding.bind(find(rootView, R.id.layout_progress));
    }

    /**
     * Returns the view found below the root, cast to the type of the field it fills, or throws
     * with the id's resource name; a layout lacking btn_generate, for example, fails with a
     * message naming that id.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiArtBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiArtBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but with attachToRoot false gives the root layout params from
        // the parent and leaves attaching to the next step.
        View root = inflater.inflate(R.layout.activity_ai_art, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiArtBinding bind(@NonNull View rootView) {
        // The layout's root must be a ConstraintLayout, or the cast throws before any lookup runs.
        return new ActivityAiArtBinding((ConstraintLayout) rootView);
    }
}
