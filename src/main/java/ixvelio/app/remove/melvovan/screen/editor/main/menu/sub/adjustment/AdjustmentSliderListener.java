/*
 * Adapts a slider percentage to one concrete adjustment filter, picked by an integer type code
 * fixed at construction. applyValue casts the wrapped filter to the class that code stands for and
 * converts the percentage with AdjustmentFilter.percentToRange and that filter's bounds. It then
 * stores the result in the filter's field and passes it to setFloat together with the filter's
 * location field.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import filters.BlurAdjustment;
import filters.BrightnessAdjustment;
import filters.ContrastAdjustment;
import filters.ExposureAdjustment;
import filters.HueAdjustment;
import filters.SaturationAdjustment;
import filters.VignetteAdjustment;

import ixvelio.app.remove.norvitra.screen.editor.preview.adjust.AdjustmentFilter;

public final class AdjustmentSliderListener extends AdjustmentFilter {
   /**
    * Codes are 0 brightness, 1 contrast, 2 saturation, 3 hue, 4 exposure and 5 vignette, and any
    * other value is treated as blur; a code that does not match the filter's class fails with
    * ClassCastException.
    */
   public final int adjustmentType;

   public AdjustmentSliderListener(GPUImageFilter adjustment, int adjustmentType) {
      super(adjustment);
      this.adjustmentType = adjustmentType;
   }

   // Maps the slider percentage onto the range of the filter picked by adjustmentType.
   @Override
   public final void applyValue(int value) {
      switch (this.adjustmentType) {
      case 0: {
         BrightnessAdjustment filter = (BrightnessAdjustment) this.filter;
         // The chained assignment keeps the filter's value field identical to what setFloat
         // receives; brightness uses bounds -1 to 1.
         filter.setFloat(filter.value = AdjustmentFilter.percentToRange(value, -1.0F, 1.0F), filter.valueLocation);
         return;
      }
      case 1: {
         ContrastAdjustment filter = (ContrastAdjustment) this.filter;
         filter.setFloat(filter.value = AdjustmentFilter.percentToRange(value, 0.0F, 2.0F), filter.valueLocation);
         return;
      }
      case 2: {
         SaturationAdjustment filter = (SaturationAdjustment) this.filter;
         filter.setFloat(filter.value = AdjustmentFilter.percentToRange(value, 0.0F, 1.0F), filter.valueLocation);
         return;
      }
      case 3: {
         HueAdjustment filter = (HueAdjustment) this.filter;
         filter.setFloat(filter.value = AdjustmentFilter.percentToRange(value, 0.0F, 2.0F), filter.valueLocation);
         return;
      }
      case 4: {
         ExposureAdjustment filter = (ExposureAdjustment) this.filter;
         filter.setFloat(filter.value = AdjustmentFilter.percentToRange(value, -4.0F, 4.0F), filter.valueLocation);
         return;
      }
      case 5: {
         // The percentage is inverted, so a higher slider value gives a smaller start, and the end
         // always stays 0.45 above it; both are stored on the filter and sent to setFloat.
         float start = AdjustmentFilter.percentToRange(100 - value, 0.0F, 1.0F);
         float end = 0.45F + start;
         VignetteAdjustment filter = (VignetteAdjustment) this.filter;
         filter.vignetteStart = start;
         filter.setFloat(start, filter.vignetteStartLocation);
         filter.vignetteEnd = end;
         filter.setFloat(end, filter.vignetteEndLocation);
         return;
      }
      // Blur goes through the filter's own setValue with bounds 0 to 10000 rather than through
      // setFloat.
      default:
         ((BlurAdjustment) this.filter).setValue(AdjustmentFilter.percentToRange(value, 0.0F, 10000.0F));
      }
   }
}
