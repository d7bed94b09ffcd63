/*
 * Gives typed access to the views of the passport background-removal screen: a back button, a
 * loading panel with a scan animation, and the next, retry and save buttons. Here bind, not the
 * constructor, looks each view up and passes them all to the constructor, which only stores them.
 * A labelled block carries the id of the failed lookup out to a single throw.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import ixvelio.app.remove.R;

/**
 * View binding of res/layout/activity_passport_maker_remove_background.xml, written from
 * NorviTraRemoveBackgroundActivity's use.
 */
public final class ActivityPassportMakerRemoveBackgroundBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final LinearLayout layoutLoading;

    @NonNull
    public final LottieAnimationView lottieScan;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final Button saveButton;

    /**
     * Stores the views that bind has already found and does no lookup, so callers must pass this
     * layout's own views.
     */
    private ActivityPassportMakerRemoveBackgroundBinding(@NonNull FrameLayout rootView, @NonNull ImageButton backButton,
            @NonNull LinearLayout layoutLoading, @NonNull LottieAnimationView lottieScan, @NonNull Button nextButton,
            @NonNull Button retryButton, @NonNull Button saveButton) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.layoutLoading = layoutLoading;
        this.lottieScan = lottieScan;
        this.nextButton = nextButton;
        this.retryButton = retryButton;
        this.saveButton = saveButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPassportMakerRemoveBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPassportMakerRemoveBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent so its layout params apply to the root, then adds the root only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_passport_maker_remove_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPassportMakerRemoveBackgroundBinding bind(@NonNull View rootView) {
        // id is set before each lookup and left unchanged on a miss, so after a break it still
        // holds the id that was not found. For example, with retry_button absent, the lookups of
        // back_button through next_button pass, id becomes retry_button, and the exception names
        // it.
        int id;
        // Breaking out of this block skips the constructor call and falls through to the throw
        // below; the return inside the block is the only way out with a binding.
        missingId: {
            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.layout_loading;
            LinearLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }
            id = R.id.lottie_scan;
            LottieAnimationView lottieScan = ViewBindings.findChildViewById(rootView, id);
            if (lottieScan == null) {
                break missingId;
            }
            id = R.id.next_button;
            Button nextButton = ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }
            id = R.id.retry_button;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }
            id = R.id.save_button;
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }
            // Reached only when all six lookups found a view; the cast needs the root to be a
            // FrameLayout.
            return new ActivityPassportMakerRemoveBackgroundBinding((FrameLayout) rootView, backButton, layoutLoading,
                    lottieScan, nextButton, retryButton, saveButton);
        }
        // getResourceName turns the numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
