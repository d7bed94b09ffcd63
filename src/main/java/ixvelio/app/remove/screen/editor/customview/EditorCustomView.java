/*
 * Passes context and attributes to TemplateMenuItemView, so it can be inflated from layout XML,
 * and adds nothing else.
 */
package ixvelio.app.remove.screen.editor.customview;

import android.content.Context;
import android.util.AttributeSet;

public final class EditorCustomView extends TemplateMenuItemView {
    public EditorCustomView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
