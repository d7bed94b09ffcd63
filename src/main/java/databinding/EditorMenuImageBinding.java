/*
 * Binds the image menu layout after inflating it into a container supplied by the caller. Its
 * fields cover text views, lists, a scroll container, a nested binding and many
 * LayerActionItemView actions. inflate adds the layout's views under parent and binds parent
 * itself, so getRoot returns that container rather than a view created from the layout. bind
 * resolves each required id in a fixed order and wraps the ll_unlock view in a nested
 * TemplateGenerateBackgroundBinding. The first id that can't be found goes to missing, which
 * throws a NullPointerException with its resource name, so a partly filled binding is never built.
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

/** View binding of res/layout/editor_menu_image.xml. */
public final class EditorMenuImageBinding implements ViewBinding {
    /**
     * After inflate, this is the container the layout was added to. It is typed as plain View, so
     * bind makes no cast that could fail on it.
     */
    @NonNull
    private final android.view.View rootView;

    @NonNull
    public final ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuThumbnailImageView preview;

    @NonNull
    public final android.widget.TextView title;

    /**
     * An ImageView, unlike btnDone, btnReplace and btnSampleReplace, which are TextViews. Code
     * that treats all the btn fields alike must allow for that difference in type.
     */
    @NonNull
    public final android.widget.ImageView btnReset;

    @NonNull
    public final android.widget.TextView btnDone;

    @NonNull
    public final com.airbnb.epoxy.EpoxyRecyclerView rvColor;

    /**
     * A nested binding object rather than a view. The included layout's inner views are reached
     * through it, not through fields of this class.
     */
    @NonNull
    public final bindings.TemplateGenerateBackgroundBinding llUnlock;

    /**
     * btnSampleReplace and optionSampleDelete are looked up from the root, not from llSample, so
     * bind finds them wherever they sit under the root.
     */
    @NonNull
    public final android.widget.LinearLayout llSample;

    @NonNull
    public final android.widget.TextView btnSampleReplace;

    @NonNull
    public final ixvelio.app.remove.melvovan.customview.LayerActionItemView optionSampleDelete;

    @NonNull
    public final androidx.core.widget.NestedScrollView scroller;

    @NonNull
    public final android.widget.TextView btnReplace;

    /**
     * btnAutoLight, btnShadow and btnOutline have the same LayerActionItemView type as the option
     * fields, and the binding treats them the same way despite the different prefix.
     */
    @NonNull
    public final ixvelio.app.remove.melvovan.customview.LayerActionItemView btnAutoLight;

    @NonNull
    public final ixvelio.app.remove.melvovan.customview.LayerActionItemView optionAdjust;

    @NonNull
    public final ixvelio.app.remove.melvovan.customview.LayerActionItemView btnShadow;

    @NonNull
    public final ixvelio.app.remove.melvovan.customview.LayerActionItemView btnOutline;

    @NonNull
    public final ixvelio.app.remove.melvovan.customview.LayerActionItemView optionTransform;

    @NonNull
    public final ixvelio.app.remove.melvovan.customview.LayerActionItemView optionDuplicate;

    @NonNull
    public final ixvelio.app.remove.melvovan.customview.LayerActionItemView optionLock;

    @NonNull
    public final ixvelio.app.remove.melvovan.customview.LayerActionItemView optionDelete;

    /**
     * Private and reached only from bind, after all nineteen views were found non-null. It stores
     * references and does no setup.
     */
    private EditorMenuImageBinding(@NonNull android.view.View rootView, @NonNull ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuThumbnailImageView preview, @NonNull android.widget.TextView title, @NonNull android.widget.ImageView btnReset, @NonNull android.widget.TextView btnDone, @NonNull com.airbnb.epoxy.EpoxyRecyclerView rvColor, @NonNull bindings.TemplateGenerateBackgroundBinding llUnlock, @NonNull android.widget.LinearLayout llSample, @NonNull android.widget.TextView btnSampleReplace, @NonNull ixvelio.app.remove.melvovan.customview.LayerActionItemView optionSampleDelete, @NonNull androidx.core.widget.NestedScrollView scroller, @NonNull android.widget.TextView btnReplace, @NonNull ixvelio.app.remove.melvovan.customview.LayerActionItemView btnAutoLight, @NonNull ixvelio.app.remove.melvovan.customview.LayerActionItemView optionAdjust, @NonNull ixvelio.app.remove.melvovan.customview.LayerActionItemView btnShadow, @NonNull ixvelio.app.remove.melvovan.customview.LayerActionItemView btnOutline, @NonNull ixvelio.app.remove.melvovan.customview.LayerActionItemView optionTransform, @NonNull ixvelio.app.remove.melvovan.customview.LayerActionItemView optionDuplicate, @NonNull ixvelio.app.remove.melvovan.customview.LayerActionItemView optionLock, @NonNull ixvelio.app.remove.melvovan.customview.LayerActionItemView optionDelete) {
        this.rootView = rootView;
        this.preview = preview;
        this.title = title;
        this.btnReset = btnReset;
        this.btnDone = btnDone;
        this.rvColor = rvColor;
        this.llUnlock = llUnlock;
        this.llSample = llSample;
        this.btnSampleReplace = btnSampleReplace;
        this.optionSampleDelete = optionSampleDelete;
        this.scroller = scroller;
        this.btnReplace = btnReplace;
        this.btnAutoLight = btnAutoLight;
        this.optionAdjust = optionAdjust;
        this.btnShadow = btnShadow;
        this.btnOutline = btnOutline;
        this.optionTransform = optionTransform;
        this.optionDuplicate = optionDuplicate;
        this.optionLock = optionLock;
        this.optionDelete = optionDelete;
    }

