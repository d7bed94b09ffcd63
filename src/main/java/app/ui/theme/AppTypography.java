/*
 * Builds the app's typography once, in a static initializer. It first creates one Inter font
 * family with weights from extra light to extra bold, then fifteen text styles that all use that
 * family and the same trailing value. The styles differ only in size, weight, letter spacing and
 * line height. The result is published through one static field, which ThemeTextStyles passes to
 * the text composables.
 */
package app.ui.theme;

import collections.ListFactory;

import com.bumptech.glide.FontResources;

import com.facebook.appevents.TextUnits;

import font.Font2;
import font.FontFamilySpec;
import font.FontWeightSpec;

import material.ThemeTypography;

import ixvelio.app.remove.R;

import text.TextStyleSpec;

public abstract class AppTypography {

  /**
   * Assigned once when the class initializes, and read by ThemeTextStyles.styledLabel on each run
   * that is not skipped.
   */
  public static final ThemeTypography typography;

  static {
    // One font family shared by every style
    FontFamilySpec family = new FontFamilySpec(ListFactory.listOf(new Font2[] {
        FontResources.font(R.font.inter_light, FontWeightSpec.light),
        FontResources.font(R.font.inter_regular, FontWeightSpec.regular),
        FontResources.font(R.font.inter_light, FontWeightSpec.light),
        FontResources.font(R.font.inter_medium, FontWeightSpec.medium),
        FontResources.font(R.font.inter_bold, FontWeightSpec.bold),
        FontResources.font(R.font.inter_semi_bold, FontWeightSpec.semiBold),
        FontResources.font(R.font.inter_extra_bold, FontWeightSpec.extraBold),
        FontResources.font(R.font.inter_extra_light, FontWeightSpec.extraLight)
    }));

    // The arguments are positional, so their order decides which ThemeTypography slot each style
    // fills. The first six are semi-bold at 57 down to 24 sp, then come bold at 20 and 16,
    // followed by medium and regular sizes down to 10 sp. Line height grows with size: 57 sp text
    // gets 64 sp lines, and 14 sp text gets 20 sp lines. Only the first style has negative spacing
    // (-0.25 em); several use zero, given in sp, and the rest use positive em values.
    typography = new ThemeTypography(
        (new TextStyleSpec(0, TextUnits.sp(57), FontWeightSpec.semiBold, family, TextUnits.em(-0.25),
            0, TextUnits.sp(64), 16645977)),
        (new TextStyleSpec(0, TextUnits.sp(45),
            FontWeightSpec.semiBold, family, TextUnits.sp(0),
            0, TextUnits.sp(52), 16645977)),
        (new TextStyleSpec(0, TextUnits.sp(36),
            FontWeightSpec.semiBold, family, TextUnits.sp(0),
            0, TextUnits.sp(44), 16645977)),
        (new TextStyleSpec(0, TextUnits.sp(32), FontWeightSpec.semiBold, family, TextUnits.sp(0),
            0, TextUnits.sp(40), 16645977)),
        (new TextStyleSpec(0, TextUnits.sp(28), FontWeightSpec.semiBold, family, TextUnits.sp(0),
            0, TextUnits.sp(36), 16645977)),
        (new TextStyleSpec(0, TextUnits.sp(24), FontWeightSpec.semiBold, family, TextUnits.sp(0),
            0, TextUnits.sp(32), 16645977)),
        (new TextStyleSpec(0, TextUnits.sp(20), FontWeightSpec.bold, family, TextUnits.sp(0),
            0, TextUnits.sp(28), 16645977)),
        (new TextStyleSpec(0, TextUnits.sp(16), FontWeightSpec.bold, family, TextUnits.em(0.1),
            0, TextUnits.sp(24), 16645977)),
        (new TextStyleSpec(0, TextUnits.sp(14), FontWeightSpec.medium, family, TextUnits.em(0.1),
            0, TextUnits.sp(20), 16645977)),
        (new TextStyleSpec(0, TextUnits.sp(16), FontWeightSpec.regular, family, TextUnits.em(0.5),
            0, TextUnits.sp(24), 16645977)),
        (new TextStyleSpec(0, TextUnits.sp(14), FontWeightSpec.regular, family, TextUnits.em(0.25),
            0, TextUnits.sp(20), 16645977)),
        (new TextStyleSpec(0, TextUnits.sp(12), FontWeightSpec.regular, family, TextUnits.em(0.4),
            0, TextUnits.sp(16), 16645977)),
        (new TextStyleSpec(0, TextUnits.sp(14), FontWeightSpec.medium, family, TextUnits.em(0.1),
            0, TextUnits.sp(20), 16645977)),
        (new TextStyleSpec(0, TextUnits.sp(12), FontWeightSpec.medium, family, TextUnits.em(0.5),
            0, TextUnits.sp(16), 16645977)),
        (new TextStyleSpec(0, TextUnits.sp(10), FontWeightSpec.medium, family, TextUnits.sp(0),
            0, TextUnits.sp(16), 16645977))
    );
  }
}
