/*
 * Card for a color swatch item. On construction it inflates its Holder binding into itself, sets a
 * 2 dp elevation and takes its corner radius from margin_3. It then shows the none icon on an
 * ink50 background and hides the quinary image. Selection state and click listener are only stored
 * in fields; nothing in this class applies them to the view.
 */
package ixvelio.app.remove.screen.editor.addtext.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.google.android.material.imageview.ShapeableImageView;

import app.bridge.Holder;

import media.DataStoreProvider;

import androidx.core.content.ContextCompat;

import ixvelio.app.remove.R;

public final class ColorSwatchCardView extends CardView {
    public boolean selected;
    public View.OnClickListener clickListener;
    public final Holder binding;

    public ColorSwatchCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        binding = Holder.inflateItem(LayoutInflater.from(context), this);
        this.setCardElevation(DataStoreProvider.dp(2.0f));
        this.setRadius((float)this.getResources().getDimensionPixelSize(R.dimen.margin_3));
        int color = ContextCompat.getColor(context, R.color.ink50);
        ShapeableImageView swatch = (ShapeableImageView)binding.secondary;
        swatch.setBackgroundColor(color);
        swatch.setImageResource(R.drawable.ic_none);
        ((ImageView)binding.quinary).setVisibility(8);
    }

    public final View.OnClickListener getClickListener() {
        return clickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }

    public final void setItemSelected(boolean itemSelected) {
        selected = itemSelected;
    }
}
