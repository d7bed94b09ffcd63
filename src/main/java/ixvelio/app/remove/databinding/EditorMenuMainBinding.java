/*
 * Binds the main editor menu: insert, resize, add-text and layer buttons, the replace-background
 * row, a done text and a counter text. inflate creates the root, attaches it only on request and
 * passes it to bind. bind looks up the seven views in a fixed order and throws for the first one
 * missing.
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

/** View binding of res/layout/editor_menu_main.xml. */
public final class EditorMenuMainBinding implements ViewBinding {
    /**
     * Typed as View and stored without a cast, so any root holding the seven ids is accepted.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView btnInsert;

    @NonNull
    public final TextView btnResize;

    @NonNull
    public final TextView btnAddText;

    @NonNull
    public final TextView btnLayer;

    @NonNull
    public final LinearLayout layoutReplaceBackground;

    @NonNull
    public final TextView done;

    @NonNull
    public final TextView counter;

    private EditorMenuMainBinding(@NonNull View rootView, @NonNull TextView btnInsert, @NonNull TextView btnResize, @NonNull TextView btnAddText, @NonNull TextView btnLayer, @NonNull LinearLayout layoutReplaceBackground, @NonNull TextView done, @NonNull TextView counter) {
        this.rootView = rootView;
        this.btnInsert = btnInsert;
        this.btnResize = btnResize;
        this.btnAddText = btnAddText;
        this.btnLayer = btnLayer;
        this.layoutReplaceBackground = layoutReplaceBackground;
        this.done = done;
        this.counter = counter;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static EditorMenuMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditorMenuMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's own root for bind, while still letting a
        // non-null parent supply its layout parameters. Attaching is handled on the next lines.
        View root = inflater.inflate(R.layout.editor_menu_main, parent, false);
        // With attachToParent true and a null parent, this addView call throws
        // NullPointerException. The one-argument inflate passes false and so never attaches.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditorMenuMainBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so missing receives the id that failed. For
        // example, a layout lacking both btn_layer and counter reports btn_layer.
        int id;
        id = R.id.btn_insert;
        TextView btnInsert = ViewBindings.findChildViewById(rootView, id);
        if (btnInsert == null) {
            return missing(rootView, id);
        }
        id = R.id.btn_resize;
        TextView btnResize = ViewBindings.findChildViewById(rootView, id);
        if (btnResize == null) {
            return missing(rootView, id);
        }
        id = R.id.btn_add_text;
        TextView btnAddText = ViewBindings.findChildViewById(rootView, id);
        if (btnAddText == null) {
            return missing(rootView, id);
        }
        id = R.id.btn_layer;
        TextView btnLayer = ViewBindings.findChildViewById(rootView, id);
        if (btnLayer == null) {
            return missing(rootView, id);
        }
        id = R.id.layout_replace_background;
        LinearLayout layoutReplaceBackground = ViewBindings.findChildViewById(rootView, id);
        if (layoutReplaceBackground == null) {
            return missing(rootView, id);
        }
        id = R.id.done;
        TextView done = ViewBindings.findChildViewById(rootView, id);
        if (done == null) {
            return missing(rootView, id);
        }
        id = R.id.counter;
        TextView counter = ViewBindings.findChildViewById(rootView, id);
        if (counter == null) {
            return missing(rootView, id);
        }
        // Reached only after all seven lookups returned non-null views.
        return new EditorMenuMainBinding((View) rootView, btnInsert, btnResize, btnAddText, btnLayer, layoutReplaceBackground, done, counter);
    }

    /**
     * Converts the id to its resource name for the message and throws. It has no normal return,
     * which lets bind use return missing(...) as an exit.
     */
    private static EditorMenuMainBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
