/*
 * Holds 28 public int arrays of ids and nothing else; 11 are empty and the rest hold between one
 * and seven values each. Every non-empty array is in ascending order, so values from the lower
 * numeric range come before those from the higher one, and some values, such as 16842960 and
 * 16843126, appear in two arrays.
 */
package ui.attrs;

public abstract class AttributeIds {
  /**
   * Empty arrays have length zero, so any indexed read into them throws
   * ArrayIndexOutOfBoundsException.
   */
  public static final int[] ATTR_SET_01={};
  public static final int[] ATTR_SET_02={16842931};
  public static final int[] ATTR_SET_03={16843071};
  /**
   * Position within each array matters to anything reading it by index, so inserting or reordering
   * values moves every later entry.
   */
  public static final int[] ATTR_SET_04={2130968662,2130968669,2130968830,2130969206,2130969823,2130969974};
  public static final int[] ATTR_SET_05={};
  public static final int[] ATTR_SET_06={16843033,2130969788,2130969957,2130969958};
  public static final int[] ATTR_SET_07={16843074,2130969950,2130969951,2130969952};
  public static final int[] ATTR_SET_08={16842804,16843117,16843118,16843119,16843120,16843666,16843667};
  public static final int[] ATTR_SET_09={};
  public static final int[] ATTR_SET_10={};
  public static final int[] ATTR_SET_11={2130968632};
  public static final int[] ATTR_SET_12={16843016,2130968773,2130968774,2130968775};
  public static final int[] ATTR_SET_13={16843015,2130968741,2130968751,2130968752};
  public static final int[] ATTR_SET_14={};
  public static final int[] ATTR_SET_15={16843436,16843437};
  public static final int[] ATTR_SET_16={16842766,16842960,16843156,16843230,16843231,16843232};
  public static final int[] ATTR_SET_17={};
  public static final int[] ATTR_SET_18={};
  public static final int[] ATTR_SET_19={16843126,16843465,2130969592};
  public static final int[] ATTR_SET_20={2130969594,2130969600};
  public static final int[] ATTR_SET_21={};
  public static final int[] ATTR_SET_22={16842930,16843126,16843131,16843362,2130969634};
  public static final int[] ATTR_SET_23={};
  public static final int[] ATTR_SET_24={};
  public static final int[] ATTR_SET_25={};
  public static final int[] ATTR_SET_26={16842752,16842970,2130969596,2130969599,2130969933};
  public static final int[] ATTR_SET_27={16842964,2130968671,2130968672};
  public static final int[] ATTR_SET_28={16842960,16842994,16842995};
}
