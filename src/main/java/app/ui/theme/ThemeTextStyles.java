/*
 * Draws a themed label as a restartable Compose function. It compares its two arguments with the
 * previous composition and skips when neither changed. Otherwise it picks a color scheme from
 * enabled and passes it, with fixed padding and the app typography, to TextComposables.provide. At
 * the end it registers a ThemedComposableLambda so the runtime can run it again with the same
 * arguments.
 */
package app.ui.theme;

import graphics.ColorCompanion;

import layout.DimensionFactory;

import material.ColorSchemes;
import material.ContentPadding;
import material.TextComposables;
import material.ThemeColorScheme;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public abstract class ThemeTextStyles {

  @SuppressWarnings("SameParameterValue")
  public static final void styledLabel(boolean enabled,
                                       Function2 modifier,
                                       Composer composer,
                                       int changedFlags,
                                       int defaultFlags) {
    int defaults = defaultFlags;

    composer = composer.startRestartGroup(-402176380);
    int enabledDefault = defaults & 1;
    int dirty = changedFlags;
    // Bit 0 of defaultFlags means enabled was left at its default; its slot is then filled with
    // both bits, and the value becomes true below.
    if (enabledDefault != 0) {
      dirty |= 0x6;
    } else if ((changedFlags & 0x6) == 0) {
      dirty |= composer.changed(enabled)
          ? 0x4
          : 0x2;
    }
    if ((changedFlags & 0x30) == 0) {
      dirty |= composer.changedInstance(modifier)
          ? 0x20
          : 0x10;
    }

    // Skips only when both arguments report unchanged (0x2 and 0x10) and bit 0, which forces a
    // run, is clear.
    if ((dirty & 0x13) == 18 && composer.getSkipping()) {
      composer.skipToGroupEnd();
    } else {

      if (enabledDefault != 0) {
        enabled = true;
      }

      ThemeColorScheme style = enabled ? primaryTextStyle : secondaryTextStyle;

      ContentPadding padding = new ContentPadding(
          DimensionFactory.of(4), DimensionFactory.of(4), DimensionFactory.of(0), 17);

      // Shifting dirty left by 6 moves modifier's flags from bits 4–6 to bits 10–12, which is the
      // fourth argument's slot; 0x180 fills the typography slot.
      TextComposables.provide(style, padding, AppTypography.typography, modifier, composer, 0x180 | (dirty << 6 & 0x1c00));
    }

    ScopeUpdateScope scope = composer.endRestartGroup();
    // When this is null there is no scope to restart, so no callback is registered.
    if (scope != null) {
      ThemedComposableLambda lambda = new ThemedComposableLambda(enabled, modifier,
      changedFlags, defaultFlags);
      scope.updateScope(lambda);
    }
  }

  public static final ThemeColorScheme primaryTextStyle = ColorSchemes.create(
      ThemeColors.color1, ColorCompanion.defaultTone, ColorCompanion.defaultTone, ThemeColors.color3,
    ColorCompanion.defaultTone, ThemeColors.color3, ColorCompanion.defaultTone,
      -647172);

  public static final ThemeColorScheme secondaryTextStyle = ColorSchemes.create(ThemeColors.color1,
      ColorCompanion.defaultTone, ColorCompanion.secondaryTone, ColorCompanion.defaultTone, ColorCompanion.secondaryTone,
      ColorCompanion.defaultTone, 0L, -122884);
}
