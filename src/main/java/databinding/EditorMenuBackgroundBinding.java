/*
 * Binds the background menu layout after inflating it into a container supplied by the caller.
 * inflate adds the layout's views under parent and then binds parent itself, so getRoot returns
 * that container rather than a view created from the layout. bind resolves each required id in a
 * fixed order and wraps the ll_unlock view in a nested TemplateGenerateBackgroundBinding. The
 * first id that can't be found goes to missing, which throws a NullPointerException with that id's
 * resource name.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding of res/layout/editor_menu_background.xml. */
public final class EditorMenuBackgroundBinding implements ViewBinding {
    /**
     * After inflate, this is the parent the layout was added to. It is typed as plain View because
     * bind accepts any container and makes no cast that could fail.
     */
    @NonNull
    private final android.view.View rootView;

    @NonNull
    public final ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuThumbnailImageView preview;

    @NonNull
    public final android.widget.TextView title;

    @NonNull
    public final android.widget.TextView btnDone;

    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView rvColor;

    /**
     * A nested binding for the included layout rather than a view. Its inner views are reached
     * through that object, not through fields of this class.
     */
    @NonNull
    public final bindings.TemplateGenerateBackgroundBinding llUnlock;

    @NonNull
    public final androidx.core.widget.NestedScrollView scroller;

    @NonNull
    public final android.widget.TextView generateBackground;

    @NonNull
    public final android.widget.ImageView icRegenerateBg;

    @NonNull
    public final android.widget.TextView btnReplace;

    @NonNull
    public final ixvelio.app.remove.melvovan.customview.LayerActionItemView optionTransform;

    @NonNull
    public final ixvelio.app.remove.melvovan.customview.LayerActionItemView optionLock;

    @NonNull
    public final ixvelio.app.remove.melvovan.customview.LayerActionItemView optionDelete;

    private EditorMenuBackgroundBinding(@NonNull android.view.View rootView, @NonNull ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuThumbnailImageView preview, @NonNull android.widget.TextView title, @NonNull android.widget.TextView btnDone, @NonNull com.airbnb.epoxy.EpoxyRecyclerView rvColor, @NonNull bindings.TemplateGenerateBackgroundBinding llUnlock, @NonNull androidx.core.widget.NestedScrollView scroller, @NonNull android.widget.TextView generateBackground, @NonNull android.widget.ImageView icRegenerateBg, @NonNull android.widget.TextView btnReplace, @NonNull ixvelio.app.remove.melvovan.customview.LayerActionItemView optionTransform, @NonNull ixvelio.app.remove.melvovan.customview.LayerActionItemView optionLock, @NonNull ixvelio.app.remove.melvovan.customview.LayerActionItemView optionDelete) {
        this.rootView = rootView;
        this.preview = preview;
        this.title = title;
        this.btnDone = btnDone;
        this.rvColor = rvColor;
        this.llUnlock = llUnlock;
        this.scroller = scroller;
        this.generateBackground = generateBackground;
        this.icRegenerateBg = icRegenerateBg;
        this.btnReplace = btnReplace;
        this.optionTransform = optionTransform;
        this.optionLock = optionLock;
        this.optionDelete = optionDelete;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    /**
     * The only inflate form: there is no overload that creates a standalone root, because the
     * layout's views always go into parent. Calling it twice on the same parent adds a second set
     * of views.
     */
    @NonNull
    public static EditorMenuBackgroundBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not enforced at run time, so this check makes a null parent fail at once
        // with the message parent instead of inside inflate or bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null root, so the layout's views become
        // children of parent. Its return value is parent, which is not needed here.
        inflater.inflate(R.layout.editor_menu_background, parent);
        // Binding parent works because the lookups search the views under it, and those now
        // include the ones just inflated.
        return bind(parent);
    }

    @NonNull
    public static EditorMenuBackgroundBinding bind(@NonNull View rootView) {
        // Set before each lookup so that missing can report the exact id that failed.
        int id;
        id = R.id.preview;
        ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuThumbnailImageView preview = ViewBindings.findChildViewById(rootView, id);
        if (preview == null) {
            // missing never returns normally; the return form only satisfies the compiler, and the
            // lookups stop at the first absent id.
            return missing(rootView, id);
        }
        id = R.id.title;
        android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = R.id.btn_done;
        android.widget.TextView btnDone = ViewBindings.findChildViewById(rootView, id);
        if (btnDone == null) {
            return missing(rootView, id);
        }
        id = R.id.rv_color;
        com.airbnb.epoxy.EpoxyRecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
        if (rvColor == null) {
            return missing(rootView, id);
        }
        id = R.id.ll_unlock;
        // Fetched as plain View because this included layout is bound by its own binding class on
        // the next line, not cast to a widget type.
        View llUnlockView = ViewBindings.findChildViewById(rootView, id);
        if (llUnlockView == null) {
            return missing(rootView, id);
        }
        // Runs only after ll_unlock was found, so the nested bind receives a non-null view.
        bindings.TemplateGenerateBackgroundBinding llUnlock = bindings.TemplateGenerateBackgroundBinding.bind(llUnlockView);
        id = R.id.scroller;
        androidx.core.widget.NestedScrollView scroller = ViewBindings.findChildViewById(rootView, id);
        if (scroller == null) {
            return missing(rootView, id);
        }
        id = R.id.generate_background;
        android.widget.TextView generateBackground = ViewBindings.findChildViewById(rootView, id);
        if (generateBackground == null) {
            return missing(rootView, id);
        }
        id = R.id.ic_regenerate_bg;
        android.widget.ImageView icRegenerateBg = ViewBindings.findChildViewById(rootView, id);
        if (icRegenerateBg == null) {
            return missing(rootView, id);
        }
        id = R.id.btn_replace;
        android.widget.TextView btnReplace = ViewBindings.findChildViewById(rootView, id);
        if (btnReplace == null) {
            return missing(rootView, id);
        }
        id = R.id.option_transform;
        ixvelio.app.remove.melvovan.customview.LayerActionItemView optionTransform = ViewBindings.findChildViewById(rootView, id);
        if (optionTransform == null) {
            return missing(rootView, id);
        }
        id = R.id.option_lock;
        ixvelio.app.remove.melvovan.customview.LayerActionItemView optionLock = ViewBindings.findChildViewById(rootView, id);
        if (optionLock == null) {
            return missing(rootView, id);
        }
        id = R.id.option_delete;
        ixvelio.app.remove.melvovan.customview.LayerActionItemView optionDelete = ViewBindings.findChildViewById(rootView, id);
        if (optionDelete == null) {
            return missing(rootView, id);
        }
        // The cast is a no-op because rootView is already a View. Arguments must match the
        // constructor's order; several share a type (four TextViews, three LayerActionItemViews),
        // so a swap would compile but bind the wrong views.
        return new EditorMenuBackgroundBinding((android.view.View) rootView, preview, title, btnDone, rvColor, llUnlock, scroller, generateBackground, icRegenerateBg, btnReplace, optionTransform, optionLock, optionDelete);
    }

    /**
     * Declared to return the binding type so that bind can write return missing(...). It builds a
     * message such as Missing required view with ID: followed by the name ending in id/scroller,
     * and it always throws.
     */
    private static EditorMenuBackgroundBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
