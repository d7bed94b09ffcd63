package app.sheet;

import com.android.billingclient.api.s_2;

import lang.BitmapResult;

import prefs.PreferenceStore;

import strings.pool.EventParamKeys;

import tracking.InputEvents;
import tracking.ScreenEvent;

public final class CustomPopupEvents implements ScreenEvent, InputEvents {
    public final AdResultCallback host;

    public CustomPopupEvents(AdResultCallback adResultCallback) {
        this.host = adResultCallback;
    }

    @Override // tracking.ScreenEvent
    public String getEventName() {
        AdResultCallback adResultCallback = this.host;
        return PreferenceStore.concat((String) adResultCallback.eventPrefix$delegate.getValue(adResultCallback, AdResultCallback.$$delegatedProperties[0]), "_CUSTOM_POPUP");
    }

    public s_2 buildClickEvent(String str) {
        return new s_2(PreferenceStore.concat(getEventName(), "_CLICK_INPUT"), com.bumptech.glide.c_2.h(new BitmapResult(EventParamKeys.clickInputKey, str)));
    }
}
