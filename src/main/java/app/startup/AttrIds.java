package app.startup;

/**
 * Holds only static attribute id arrays. COLOR_ATTRS and DIVIDER_ATTRS hold the same single id,
 * which also ends GRADIENT_ATTRS.
 */
public abstract class AttrIds {
    // SnapBoundaryView's styleable: it reads positions 0 (stroke width), 2 (handle radius), 3 (spacing)
    // and 4 (show handles); the five ids run on from the first, as the other styleables here do.
    public static final int[] TOOLBAR_ATTRS = {
            2130968694, 2130968695, 2130968696, 2130968697, 2130968698
    };

    public static final int[] GRADIENT_ATTRS = {
            16842901,
            16842904,
            16843033,
            16843087
    };

    public static final int[] COLOR_ATTRS = {
            16843087
    };

    public static final int[] CARD_ATTRS = {
            2130969645,
            2130969646,
            2130969647,
            2130969648,
            2130969649
    };

    public static final int[] DIVIDER_ATTRS = {
            16843087
    };

    public static final int[] SHADOW_ATTRS = {
            2130968718,
            2130968719,
            2130968720,
            2130968721,
            2130968722
    };
}
