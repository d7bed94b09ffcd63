/*
 * Turns an integer slider value into a parameter for the GPUImage filter it wraps, picking the
 * conversion by the type code that AdjustControl assigned. Most codes map the value through
 * percentToValue into a fixed range. The result is stored in the filter's value field and passed
 * to setFloat along with the filter's location.
 */
package ixvelio.app.remove.norvitra.screen.editor.preview.adjust;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import filters.BlurAdjustment;
import filters.BrightnessAdjustment;
import filters.ContrastAdjustment;
import filters.ExposureAdjustment;
import filters.HueAdjustment;
import filters.SaturationAdjustment;
import filters.VignetteAdjustment;

public final class AdjustValueListener extends AdjustmentFilter {
    public final int adjustmentType;

    public AdjustValueListener(GPUImageFilter filter, int adjustmentType) {
        super(filter);
        this.adjustmentType = adjustmentType;
    }

    @Override
    public final void applyValue(int value) {
        // Each case casts filter to the class that AdjustControl pairs with that code, so a
        // mismatched pair would throw ClassCastException. Ranges: brightness -0.3 to 0.3, contrast
        // and hue 0 to 2, saturation 0 to 1, exposure -4 to 4.
        switch (adjustmentType) {
            case 0:
                BrightnessAdjustment brightness = (BrightnessAdjustment) filter;
                brightness.setFloat(brightness.value = percentToValue(value, -0.3F, 0.3F), brightness.valueLocation);
                break;
            case 1:
                ContrastAdjustment contrast = (ContrastAdjustment) filter;
                contrast.setFloat(contrast.value = percentToValue(value, 0.0F, 2.0F), contrast.valueLocation);
                break;
            case 2:
                SaturationAdjustment saturation = (SaturationAdjustment) filter;
                saturation.setFloat(saturation.value = percentToValue(value, 0.0F, 1.0F), saturation.valueLocation);
                break;
            case 3:
                HueAdjustment hue = (HueAdjustment) filter;
                hue.setFloat(hue.value = percentToValue(value, 0.0F, 2.0F), hue.valueLocation);
                break;
            case 4:
                ExposureAdjustment exposure = (ExposureAdjustment) filter;
                exposure.setFloat(exposure.value = percentToValue(value, -4.0F, 4.0F), exposure.valueLocation);
                break;
            case 5:
                // The input is inverted as 100 - value, and the end is always 0.45 past the start:
                // an intensity of 0.2 gives an end of 0.65.
                float intensity = percentToValue(100 - value, 0.0F, 1.0F);
                float diameterRatio = 0.45F + intensity;

                VignetteAdjustment vignette = (VignetteAdjustment) filter;
                vignette.vignetteStart = intensity;
                vignette.setFloat(intensity, vignette.vignetteStartLocation);
                vignette.vignetteEnd = diameterRatio;
                vignette.setFloat(diameterRatio, vignette.vignetteEndLocation);
                break;
            // Code 6 and any unknown code land here and treat filter as a BlurAdjustment, using
            // the range 0 to 10000.
            default:
                ((BlurAdjustment) filter).setValue(percentToValue(value, 0f, 10000f));
                break;
        }
    }
}
