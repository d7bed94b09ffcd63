/*
 * Gathers the layer editor screen's root ConstraintLayout and twenty-one child views, mostly
 * editor menus, sub-menus and preview views, into one object. inflate builds the
 * activity_layer_editor tree and optionally attaches it. bind then looks up each id with find and
 * passes the results to the constructor by position. find infers the wanted view class from the
 * parameter its result fills. A failed lookup throws a NullPointerException naming the missing id,
 * and no binding is built.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.ProPresetBannerView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuBackgroundView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuImageView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayerView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuLayout
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuMainView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.EditorMenuTextView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuOutlineView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuShadowView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.EditorSubMenuTransformView
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.adjustment.EditorSubmenuAdjustView
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewLayout
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView

/**
 * View binding of res/layout/activity_layer_editor.xml. The fields carry the names the layer editor
 * uses; the constructor takes the views in the order of the layout's ids (back, layer_preview,
 * layer_preview_container, layer_preview_thumbnail, menu_background, menu_image, menu_layer,
 * menu_layout, menu_main, menu_text, pro_preset_banner, pro_preset_done, pro_preset_menu_layout,
 * redo, sub_menu_adjust, sub_menu_outline, sub_menu_shadow, sub_menu_transform, toolbar, undo,
 * view_preview_outer).
 */
class LayerEditorBinding(
    private val rootView: ConstraintLayout,
    @JvmField val headerBack: ImageView,
    @JvmField val layerPreview: EditorPreviewView,
    @JvmField val previewLayout: EditorPreviewLayout,
    @JvmField val templateBackground: ShapeableImageView,
    @JvmField val backgroundSubMenu: EditorMenuBackgroundView,
    @JvmField val imageSubMenu: EditorMenuImageView,
    @JvmField val layerListMenu: EditorMenuLayerView,
    @JvmField val menuLayout: EditorMenuLayout,
    @JvmField val mainMenu: EditorMenuMainView,
    @JvmField val textSubMenu: EditorMenuTextView,
    @JvmField val premiumBanner: ProPresetBannerView,
    @JvmField val layerDone: LinearLayout,
    @JvmField val optionToggle: LinearLayout,
    @JvmField val layerRedo: ImageView,
    @JvmField val adjustSubMenu: EditorSubmenuAdjustView,
    @JvmField val outlineSubMenu: EditorSubMenuOutlineView,
    @JvmField val shadowSubMenu: EditorSubMenuShadowView,
    @JvmField val transformSubMenu: EditorSubMenuTransformView,
    @JvmField val toolbar: Toolbar,
    @JvmField val layerUndo: ImageView,
    @JvmField val bottomSpace: View,
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): LayerEditorBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): LayerEditorBinding {
            // Attach is passed as false and done by hand below. With a null parent and
            // attachToParent true, the safe call skips addView and a binding for a detached tree
            // is still returned.
            val root = inflater.inflate(R.layout.activity_layer_editor, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            return bind(root)
        }

        /**
         * Arguments meet constructor parameters only by position: layer_preview_container fills
         * previewLayout, layer_preview_thumbnail fills templateBackground, pro_preset_done fills
         * layerDone, pro_preset_menu_layout fills optionToggle and view_preview_outer fills
         * bottomSpace. Moving a line among same-typed neighbours, such as back, redo and undo (all
         * ImageView), compiles and silently swaps the views.
         */
        @JvmStatic
        fun bind(rootView: View): LayerEditorBinding = LayerEditorBinding(
            rootView as ConstraintLayout,
            find(rootView, R.id.back),
            find(rootView, R.id.layer_preview),
            find(rootView, R.id.layer_preview_container),
            find(rootView, R.id.layer_preview_thumbnail),
            find(rootView, R.id.menu_background),
            find(rootView, R.id.menu_image),
            find(rootView, R.id.menu_layer),
            find(rootView, R.id.menu_layout),
            find(rootView, R.id.menu_main),
            find(rootView, R.id.menu_text),
            find(rootView, R.id.pro_preset_banner),
            find(rootView, R.id.pro_preset_done),
            find(rootView, R.id.pro_preset_menu_layout),
            find(rootView, R.id.redo),
            find(rootView, R.id.sub_menu_adjust),
            find(rootView, R.id.sub_menu_outline),
            find(rootView, R.id.sub_menu_shadow),
            find(rootView, R.id.sub_menu_transform),
            find(rootView, R.id.toolbar),
            find(rootView, R.id.undo),
            find(rootView, R.id.view_preview_outer),
        )

        /**
         * Returns the found view typed as T or throws. getResourceName turns the numeric id into
         * its full resource name so the message says which lookup failed.
         */
        private fun <T : View> find(rootView: View, id: Int): T =
            ViewBindings.findChildViewById<T>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
    }
}
