/*
 * Frame cell that inflates the add-text style see-all layout into itself and takes a click
 * listener as an Epoxy callback prop. setClickListener only stores the listener.
 * bindClickListener, which Epoxy calls once all props are set, attaches it to the whole frame, so
 * a null prop also removes an earlier click handler.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.epoxy.AfterPropsSet;
import com.airbnb.epoxy.CallbackProp;
import com.airbnb.epoxy.ModelView;

import ixvelio.app.remove.R;

/** The add-text dialog's "see all" style cell (its model was built with this layout). */
@ModelView(autoLayout = ModelView.Size.WRAP_WIDTH_WRAP_HEIGHT)
public final class AddTextFrameView extends FrameLayout {
   public View.OnClickListener clickListener;

   public final View.OnClickListener getClickListener() {
      return this.clickListener;
   }

   @CallbackProp
   public final void setClickListener(@androidx.annotation.Nullable View.OnClickListener clickListener) {
      this.clickListener = clickListener;
   }

   public AddTextFrameView(Context context) {
      this(context, null);
   }

   public AddTextFrameView(Context context, AttributeSet attrs) {
      super(context, attrs);
      LayoutInflater.from(context).inflate(R.layout.add_text_style_see_all_item_view, this);
   }

   @AfterPropsSet
   public final void bindClickListener() {
      setOnClickListener(clickListener);
   }
}
