package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of res/layout/bottom_sheet_super_erase_premium.xml; PremiumBottomSheet looks the
 * views up itself and builds it with this constructor.
 */
public final class BottomSheetPremiumBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView autoRenewTitle;

    @NonNull
    public final TextView buy;

    @NonNull
    public final ImageView close;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final TextView priceDes;

    @NonNull
    public final TextView restorePurchase;

    @NonNull
    public final TextView termAndPolicy;

    @NonNull
    public final TextView title;

    public BottomSheetPremiumBinding(@NonNull LinearLayout rootView, @NonNull TextView autoRenewTitle,
            @NonNull TextView buy, @NonNull ImageView close, @NonNull LottieAnimationView lottieAnimationView,
            @NonNull TextView priceDes, @NonNull TextView restorePurchase, @NonNull TextView termAndPolicy,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.autoRenewTitle = autoRenewTitle;
        this.buy = buy;
        this.close = close;
        this.lottieAnimationView = lottieAnimationView;
        this.priceDes = priceDes;
        this.restorePurchase = restorePurchase;
        this.termAndPolicy = termAndPolicy;
        this.title = title;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /** The purchase button (buy), as the sheet's plan binding (bindPlan) names it. */
    @NonNull
    public TextView getButton() {
        return buy;
    }

    /** The price line (price_des), as bindPlan names it. */
    @NonNull
    public TextView getPrice() {
        return priceDes;
    }

    /** The line under the title (subtitle), which bindPlan fills. */
    @NonNull
    public TextView getSubtitle() {
        return rootView.findViewById(ixvelio.app.remove.R.id.subtitle);
    }
}
