package com.bumptech.glide;

import android.content.Context;
import android.graphics.PointF;
import android.util.Size;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.runtime.MutableState;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

/**
 * App code the shrinker filed under this name, written from its callers: the base of the editor's
 * erase states (a scanned mask is one), and view and size helpers: the soft keyboard, a view's
 * centre, a size of a given aspect ratio that fills or fits a box, and the started Koin.
 */
public abstract class e_2 {

    /** Hides the soft keyboard from the view's window. */
    public static void K(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Shows the soft keyboard for the view. */
    public static void W(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The view's centre in its parent's coordinates. */
    public static PointF v(View view) {
        return new PointF(view.getX() + view.getWidth() / 2f, view.getY() + view.getHeight() / 2f);
    }

    /** The size of aspect ratio {@code ratio} (width / height) that covers the box, one side equal. */
    public static Size G(float ratio, int width, int height) {
        if ((float) width / height > ratio) {
            return new Size(width, Math.round(width / ratio));
        }
        return new Size(Math.round(height * ratio), height);
    }

    /** The size of aspect ratio {@code ratio} (width / height) that fits inside the box, one side equal. */
    public static Size F(float ratio, int width, int height) {
        if ((float) width / height > ratio) {
            return new Size(Math.round(height * ratio), height);
        }
        return new Size(width, Math.round(width / ratio));
    }

    /** Sets the state's value. */
    public static void f(MutableState<? super Boolean> state, boolean value) {
        state.setValue(value);
    }

    /** The analytics event of a purchase the store refused: its response code and product id. */
    public static AnalyticsEvent V(int responseCode, String productId) {
        android.os.Bundle params = new android.os.Bundle();
        params.putInt("response_code", responseCode);
        params.putString("product_id", productId);
        return new AnalyticsEvent("PURCHASE_FAILED", params);
    }

    /** The analytics event of a purchase started from the save options (EditorPurchaseCoroutine): its product id. */
    public static AnalyticsEvent X(String productId) {
        android.os.Bundle params = new android.os.Bundle();
        params.putString("product_id", productId);
        return new AnalyticsEvent("PURCHASE_START", params);
    }

    /** The analytics event of a purchase button tapped on the premium sheet (PremiumViewModel.purchase): its product id. */
    public static AnalyticsEvent Y(String productId) {
        android.os.Bundle params = new android.os.Bundle();
        params.putString("product_id", productId);
        return new AnalyticsEvent("PURCHASE_CLICK", params);
    }

    /** The analytics event of a purchase that ended without buying (after {@link #V}): its product id. */
    public static AnalyticsEvent T(String productId) {
        android.os.Bundle params = new android.os.Bundle();
        params.putString("product_id", productId);
        return new AnalyticsEvent("PURCHASE_NOT_COMPLETED", params);
    }

    /** An analytics event; {@link #s()} sends it. */
    public static final class AnalyticsEvent {
        private final String name;
        private final android.os.Bundle params;

        public AnalyticsEvent(String name, android.os.Bundle params) {
            this.name = name;
            this.params = params;
        }

        public void s() {
            analytics.AnalyticsProvider.getInstance().logEvent(name, params);
        }
    }

    /** The Koin instance the application started (throws when none is started). */
    public static Koin z() {
        return GlobalContext.INSTANCE.get();
    }
}
