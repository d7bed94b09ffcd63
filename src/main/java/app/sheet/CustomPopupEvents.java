/*
 * Builds analytics names for a custom popup from a source prefix; with source SIZE the tag is
 * SIZE_CUSTOM_POPUP.
 */
package app.sheet;

import com.android.billingclient.api.s_2;

import app.background.type.NamedValue;

import kotlin.Pair;

import strings.pool.EventParamKeys;

public final class CustomPopupEvents implements NamedValue {
    public final String source;

    public CustomPopupEvents(String source) {
        this.source = source;
    }

    @Override // app.background.type.NamedValue
    public String getTag() {
        return source + "_CUSTOM_POPUP";
    }

    /**
     * The event is named tag plus _CLICK_INPUT, e.g. SIZE_CUSTOM_POPUP_CLICK_INPUT, and carries
     * the given input under clickInputKey.
     */
    public s_2 buildClickEvent(String str) {
        return new s_2(getTag() + "_CLICK_INPUT", com.bumptech.glide.c_2.h(new Pair(EventParamKeys.clickInputKey, str)));
    }
}
