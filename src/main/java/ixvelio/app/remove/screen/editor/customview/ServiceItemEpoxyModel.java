/*
 * Builds one ServiceItemView in code and keeps it current from four model values: the service, the
 * reachLimit flag, the itemSelected flag and the click listener. e copies all four values onto the
 * view, and f copies only those that changed since a previous model. a then draws the icon, badge,
 * label, tint and click handling from what the view holds, so the setters must have run before a.
 * equals, hashCode and f compare the listener only by whether it is null.
 */
package ixvelio.app.remove.screen.editor.customview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.f0_2;
import com.airbnb.epoxy.n0_2;
import com.airbnb.epoxy.x_2;
import com.airbnb.lottie.LottieAnimationView;

import java.util.BitSet;

import app.background.ToolClickListener;

import app.model.Service;
import app.model.ServiceTagType;

import ixvelio.app.remove.R;

import views.LayoutBinding;

public final class ServiceItemEpoxyModel extends f0_2 implements n0_2 {
    /**
     * c treats bit 0 of assignedFields as the record that this value was set, and throws if that
     * bit is clear.
     */
    public Service service;
    public final BitSet assignedFields = new BitSet(4);
    public boolean reachLimit = false;
    public boolean itemSelected = false;
    public ToolClickListener onItemClick = null;

    @Override
    public final void a(int position, Object object) {
        ServiceItemView serviceItemView = (ServiceItemView) object;
        u(position, "The model was changed during the bind call.");
        String lottieIcon = serviceItemView.getService().lottieIcon;
        LayoutBinding binding = serviceItemView.binding;
        // Icon priority: a non-null lottieIcon wins, then svgIcon, then the iconRes drawable; the
        // unused one of the ImageView and the Lottie view is set GONE (8).
        if (lottieIcon != null) {
            ((ImageView) binding.primaryView).setVisibility(8);
            LottieAnimationView lottieView = (LottieAnimationView) binding.contentView;
            lottieView.setVisibility(0);
            // The failure listener is attached before the URL is set, so a failed load reaches it.
            lottieView.setFailureListener(new LottieFailureListener(serviceItemView));
            lottieView.setAnimationFromUrl(serviceItemView.getService().lottieIcon);
        } else if (serviceItemView.getService().svgIcon != null) {
            ((ImageView) binding.primaryView).setVisibility(0);
            ((LottieAnimationView) binding.contentView).setVisibility(8);
            // Reached only when lottieIcon is null and svgIcon is not; the svgIcon string and
            // imageView are passed through the objects built below.
            ImageView imageView = (ImageView) binding.primaryView;
            String str = serviceItemView.getService().svgIcon;
            a9.q_2 imageLoader = a9.a_2.a(imageView.getContext());
            l9.i_2 requestBuilder = new l9.i_2(imageView.getContext());
            requestBuilder.c = str;
            requestBuilder.g(imageView);
            imageLoader.b(requestBuilder.a());
        } else {
            ((ImageView) binding.primaryView).setVisibility(0);
            ((LottieAnimationView) binding.contentView).setVisibility(8);
            int iconRes = serviceItemView.getService().iconRes;
            ((ImageView) binding.primaryView).setImageResource(iconRes);
        }
        ServiceTagType tag = serviceItemView.getService().tag;
        Integer tagRes;
        // reachLimit overrides the tag: with reachLimit true and tag HOT, the limit drawable shows
        // instead of hot_tag. Any tag other than HOT or NEW gives no badge.
        if (serviceItemView.reachLimit) {
            tagRes = R.drawable.ic_pro_diamond_limit_usage;
        } else if (tag == ServiceTagType.HOT) {
            tagRes = R.drawable.hot_tag;
        } else if (tag == ServiceTagType.NEW) {
            tagRes = R.drawable.new_tag;
        } else {
            tagRes = null;
        }
        // With no badge the view is set INVISIBLE (4) rather than GONE, so it keeps its space and
        // the label does not shift.
        if (tagRes == null) {
            ((ImageView) binding.badgeView).setVisibility(4);
        } else {
            ((ImageView) binding.badgeView).setVisibility(0);
            ((ImageView) binding.badgeView).setImageResource(tagRes);
        }
        ((TextView) binding.labelView).setText(serviceItemView.getResources().getString(serviceItemView.getService().shortLabelRes));
        ImageView iconView = (ImageView) binding.primaryView;
        // The filter is cleared when the item is not selected, so a blue_500 tint from an earlier
        // selected bind does not stay on the same ImageView.
        if (serviceItemView.itemSelected) {
            iconView.setColorFilter(androidx.core.content.ContextCompat.getColor(serviceItemView.getContext(), R.color.blue_500));
        } else {
            iconView.clearColorFilter();
        }
        // The root's selected state follows itemSelected, and the view's onItemClick, which may be
        // null, becomes its click listener.
        View container = (ConstraintLayout) binding.rootLayout;
        container.setSelected(serviceItemView.itemSelected);
        container.setOnClickListener(serviceItemView.onItemClick);
    }

