package ixvelio.app.remove.melvovan.screen.editor.addtext;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public final class AddTextFrameView extends FrameLayout {
   public View.OnClickListener clickListener;

   public final View.OnClickListener getClickListener() {
      return this.clickListener;
   }

   public final void setClickListener(View.OnClickListener clickListener) {
      this.clickListener = clickListener;
   }

   public AddTextFrameView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
