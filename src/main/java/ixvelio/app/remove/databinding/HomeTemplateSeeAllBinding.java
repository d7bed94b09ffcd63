/*
 * Binds a see-all row whose layout is a merge layout, inflated straight into a LinearLayout
 * parent. inflate adds the children to parent and binds parent itself, so getRoot and clMain both
 * return that parent. bind requires a tv_see_all child and a LinearLayout root.
 */
package ixvelio.app.remove.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/home_template_see_all.xml. */
public final class HomeTemplateSeeAllBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvSeeAll;

    /** The layout's root: the parent the merge layout was inflated into. */
    @NonNull
    public final LinearLayout clMain;

    private HomeTemplateSeeAllBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSeeAll) {
        this.rootView = rootView;
        this.tvSeeAll = tvSeeAll;
        // clMain is never looked up; it aliases the root, so it is always the same object that
        // getRoot returns.
        this.clMain = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Inflates the merge layout into {@code parent} and binds it. */
    @NonNull
    public static HomeTemplateSeeAllBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating a merge layout needs a parent and attachment, and this two-argument call
        // provides both.
        inflater.inflate(R.layout.home_template_see_all, parent);
        return bind(parent);
    }

    @NonNull
    public static HomeTemplateSeeAllBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.tv_see_all;
        TextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
        if (tvSeeAll == null) {
            return missing(rootView, id);
        }
        // A parent of any other ViewGroup type throws ClassCastException here, after tv_see_all
        // has already been found.
        return new HomeTemplateSeeAllBinding((LinearLayout) rootView, tvSeeAll);
    }

    private static HomeTemplateSeeAllBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
