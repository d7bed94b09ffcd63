package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter;

/** GPUImage's saturation adjustment on the layer editor's uniform fields (see {@link ValueAdjustment}). */
public class SaturationAdjustment extends ValueAdjustment {
    public SaturationAdjustment() {
        super(GPUImageSaturationFilter.SATURATION_FRAGMENT_SHADER, "saturation", 1.0f);
    }
}
