/*
 * Holds the transform sub-menu views that callers need after construction: a nested scroll view
 * and a Holder exposed as the body view, both final once set.
 */
package app.misc;

import androidx.core.widget.NestedScrollView;

import app.bridge.Holder;

import ixvelio.app.remove.melvovan.customview.LayerActionItemView;
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuTransformView;

public final class TransformMenuBinding {
    public final Holder bodyView;
    public final NestedScrollView scrollView;

    /**
     * Of the six arguments, only the scroll view and the holder end up in fields.
     */
    public TransformMenuBinding(EditorSubMenuTransformView editorSubMenuTransformView, NestedScrollView scrollView, 
            LayerActionItemView layerActionItemView, LayerActionItemView layerActionItemView2, 
            LayerActionItemView layerActionItemView3, Holder holder) {
        this.scrollView = scrollView;
        this.bodyView = holder;
    }
}
