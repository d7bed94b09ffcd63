package mo;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import ixvelio.app.remove.customview.MagnifierView;

/**
 * View binding of res/layout/minimap_view.xml (inflated into the minimap view, which is its root),
 * built by the view from the children it looks up.
 */
public final class MinimapViewBinding implements ViewBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    private final View rootView;

    @NonNull
    public final MagnifierView magnifierView;

    public MinimapViewBinding(@NonNull CardView cardView, @NonNull View rootView,
            @NonNull MagnifierView magnifierView) {
        this.cardView = cardView;
        this.rootView = rootView;
        this.magnifierView = magnifierView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
