/*
 * Binds the restoration layout: inflate or bind hands a ConstraintLayout root to the private
 * constructor, which looks up six child views by id and stores them in final fields. Every lookup
 * goes through one helper that throws on the first missing id, so a constructed binding never
 * holds a null field. The public constructor with many parameters also runs through the private
 * one, so every route shares the same checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.EditorBottomBar;

/** View binding of res/layout/activity_restoration.xml, written by hand. */
public final class RestorationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView, kept as a separate public field, so both refer to one view.
     */
    @NonNull public final ConstraintLayout rootLayout;
    @NonNull public final ImageView btnBack;
    @NonNull public final TextView btnUndo;
    @NonNull public final TextView btnCompare;
    @NonNull public final TextView btnSave;
    @NonNull public final FrameLayout loadingView;
    @NonNull public final EditorBottomBar bottomBar;

    /**
     * Ids are looked up in field order, so with several missing the exception names the earliest,
     * e.g. btn_back before btn_save.
     */
    private RestorationBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.btnBack = find(rootView, R.id.btn_back);
        this.btnUndo = find(rootView, R.id.btn_undo);
        this.btnCompare = find(rootView, R.id.btn_compare);
        this.btnSave = find(rootView, R.id.btn_save);
        this.loadingView = find(rootView, R.id.loading_view);
        this.bottomBar = find(rootView, R.id.bottom_bar);
    }

    /**
     * T is inferred from the field being assigned. A view of another class at that id therefore
     * passes this check and then throws ClassCastException at the assignment in the constructor.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        // Turns a null lookup into a NullPointerException carrying the resource name, so the log
        // says which id is absent.
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }

    /** The shrunk factory's form: the views it found, in its order; the fields are bound from the same root. */
    public RestorationBinding(@NonNull ConstraintLayout rootView, @NonNull View blockView, @NonNull View bottomBar,
            @NonNull View btnRetry, @NonNull View imageOnly, @NonNull View imgBack, @NonNull View layoutResultModels,
            @NonNull View mediaContainer, @NonNull View successMessage, @NonNull View vHeader, @NonNull View videoEffect) {
        // Fails just as bind does when rootView lacks any of the six ids, whatever views are
        // passed alongside it.
        this(rootView);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RestorationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RestorationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params; attachToRoot false keeps the returned view the
        // layout root rather than parent.
        View root = inflater.inflate(R.layout.activity_restoration, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        // Binding after the add means a missing view throws while the root is already in parent.
        return bind(root);
    }

    @NonNull
    public static RestorationBinding bind(@NonNull View rootView) {
        // A root of any other type fails with ClassCastException before any lookup runs.
        return new RestorationBinding((ConstraintLayout) rootView);
    }
}
