/*
 * Gathers the filter card's children into final fields. Because the layout is a merge, the root
 * kept here is the card view that hosts the children rather than a view from the layout, and
 * getRoot returns it.
 */
package bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of res/layout/lut_filter_menu_item_view.xml (a merge layout: the filter card,
 * IxviVelItemView, is its root), built by the view from the children it looks up.
 */
public final class LutFilterItemBinding implements ViewBinding {
    /**
     * Private, unlike the children: callers reach the root only through getRoot.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView icPremium;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final View selectedView;

    @NonNull
    public final ImageView setting;

    @NonNull
    public final TextView title;

    /**
     * Stores the references as given; nothing is looked up or checked here.
     */
    public LutFilterItemBinding(@NonNull View rootView, @NonNull ImageView icPremium,
            @NonNull ImageView imageView, @NonNull ProgressBar progress, @NonNull View selectedView,
            @NonNull ImageView setting, @NonNull TextView title) {
        this.rootView = rootView;
        this.icPremium = icPremium;
        this.imageView = imageView;
        this.progress = progress;
        this.selectedView = selectedView;
        this.setting = setting;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
