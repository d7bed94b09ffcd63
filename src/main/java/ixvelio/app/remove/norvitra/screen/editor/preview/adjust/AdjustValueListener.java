package ixvelio.app.remove.norvitra.screen.editor.preview.adjust;

import adjustment.Adjustment;
import adjustment.BlurAdjustment;
import adjustment.BrightnessAdjustment;
import adjustment.ContrastAdjustment;
import adjustment.ExposureAdjustment;
import adjustment.HueAdjustment;
import adjustment.SaturationAdjustment;
import adjustment.VignetteAdjustment;

public final class AdjustValueListener extends AdjustmentFilter {
    public final int adjustmentType;

    public AdjustValueListener(Adjustment filter, int adjustmentType) {
        super(filter, 0);
        this.adjustmentType = adjustmentType;
    }

    @Override
    public final void applyValue(int value) {
        switch (adjustmentType) {
            case 0:
                BrightnessAdjustment brightness = (BrightnessAdjustment) filter;
                brightness.setUniform(brightness.value = percentToValue(value, -0.3F, 0.3F), brightness.valueLocation);
                break;
            case 1:
                ContrastAdjustment contrast = (ContrastAdjustment) filter;
                contrast.setUniform(contrast.value = percentToValue(value, 0.0F, 2.0F), contrast.valueLocation);
                break;
            case 2:
                SaturationAdjustment saturation = (SaturationAdjustment) filter;
                saturation.setUniform(saturation.value = percentToValue(value, 0.0F, 1.0F), saturation.valueLocation);
                break;
            case 3:
                HueAdjustment hue = (HueAdjustment) filter;
                hue.setUniform(hue.value = percentToValue(value, 0.0F, 2.0F), hue.valueLocation);
                break;
            case 4:
                ExposureAdjustment exposure = (ExposureAdjustment) filter;
                exposure.setUniform(exposure.value = percentToValue(value, -4.0F, 4.0F), exposure.valueLocation);
                break;
            case 5:
                float intensity = percentToValue(100 - value, 0.0F, 1.0F);
                float diameterRatio = 0.45F + intensity;

                VignetteAdjustment vignette = (VignetteAdjustment) filter;
                vignette.intensity = intensity;
                vignette.setUniform(intensity, vignette.intensityLocation);
                vignette.diameter = diameterRatio;
                vignette.setUniform(diameterRatio, vignette.diameterLocation);
                break;
            default:
                ((BlurAdjustment) filter).setValue(percentToValue(value, 0f, 10000f));
                break;
        }
    }
}
