/*
 * Describes one adjustment slider: its label, id, icon, value range and default, plus an
 * AdjustmentFilter wrapper chosen by the concrete class of the filter passed in. The constructor
 * resolves arguments left at their defaults from mask bits and picks the wrapper's type code.
 * setCurrentValue stores the raw value, turns it into a percentage of the range and forwards that
 * to the wrapper. A filter of any other class leaves adjuster null, so the slider then only
 * records its value.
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

public final class AdjustmentSlider {
   public final AdjustmentFilter adjuster;
   public final String label;
   public final int id;
   public final int iconRes;
   public final float rangeStart;
   public final float rangeEnd;
   public final float defaultValue;
   public final float offset;
   public float currentValue;

   public AdjustmentSlider(String label, GPUImageFilter filter, int id, int iconRes, float rangeEnd, float defaultValue, int mask) {
      // Bits of mask mark arguments left at their defaults.
      if ((mask & 32) != 0) {
         rangeEnd = 100.0F;
      }

      if ((mask & 64) != 0) {
         defaultValue = 0.0F;
      }

      // Bit 16 gives a range starting at -100; without it the range starts at 0, so bits 16 and 32
      // together give -100 to 100.
      float rangeStart = (mask & 16) != 0 ? -100.0F : 0.0F;

      AdjustmentFilter adjuster;
      // These type codes are the ones AdjustmentSliderListener.applyValue switches on, and each
      // must match the filter class it casts to there.
      if (filter instanceof ExposureAdjustment) {
         adjuster = new AdjustmentSliderListener(filter, 4);
      } else if (filter instanceof ContrastAdjustment) {
         adjuster = new AdjustmentSliderListener(filter, 1);
      } else if (filter instanceof BrightnessAdjustment) {
         adjuster = new AdjustmentSliderListener(filter, 0);
      } else if (filter instanceof HueAdjustment) {
         adjuster = new AdjustmentSliderListener(filter, 3);
      } else if (filter instanceof SaturationAdjustment) {
         adjuster = new AdjustmentSliderListener(filter, 2);
      } else if (filter instanceof BlurAdjustment) {
         adjuster = new AdjustmentSliderListener(filter, 6);
      } else if (filter instanceof VignetteAdjustment) {
         adjuster = new AdjustmentSliderListener(filter, 5);
      } else {
         adjuster = null;
      }

      this.adjuster = adjuster;
      this.label = label;
      this.id = id;
      this.iconRes = iconRes;
      this.rangeStart = rangeStart;
      this.rangeEnd = rangeEnd;
      this.defaultValue = defaultValue;
      // offset is always 0 for every slider built by this constructor.
      this.offset = 0.0F;
      // The current value starts at the resolved default without calling setCurrentValue, so
      // construction never touches the filter.
      this.currentValue = defaultValue;
   }

   public final void setCurrentValue(float value) {
      this.currentValue = value;
      float start = this.rangeStart;
      // Position of the value within the range, as a percentage.
      int percent = (int) ((value - start) / (this.rangeEnd - start) * 100);
      AdjustmentFilter adjuster = this.adjuster;
      if (adjuster != null) {
         adjuster.applyValue(percent);
      }
   }
}
