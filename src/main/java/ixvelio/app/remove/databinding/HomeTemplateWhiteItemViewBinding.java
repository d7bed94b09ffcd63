/*
 * Binds a white template item whose merge layout is inflated into an existing ViewGroup. inflate
 * gets a LayoutInflater from the given Context, adds the layout's children to parent and binds
 * parent. bind resolves frame, container, image and title through nested checks and builds the
 * binding only at the innermost level. Falling out of any level reaches a single throw.
 */
package ixvelio.app.remove.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/home_template_white_item_view.xml (a merge layout; written from HomeTemplateWhiteItemView's model). */
public final class HomeTemplateWhiteItemViewBinding implements ViewBinding {
    @NonNull
    private final ViewGroup rootView;

    @NonNull
    public final FrameLayout frame;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView title;

    private HomeTemplateWhiteItemViewBinding(@NonNull ViewGroup rootView, @NonNull FrameLayout frame,
            @NonNull FrameLayout container, @NonNull ImageView image, @NonNull TextView title) {
        this.rootView = rootView;
        this.frame = frame;
        this.container = container;
        this.image = image;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /** Inflates the merge layout into {@code parent} and binds it. */
    @NonNull
    public static HomeTemplateWhiteItemViewBinding inflate(@NonNull Context context, @NonNull ViewGroup parent) {
        // Takes a Context rather than an inflater; the inflater is obtained from it on each call.
        LayoutInflater.from(context).inflate(R.layout.home_template_white_item_view, parent);
        return bind(parent);
    }

    @NonNull
    public static HomeTemplateWhiteItemViewBinding bind(@NonNull View rootView) {
        // Each nested level stores its id first, so when a lookup fails and control drops to the
        // throw, id names that view. For example, with frame and container found but image absent,
        // the message names ixvelio.app.remove:id/image.
        int id = R.id.frame;
        FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
        if (frame != null) {
            id = R.id.container;
            FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container != null) {
                id = R.id.image;
                ImageView image = ViewBindings.findChildViewById(rootView, id);
                if (image != null) {
                    id = R.id.title;
                    TextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        // The root is cast only to ViewGroup, so any container type is accepted as
                        // the root.
                        return new HomeTemplateWhiteItemViewBinding((ViewGroup) rootView, frame, container, image, title);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; a successful bind always returns from inside
        // the nesting.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
