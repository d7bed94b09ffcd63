/*
 * Gives typed access to the activity_developer layout: a toolbar, a config spinner and three text
 * views. Inflating or binding a view leads to the private constructor, which looks up all five by
 * id and throws on the first one missing, so no field is ever null.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import ixvelio.app.remove.R;

/** View binding of res/layout/activity_developer.xml, written by hand. */
public final class ActivityDeveloperBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final Spinner selectedConfig;
    @NonNull public final TextView tvIronsourceTestSuite;
    @NonNull public final TextView tvSelectedConfigValue;
    @NonNull public final TextView tvSelectedConfigSource;

    /**
     * The order of the lookups decides which missing id is reported when several are absent: the
     * first one, toolbar before the spinner and so on.
     */
    private ActivityDeveloperBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = find(rootView, R.id.toolbar);
        this.selectedConfig = find(rootView, R.id.selected_config);
        this.tvIronsourceTestSuite = find(rootView, R.id.tv_ironsource_test_suite);
        this.tvSelectedConfigValue = find(rootView, R.id.tv_selected_config_value);
        this.tvSelectedConfigSource = find(rootView, R.id.tv_selected_config_source);
    }

    /**
     * The generic return is unchecked, so the cast to each field's type happens at the assignment
     * in the constructor.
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
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeveloperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated with the parent for its layout params but not attached; the addView
        // below attaches it only when asked.
        View root = inflater.inflate(R.layout.activity_developer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeveloperBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout throws a ClassCastException before any lookup.
        return new ActivityDeveloperBinding((LinearLayout) rootView);
    }
}
