/*
 * Binds the stickers menu's tab list and sticker pager onto a root that already holds the merged
 * children; the private constructor leaves bind as the only way to build it, and the root is kept
 * as a plain View.
 */
package bindings;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;

/** View binding of res/layout/view_editor_stickers_menu.xml (a merge layout: the sticker menu view is its root). */
public final class ViewEditorStickersMenuBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final EpoxyRecyclerView rvTab;

    @NonNull
    public final ViewPager2 stickerViewpager;

    private ViewEditorStickersMenuBinding(@NonNull View rootView, @NonNull EpoxyRecyclerView rvTab,
            @NonNull ViewPager2 stickerViewpager) {
        this.rootView = rootView;
        this.rvTab = rvTab;
        this.stickerViewpager = stickerViewpager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewEditorStickersMenuBinding bind(@NonNull View rootView) {
        // id is set again before each lookup so that, on failure, it names the first view not
        // found: with rv_tab present and sticker_viewpager absent, the message names
        // sticker_viewpager.
        int id = R.id.rv_tab;
        EpoxyRecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
        if (rvTab != null) {
            id = R.id.sticker_viewpager;
            ViewPager2 stickerViewpager = ViewBindings.findChildViewById(rootView, id);
            if (stickerViewpager != null) {
                return new ViewEditorStickersMenuBinding(rootView, rvTab, stickerViewpager);
            }
        }
        // Reached when either lookup returns null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
