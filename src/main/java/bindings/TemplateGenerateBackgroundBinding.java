/*
 * Inflates or binds the generate-background template layout and keeps its unlock TextView. Both
 * inflate overloads end in bind, which looks the button up by id and throws when it is absent.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/template_generate_background.xml. */
public final class TemplateGenerateBackgroundBinding implements ViewBinding {
    @NonNull
    private final android.widget.LinearLayout rootView;

    @NonNull
    public final android.widget.TextView btnUnlock;

    private TemplateGenerateBackgroundBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView btnUnlock) {
        this.rootView = rootView;
        this.btnUnlock = btnUnlock;
    }

    @Override
    @NonNull
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateGenerateBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TemplateGenerateBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so that the returned view is the layout's own root, then
        // attaches by hand; attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.template_generate_background, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TemplateGenerateBackgroundBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.btn_unlock;
        android.widget.TextView btnUnlock = ViewBindings.findChildViewById(rootView, id);
        if (btnUnlock == null) {
            // findChildViewById searches the root's descendants and returns null when no view has
            // the id.
            return missing(rootView, id);
        }
        // The cast throws ClassCastException unless the layout's root is a LinearLayout.
        return new TemplateGenerateBackgroundBinding((android.widget.LinearLayout) rootView, btnUnlock);
    }

    private static TemplateGenerateBackgroundBinding missing(View rootView, int id) {
        // getResourceName turns the id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
