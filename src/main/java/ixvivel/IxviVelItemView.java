/*
 * Card view for one filter entry: it inflates its layout into itself, binds the six child views it
 * needs and shapes the card. Item state such as title, uri, premium and selection lives in public
 * fields. The getters, setters and b() were native methods (the protector's); their bodies are
 * written from the fields, the binding and the filter menu that sets them. The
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

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.airbnb.epoxy.AfterPropsSet;
import com.airbnb.epoxy.CallbackProp;
import com.airbnb.epoxy.ModelProp;
import com.airbnb.epoxy.ModelView;

import bindings.LutFilterItemBinding;

import viewbinding.ViewFinder;

import np.dcc.protect.EntryPoint;

import ixvelio.app.remove.R;

@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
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

    // The constructor the filter menu's generated model builds the card with.
    public IxviVelItemView(Context context) {
        this(context, null);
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
                            id = R.id.title;
                            TextView titleView = (TextView) ViewFinder.findRequiredView(R.id.title, this);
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

    private final ImageView getSnapPhotoFilterView() {
        return this.binding.imageView;
    }

    public final Boolean getCanAdjust() {
        return this.canAdjust;
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final boolean getPremium() {
        return this.premium;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUri() {
        return this.uri;
    }

    // Runs once the props are set: title, thumbnail (the progress shows until it has loaded),
    // premium badge, selection frame and, on the selected filter that can be adjusted, the setting
    // icon; the click listener goes on the card.
    @AfterPropsSet
    public final void b() {
        this.binding.title.setText(this.title);
        ProgressBar progress = this.binding.progress;
        progress.setVisibility(View.VISIBLE);
        ImageView imageView = this.getSnapPhotoFilterView();
        coil.request.ImageRequest request = new coil.request.ImageRequest.Builder(imageView.getContext())
                .data(this.uri)
                .target(imageView)
                .listener(new coil.request.ImageRequest.Listener() {
                    @Override
                    public void onStart(coil.request.ImageRequest request) {
                    }

                    @Override
                    public void onCancel(coil.request.ImageRequest request) {
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onSuccess(coil.request.ImageRequest request, coil.request.SuccessResult result) {
                        progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(coil.request.ImageRequest request, coil.request.ErrorResult result) {
                        progress.setVisibility(View.GONE);
                    }
                })
                .build();
        coil.Coil.imageLoader(imageView.getContext()).enqueue(request);
        this.binding.icPremium.setVisibility(this.premium ? View.VISIBLE : View.GONE);
        this.binding.selectedView.setVisibility(this.itemSelected ? View.VISIBLE : View.GONE);
        boolean adjustable = this.itemSelected && Boolean.TRUE.equals(this.canAdjust);
        this.binding.setting.setVisibility(adjustable ? View.VISIBLE : View.GONE);
        this.setOnClickListener(this.clickListener);
    }

    @ModelProp
    public final void setCanAdjust(@Nullable Boolean canAdjust) {
        this.canAdjust = canAdjust;
    }

    @CallbackProp
    public final void setClickListener(@Nullable View.OnClickListener listener) {
        this.clickListener = listener;
    }

    @ModelProp
    public final void setItemSelected(boolean selected) {
        this.itemSelected = selected;
    }

    @ModelProp
    public final void setPremium(boolean premium) {
        this.premium = premium;
    }

    @ModelProp
    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    @ModelProp
    public final void setUri(@Nullable String uri) {
        this.uri = uri;
    }
}
