/*
 * Holds the template list screen's root ConstraintLayout and five child views as final fields.
 * Nothing here inflates or searches, so every view must already exist when the constructor runs.
 * getRoot hands the root to ViewBinding callers, and getTertiary returns the same object as the
 * rcvCategory field under a second name.
 */
package databinding;

import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding of res/layout/fragment_template_list.xml; TemplateListFragment looks the views up
 * itself and builds it with this constructor.
 */
public final class FragmentTemplateListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final CircularProgressIndicator loading;

    @NonNull
    public final EpoxyRecyclerView rcvCategory;

    @NonNull
    public final EpoxyRecyclerView rcvList;

    @NonNull
    public final Toolbar toolbar;

    /**
     * rcvCategory and rcvList share a type, so passing them in swapped order still compiles, and
     * getTertiary would then return the item list instead of the category list.
     */
    public FragmentTemplateListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibBack,
            @NonNull CircularProgressIndicator loading, @NonNull EpoxyRecyclerView rcvCategory,
            @NonNull EpoxyRecyclerView rcvList, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.ibBack = ibBack;
        this.loading = loading;
        this.rcvCategory = rcvCategory;
        this.rcvList = rcvList;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The category list (rcvCategory), the third view, under the name SyncCategorySelectionJob reads. */
    @NonNull
    public EpoxyRecyclerView getTertiary() {
        return rcvCategory;
    }
}
