package filters;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter;

/** GPUImage's Gaussian blur; the layer editor's adjust slider sets its size as its value. */
public class BlurAdjustment extends GPUImageGaussianBlurFilter {
    public BlurAdjustment() {
        super(0.0f);
    }

    public void setValue(float value) {
        setBlurSize(value);
    }
}
