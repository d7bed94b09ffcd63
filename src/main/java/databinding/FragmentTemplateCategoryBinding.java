/*
 * Binds the template-category fragment layout: a back ImageView, a title TextView and an
 * EpoxyRecyclerView under a LinearLayout root. The only inflate overload takes a parent argument,
 * inflates detached and then optionally attaches. bind then looks up back_button, title_view and
 * recycler_view in that order and throws through missing at the first absent one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;

/** View binding of res/layout/fragment_template_category.xml (TemplateCategoryFragment). */
public final class FragmentTemplateCategoryBinding implements ViewBinding {
    /**
     * Typed as LinearLayout, so getRoot gives callers that type without a cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final EpoxyRecyclerView recyclerView;

    private FragmentTemplateCategoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView backButton,
            @NonNull TextView titleView, @NonNull EpoxyRecyclerView recyclerView) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.titleView = titleView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTemplateCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_template_category, parent, false);
        if (attachToParent) {
            // With attachToParent set to true and a null parent, this line throws
            // NullPointerException; pass false when no container is at hand.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTemplateCategoryBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.back_button;
        ImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            return missing(rootView, id);
        }
        id = R.id.title_view;
        TextView titleView = ViewBindings.findChildViewById(rootView, id);
        if (titleView == null) {
            return missing(rootView, id);
        }
        id = R.id.recycler_view;
        EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            return missing(rootView, id);
        }
        // The cast comes after all three lookups, so a layout whose root is not a LinearLayout
        // throws ClassCastException only after every child has been found.
        return new FragmentTemplateCategoryBinding((LinearLayout) rootView, backButton, titleView, recyclerView);
    }

    private static FragmentTemplateCategoryBinding missing(View rootView, int id) {
        // Uses the same message form as the other bindings: the full resource name of the first
        // missing ID, thrown as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
