/*
 * Holds one list item's root and six of its child views. bind resolves each id with findViewById
 * and passes the results straight to the private constructor, which only stores them. The root is
 * not cast, so any View type can serve as the root.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ixvelio.app.remove.R;

/** View binding of res/layout/sky_background_item_view.xml (one sky of the sky wizard's list), written by hand. */
public final class SkyBackgroundItemViewBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView title;

    /**
     * Plain View, so only the shared View API is available through this field.
     */
    @NonNull
    public final View selectedView;

    @NonNull
    public final View filter;

    /**
     * Declared as ImageView; findViewById's generic result is cast to it, so a different view
     * class at that id throws ClassCastException in bind.
     */
    @NonNull
    public final ImageView loading;

    @NonNull
    public final ImageView icPremium;

    private SkyBackgroundItemViewBinding(@NonNull View rootView, @NonNull ImageView imageView, @NonNull TextView title,
            @NonNull View selectedView, @NonNull View filter, @NonNull ImageView loading, @NonNull ImageView icPremium) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.title = title;
        this.selectedView = selectedView;
        this.filter = filter;
        this.loading = loading;
        this.icPremium = icPremium;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SkyBackgroundItemViewBinding bind(@NonNull View rootView) {
        // findViewById checks the root itself as well as its descendants, and it returns null for
        // an absent id rather than throwing. A layout without one of these ids therefore yields a
        // binding whose matching field is null.
        return new SkyBackgroundItemViewBinding(rootView,
                rootView.findViewById(R.id.imageView),
                rootView.findViewById(R.id.title),
                rootView.findViewById(R.id.selectedView),
                rootView.findViewById(R.id.filter),
                rootView.findViewById(R.id.loading),
                rootView.findViewById(R.id.icPremium));
    }
}