    @Override
    @NonNull
    public android.view.View getRoot() {
        return rootView;
    }

    /**
     * The only inflate form, because the layout's views always go into parent. A second call on
     * the same parent adds another copy of every view under it.
     */
    @NonNull
    public static EditorMenuImageBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // @NonNull is not checked at run time, so a null parent would otherwise fail later inside
        // inflate. This makes it fail at once with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null root, so the inflated views become
        // children of parent. Its return value would be parent itself and is not kept.
        inflater.inflate(R.layout.editor_menu_image, parent);
        // Binding parent works because lookups search the views beneath it, which now include the
        // ones just added.
        return bind(parent);
    }

    @NonNull
    public static EditorMenuImageBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup, so the id passed to missing is always the one that just
        // failed.
        int id;
        id = R.id.preview;
        ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuThumbnailImageView preview = ViewBindings.findChildViewById(rootView, id);
        if (preview == null) {
            // missing always throws; the return form lets bind end here for the compiler, so later
            // lookups never run once an id is absent.
            return missing(rootView, id);
        }
        id = R.id.title;
        android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            return missing(rootView, id);
        }
        id = R.id.btn_reset;
        android.widget.ImageView btnReset = ViewBindings.findChildViewById(rootView, id);
        if (btnReset == null) {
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
        // Fetched as plain View because the included layout gets its own binding class next and is
        // not cast to a widget type.
        View llUnlockView = ViewBindings.findChildViewById(rootView, id);
        if (llUnlockView == null) {
            return missing(rootView, id);
        }
        // Reached only after ll_unlock was found, so the nested bind is given a non-null view.
        bindings.TemplateGenerateBackgroundBinding llUnlock = bindings.TemplateGenerateBackgroundBinding.bind(llUnlockView);
        id = R.id.ll_sample;
        android.widget.LinearLayout llSample = ViewBindings.findChildViewById(rootView, id);
        if (llSample == null) {
            return missing(rootView, id);
        }
        id = R.id.btn_sample_replace;
        android.widget.TextView btnSampleReplace = ViewBindings.findChildViewById(rootView, id);
        if (btnSampleReplace == null) {
            return missing(rootView, id);
        }
        id = R.id.option_sample_delete;
        ixvelio.app.remove.melvovan.customview.LayerActionItemView optionSampleDelete = ViewBindings.findChildViewById(rootView, id);
        if (optionSampleDelete == null) {
            return missing(rootView, id);
        }
        id = R.id.scroller;
        androidx.core.widget.NestedScrollView scroller = ViewBindings.findChildViewById(rootView, id);
        if (scroller == null) {
            return missing(rootView, id);
        }
        id = R.id.btn_replace;
        android.widget.TextView btnReplace = ViewBindings.findChildViewById(rootView, id);
        if (btnReplace == null) {
            return missing(rootView, id);
        }
        id = R.id.btn_auto_light;
        ixvelio.app.remove.melvovan.customview.LayerActionItemView btnAutoLight = ViewBindings.findChildViewById(rootView, id);
        if (btnAutoLight == null) {
            return missing(rootView, id);
        }
        id = R.id.option_adjust;
        ixvelio.app.remove.melvovan.customview.LayerActionItemView optionAdjust = ViewBindings.findChildViewById(rootView, id);
        if (optionAdjust == null) {
            return missing(rootView, id);
        }
        id = R.id.btn_shadow;
        ixvelio.app.remove.melvovan.customview.LayerActionItemView btnShadow = ViewBindings.findChildViewById(rootView, id);
        if (btnShadow == null) {
            return missing(rootView, id);
        }
        id = R.id.btn_outline;
        ixvelio.app.remove.melvovan.customview.LayerActionItemView btnOutline = ViewBindings.findChildViewById(rootView, id);
        if (btnOutline == null) {
            return missing(rootView, id);
        }
        id = R.id.option_transform;
        ixvelio.app.remove.melvovan.customview.LayerActionItemView optionTransform = ViewBindings.findChildViewById(rootView, id);
        if (optionTransform == null) {
            return missing(rootView, id);
        }
        id = R.id.option_duplicate;
        ixvelio.app.remove.melvovan.customview.LayerActionItemView optionDuplicate = ViewBindings.findChildViewById(rootView, id);
        if (optionDuplicate == null) {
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
        // The cast is a no-op. Arguments must keep the constructor's order: nine of them are
        // LayerActionItemViews and four are TextViews, so a swapped pair would compile and
        // silently bind the wrong views.
        return new EditorMenuImageBinding((android.view.View) rootView, preview, title, btnReset, btnDone, rvColor, llUnlock, llSample, btnSampleReplace, optionSampleDelete, scroller, btnReplace, btnAutoLight, optionAdjust, btnShadow, btnOutline, optionTransform, optionDuplicate, optionLock, optionDelete);
    }

    /**
     * Returns the binding type only so that bind can write return missing(...); it never returns.
     * Example: if option_duplicate were absent, the message would be Missing required view with
     * ID: followed by the name ending in id/option_duplicate.
     */
    private static EditorMenuImageBinding missing(View rootView, int id) {
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
