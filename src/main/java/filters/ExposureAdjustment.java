package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter;

/** GPUImage's exposure adjustment on the layer editor's uniform fields (see {@link ValueAdjustment}). */
public class ExposureAdjustment extends ValueAdjustment {
    public ExposureAdjustment() {
        super(GPUImageExposureFilter.EXPOSURE_FRAGMENT_SHADER, "exposure", 0.0f);
    }
}
