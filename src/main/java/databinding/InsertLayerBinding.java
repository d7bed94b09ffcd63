/*
 * Wraps the insert_layer tree's root FrameLayout and resolves its named children into final fields
 * at construction. inflate creates the tree and bind casts the root. The private constructor then
 * looks up fourteen ids through find, which throws a NullPointerException naming the first id it
 * cannot find. The fields never change afterwards, so one binding describes exactly one inflated
 * tree.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.airbnb.epoxy.EpoxyRecyclerView;
import ixvelio.app.remove.R;

/** View binding of res/layout/insert_layer.xml (the insert/replace layer sheet). */
public final class InsertLayerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull public final FrameLayout sheetFrame;
    @NonNull public final FrameLayout contentFrame;
    @NonNull public final ImageView ivBack;
    @NonNull public final TextView title;
    @NonNull public final TextView titleFullScreen;
    @NonNull public final TextView collapsedText;
    @NonNull public final ImageView collapsedImage;
    @NonNull public final ImageView expandedImage;
    @NonNull public final ImageView btnExpand;
    @NonNull public final ImageView ivClose;
    @NonNull public final View collapsedView;
    @NonNull public final ViewPager2 viewpager;
    @NonNull public final LinearLayout llBottomTab;
    @NonNull public final EpoxyRecyclerView rcvTab;
    @NonNull public final TextView btnDone;

    private InsertLayerBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
        // sheetFrame is not looked up: it is the root FrameLayout itself, so sheetFrame and
        // getRoot return the same object.
        this.sheetFrame = rootView;
        // Lookups run top to bottom, so when several ids are absent the exception names the
        // earliest one in this list, for example content_frame before iv_back.
        this.contentFrame = find(rootView, R.id.content_frame);
        this.ivBack = find(rootView, R.id.iv_back);
        this.title = find(rootView, R.id.title);
        this.titleFullScreen = find(rootView, R.id.title_full_screen);
        this.collapsedText = find(rootView, R.id.collapsed_text);
        this.collapsedImage = find(rootView, R.id.collapsed_image);
        this.expandedImage = find(rootView, R.id.expanded_image);
        this.btnExpand = find(rootView, R.id.btn_expand);
        this.ivClose = find(rootView, R.id.iv_close);
        this.collapsedView = find(rootView, R.id.collapsed_view);
        this.viewpager = find(rootView, R.id.viewpager);
        this.llBottomTab = find(rootView, R.id.ll_bottom_tab);
        this.rcvTab = find(rootView, R.id.rcv_tab);
        this.btnDone = find(rootView, R.id.btn_done);
    }

    /**
     * The field being assigned picks T, and the found view is cast to that type on assignment. An
     * id attached to a view of another class therefore fails there with ClassCastException.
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
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InsertLayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InsertLayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent with attach set to false lets the inflater build layout params
        // from parent while leaving the add to the next step. attachToParent true needs a non-null
        // parent, because addView is called on it.
        View root = inflater.inflate(R.layout.insert_layer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InsertLayerBinding bind(@NonNull View rootView) {
        // The cast needs the layout's root to be a FrameLayout; any other root fails here with
        // ClassCastException before a single lookup runs.
        return new InsertLayerBinding((FrameLayout) rootView);
    }
}
