package ixvelio.app.remove.melvovan.screen.home.list;

import android.content.Context;
import android.util.AttributeSet;

import ixvelio.app.remove.melvovan.screen.home.view.BaseItemView;

public final class TemplateItemView extends BaseItemView {

  public TemplateItemView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }
}
