/*
 * Card view for one filter entry: it inflates its layout into itself, binds the six child views it
 * needs and shapes the card. Item state such as title, uri, premium and selection lives in public
 * fields. The getters, setters and b() are native methods whose bodies are not Java code. The
 * constructor either finishes with a full binding or throws, so a constructed view always has a
 * non-null binding.
 */
package ixvivel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import bindings.LutFilterItemBinding;

import viewbinding.ViewFinder;

import np.dcc.protect.EntryPoint;

import ixvelio.app.remove.R;

public final class IxviVelItemView extends CardView {
    public final LutFilterItemBinding binding;
    public boolean itemSelected;
    public String title;
    public String uri;
    public boolean premium;
    /**
     * Boxed, so it can be null; the constructor starts it at TRUE.
     */
    public Boolean canAdjust;
    public View.OnClickListener clickListener;

    static {
        // Runs once when the class is first initialized, before any constructor or native method
        // of this class executes.
        EntryPoint.stub(24);
    }

    public IxviVelItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's children to the card, which is
        // where the lookups below search.
        LayoutInflater.from(context).inflate(R.layout.lut_filter_menu_item_view, this);
        // id always holds the view being looked up next. If any lookup returns null, the code at
        // the end reports exactly that missing view.
        int id = R.id.ic_premium;
        ImageView premiumIcon = (ImageView) ViewFinder.findRequiredView(R.id.ic_premium, this);
        if (premiumIcon != null) {
            id = R.id.image_view;
            ImageView imageView = (ImageView) ViewFinder.findRequiredView(R.id.image_view, this);
            if (imageView != null) {
                id = R.id.progress;
                ProgressBar progress = (ProgressBar) ViewFinder.findRequiredView(R.id.progress, this);
                if (progress != null) {
                    id = R.id.selected_view;
                    View selectedView = ViewFinder.findRequiredView(R.id.selected_view, this);
                    if (selectedView != null) {
                        id = R.id.setting;
                        ImageView setting = (ImageView) ViewFinder.findRequiredView(R.id.setting, this);
                        if (setting != null) {
                            // The title ID comes from a different package's R class than the other
                            // five IDs.
                            id = com.inmobi.ads.R.id.title;
                            TextView titleView = (TextView) ViewFinder.findRequiredView(com.inmobi.ads.R.id.title, this);
                            if (titleView != null) {
                                this.binding = new LutFilterItemBinding(this, premiumIcon, imageView, progress, selectedView, setting, titleView);
                                this.canAdjust = Boolean.TRUE;
                                this.setCardElevation(0.0f);
                                // getDimensionPixelSize turns the dimension resource into whole
                                // pixels for the corner radius.
                                this.setRadius(((float) this.getResources().getDimensionPixelSize(R.dimen.radius_6dp)));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName turns the numeric id into a
        // readable name for the message.
        String resourceName = this.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private final native ImageView getSnapPhotoFilterView();

    public final native Boolean getCanAdjust();

    public final native View.OnClickListener getClickListener();

    public final native boolean getPremium();

    public final native String getTitle();

    public final native String getUri();

    public final native void b();

    public final native void setCanAdjust(Boolean canAdjust);

    public final native void setClickListener(View.OnClickListener listener);

    public final native void setItemSelected(boolean selected);

    public final native void setPremium(boolean premium);

    public final native void setTitle(String title);

    public final native void setUri(String uri);
}
