/*
 * Holds one adjustment slider's settings (type, default, range and current progress) and picks the
 * value listener for its GPUImage filter. The constructor applies the mask bits to the max and
 * progress arguments. It then matches the filter's concrete class to an AdjustValueListener
 * carrying the integer code that AdjustValueListener.applyValue switches on.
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

public final class AdjustControl {

    public AdjustControl(String title, GPUImageFilter filter, AdjustType adjustment, float defaultValue, float minValue, float maxValue, float progress, int mask) {

        this.defaultValue = defaultValue;
        this.adjustment = adjustment;
        // Bits of mask mark arguments left at their defaults
        maxValue = (mask & 0b10000) != 0 ? 100 : maxValue;
        progress = (mask & 0b100000) != 0 ? 0 : progress;


        // Each code below must match its filter class, because applyValue casts the filter by
        // code: brightness 0, contrast 1, saturation 2, hue 3, exposure 4, vignette 5, blur 6. Any
        // other filter leaves valueListener null, so callers must check it before use.
        AdjustmentFilter filterListener;

        if (filter instanceof ExposureAdjustment) {
            filterListener = new AdjustValueListener((ExposureAdjustment) filter, 4);
        } else if (filter instanceof ContrastAdjustment) {
            filterListener = new AdjustValueListener((ContrastAdjustment) filter, 1);
        } else if (filter instanceof BrightnessAdjustment) {
            filterListener =  new AdjustValueListener((BrightnessAdjustment) filter, 0);
        } else if (filter instanceof HueAdjustment) {
            filterListener = new AdjustValueListener((HueAdjustment) filter, 3);
        } else if (filter instanceof SaturationAdjustment) {
            filterListener = new AdjustValueListener((SaturationAdjustment) filter, 2);
        } else if (filter instanceof BlurAdjustment) {
            filterListener = new AdjustValueListener((BlurAdjustment) filter, 6);
        } else if (filter instanceof VignetteAdjustment) {
            filterListener = new AdjustValueListener((VignetteAdjustment) filter, 5);
        } else {
            filterListener = null;
        }

        valueListener = filterListener;
        this.maxValue = maxValue;
        this.minValue = minValue;
        this.progress = progress;
    }

    public final AdjustmentFilter valueListener;
    public final AdjustType adjustment;
    public final float defaultValue;
    public final float minValue;
    public final float maxValue;
    public float progress;

}
