/*
 * Binds the settings screen, whose root is a LinearLayout. The inflate overloads and bind all
 * reach a private constructor that looks up twenty-three child views by id through one helper.
 * Each lookup throws on a missing id, so a finished binding never holds a null field, and the
 * order of the lookups decides which id a failure names. Field types come from the assignments, so
 * a view of another class fails with ClassCastException during construction rather than later.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;
import ixvelio.app.remove.customview.DiscountBadgeView;

/** View binding of res/layout/activity_setting.xml, written by hand. */
public final class SettingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    /**
     * Declared as FrameLayout, so the view at R.id.toolbar has to be a FrameLayout or a subclass
     * of it.
     */
    @NonNull public final FrameLayout toolbar;
    @NonNull public final ImageView ibBack;
    @NonNull public final LinearLayout premiumSection;
    @NonNull public final TextView tvPremiumTitle;
    @NonNull public final TextView btnUpgrade;
    @NonNull public final TextView btnManageSubscription;
    /**
     * Typed as plain View, so any view class at banner_view binds, and callers get only View
     * methods without a cast.
     */
    @NonNull public final View bannerView;
    @NonNull public final DiscountBadgeView discountView;
    @NonNull public final LinearLayout layoutAccount;
    @NonNull public final TextView btnLogin;
    @NonNull public final TextView ctaSignIn;
    @NonNull public final TextView accountName;
    @NonNull public final LinearLayout layoutWatermark;
    @NonNull public final SwitchCompat switchWatermark;
    /**
     * Also plain View; only the shared View API is available on it.
     */
    @NonNull public final View btnWatermark;
    @NonNull public final View dividerWaterMark;
    @NonNull public final LinearLayout layoutRate;
    @NonNull public final LinearLayout layoutShare;
    @NonNull public final LinearLayout layoutFaq;
    @NonNull public final LinearLayout layoutFeedback;
    @NonNull public final LinearLayout layoutToS;
    @NonNull public final LinearLayout privacySettings;
    @NonNull public final TextView tvAppVersion;

    /**
     * All twenty-three lookups run eagerly here in field order; with several ids missing, the
     * error names the earliest, e.g. toolbar before tv_app_version.
     */
    private SettingBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        this.toolbar = find(rootView, R.id.toolbar);
        this.ibBack = find(rootView, R.id.ib_back);
        this.premiumSection = find(rootView, R.id.premium_section);
        this.tvPremiumTitle = find(rootView, R.id.tv_premium_title);
        this.btnUpgrade = find(rootView, R.id.btn_upgrade);
        this.btnManageSubscription = find(rootView, R.id.btn_manage_subscription);
        this.bannerView = find(rootView, R.id.banner_view);
        this.discountView = find(rootView, R.id.discount_view);
        this.layoutAccount = find(rootView, R.id.layout_account);
        this.btnLogin = find(rootView, R.id.btn_login);
        this.ctaSignIn = find(rootView, R.id.cta_sign_in);
        this.accountName = find(rootView, R.id.account_name);
        this.layoutWatermark = find(rootView, R.id.layout_watermark);
        this.switchWatermark = find(rootView, R.id.switch_watermark);
        this.btnWatermark = find(rootView, R.id.btn_watermark);
        this.dividerWaterMark = find(rootView, R.id.divider_water_mark);
        this.layoutRate = find(rootView, R.id.layout_rate);
        this.layoutShare = find(rootView, R.id.layout_share);
        this.layoutFaq = find(rootView, R.id.layout_faq);
        this.layoutFeedback = find(rootView, R.id.layout_feedback);
        this.layoutToS = find(rootView, R.id.layout_to_s);
        this.privacySettings = find(rootView, R.id.privacy_settings);
        this.tvAppVersion = find(rootView, R.id.tv_app_version);
    }

    /**
     * T is inferred from the field being assigned, so this method cannot catch a wrong view type;
     * that surfaces as ClassCastException at the assignment.
     */
    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        // The message carries the full resource name of the absent id, which points straight at
        // the missing view.
        if (view == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind cast the inflated root to.
        return rootView;
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent drops the root's layout params from XML, and the root comes back
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root; parent, when given, only
        // supplies layout params.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout throws ClassCastException before any lookup runs.
        return new SettingBinding((LinearLayout) rootView);
    }
}
