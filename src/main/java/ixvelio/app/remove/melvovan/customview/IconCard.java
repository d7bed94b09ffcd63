/*
 * A CardView that only stores a click listener and an icon size in dp through plain getters and
 * setters. Neither value is applied to the view in this class.
 */
package ixvelio.app.remove.melvovan.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.cardview.widget.CardView;

public final class IconCard extends CardView
{
    /**
     * Stored only. Nothing here registers it on the card.
     */
    public View.OnClickListener clickListener;
    /**
     * Defaults to 0 until setIconSizeDp is called.
     */
    public float iconSizeDp;

    public IconCard(Context context, AttributeSet attributeSet)
    {
        super(context, attributeSet);
    }

    public final View.OnClickListener getClickListener()
    {
        return this.clickListener;
    }

    public final float getIconSizeDp()
    {
        return this.iconSizeDp;
    }

    public final void setClickListener(View.OnClickListener onClickListener)
    {
        this.clickListener = onClickListener;
    }

    public final void setIconSizeDp(float size)
    {
        this.iconSizeDp = size;
    }
}
