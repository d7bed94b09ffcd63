/*
 * Binds the shared top bar of the editor sub-menus: ivIcon, tvTitle, switchEnable and tvDone. It
 * can inflate the bar on its own, either detached or added to a parent. The outline, shadow and
 * transform bindings instead call bind on the view they find under view_top, so bind also serves
 * as the entry point for those nested lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/editor_sub_menu_top.xml. */
public final class EditorSubMenuTopBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final SwitchCompat switchEnable;

    @NonNull
    public final TextView tvDone;

    private EditorSubMenuTopBinding(@NonNull View rootView, @NonNull ImageView ivIcon, @NonNull TextView tvTitle, @NonNull SwitchCompat switchEnable, @NonNull TextView tvDone) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.switchEnable = switchEnable;
        this.tvDone = tvDone;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EditorSubMenuTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so layout parameters from the bar's root element are not
        // applied until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditorSubMenuTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.editor_sub_menu_top, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException here,
            // after inflation.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditorSubMenuTopBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run icon, title, switch, done, and the first absent ID is the one named. Callers
        // such as the outline binding see that exception rise out of their own bind.
        id = R.id.iv_icon;
        ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
        if (ivIcon == null) {
            return missing(rootView, id);
        }
        id = R.id.tv_title;
        TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
        if (tvTitle == null) {
            return missing(rootView, id);
        }
        id = R.id.switch_enable;
        SwitchCompat switchEnable = ViewBindings.findChildViewById(rootView, id);
        if (switchEnable == null) {
            return missing(rootView, id);
        }
        id = R.id.tv_done;
        TextView tvDone = ViewBindings.findChildViewById(rootView, id);
        if (tvDone == null) {
            return missing(rootView, id);
        }
        // Reached only after all four lookups succeed; the cast to View is a no-op.
        return new EditorSubMenuTopBinding((View) rootView, ivIcon, tvTitle, switchEnable, tvDone);
    }

    private static EditorSubMenuTopBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
