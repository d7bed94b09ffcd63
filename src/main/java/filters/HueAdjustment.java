package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter;

/** GPUImage's hue adjustment on the layer editor's uniform fields (see {@link ValueAdjustment}). */
public class HueAdjustment extends ValueAdjustment {
    public HueAdjustment() {
        super(GPUImageHueFilter.HUE_FRAGMENT_SHADER, "hueAdjust", 0.0f);
    }
}
