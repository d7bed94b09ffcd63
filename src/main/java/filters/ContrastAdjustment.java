package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;

/** GPUImage's contrast adjustment on the layer editor's uniform fields (see {@link ValueAdjustment}). */
public class ContrastAdjustment extends ValueAdjustment {
    public ContrastAdjustment() {
        super(GPUImageContrastFilter.CONTRAST_FRAGMENT_SHADER, "contrast", 1.0f);
    }
}