    @Override
    public final void b(int i, Object obj) {
        ServiceItemView serviceItemView = (ServiceItemView) obj;
        u(i, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(x_2 controller) {
        controller.addInternal(this);
        d(controller);
        // The model is added to the controller before the check, so a missing service throws only
        // after addInternal and d have already run.
        if (!this.assignedFields.get(0)) {
            throw new IllegalStateException("A value is required for setService");
        }
    }

    @Override
    public final void e(Object obj) {
        ServiceItemView serviceItemView = (ServiceItemView) obj;
        serviceItemView.setService(this.service);
        serviceItemView.setReachLimit(this.reachLimit);
        serviceItemView.setItemSelected(this.itemSelected);
        serviceItemView.setOnItemClick(this.onItemClick);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ServiceItemEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ServiceItemEpoxyModel serviceItemEpoxyModel = (ServiceItemEpoxyModel) obj;
        serviceItemEpoxyModel.getClass();
        Service service = this.service;
        if (service == null ? serviceItemEpoxyModel.service == null : service.equals(serviceItemEpoxyModel.service)) {
            // onItemClick counts only by nullness: two models with different non-null listeners
            // are equal.
            return this.reachLimit == serviceItemEpoxyModel.reachLimit && this.itemSelected == serviceItemEpoxyModel.itemSelected && (this.onItemClick == null ? 1 : 0) == (serviceItemEpoxyModel.onItemClick == null ? 1 : 0);
        }
        return false;
    }

    @Override
    public final void f(Object obj, f0_2 previousModel) {
        ServiceItemView serviceItemView = (ServiceItemView) obj;
        // With no earlier model of this type to compare against, all four values are pushed, as in
        // e.
        if (!(previousModel instanceof ServiceItemEpoxyModel)) {
            serviceItemView.setService(this.service);
            serviceItemView.setReachLimit(this.reachLimit);
            serviceItemView.setItemSelected(this.itemSelected);
            serviceItemView.setOnItemClick(this.onItemClick);
            return;
        }
        ServiceItemEpoxyModel serviceItemEpoxyModel = (ServiceItemEpoxyModel) previousModel;
        Service service = this.service;
        if (service == null ? serviceItemEpoxyModel.service != null : !service.equals(serviceItemEpoxyModel.service)) {
            serviceItemView.setService(this.service);
        }
        boolean z = this.reachLimit;
        if (z != serviceItemEpoxyModel.reachLimit) {
            serviceItemView.setReachLimit(z);
        }
        boolean z2 = this.itemSelected;
        if (z2 != serviceItemEpoxyModel.itemSelected) {
            serviceItemView.setItemSelected(z2);
        }
        ToolClickListener toolClickListener = this.onItemClick;
        // The listener is compared by nullness to match equals, so replacing one non-null listener
        // with another does not call setOnItemClick.
        if ((toolClickListener == null ? 1 : 0) != (serviceItemEpoxyModel.onItemClick == null ? 1 : 0)) {
            serviceItemView.setOnItemClick(toolClickListener);
        }
    }

    @Override
    public final View h(ViewGroup viewGroup) {
        View serviceItemView = new ServiceItemView(viewGroup.getContext());
        serviceItemView.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, -2));
        return serviceItemView;
    }

    @Override
    public final int hashCode() {
        // Adds service, then each flag as 1 or 0, then listener nullness, multiplying by 31
        // between steps, so it depends on the same values as equals.
        int hashCode = super.hashCode() * 28629151;
        Service service = this.service;
        return (((((hashCode + (service != null ? service.hashCode() : 0)) * 31) + (this.reachLimit ? 1 : 0)) * 31) + (this.itemSelected ? 1 : 0)) * 31 + (this.onItemClick != null ? 1 : 0);
    }

    @Override // com.airbnb.epoxy.f0_2
    public final int i() {
        // Views come from h, so no layout resource exists to return.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override // com.airbnb.epoxy.f0_2
    public final int j(int i) {
        return i;
    }

    @Override // com.airbnb.epoxy.f0_2
    public final int k() {
        return 0;
    }

    @Override // com.airbnb.epoxy.f0_2
    public final f0_2 l(long j) {
        super.l(j);
        return this;
    }

    @Override // com.airbnb.epoxy.f0_2
    public final void t(Object obj) {
        ((ServiceItemView) obj).setOnItemClick(null);
    }

    @Override // com.airbnb.epoxy.f0_2
    public final String toString() {
        return "ServiceItemViewModel_{service_SnapService=" + this.service + ", reachLimit_Boolean=" + this.reachLimit + ", itemSelected_Boolean=" + this.itemSelected + ", onItemClick_OnClickListener=" + this.onItemClick + "}" + super.toString();
    }
}
