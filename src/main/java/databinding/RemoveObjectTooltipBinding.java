/*
 * Binds the tooltip layout. bind finds its single message TextView under a LinearLayout root and
 * throws at once if the view is absent.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ixvelio.app.remove.R;

/** View binding of res/layout/view_remove_object_tooltip.xml, written by hand (built by actions.TooltipAction). */
public final class RemoveObjectTooltipBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull public final TextView tvTooltipMessage;

    public RemoveObjectTooltipBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTooltipMessage) {
        this.rootView = rootView;
        this.tvTooltipMessage = tvTooltipMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Takes a root that is already inflated, since there is no inflate here. The lookup runs
     * before the cast, so a root that lacks the message view reports the missing id even if the
     * root also has the wrong type.
     */
    @NonNull
    public static RemoveObjectTooltipBinding bind(@NonNull View rootView) {
        TextView message = ViewBindings.findChildViewById(rootView, R.id.tv_tooltip_message);
        // A missing id becomes a NullPointerException carrying the full resource name, so the
        // failure names the absent view instead of surfacing later at first use.
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.tv_tooltip_message));
        }
        // A root that is not a LinearLayout throws ClassCastException here, after the message view
        // was found.
        return new RemoveObjectTooltipBinding((LinearLayout) rootView, message);
    }
}
