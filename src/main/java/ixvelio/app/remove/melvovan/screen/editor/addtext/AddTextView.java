/*
 * Subclasses AddTextItemView and passes the context and attributes straight through.
 */
package ixvelio.app.remove.melvovan.screen.editor.addtext;

import android.content.Context;
import android.util.AttributeSet;

public final class AddTextView extends AddTextItemView {
   public AddTextView(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
