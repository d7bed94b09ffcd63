/*
 * Final subclass of the view package's TemplateItemView that only forwards its context and
 * attribute-set constructor.
 */
package ixvelio.app.remove.melvovan.screen.home.list;

import android.content.Context;
import android.util.AttributeSet;



public final class TemplateItemView extends ixvelio.app.remove.melvovan.screen.home.view.TemplateItemView {

  public TemplateItemView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }
}
