/*
 * Material slider touch listener that logs an analytics event picked by a fixed index. Indices 0
 * to 3 log a named event when a drag starts and nothing when it ends. Any other index logs nothing
 * at start and, on release, logs the slider's value as text size.
 */
package app.ai.skin;

import android.os.Bundle;
import android.view.View;

import analytics.AnalyticsProvider;

import com.google.android.material.slider.Slider;

import kotlin.Pair;

public final class SliderAnalyticsListener implements Slider.OnSliderTouchListener {
    public final int index;

    public SliderAnalyticsListener(int index) {
        this.index = index;
    }

    @Override // com.google.android.material.slider.b_2
    public final void onStartTrackingTouch(Slider view) {
        int index = this.index;
        Slider slider = (Slider) view;
        // Indices 0 and 1 are the skin intensity and whitening events, and 2 and 3 are sky editor
        // settings; each sends an empty bundle.
        switch (index) {
            case 0:
                AnalyticsProvider.get().client.zzy("SKIN_AI_CLICK_INTENSITY", new Bundle());
                return;
            case 1:
                AnalyticsProvider.get().client.zzy("SKIN_AI_CLICK_WHITENING", new Bundle());
                return;
            case 2:
                AnalyticsProvider.get().client.zzy("SKY_EDITOR_EFFECT_SETTING_CLICK_SKY", new Bundle());
                return;
            case 3:
                AnalyticsProvider.get().client.zzy("SKY_EDITOR_EFFECT_SETTING_CLICK_FILTER", new Bundle());
                return;
            default:
                return;
        }
    }

    @Override // com.google.android.material.slider.b_2
    public final void onStopTrackingTouch(Slider view) {
        int index = this.index;
        Slider slider = (Slider) view;
        switch (index) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            default:
                // The float value is truncated toward zero, so 24.7 is sent as text_size 24.
                Integer num = (int) ((Slider) view).getValue();
                AnalyticsProvider.get().client.zzy("SNAP_BG_TEXT_EDITOR_CLICK_TEXT_SIZE", com.bumptech.glide.c_2.h(new Pair("text_size", num)));
                return;
        }
    }
}
