package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter;

/** GPUImage's brightness adjustment on the layer editor's uniform fields (see {@link ValueAdjustment}). */
public class BrightnessAdjustment extends ValueAdjustment {
    public BrightnessAdjustment() {
        super(GPUImageBrightnessFilter.BRIGHTNESS_FRAGMENT_SHADER, "brightness", 0.0f);
    }
}
