/*
 * Converts a fixed list of color literals through Brushes.color once, at class initialization, and
 * keeps eleven of the results in static fields that the text color schemes read.
 */
package app.ui.theme;

import graphics.Brushes;

public abstract class ThemeColors {
  public static final long color1;
  public static final long color2;
  public static final long color3;
  public static final long color4;
  public static final long color5;
  public static final long color6;
  public static final long color7;
  public static final long color8;
  public static final long color9;
  public static final long color10;
  public static final long color11;

  static {
    // Each literal has an L suffix; written as an int, a value with a leading FF would be
    // negative, so the long form keeps it positive before conversion.
    Brushes.color(0xFF0D1FBDL);
    // color1 is the first argument of both color schemes in ThemeTextStyles.
    color1 = Brushes.color(0xFF0051EEL);
    Brushes.color(0xFF4481F8L);
    Brushes.color(0xFF7FAAFAL);
    color2 = Brushes.color(0xFFD7E5FEL);
    Brushes.color(0xFFEBF2FEL);
    color3 = Brushes.color(0xFF252638L);
    color4 = Brushes.color(0xFF5C5D6BL);
    color5 = Brushes.color(0xFF8C8D9CL);
    color6 = Brushes.color(0xFFAEAEB6L);
    color7 = Brushes.color(0xFFD8D8DBL);
    color8 = Brushes.color(0xFFEAEAEDL);
    color9 = Brushes.color(0xFFF3F3F4L);
    color10 = Brushes.color(0xFF00B05CL);
    Brushes.color(0xFFDFF4EAL);
    Brushes.color(0xFFF46436L);
    Brushes.color(0xFFFCEDE8L);
    Brushes.color(0xFF000000L);
    color11 = Brushes.color(0xFFE23B3BL);
  }
}
