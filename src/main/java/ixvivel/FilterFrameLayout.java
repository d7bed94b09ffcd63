/*
 * A FrameLayout with only the XML inflation constructor and no behaviour of its own.
 */
package ixvivel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class FilterFrameLayout extends FrameLayout {
    public FilterFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
