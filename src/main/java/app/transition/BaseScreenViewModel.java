/*
 * Holds UNSPECIFIED, a packed size with Integer.MIN_VALUE in both dimensions, computed once at
 * class load.
 */
package app.transition;

import com.bumptech.glide.SizePacking;

public abstract class BaseScreenViewModel {
    public static final long UNSPECIFIED;

    static {
        UNSPECIFIED = SizePacking.packSize(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }
}
