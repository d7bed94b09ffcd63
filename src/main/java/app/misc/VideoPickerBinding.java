/*
 * Resolves the video picker screen's album header, permission prompt, two Epoxy lists, banner and
 * toolbar into typed fields. Each inflate overload inflates the layout and calls bind, which casts
 * the root and runs the private constructor. That constructor looks up every view through find and
 * throws on the first one missing, so a returned binding always holds all its views.
 */
package app.misc;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;

/** View binding of res/layout/activity_video_picker.xml, written by hand. */
public final class VideoPickerBinding implements ViewBinding {
    /**
     * The inflated root that getRoot hands back; bind's cast means it must be a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull public final LinearLayout layoutAlbum;
    @NonNull public final ImageView expandAlbumIcon;
    @NonNull public final CardView card;
    @NonNull public final LinearLayout shootTab;
    @NonNull public final LinearLayout layoutUpdatePermission;
    @NonNull public final TextView messagePermission;
    @NonNull public final EpoxyRecyclerView videoPickerContainer;
    @NonNull public final EpoxyRecyclerView videoPickerContainerAlbum;
    @NonNull public final FrameLayout banner;
    @NonNull public final ImageView backButton;
    @NonNull public final LinearLayout toolbar;

    /**
     * A missing id aborts construction at its own lookup, so the error message names the earliest
     * missing view in this order.
     */
    private VideoPickerBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.layoutAlbum = find(rootView, R.id.layout_album);
        this.expandAlbumIcon = find(rootView, R.id.expand_album_icon);
        this.card = find(rootView, R.id.card);
        this.shootTab = find(rootView, R.id.shoot_tab);
        this.layoutUpdatePermission = find(rootView, R.id.layout_update_permission);
        this.messagePermission = find(rootView, R.id.message_permission);
        this.videoPickerContainer = find(rootView, R.id.video_picker_container);
        this.videoPickerContainerAlbum = find(rootView, R.id.video_picker_container_album);
        this.banner = find(rootView, R.id.banner);
        this.backButton = find(rootView, R.id.back_button);
        this.toolbar = find(rootView, R.id.toolbar);
    }

    /**
     * Finds the id anywhere under the root, with the generic return letting each field receive its
     * own view class. A null result is turned into a NullPointerException naming the resource, for
     * example the name of R.id.card if that view is absent.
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
    public static VideoPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached and with no parent, so no container-specific layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VideoPickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attachment is separate, so passing true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_video_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoPickerBinding bind(@NonNull View rootView) {
        // Binds an already inflated view of this layout; any root type other than ConstraintLayout
        // throws ClassCastException.
        return new VideoPickerBinding((ConstraintLayout) rootView);
    }
}
