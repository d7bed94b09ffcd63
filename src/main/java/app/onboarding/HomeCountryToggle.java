/*
 * Callback that writes a boolean into a shared Compose state, with the value picked by the kind
 * fixed at construction. Kinds 1 and 2 set true, while kind 0 and any other kind set false. Only
 * kind 1 also records the home-country click as an analytics event.
 */
package app.onboarding;

import android.os.Bundle;

import analytics.AnalyticsProvider;

public final class HomeCountryToggle implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;

    public HomeCountryToggle(androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Boolean bool = Boolean.TRUE;
                state.setValue(bool);
                Bundle bundle = new Bundle();
                // The event is sent after the state change and carries an empty bundle, so no
                // extra parameters go with it.
                AnalyticsProvider.get().a.zzy("PASSPORT_MAKER_HOME_COUNTRY_CLICK_HOME_COUNTRY", bundle);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Boolean bool = Boolean.TRUE;
                state.setValue(bool);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                state.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
