/*
 * Card view that only stores a click listener through its getter and setter. Nothing in this class
 * attaches the listener to the view or calls it.
 */
package ixvelio.app.remove.screen.editor.addtext.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

public final class ClickableCardView extends CardView {
    public View.OnClickListener clickListener;

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }

    public ClickableCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
