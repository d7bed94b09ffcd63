/*
 * Holds five packed color values for menu items: the container, text and icon colors, plus the
 * disabled text and disabled icon colors. Two instances are equal only when x_2.c passes for all
 * five pairs of fields. hashCode chains the fields with ra.a_2.c and a multiplier of 31.
 */
package ui.contextmenu;

import com.unity3d.services.core.preferences.Zi.trgWVBuZ;

import p1.x_2;

import w2.r_2;

public final class ContentColors {
    public final long containerColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContentColors(long containerColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.containerColor = containerColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ContentColors)) {
            return false;
        }
        ContentColors contentColors = (ContentColors) obj;
        long otherContainerColor = contentColors.containerColor;
        return x_2.c(this.containerColor, otherContainerColor) && x_2.c(this.textColor, contentColors.textColor) && x_2.c(this.iconColor, contentColors.iconColor) && x_2.c(this.disabledTextColor, contentColors.disabledTextColor) && x_2.c(this.disabledIconColor, contentColors.disabledIconColor);
    }

    public final int hashCode() {
        int colorDefault = x_2.i;
        // The first field is hashed and multiplied by 31, each middle field is chained through
        // ra.a_2.c, and the last field's hash is added without a multiplier.
        return Long.hashCode(this.disabledIconColor) + ra.a_2.c(ra.a_2.c(ra.a_2.c(Long.hashCode(this.containerColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder(trgWVBuZ.LqKxwjcoPTZi);
        // Each call gets one color and the label of the next field, so the labels come out in
        // field order. The last color is appended with x_2.i, then ')'.
        r_2.f(this.containerColor, ", textColor=", sb);
        r_2.f(this.textColor, ", iconColor=", sb);
        r_2.f(this.iconColor, ", disabledTextColor=", sb);
        r_2.f(this.disabledTextColor, ", disabledIconColor=", sb);
        sb.append(x_2.i(this.disabledIconColor));
        sb.append(')');
        return sb.toString();
    }
}
