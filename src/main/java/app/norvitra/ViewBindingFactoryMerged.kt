/*
 * Builds one object on demand for a target and an index: the constructor stores both, and each
 * call to invoke switches on the index, casts target to the type that branch expects and returns
 * the result as Any. Most branches inflate an activity's layout with that activity's
 * LayoutInflater, then look up its required children by ID in a fixed, nested order and pass what
 * they find to a binding constructor. The first ID that yields null ends the chain, and its
 * resource name goes into a NullPointerException. Branches 3, 4 and 5 instead build a
 * type-parameter scope, gather member descriptors or return the target as a list, and branch 15
 * hands inflation to VideoPickerBinding. A target whose class does not match its index fails with
 * ClassCastException at that branch's first cast, before anything is inflated.
 */
package app.norvitra

import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.epoxy.EpoxyRecyclerView
import viewbinding.ViewFinder.findChildViewById
import ixvelio.app.remove.R
import ixvelio.app.remove.customview.BeforeAfterImageSlider
import ixvelio.app.remove.customview.EditorBottomBar
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageButton

import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group

import com.airbnb.lottie.LottieAnimationView
import com.canhub.cropper.CropImageView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayout
import com.iab.omid.library.mmadbridge.processor.xE.OjkkEwLutOpr
import com.otaliastudios.zoom.ZoomImageView

import kotlin.jvm.functions.Function0


import databinding.AdjustMenuBinding
import databinding.AiArtBinding
import databinding.AiHairBinding
import databinding.BackgroundGenerationBinding
import databinding.CropBinding
import databinding.EnhanceVideoBinding
import databinding.LayerEditorBinding
import databinding.LayerResizeBinding
import databinding.MainEditorBinding
import databinding.PassportMakerEditorBinding
import databinding.PassportMakerEditorPreviewBinding
import databinding.PassportMakerRemoveBackgroundBinding
import databinding.PassportMakerRemoveBackgroundResultBinding
import databinding.ProfilePhotoBinding
import databinding.RemoveObjectBinding
import databinding.RestorationBinding
import databinding.RestyleBinding
import databinding.SkyWizardBinding
import databinding.SnapBgRemoveBackgroundMainEditorBinding
import databinding.VideoEditorBinding
import app.misc.VideoPickerBinding

import descriptors.NameLookupScope
import descriptors.TypeParameterElement
import descriptors.TypeParameterEntry
import names.DeclarationName
import scopes.ScopeFactory

import ixvelio.app.remove.customview.AutoAiToolView
import ixvelio.app.remove.customview.BottomToolsView
import ixvelio.app.remove.customview.EditorTabLayout
import ixvelio.app.remove.customview.EditorTopAppBar
import ixvelio.app.remove.customview.ManualToolsView
import ixvelio.app.remove.customview.MiniMapImageView
import ixvelio.app.remove.customview.ProPresetBannerView
import ixvelio.app.remove.customview.SaveButton
import ixvelio.app.remove.customview.SnapZoomLayout
import ixvelio.app.remove.customview.VelvaVelSwitchView
import ixvelio.app.remove.customview.slider.SnapSlider
import ixvelio.app.remove.norvitra.screen.editor.NorviTraEditorActivity
import ixvelio.app.remove.norvitra.screen.editor.preview.NorviTraEditorPreviewActivity
import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemoveBackgroundActivity
import ixvelio.app.remove.screen.aiart.AiArtActivity
import ixvelio.app.remove.screen.aihair.AiHairActivity
import ixvelio.app.remove.screen.crop.CropActivity
import ixvelio.app.remove.screen.crop.CropMenuView
import ixvelio.app.remove.screen.editor.MainEditorActivity
import ixvelio.app.remove.screen.editor.customview.EditorCanvasView
import ixvelio.app.remove.screen.editor.customview.EditorMenuView
import ixvelio.app.remove.screen.editor.customview.TemplateMenuLoadingView
import ixvelio.app.remove.screen.profilephoto.ProfilePhotoActivity
import ixvelio.app.remove.screen.removebg.customview.RemoveBackgroundEditorView
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity
import ixvelio.app.remove.screen.removeobj.RemoveObjectButton
import ixvelio.app.remove.screen.removeobj.brushview.IxveLioPadView
import ixvelio.app.remove.screen.restore.RestorationActivity
import ixvelio.app.remove.screen.restyle.RestyleActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardActivity
import ixvelio.app.remove.screen.skywizard.SkyWizardEditorView
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerEditorActivity
import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider
import ixvelio.app.remove.screen.video.enhance.view.QualitySelectionView
import ixvelio.app.remove.screen.video.enhance.view.VideoEnhancerResultSelectionView
import ixvelio.app.remove.screen.video.enhance.view.VideoTrimmerView
import ixvelio.app.remove.screen.video.picker.VideoPickerActivity
import ixvelio.app.remove.melvovan.screen.backgroundgeneration.BackgroundGenerationActivity
import ixvelio.app.remove.melvovan.screen.cutout.editor.MelvoVanRemoveBackgroundMainEditorActivity
import ixvelio.app.remove.melvovan.screen.editor.main.LayerEditorActivity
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
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizePreviewView
import ixvelio.app.remove.melvovan.screen.removebg.DetectAndRemoveBackgroundActivity

/** View binding branches the shrinker merged into ViewBindingFactory that no caller in the build uses, moved here verbatim. */
class ViewBindingFactoryMerged(val target: Any, val index: Int) :
    Function0<Any> {
    /**
     * Nothing is cached between calls: every call on a layout branch inflates a new view tree and
     * returns a new binding around it, so calling invoke twice on one instance gives two
     * independent hierarchies. The declared result is Any, so the caller has to cast it to the
     * class that belongs to the index passed to the constructor; a mismatch surfaces only there,
     * as a ClassCastException.
     */
    override fun invoke(): Any {
        // Only the index given at construction selects the branch. Indices 0 through 20 and 22
        // have branches of their own; every other value, including 21, negative numbers and
        // anything above 22, runs the else branch, which casts the target to
        // VideoEnhancerEditorActivity and fails with ClassCastException for any other object.
        when (index) {
            0 -> {
                // The local target shadows the constructor property for the rest of the branch.
                // The cast runs before inflation, so an instance built with index 0 around some
                // other object throws ClassCastException at once and creates no views.
                val target = target as NorviTraEditorActivity
                // The inflater comes from the activity itself, so the inflated views take that
                // activity's context and theme.
                val layoutInflater = target.getLayoutInflater()
                // A null parent with attachToRoot false returns the layout's own top view,
                // detached and without parent LayoutParams; that view is what later gets cast to
                // ConstraintLayout and becomes the binding's root.
                val view =
                    layoutInflater.inflate(R.layout.activity_passport_maker_editor, null, false)
                // viewId is a var because it is reassigned before every lookup. When a lookup
                // gives null, control falls out of every enclosing if and viewId still holds the
                // ID that failed. Example: backdrop_view found, bottom_layout not found, so viewId
                // is R.id.bottom_layout when the message is built below.
                var viewId = R.id.backdrop_view
                // A null result counts as missing. A view that exists under this ID but is not an
                // ImageView fails the as ImageView? cast with ClassCastException, so that case
                // never reaches the missing-view message.
                val backdropView = findChildViewById(viewId, view) as ImageView?
                if (backdropView != null) {
                    // bottom_layout is a required lookup in this chain; if the layout lacks it,
                    // the chain ends here and the exception names bottom_layout, before btn_save
                    // is ever checked.
                    viewId = R.id.bottom_layout
                    val bottomLayout = findChildViewById(viewId, view) as LinearLayout?
                    if (bottomLayout != null) {
                        viewId = R.id.btn_save
                        // btn_save is cast to LinearLayout, so in this layout the save control
                        // must be a LinearLayout or a subclass of it; turning it into a Button
                        // would raise ClassCastException here.
                        val btnSave = findChildViewById(viewId, view) as LinearLayout?
                        if (btnSave != null) {
                            viewId = R.id.guide
                            // guide is read as a TextView; any TextView subclass passes the cast.
                            val guide = findChildViewById(viewId, view) as TextView?
                            if (guide != null) {
                                viewId = R.id.im_cloth
                                // im_cloth, image_view and iv_close all come back as ImageView, so
                                // nothing in their types tells the three apart once they reach the
                                // constructor.
                                val imCloth = findChildViewById(viewId, view) as ImageView?
                                if (imCloth != null) {
                                    viewId = R.id.image_view
                                    val imageView = findChildViewById(viewId, view) as ImageView?
                                    if (imageView != null) {
                                        viewId = R.id.iv_close
                                        val ivClose = findChildViewById(viewId, view) as ImageView?
                                        if (ivClose != null) {
                                            viewId = R.id.layout_top
                                            // layout_top must be a ConstraintLayout; a view of
                                            // another class under this ID makes the cast throw,
                                            // not the missing-view path.
                                            val layoutTop = findChildViewById(viewId, view) as ConstraintLayout?
                                            if (layoutTop != null) {
                                                viewId = R.id.preview_container
                                                // preview_container is cast to the AndroidX CardView
                                                // imported above, so a CardView of a different
                                                // package would not match.
                                                val previewContainer = findChildViewById(viewId, view) as CardView?
                                                if (previewContainer != null) {
                                                    viewId = R.id.rcv_menu
                                                    // rcv_menu must be an EpoxyRecyclerView; a plain
                                                    // RecyclerView under this ID fails the cast.
                                                    val rcvMenu = findChildViewById(viewId, view) as EpoxyRecyclerView?
                                                    if (rcvMenu != null) {
                                                        viewId = R.id.tab_layout
                                                        // tab_layout is a Material TabLayout in this layout;
                                                        // the resize branch reads the same ID as a
                                                        // LinearLayout, since each layout declares its own
                                                        // view under it.
                                                        val tabLayout = findChildViewById(viewId, view) as TabLayout?
                                                        if (tabLayout != null) {
                                                            viewId = R.id.toolbar
                                                            // toolbar is cast to the AppCompat Toolbar imported
                                                            // above, not the platform android.widget.Toolbar,
                                                            // which would fail the cast.
                                                            val toolbar = findChildViewById(viewId, view) as Toolbar?
                                                            if (toolbar != null) {
                                                                viewId = R.id.tv_info
                                                                val tvInfo = findChildViewById(viewId, view) as TextView?
                                                                if (tvInfo != null) {
                                                                    viewId = R.id.tv_title
                                                                    // tv_title is the last ID in this chain, so the
                                                                    // binding is built only after all thirteen lookups
                                                                    // have returned non-null.
                                                                    val tvTitle = findChildViewById(viewId, view) as TextView?
                                                                    if (tvTitle != null) {
                                                                        // The root is cast to ConstraintLayout only at this
                                                                        // point, after every child was found; a root of
                                                                        // another class throws ClassCastException here.
                                                                        // Arguments follow the binding's parameter order,
                                                                        // and backdropView, imCloth, imageView and ivClose
                                                                        // are all ImageView, as are tvInfo and tvTitle
                                                                        // TextViews, so reordering them would still compile
                                                                        // but wire the wrong views.
                                                                        return PassportMakerEditorBinding(
                                                                            (view as ConstraintLayout),
                                                                            backdropView,
                                                                            btnSave,
                                                                            guide,
                                                                            imCloth,
                                                                            imageView,
                                                                            ivClose,
                                                                            previewContainer,
                                                                            rcvMenu,
                                                                            tabLayout,
                                                                            tvInfo,
                                                                            tvTitle
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null. getResourceName gives the
                // package:type/entry form, so a missing tv_title yields a message ending in
                // id/tv_title. getResourceName throws Resources.NotFoundException for an ID it
                // cannot resolve, which would replace this message.
                val resourceName = view.getResources().getResourceName(viewId)
                // The branch throws instead of returning a partial binding, so a caller either
                // gets every view of the layout or an exception.
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }

            1 -> {
                // Index 1 expects the preview activity; any other target fails this cast before
                // inflation.
                val target = target as NorviTraEditorPreviewActivity
                val layoutInflater = target.getLayoutInflater()
                // Inflates the preview layout detached, with no parent and no attachment, as in
                // branch 0.
                val view = layoutInflater.inflate(
                    R.layout.activity_passport_maker_editor_preview,
                    null,
                    false
                )
                // The chain starts with bottom_layout; if it is missing, the exception names
                // bottom_layout and no later ID is checked.
                var viewId = R.id.bottom_layout
                val bottomLayout = findChildViewById(viewId, view) as LinearLayout?
                if (bottomLayout != null) {
                    viewId = R.id.btn_next
                    // btn_next is read as LinearLayout, like btn_save in branch 0, so the layout's
                    // next control must be that class or a subclass.
                    val btnNext = findChildViewById(viewId, view) as LinearLayout?
                    if (btnNext != null) {
                        viewId = R.id.guideline
                        // The view under guideline is cast to ImageView, so in this layout that ID
                        // has to sit on an ImageView.
                        val guideline = findChildViewById(viewId, view) as ImageView?
                        if (guideline != null) {
                            viewId = R.id.image_view
                            val imageView = findChildViewById(viewId, view) as ImageView?
                            if (imageView != null) {
                                viewId = R.id.iv_close
                                val ivClose = findChildViewById(viewId, view) as ImageView?
                                if (ivClose != null) {
                                    viewId = R.id.layout_tooltip
                                    // layout_tooltip must be a ConstraintLayout in this layout.
                                    val layoutTooltip = findChildViewById(viewId, view) as ConstraintLayout?
                                    if (layoutTooltip != null) {
                                        viewId = R.id.preview_container
                                        val previewContainer = findChildViewById(viewId, view) as CardView?
                                        if (previewContainer != null) {
                                            viewId = R.id.rcv_menu
                                            val rcvMenu = findChildViewById(viewId, view) as EpoxyRecyclerView?
                                            if (rcvMenu != null) {
                                                viewId = R.id.sc_flip_face
                                                // sc_flip_face is cast to the AppCompat
                                                // SwitchCompat; a Material switch that does not
                                                // extend it would fail here.
                                                val scFlipFace = findChildViewById(viewId, view) as SwitchCompat?
                                                if (scFlipFace != null) {
                                                    viewId = R.id.slider
                                                    // slider is the app's own SnapSlider here, while the
                                                    // remove-background editor branch reads an ID of the
                                                    // same name as a Material Slider; the expected class
                                                    // follows each layout.
                                                    val slider = findChildViewById(viewId, view) as SnapSlider?
                                                    if (slider != null) {
                                                        viewId = R.id.toolbar
                                                        // toolbar and tv_title are required for the chain to
                                                        // finish; with either missing the branch throws and
                                                        // names that ID.
                                                        val toolbar = findChildViewById(viewId, view) as Toolbar?
                                                        if (toolbar != null) {
                                                            viewId = R.id.tv_title
                                                            val tvTitle = findChildViewById(viewId, view) as TextView?
                                                            if (tvTitle != null) {
                                                                // Built only when all twelve lookups succeed.
                                                                // guideline, imageView and ivClose are all
                                                                // ImageView, so their order in this argument list
                                                                // must follow the constructor's parameters exactly.
                                                                return PassportMakerEditorPreviewBinding(
                                                                    (view as ConstraintLayout),
                                                                    btnNext,
                                                                    guideline,
                                                                    imageView,
                                                                    ivClose,
                                                                    layoutTooltip,
                                                                    previewContainer,
                                                                    rcvMenu,
                                                                    scFlipFace,
                                                                    slider
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // The same missing-view report as branch 0; for example, a layout without
                // sc_flip_face yields a message naming id/sc_flip_face.
                val resourceName = view.getResources().getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }

            2 -> {
                // Index 2 expects DetectAndRemoveBackgroundActivity and inflates that activity's
                // layout, but the result is a PassportMakerRemoveBackgroundBinding.
                val target = target as DetectAndRemoveBackgroundActivity
                val layoutInflater = target.getLayoutInflater()
                // The layout named here decides which views exist; the four lookups below must all
                // match it.
                val view = layoutInflater.inflate(
                    R.layout.melvovan_activity_remove_background,
                    null,
                    false
                )
                // lottie_scan must exist and be a LottieAnimationView, or the cast throws.
                var viewId = R.id.lottie_scan
                val lottieScan = findChildViewById(viewId, view) as LottieAnimationView?
                if (lottieScan != null) {
                    viewId = R.id.lottie_scan_preview
                    // lottie_scan_preview is read as ImageView here and again in branch 6, so both
                    // layouts must declare it on an ImageView.
                    val lottieScanPreview = findChildViewById(viewId, view) as ImageView?
                    if (lottieScanPreview != null) {
                        viewId = R.id.tv_cancel
                        // tv_cancel is a TextView in this layout; branch 6 reads the same ID as an
                        // ImageView.
                        val tvCancel = findChildViewById(viewId, view) as TextView?
                        if (tvCancel != null) {
                            viewId = R.id.tv_message
                            val tvMessage = findChildViewById(viewId, view) as TextView?
                            if (tvMessage != null) {
                                // Built after four lookups; the root must be a ConstraintLayout or
                                // this cast throws.
                                return PassportMakerRemoveBackgroundBinding(
                                    (view as ConstraintLayout),
                                    lottieScanPreview,
                                    tvCancel,
                                    tvMessage
                                )
                            }
                        }
                    }
                }
                // Example: with tv_message absent, viewId is R.id.tv_message when the name is
                // looked up, so the message ends in id/tv_message.
                val resourceName = view.getResources().getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }

            3 -> {
                // Index 3 builds no views: it treats the target as a TypeParameterEntry and
                // returns a scope. A target of any other type fails here.
                val target = target as TypeParameterEntry
                // The description is the fixed prefix plus the name's text; a type parameter whose
                // name text is T gives "Scope for type parameter T". The name must be a
                // DeclarationName or the cast throws.
                val sb = "Scope for type parameter ".plus(
                    (target.name as DeclarationName).text()
                )
                // The scope is made from the type parameter's upper bounds and labelled with the
                // description above; typeParameter must be a TypeParameterElement for the cast to
                // pass.
                return ScopeFactory.create((target.typeParameter as TypeParameterElement).getUpperBounds(), sb)
            }

            4 -> {
                // Index 4 gathers every function and property the target's owner declares under
                // each of its member names.
                val target = target as NameLookupScope
                // A HashSet keeps each element once by equals, so an object returned for several
                // names, or under both lookups, appears once; its iteration order is unrelated to
                // member order.
                val regScopeLinkedHashSet = HashSet<Any?>()
                // memberNames is invoked on every call, so the result follows the owner's current
                // names. With no names the loop is skipped and an empty set comes back. The cast
                // to Set<DeclarationName> is unchecked, so a stray element fails only when it is
                // assigned to name.
                for (name in target.owner.memberNames.invoke() as Set<DeclarationName>) {
                    // For one name, functionsByName and propertiesByName each return a collection
                    // and both are added into the same set.
                    regScopeLinkedHashSet.addAll(target.functionsByName.invoke(name) as Collection<Any?>)
                    regScopeLinkedHashSet.addAll(target.propertiesByName.invoke(name) as Collection<Any?>)
                }
                // The set is returned as is and not wrapped, so whoever receives it can change it.
                return regScopeLinkedHashSet
            }

            5 -> {
                // Index 5 returns the target itself cast to List<*>, the same object and not a
                // copy; a target that is not a List throws ClassCastException.
                return target as List<*>
            }

            6 -> {
                // Index 6 expects the passport remove-background activity and returns
                // PassportMakerRemoveBackgroundResultBinding.
                val target = target as NorviTraRemoveBackgroundActivity
                val layoutInflater = target.getLayoutInflater()
                // Inflates detached; with thirteen lookups below, this layout must declare all
                // thirteen IDs with the classes cast to.
                val view = layoutInflater.inflate(
                    R.layout.activity_passport_maker_remove_background,
                    null,
                    false
                )
                // The first of thirteen nested lookups; if bottom_layout is absent the chain stops
                // at once and the message names it.
                var viewId = R.id.bottom_layout
                val bottomLayout = findChildViewById(viewId, view) as LinearLayout?
                if (bottomLayout != null) {
                    viewId = R.id.choose_other_image
                    // choose_other_image and try_again are both TextViews, read in that order.
                    val chooseOtherImage = findChildViewById(viewId, view) as TextView?
                    if (chooseOtherImage != null) {
                        viewId = R.id.error_layout
                        // error_layout must be a ConstraintLayout.
                        val errorLayout = findChildViewById(viewId, view) as ConstraintLayout?
                        if (errorLayout != null) {
                            viewId = R.id.group_error
                            // group_error is a ConstraintLayout Group, a helper that controls
                            // other views' visibility; it must still be present in the tree to be
                            // found.
                            val groupError = findChildViewById(viewId, view) as Group?
                            if (groupError != null) {
                                viewId = R.id.ic_error
                                val icError = findChildViewById(viewId, view) as ImageView?
                                if (icError != null) {
                                    viewId = R.id.layout_loading
                                    // layout_loading is read as LinearLayout.
                                    val layoutLoading = findChildViewById(viewId, view) as LinearLayout?
                                    if (layoutLoading != null) {
                                        viewId = R.id.lottie_scan
                                        val lottieScan = findChildViewById(viewId, view) as LottieAnimationView?
                                        if (lottieScan != null) {
                                            viewId = R.id.lottie_scan_preview
                                            val lottieScanPreview = findChildViewById(viewId, view) as ImageView?
                                            if (lottieScanPreview != null) {
                                                viewId = R.id.read_guide_line
                                                // read_guide_line is a TextView here.
                                                val readGuideLine = findChildViewById(viewId, view) as TextView?
                                                if (readGuideLine != null) {
                                                    viewId = R.id.try_again
                                                    val tryAgain = findChildViewById(viewId, view) as TextView?
                                                    if (tryAgain != null) {
                                                        viewId = R.id.tv_cancel
                                                        // In this layout tv_cancel is cast to ImageView,
                                                        // unlike branch 2 where the same ID is a TextView; a
                                                        // TextView under this ID would throw
                                                        // ClassCastException here.
                                                        val tvCancel = findChildViewById(viewId, view) as ImageView?
                                                        if (tvCancel != null) {
                                                            viewId = R.id.tv_error
                                                            // tv_error and tv_message are the last two lookups;
                                                            // both must be TextViews.
                                                            val tvError = findChildViewById(viewId, view) as TextView?
                                                            if (tvError != null) {
                                                                viewId = R.id.tv_message
                                                                val tvMessage = findChildViewById(viewId, view) as TextView?
                                                                if (tvMessage != null) {
                                                                    // Built only when all thirteen lookups succeed; the
                                                                    // root must be a ConstraintLayout. readGuideLine,
                                                                    // tryAgain and tvMessage are all TextView, so their
                                                                    // order among the arguments must follow the
                                                                    // constructor.
                                                                    return PassportMakerRemoveBackgroundResultBinding(
                                                                        (view as ConstraintLayout),
                                                                        chooseOtherImage,
                                                                        groupError,
                                                                        layoutLoading,
                                                                        lottieScan,
                                                                        lottieScanPreview,
                                                                        readGuideLine,
                                                                        tryAgain,
                                                                        tvCancel,
                                                                        tvMessage
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, a missing try_again leaves viewId at R.id.try_again and the message
                // names id/try_again.
                val resourceName = view.getResources().getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }

            7 -> {
                // Index 7 expects RemoveObjectActivity; it has one of the longest chains here,
                // with eighteen lookups.
                val target = target as RemoveObjectActivity
                val layoutInflater = target.getLayoutInflater()
                // Inflates the remove-object layout detached.
                val view = layoutInflater.inflate(R.layout.activity_remove_object, null, false)
                var viewId = R.id.auto_ai_tool_view
                // auto_ai_tool_view must be an AutoAiToolView, an app class.
                val autoAiToolView = findChildViewById(viewId, view) as AutoAiToolView?
                if (autoAiToolView != null) {
                    viewId = R.id.bottom_bar
                    // bottom_bar is an EditorBottomBar here, as in several other branches.
                    val bottomBar = findChildViewById(viewId, view) as EditorBottomBar?
                    if (bottomBar != null) {
                        viewId = R.id.bottom_tools_view
                        val bottomToolsView = findChildViewById(viewId, view) as BottomToolsView?
                        if (bottomToolsView != null) {
                            viewId = R.id.btnPreview
                            // btnPreview uses a camelCase resource name; the ID has to match that
                            // spelling exactly.
                            val btnPreview = findChildViewById(viewId, view) as ImageButton?
                            if (btnPreview != null) {
                                // The root is cast here, midway through the chain, after four
                                // successful lookups. A root of another class throws
                                // ClassCastException only if those four are found; if one of them
                                // is missing, the NullPointerException comes first.
                                val rootLayout = view as ConstraintLayout
                                viewId = R.id.minimap
                                // minimap is a MiniMapImageView here and in branch 8.
                                val minimap = findChildViewById(viewId, view) as MiniMapImageView?
                                if (minimap != null) {
                                    viewId = R.id.removalToolTipAnchor
                                    // removalToolTipAnchor is cast only to View?, so any view
                                    // class is accepted under this ID.
                                    val removalToolTipAnchor = findChildViewById(viewId, view) as View?
                                    if (removalToolTipAnchor != null) {
                                        viewId = R.id.stubTutorial
                                        // stubTutorial is a ViewStub. A ViewStub leaves the tree
                                        // once it is inflated, so it can only be found in a new
                                        // tree such as the one inflated above.
                                        val stubTutorial = findChildViewById(viewId, view) as ViewStub?
                                        if (stubTutorial != null) {
                                            viewId = R.id.suggestion_message_view_stub
                                            // suggestion_message_view_stub is also a ViewStub and
                                            // must still be uninflated here.
                                            val suggestionMessageViewStub =
                                                findChildViewById(viewId, view) as ViewStub?
                                            if (suggestionMessageViewStub != null) {
                                                viewId = R.id.super_erase_switch_view
                                                // The view under super_erase_switch_view is held as
                                                // velvaVelSwitchView; the ID and the local name
                                                // differ, so a search by one will not find the
                                                // other.
                                                val velvaVelSwitchView =
                                                    findChildViewById(viewId, view) as VelvaVelSwitchView?
                                                if (velvaVelSwitchView != null) {
                                                    viewId = R.id.super_erase_tooltip_view_stub
                                                    // super_erase_tooltip_view_stub is another ViewStub
                                                    // and follows the same rule as the stubs above.
                                                    val velvaVelTooltipViewStub =
                                                        findChildViewById(viewId, view) as ViewStub?
                                                    if (velvaVelTooltipViewStub != null) {
                                                        viewId = R.id.tool_setup
                                                        // tool_setup is read as FrameLayout.
                                                        val toolSetup = findChildViewById(viewId, view) as FrameLayout?
                                                        if (toolSetup != null) {
                                                            viewId = R.id.topAppBar
                                                            // topAppBar is an EditorTopAppBar; branches 10 and
                                                            // 11 read the same class under the ID top_app_bar
                                                            // instead.
                                                            val topAppBar =
                                                                findChildViewById(viewId, view) as EditorTopAppBar?
                                                            if (topAppBar != null) {
                                                                viewId = R.id.turn_on_super_erase_view_stub
                                                                // turn_on_super_erase_view_stub is the third
                                                                // ViewStub in this chain.
                                                                val turnOnVelvaVelViewStub =
                                                                    findChildViewById(viewId, view) as ViewStub?
                                                                if (turnOnVelvaVelViewStub != null) {
                                                                    viewId = R.id.vEditor
                                                                    // vEditor is a ManualToolsView and vRemove a
                                                                    // RemoveObjectButton, the same button class branch 9
                                                                    // reads under remove_button.
                                                                    val vEditor =
                                                                        findChildViewById(viewId, view) as ManualToolsView?
                                                                    if (vEditor != null) {
                                                                        viewId = R.id.vRemove
                                                                        val vRemove =
                                                                            findChildViewById(viewId, view) as RemoveObjectButton?
                                                                        if (vRemove != null) {
                                                                            viewId = R.id.vSliderSize
                                                                            // vSliderSize is not cast, so it stays a View? and
                                                                            // passes for any view class; only its absence stops
                                                                            // the chain.
                                                                            val vSliderSize =
                                                                                findChildViewById(viewId, view)
                                                                            if (vSliderSize != null) {
                                                                                viewId = R.id.vSnapPad
                                                                                // vSnapPad is an IxveLioPadView in this layout;
                                                                                // other branches read the same ID as
                                                                                // RemoveBackgroundEditorView, ZoomImageView or
                                                                                // ImageView.
                                                                                val vSnapPad =
                                                                                    findChildViewById(viewId, view) as IxveLioPadView?
                                                                                if (vSnapPad != null) {
                                                                                    // The root was cast earlier and is passed as
                                                                                    // rootLayout. The three ViewStubs sit next to each
                                                                                    // other in the arguments and share a type, so they
                                                                                    // must keep the constructor's order.
                                                                                    return RemoveObjectBinding(
                                                                                        rootLayout,
                                                                                        autoAiToolView,
                                                                                        bottomBar,
                                                                                        bottomToolsView,
                                                                                        btnPreview,
                                                                                        minimap,
                                                                                        removalToolTipAnchor,
                                                                                        stubTutorial,
                                                                                        suggestionMessageViewStub,
                                                                                        velvaVelSwitchView,
                                                                                        velvaVelTooltipViewStub,
                                                                                        toolSetup,
                                                                                        topAppBar,
                                                                                        turnOnVelvaVelViewStub,
                                                                                        vEditor,
                                                                                        vRemove,
                                                                                        vSliderSize,
                                                                                        vSnapPad
                                                                                    )
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any of the eighteen lookups returns null; viewId names that one,
                // for example id/vSnapPad when only the pad is missing.
                val resourceName = view.getResources().getResourceName(viewId)
                // Unlike every other branch, the message prefix comes from the constant
                // OjkkEwLutOpr.EjECLpjKfLG rather than a literal, followed by the resource name.
                throw NullPointerException(OjkkEwLutOpr.EjECLpjKfLG.plus(resourceName))
            }

            8 -> {
                // Index 8 expects MelvoVanRemoveBackgroundMainEditorActivity and returns
                // SnapBgRemoveBackgroundMainEditorBinding.
                val target = target as MelvoVanRemoveBackgroundMainEditorActivity
                val layoutInflater = target.getLayoutInflater()
                // The layout inflated here is a fragment layout, but it is inflated through the
                // activity's inflater, detached, like the others.
                val view = layoutInflater.inflate(
                    R.layout.fragment_melvovan_remove_background_main_editor,
                    null,
                    false
                )
                var viewId = R.id.back
                // back must be an ImageButton here; branches 13 and 19 read back as ImageView.
                val back = findChildViewById(viewId, view) as ImageButton?
                if (back != null) {
                    viewId = R.id.bottom_layout
                    // bottom_layout is a ConstraintLayout in this layout, while branches 0, 1 and
                    // 6 read it as LinearLayout.
                    val bottomLayout = findChildViewById(viewId, view) as ConstraintLayout?
                    if (bottomLayout != null) {
                        viewId = R.id.brush_size
                        // brush_size is not cast and stays View?, so any view class is accepted.
                        val brushSize = findChildViewById(viewId, view)
                        if (brushSize != null) {
                            viewId = R.id.brush_size_title
                            // brush_size_title must be a TextView.
                            val brushSizeTitle = findChildViewById(viewId, view) as TextView?
                            if (brushSizeTitle != null) {
                                viewId = R.id.minimap
                                val minimap = findChildViewById(viewId, view) as MiniMapImageView?
                                if (minimap != null) {
                                    viewId = R.id.preview
                                    // preview, redo and undo are all ImageButton, so they are
                                    // interchangeable by type at the constructor.
                                    val preview = findChildViewById(viewId, view) as ImageButton?
                                    if (preview != null) {
                                        viewId = R.id.redo
                                        val redo = findChildViewById(viewId, view) as ImageButton?
                                        if (redo != null) {
                                            viewId = R.id.save
                                            // save is a MaterialButton here; branch 22 reads save
                                            // as the app's SaveButton.
                                            val save = findChildViewById(viewId, view) as MaterialButton?
                                            if (save != null) {
                                                viewId = R.id.slider
                                                // slider is a Material Slider here.
                                                val slider = findChildViewById(viewId, view) as Slider?
                                                if (slider != null) {
                                                    viewId = R.id.tab_layout
                                                    // tab_layout is a Material TabLayout and
                                                    // tab_layout_des its TextView.
                                                    val tabLayout = findChildViewById(viewId, view) as TabLayout?
                                                    if (tabLayout != null) {
                                                        viewId = R.id.tab_layout_des
                                                        val tabLayoutDes = findChildViewById(viewId, view) as TextView?
                                                        if (tabLayoutDes != null) {
                                                            viewId = R.id.toolbar
                                                            val toolbar = findChildViewById(viewId, view) as Toolbar?
                                                            if (toolbar != null) {
                                                                viewId = R.id.undo
                                                                val undo = findChildViewById(viewId, view) as ImageButton?
                                                                if (undo != null) {
                                                                    viewId = R.id.vSnapPad
                                                                    // vSnapPad is a RemoveBackgroundEditorView in this
                                                                    // layout.
                                                                    val vSnapPad =
                                                                        findChildViewById(viewId, view) as RemoveBackgroundEditorView?
                                                                    if (vSnapPad != null) {
                                                                        // Built after fourteen lookups. preview, redo and
                                                                        // undo share the ImageButton type, so the argument
                                                                        // order must match the constructor's.
                                                                        return SnapBgRemoveBackgroundMainEditorBinding(
                                                                            (view as ConstraintLayout),
                                                                            back,
                                                                            brushSize,
                                                                            minimap,
                                                                            preview,
                                                                            redo,
                                                                            save,
                                                                            slider,
                                                                            tabLayout,
                                                                            undo,
                                                                            vSnapPad
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, with redo missing, the chain stops after preview and the message
                // names id/redo.
                val resourceName = view.getResources().getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }

            9 -> {
                // Index 9 expects MainEditorActivity.
                val target = target as MainEditorActivity
                val layoutInflater = target.getLayoutInflater()
                val view = layoutInflater.inflate(R.layout.activity_main_editor, null, false)
                var viewId = R.id.blockView
                // blockView is cast only to View here; branches 10, 11, 18 and 20 require a
                // LinearLayout under that ID.
                val blockView = findChildViewById(viewId, view) as View?
                if (blockView != null) {
                    viewId = R.id.btnPreview
                    val btnPreview = findChildViewById(viewId, view) as ImageButton?
                    if (btnPreview != null) {
                        viewId = R.id.canvas
                        // canvas must be an EditorCanvasView.
                        val canvas = findChildViewById(viewId, view) as EditorCanvasView?
                        if (canvas != null) {
                            viewId = R.id.canvas_bottom_overlay
                            // canvas_bottom_overlay is a ConstraintLayout; the chain requires it.
                            val canvasBottomOverlay = findChildViewById(viewId, view) as ConstraintLayout?
                            if (canvasBottomOverlay != null) {
                                viewId = R.id.editor_menu
                                // editor_menu is an EditorMenuView and editor_tabs an
                                // EditorTabLayout, both app classes.
                                val editorMenu = findChildViewById(viewId, view) as EditorMenuView?
                                if (editorMenu != null) {
                                    viewId = R.id.editor_tabs
                                    val editorTabs = findChildViewById(viewId, view) as EditorTabLayout?
                                    if (editorTabs != null) {
                                        viewId = R.id.pro_preset_banner
                                        // pro_preset_banner is a ProPresetBannerView here and in
                                        // several other branches.
                                        val proPresetBanner = findChildViewById(viewId, view) as ProPresetBannerView?
                                        if (proPresetBanner != null) {
                                            viewId = R.id.remove_button
                                            val removeButton = findChildViewById(viewId, view) as RemoveObjectButton?
                                            if (removeButton != null) {
                                                viewId = R.id.slider_filter
                                                // slider_filter is a Material Slider.
                                                val sliderFilter = findChildViewById(viewId, view) as Slider?
                                                if (sliderFilter != null) {
                                                    viewId = R.id.suggestion_message_view_stub
                                                    val suggestionMessageViewStub =
                                                        findChildViewById(viewId, view) as ViewStub?
                                                    if (suggestionMessageViewStub != null) {
                                                        viewId = R.id.tab_divider
                                                        // tab_divider is cast only to View, so any view
                                                        // class is accepted.
                                                        val tabDivider = findChildViewById(viewId, view) as View?
                                                        if (tabDivider != null) {
                                                            viewId = R.id.topAppBar
                                                            val topAppBar =
                                                                findChildViewById(viewId, view) as EditorTopAppBar?
                                                            if (topAppBar != null) {
                                                                viewId = R.id.view_slider_blur
                                                                // view_slider_blur is not cast and stays View?; only
                                                                // its presence is checked.
                                                                val viewSliderBlur = findChildViewById(viewId, view)
                                                                if (viewSliderBlur != null) {
                                                                    viewId = R.id.watermark_container
                                                                    // watermark_container is looked up without a cast,
                                                                    // then cast to ConstraintLayout on the next line.
                                                                    val watermarkContainer = findChildViewById(viewId, view)
                                                                    if (watermarkContainer != null) {
                                                                        // If watermark_container exists but is not a
                                                                        // ConstraintLayout, this cast throws
                                                                        // ClassCastException after all other lookups have
                                                                        // succeeded.
                                                                        val watermarkLayout = watermarkContainer as ConstraintLayout
                                                                        // Returns after fifteen successful lookups;
                                                                        // blockView, tabDivider and viewSliderBlur are plain
                                                                        // views, so their order must follow the constructor.
                                                                        return MainEditorBinding(
                                                                            (view as ConstraintLayout),
                                                                            blockView,
                                                                            btnPreview,
                                                                            canvas,
                                                                            editorMenu,
                                                                            editorTabs,
                                                                            proPresetBanner,
                                                                            removeButton,
                                                                            sliderFilter,
                                                                            suggestionMessageViewStub,
                                                                            tabDivider,
                                                                            topAppBar,
                                                                            viewSliderBlur
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: a layout without editor_tabs makes the message name id/editor_tabs.
                val resourceName = view.getResources().getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }

            10 -> {
                // Index 10 expects AiArtActivity.
                val target = target as AiArtActivity
                val layoutInflater = target.getLayoutInflater()
                val view = layoutInflater.inflate(R.layout.activity_ai_art, null, false)
                // The chain starts with ai_art_watermark_container, so a missing container is
                // reported before any other view.
                var viewId = R.id.ai_art_watermark_container
                val aiArtWatermarkContainer = findChildViewById(viewId, view) as View?
                if (aiArtWatermarkContainer != null) {
                    // The container is cast to ConstraintLayout and wrapped in AdjustMenuBinding
                    // with a second argument of 0, before any other lookup; a container of another
                    // class throws ClassCastException at once, and if a later lookup fails the
                    // wrapper is simply dropped.
                    val adjustMenuBinding = AdjustMenuBinding(
                        (aiArtWatermarkContainer as ConstraintLayout),
                        0
                    )
                    viewId = R.id.anchor
                    // anchor is accepted as any View.
                    val anchor = findChildViewById(viewId, view) as View?
                    if (anchor != null) {
                        viewId = R.id.blockView
                        // blockView must be a LinearLayout here.
                        val blockView = findChildViewById(viewId, view) as LinearLayout?
                        if (blockView != null) {
                            viewId = R.id.bottom_bar
                            val bottomBar = findChildViewById(viewId, view) as EditorBottomBar?
                            if (bottomBar != null) {
                                viewId = R.id.bottom_view
                                // bottom_view is a ConstraintLayout here; branch 18 reads
                                // bottom_view as a LinearLayout.
                                val bottomView = findChildViewById(viewId, view) as ConstraintLayout?
                                if (bottomView != null) {
                                    viewId = R.id.btnCompare
                                    // btnCompare is an ImageButton and btnRetry a TextView.
                                    val btnCompare = findChildViewById(viewId, view) as ImageButton?
                                    if (btnCompare != null) {
                                        viewId = R.id.btnRetry
                                        val btnRetry = findChildViewById(viewId, view) as TextView?
                                        if (btnRetry != null) {
                                            viewId = R.id.category_tab
                                            // category_tab is a Material TabLayout.
                                            val categoryTab = findChildViewById(viewId, view) as TabLayout?
                                            if (categoryTab != null) {
                                                viewId = R.id.loading
                                                val loading =
                                                    findChildViewById(viewId, view) as TemplateMenuLoadingView?
                                                if (loading != null) {
                                                    viewId = R.id.media_container
                                                    // media_container must be a FrameLayout.
                                                    val mediaContainer = findChildViewById(viewId, view) as FrameLayout?
                                                    if (mediaContainer != null) {
                                                        viewId = R.id.none_button
                                                        // none_button is a LinearLayout and
                                                        // none_button_divider any View.
                                                        val noneButton = findChildViewById(viewId, view) as LinearLayout?
                                                        if (noneButton != null) {
                                                            viewId = R.id.none_button_divider
                                                            val noneButtonDivider = findChildViewById(viewId, view) as View?
                                                            if (noneButtonDivider != null) {
                                                                viewId = R.id.preset_preview
                                                                val presetPreview =
                                                                    findChildViewById(viewId, view) as BeforeAfterImageSlider?
                                                                if (presetPreview != null) {
                                                                    viewId = R.id.pro_preset_banner
                                                                    val proPresetBanner =
                                                                        findChildViewById(viewId, view) as ProPresetBannerView?
                                                                    if (proPresetBanner != null) {
                                                                        viewId = R.id.rv_styles
                                                                        // rv_styles is an EpoxyRecyclerView; branch 20 reads
                                                                        // rvStyles, a different resource name.
                                                                        val rvStyles =
                                                                            findChildViewById(viewId, view) as EpoxyRecyclerView?
                                                                        if (rvStyles != null) {
                                                                            viewId = R.id.top_app_bar
                                                                            // top_app_bar, with underscores, is an
                                                                            // EditorTopAppBar; branches 7, 9 and 12 use
                                                                            // topAppBar instead.
                                                                            val topAppBar =
                                                                                findChildViewById(viewId, view) as EditorTopAppBar?
                                                                            if (topAppBar != null) {
                                                                                viewId = R.id.vSnapPad
                                                                                val vSnapPad =
                                                                                    findChildViewById(viewId, view) as ZoomImageView?
                                                                                if (vSnapPad != null) {
                                                                                    // The AdjustMenuBinding built earlier is passed as
                                                                                    // the second argument; the root must be a
                                                                                    // ConstraintLayout.
                                                                                    return AiArtBinding(
                                                                                        (view as ConstraintLayout),
                                                                                        adjustMenuBinding,
                                                                                        anchor,
                                                                                        blockView,
                                                                                        bottomBar,
                                                                                        btnCompare,
                                                                                        btnRetry,
                                                                                        categoryTab,
                                                                                        loading,
                                                                                        mediaContainer,
                                                                                        noneButton,
                                                                                        noneButtonDivider,
                                                                                        presetPreview,
                                                                                        proPresetBanner,
                                                                                        rvStyles,
                                                                                        topAppBar,
                                                                                        vSnapPad
                                                                                    )
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: a layout without preset_preview makes the message name
                // id/preset_preview, after eleven lookups have passed.
                val resourceName = view.getResources().getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }

            11 -> {
                // Index 11 expects AiHairActivity; the steps mirror the AI art branch apart from
                // the first ID and the binding class.
                val target = target as AiHairActivity
                val layoutInflater = target.getLayoutInflater()
                val view = layoutInflater.inflate(R.layout.activity_ai_hair, null, false)
                // ai_hair_watermark_container opens the chain and is wrapped the same way as in
                // the AI art branch.
                var viewId = R.id.ai_hair_watermark_container
                val aiHairWatermarkContainer = findChildViewById(viewId, view) as View?
                if (aiHairWatermarkContainer != null) {
                    // The container is cast to ConstraintLayout as soon as it is found; a
                    // container of another class throws before the rest of the chain runs.
                    val adjustMenuBinding = AdjustMenuBinding(
                        (aiHairWatermarkContainer as ConstraintLayout),
                        0
                    )
                    viewId = R.id.anchor
                    val anchor = findChildViewById(viewId, view) as View?
                    if (anchor != null) {
                        viewId = R.id.blockView
                        // The lookups below follow the same order and classes as in branch 10.
                        val blockView = findChildViewById(viewId, view) as LinearLayout?
                        if (blockView != null) {
                            viewId = R.id.bottom_bar
                            val bottomBar = findChildViewById(viewId, view) as EditorBottomBar?
                            if (bottomBar != null) {
                                viewId = R.id.bottom_view
                                val bottomView = findChildViewById(viewId, view) as ConstraintLayout?
                                if (bottomView != null) {
                                    viewId = R.id.btnCompare
                                    val btnCompare = findChildViewById(viewId, view) as ImageButton?
                                    if (btnCompare != null) {
                                        viewId = R.id.btnRetry
                                        val btnRetry = findChildViewById(viewId, view) as TextView?
                                        if (btnRetry != null) {
                                            viewId = R.id.category_tab
                                            val categoryTab = findChildViewById(viewId, view) as TabLayout?
                                            if (categoryTab != null) {
                                                viewId = R.id.loading
                                                val loading =
                                                    findChildViewById(viewId, view) as TemplateMenuLoadingView?
                                                if (loading != null) {
                                                    viewId = R.id.media_container
                                                    val mediaContainer = findChildViewById(viewId, view) as FrameLayout?
                                                    if (mediaContainer != null) {
                                                        viewId = R.id.none_button
                                                        val noneButton = findChildViewById(viewId, view) as LinearLayout?
                                                        if (noneButton != null) {
                                                            viewId = R.id.none_button_divider
                                                            val noneButtonDivider = findChildViewById(viewId, view) as View?
                                                            if (noneButtonDivider != null) {
                                                                viewId = R.id.preset_preview
                                                                val presetPreview =
                                                                    findChildViewById(viewId, view) as BeforeAfterImageSlider?
                                                                if (presetPreview != null) {
                                                                    viewId = R.id.pro_preset_banner
                                                                    val proPresetBanner =
                                                                        findChildViewById(viewId, view) as ProPresetBannerView?
                                                                    if (proPresetBanner != null) {
                                                                        viewId = R.id.rv_styles
                                                                        val rvStyles =
                                                                            findChildViewById(viewId, view) as EpoxyRecyclerView?
                                                                        if (rvStyles != null) {
                                                                            viewId = R.id.top_app_bar
                                                                            val topAppBar =
                                                                                findChildViewById(viewId, view) as EditorTopAppBar?
                                                                            if (topAppBar != null) {
                                                                                viewId = R.id.vSnapPad
                                                                                val vSnapPad =
                                                                                    findChildViewById(viewId, view) as ZoomImageView?
                                                                                if (vSnapPad != null) {
                                                                                    // AiHairBinding is built with sixteen arguments in
                                                                                    // this order; several are ImageButton, TextView or
                                                                                    // View, so a reordering would compile and still
                                                                                    // misplace views.
                                                                                    return AiHairBinding(
                                                                                        (view as ConstraintLayout),
                                                                                        adjustMenuBinding,
                                                                                        anchor,
                                                                                        blockView,
                                                                                        bottomBar,
                                                                                        btnCompare,
                                                                                        btnRetry,
                                                                                        loading,
                                                                                        mediaContainer,
                                                                                        noneButton,
                                                                                        noneButtonDivider,
                                                                                        presetPreview,
                                                                                        proPresetBanner,
                                                                                        rvStyles,
                                                                                        topAppBar,
                                                                                        vSnapPad
                                                                                    )
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, with ai_hair_watermark_container missing, the message names it
                // before any other ID is checked.
                val resourceName = view.getResources().getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }

            12 -> {
                // Index 12 expects CropActivity; it is one of the shorter chains, with five
                // lookups.
                val target = target as CropActivity
                val layoutInflater = target.getLayoutInflater()
                val view = layoutInflater.inflate(R.layout.activity_crop, null, false)
                var viewId = R.id.bottom_bar
                // bottom_bar is an EditorBottomBar.
                val bottomBar = findChildViewById(viewId, view) as EditorBottomBar?
                if (bottomBar != null) {
                    viewId = R.id.crop_image_view
                    // crop_image_view must be the Canhub CropImageView.
                    val cropImageView = findChildViewById(viewId, view) as CropImageView?
                    if (cropImageView != null) {
                        viewId = R.id.menu_crop
                        // menu_crop is a CropMenuView and menu_layout a FrameLayout.
                        val menuCrop = findChildViewById(viewId, view) as CropMenuView?
                        if (menuCrop != null) {
                            viewId = R.id.menu_layout
                            val menuLayout = findChildViewById(viewId, view) as FrameLayout?
                            if (menuLayout != null) {
                                viewId = R.id.topAppBar
                                // topAppBar is an EditorTopAppBar.
                                val topAppBar = findChildViewById(viewId, view) as EditorTopAppBar?
                                if (topAppBar != null) {
                                    // Built after five lookups; the root must be a
                                    // ConstraintLayout.
                                    return CropBinding(
                                        (view as ConstraintLayout),
                                        bottomBar,
                                        cropImageView,
                                        menuCrop,
                                        menuLayout,
                                        topAppBar
                                    )
                                }
                            }
                        }
                    }
                }
                // Example: crop_image_view missing leaves viewId at R.id.crop_image_view, so the
                // message ends in id/crop_image_view.
                val resourceName = view.getResources().getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }

            13 -> {
                // Index 13 expects ProfilePhotoActivity.
                val target = target as ProfilePhotoActivity
                val layoutInflater = target.getLayoutInflater()
                val view = layoutInflater.inflate(R.layout.activity_profile_photo, null, false)
                var viewId = R.id.back
                // back is an ImageView here.
                val back = findChildViewById(viewId, view) as ImageView?
                if (back != null) {
                    viewId = R.id.bottom_bar
                    val bottomBar = findChildViewById(viewId, view) as EditorBottomBar?
                    if (bottomBar != null) {
                        viewId = R.id.bottomLayout
                        // This layout uses the camelCase ID bottomLayout, a resource separate from
                        // bottom_layout in other branches; renaming either breaks its own lookup
                        // only.
                        val bottomLayout = findChildViewById(viewId, view) as LinearLayout?
                        if (bottomLayout != null) {
                            viewId = R.id.btnRetry
                            val btnRetry = findChildViewById(viewId, view) as TextView?
                            if (btnRetry != null) {
                                viewId = R.id.im_background
                                // im_background is cast to CardView, not to an image class.
                                val imBackground = findChildViewById(viewId, view) as CardView?
                                if (imBackground != null) {
                                    viewId = R.id.im_profile
                                    // im_profile is an ImageView.
                                    val imProfile = findChildViewById(viewId, view) as ImageView?
                                    if (imProfile != null) {
                                        viewId = R.id.imgReload
                                        // imgReload is a TextView despite its name; the cast
                                        // follows the layout.
                                        val imgReload = findChildViewById(viewId, view) as TextView?
                                        if (imgReload != null) {
                                            viewId = R.id.retryLayout
                                            // retryLayout must be a FrameLayout.
                                            val retryLayout = findChildViewById(viewId, view) as FrameLayout?
                                            if (retryLayout != null) {
                                                viewId = R.id.rv_color
                                                // rv_color and rv_size are both EpoxyRecyclerView
                                                // and are passed one after the other, so swapping
                                                // them would compile.
                                                val rvColor = findChildViewById(viewId, view) as EpoxyRecyclerView?
                                                if (rvColor != null) {
                                                    viewId = R.id.rv_size
                                                    val rvSize = findChildViewById(viewId, view) as EpoxyRecyclerView?
                                                    if (rvSize != null) {
                                                        viewId = R.id.toolbar
                                                        val toolbar = findChildViewById(viewId, view) as Toolbar?
                                                        if (toolbar != null) {
                                                            viewId = R.id.tvGuide
                                                            // tvGuide is a TextView and vHeader a
                                                            // ConstraintLayout.
                                                            val tvGuide = findChildViewById(viewId, view) as TextView?
                                                            if (tvGuide != null) {
                                                                viewId = R.id.vHeader
                                                                val vHeader =
                                                                    findChildViewById(viewId, view) as ConstraintLayout?
                                                                if (vHeader != null) {
                                                                    viewId = R.id.watermark_container
                                                                    // watermark_container is found first and then cast
                                                                    // to ConstraintLayout, which throws if it is another
                                                                    // class.
                                                                    val watermarkContainer = findChildViewById(viewId, view)
                                                                    if (watermarkContainer != null) {
                                                                        val watermarkLayout = watermarkContainer as ConstraintLayout
                                                                        // Built after fifteen lookups; the root must be a
                                                                        // ConstraintLayout.
                                                                        return ProfilePhotoBinding(
                                                                            (view as ConstraintLayout),
                                                                            back,
                                                                            bottomBar,
                                                                            btnRetry,
                                                                            imBackground,
                                                                            imProfile,
                                                                            retryLayout,
                                                                            rvColor,
                                                                            rvSize,
                                                                            toolbar
                                                                        )
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, a layout missing retryLayout makes the message name id/retryLayout.
                val resourceName = view.getResources().getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }

            14 -> {
                // Index 14 expects SkyWizardActivity; its chain has twenty lookups.
                val target = target as SkyWizardActivity
                val layoutInflater = target.getLayoutInflater()
                val view = layoutInflater.inflate(R.layout.activity_sky_wizard, null, false)
                var viewId = R.id.back
                // back must be an ImageButton in this layout.
                val back = findChildViewById(viewId, view) as ImageButton?
                if (back != null) {
                    viewId = R.id.blockView
                    // blockView is accepted as any View here.
                    val blockView = findChildViewById(viewId, view) as View?
                    if (blockView != null) {
                        viewId = R.id.bottom_bar
                        val bottomBar = findChildViewById(viewId, view) as EditorBottomBar?
                        if (bottomBar != null) {
                            viewId = R.id.bottom_layout
                            // bottom_layout is a ConstraintLayout.
                            val bottomLayout = findChildViewById(viewId, view) as ConstraintLayout?
                            if (bottomLayout != null) {
                                viewId = R.id.btnRetry
                                val btnRetry = findChildViewById(viewId, view) as TextView?
                                if (btnRetry != null) {
                                    viewId = R.id.canvas_bottom_overlay
                                    val canvasBottomOverlay = findChildViewById(viewId, view) as ConstraintLayout?
                                    if (canvasBottomOverlay != null) {
                                        viewId = R.id.editor_view
                                        // editor_view must be a SkyWizardEditorView.
                                        val editorView = findChildViewById(viewId, view) as SkyWizardEditorView?
                                        if (editorView != null) {
                                            viewId = R.id.filter_layout
                                            // filter_layout is a ConstraintLayout and filter_value
                                            // a TextView.
                                            val filterLayout = findChildViewById(viewId, view) as ConstraintLayout?
                                            if (filterLayout != null) {
                                                viewId = R.id.filter_value
                                                val filterValue = findChildViewById(viewId, view) as TextView?
                                                if (filterValue != null) {
                                                    viewId = R.id.preview
                                                    // preview is an ImageButton, like back, redo and
                                                    // undo here.
                                                    val preview = findChildViewById(viewId, view) as ImageButton?
                                                    if (preview != null) {
                                                        viewId = R.id.pro_preset_banner
                                                        val proPresetBanner =
                                                            findChildViewById(viewId, view) as ProPresetBannerView?
                                                        if (proPresetBanner != null) {
                                                            viewId = R.id.redo
                                                            val redo = findChildViewById(viewId, view) as ImageButton?
                                                            if (redo != null) {
                                                                viewId = R.id.rv_background
                                                                // rv_background is an EpoxyRecyclerView.
                                                                val rvBackground =
                                                                    findChildViewById(viewId, view) as EpoxyRecyclerView?
                                                                if (rvBackground != null) {
                                                                    viewId = R.id.sky_value
                                                                    // sky_value, title_filter and title_sky are
                                                                    // TextViews, just as filter_value is.
                                                                    val skyValue =
                                                                        findChildViewById(viewId, view) as TextView?
                                                                    if (skyValue != null) {
                                                                        viewId = R.id.slider_filter
                                                                        // slider_filter and slider_sky are both Material
                                                                        // Sliders, so swapping them in the constructor call
                                                                        // would compile but link each slider to the wrong
                                                                        // control.
                                                                        val sliderFilter =
                                                                            findChildViewById(viewId, view) as Slider?
                                                                        if (sliderFilter != null) {
                                                                            viewId = R.id.slider_sky
                                                                            val sliderSky =
                                                                                findChildViewById(viewId, view) as Slider?
                                                                            if (sliderSky != null) {
                                                                                viewId = R.id.tab_layout
                                                                                // tab_layout is a Material TabLayout here.
                                                                                val tabLayout =
                                                                                    findChildViewById(viewId, view) as TabLayout?
                                                                                if (tabLayout != null) {
                                                                                    viewId = R.id.title_filter
                                                                                    val titleFilter =
                                                                                        findChildViewById(viewId, view) as TextView?
                                                                                    if (titleFilter != null) {
                                                                                        viewId = R.id.title_sky
                                                                                        val titleSky =
                                                                                            findChildViewById(viewId, view) as TextView?
                                                                                        if (titleSky != null) {
                                                                                            viewId = R.id.toolbar
                                                                                            val toolbar =
                                                                                                findChildViewById(viewId, view) as Toolbar?
                                                                                            if (toolbar != null) {
                                                                                                viewId = R.id.undo
                                                                                                val undo =
                                                                                                    findChildViewById(viewId, view) as ImageButton?
                                                                                                if (undo != null) {
                                                                                                    viewId = R.id.watermark_container
                                                                                                    // watermark_container is the last lookup and is not
                                                                                                    // cast until it is found.
                                                                                                    val watermarkContainer =
                                                                                                        findChildViewById(
                                                                                                            viewId,
                                                                                                            view
                                                                                                        )
                                                                                                    if (watermarkContainer != null) {
                                                                                                        // A watermark_container that is not a
                                                                                                        // ConstraintLayout throws ClassCastException here
                                                                                                        // after nineteen successful lookups.
                                                                                                        val watermarkLayout =
                                                                                                            watermarkContainer as ConstraintLayout
                                                                                                        // Built with eighteen arguments; back, preview, redo
                                                                                                        // and undo are all ImageButton, and the TextViews
                                                                                                        // and Sliders also repeat types, so order must match
                                                                                                        // the constructor.
                                                                                                        return SkyWizardBinding(
                                                                                                            (view as ConstraintLayout),
                                                                                                            back,
                                                                                                            blockView,
                                                                                                            bottomBar,
                                                                                                            btnRetry,
                                                                                                            editorView,
                                                                                                            filterLayout,
                                                                                                            filterValue,
                                                                                                            preview,
                                                                                                            proPresetBanner,
                                                                                                            redo,
                                                                                                            rvBackground,
                                                                                                            skyValue,
                                                                                                            sliderFilter,
                                                                                                            sliderSky,
                                                                                                            tabLayout,
                                                                                                            toolbar,
                                                                                                            undo
                                                                                                        )
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: a layout without slider_sky makes the message name id/slider_sky.
                val resourceName = view.getResources().getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }

            15 -> {
                // Index 15 expects VideoPickerActivity.
                val target = target as VideoPickerActivity
                val layoutInflater = target.getLayoutInflater()
                // Inflation and view lookup happen inside VideoPickerBinding.inflate with the
                // activity's inflater; no missing-view check is done here.
                return VideoPickerBinding.inflate(layoutInflater)
            }

            16 -> {
                // Index 16 expects BackgroundGenerationActivity.
                val target = target as BackgroundGenerationActivity
                val layoutInflater = target.getLayoutInflater()
                // Inflates the background generation layout detached.
                val view = layoutInflater.inflate(
                    R.layout.activity_background_generation,
                    null,
                    false
                )
                var viewId = R.id.ibBack
                // ibBack must be an ImageButton.
                val ibBack = findChildViewById(viewId, view) as ImageButton?
                if (ibBack != null) {
                    viewId = R.id.layout_progress
                    // layout_progress is a ConstraintLayout.
                    val layoutProgress = findChildViewById(viewId, view) as ConstraintLayout?
                    if (layoutProgress != null) {
                        viewId = R.id.progress_bg
                        // progress_bg must be a Material LinearProgressIndicator.
                        val progressBg = findChildViewById(viewId, view) as LinearProgressIndicator?
                        if (progressBg != null) {
                            viewId = R.id.rcvList
                            // rcvList is an EpoxyRecyclerView.
                            val rcvList = findChildViewById(viewId, view) as EpoxyRecyclerView?
                            if (rcvList != null) {
                                viewId = R.id.toolbar
                                val toolbar = findChildViewById(viewId, view) as Toolbar?
                                if (toolbar != null) {
                                    viewId = R.id.tv_bg_progress
                                    // tv_bg_progress, tv_progress_loading, tvResize and tvTitle
                                    // are all TextViews, and all four are required to finish the
                                    // chain.
                                    val tvBgProgress = findChildViewById(viewId, view) as TextView?
                                    if (tvBgProgress != null) {
                                        viewId = R.id.tv_progress_loading
                                        val tvProgressLoading = findChildViewById(viewId, view) as TextView?
                                        if (tvProgressLoading != null) {
                                            viewId = R.id.tvResize
                                            val tvResize = findChildViewById(viewId, view) as TextView?
                                            if (tvResize != null) {
                                                viewId = R.id.tvTitle
                                                val tvTitle = findChildViewById(viewId, view) as TextView?
                                                if (tvTitle != null) {
                                                    // Built with seven arguments after nine lookups; the
                                                    // root must be a ConstraintLayout.
                                                    return BackgroundGenerationBinding(
                                                        (view as ConstraintLayout),
                                                        ibBack,
                                                        layoutProgress,
                                                        progressBg,
                                                        rcvList,
                                                        tvProgressLoading,
                                                        tvResize
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, without tvResize the message names id/tvResize.
                val resourceName = view.getResources().getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }

            17 -> {
                // Index 17 expects ResizeActivity; its layout is activity_layer_resize.
                val target = target as ResizeActivity
                val layoutInflater = target.getLayoutInflater()
                val view = layoutInflater.inflate(R.layout.activity_layer_resize, null, false)
                var viewId = R.id.image_transparent
                // image_transparent must be an ImageView.
                val imageTransparent = findChildViewById(viewId, view) as ImageView?
                if (imageTransparent != null) {
                    viewId = R.id.layer_container
                    // layer_container is a CardView inside layer_container_wrapper, a
                    // ConstraintLayout; both are required.
                    val layerContainer = findChildViewById(viewId, view) as CardView?
                    if (layerContainer != null) {
                        viewId = R.id.layer_container_wrapper
                        val layerContainerWrapper =
                            findChildViewById(viewId, view) as ConstraintLayout?
                        if (layerContainerWrapper != null) {
                            viewId = R.id.layer_preview
                            // layer_preview is a ResizePreviewView here; branch 19 reads
                            // layer_preview as an EditorPreviewView.
                            val layerPreview = findChildViewById(viewId, view) as ResizePreviewView?
                            if (layerPreview != null) {
                                viewId = R.id.message_success
                                // message_success is a LinearLayout.
                                val messageSuccess = findChildViewById(viewId, view) as LinearLayout?
                                if (messageSuccess != null) {
                                    viewId = R.id.rcv_options
                                    // rcv_options is an EpoxyRecyclerView.
                                    val rcvOptions = findChildViewById(viewId, view) as EpoxyRecyclerView?
                                    if (rcvOptions != null) {
                                        viewId = R.id.size_container
                                        // size_container is a LinearLayout.
                                        val sizeContainer = findChildViewById(viewId, view) as LinearLayout?
                                        if (sizeContainer != null) {
                                            viewId = R.id.tab_layout
                                            // tab_layout is a LinearLayout in this layout, unlike
                                            // the Material TabLayout the same ID holds in other
                                            // branches.
                                            val tabLayout = findChildViewById(viewId, view) as LinearLayout?
                                            if (tabLayout != null) {
                                                viewId = R.id.toolbar
                                                val toolbar = findChildViewById(viewId, view) as Toolbar?
                                                if (toolbar != null) {
                                                    viewId = R.id.tv_cancel
                                                    // tv_cancel, tv_custom_size, tv_done, tv_fill,
                                                    // tv_fit and tv_size are six TextViews read in a
                                                    // row.
                                                    val tvCancel = findChildViewById(viewId, view) as TextView?
                                                    if (tvCancel != null) {
                                                        viewId = R.id.tv_custom_size
                                                        val tvCustomSize = findChildViewById(viewId, view) as TextView?
                                                        if (tvCustomSize != null) {
                                                            viewId = R.id.tv_done
                                                            val tvDone = findChildViewById(viewId, view) as TextView?
                                                            if (tvDone != null) {
                                                                viewId = R.id.tv_fill
                                                                val tvFill = findChildViewById(viewId, view) as TextView?
                                                                if (tvFill != null) {
                                                                    viewId = R.id.tv_fit
                                                                    val tvFit = findChildViewById(viewId, view) as TextView?
                                                                    if (tvFit != null) {
                                                                        viewId = R.id.tv_size
                                                                        val tvSize = findChildViewById(viewId, view) as TextView?
                                                                        if (tvSize != null) {
                                                                            // Built after fifteen lookups. The last six
                                                                            // arguments are all TextView, so their order must
                                                                            // exactly follow the constructor's parameters.
                                                                            return LayerResizeBinding(
                                                                                (view as ConstraintLayout),
                                                                                layerContainer,
                                                                                layerPreview,
                                                                                messageSuccess,
                                                                                rcvOptions,
                                                                                tvCancel,
                                                                                tvCustomSize,
                                                                                tvDone,
                                                                                tvFill,
                                                                                tvFit,
                                                                                tvSize
                                                                            )
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, with tv_fit missing, the chain stops after tv_fill and the message
                // names id/tv_fit.
                val resourceName = view.getResources().getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }

            18 -> {
                // Index 18 expects RestorationActivity.
                val target = target as RestorationActivity
                val layoutInflater = target.getLayoutInflater()
                val view = layoutInflater.inflate(R.layout.activity_restoration, null, false)
                var viewId = R.id.blockView
                // blockView must be a LinearLayout.
                val blockView = findChildViewById(viewId, view) as LinearLayout?
                if (blockView != null) {
                    viewId = R.id.bottom_bar
                    val bottomBar = findChildViewById(viewId, view) as EditorBottomBar?
                    if (bottomBar != null) {
                        viewId = R.id.bottom_view
                        // bottom_view is a LinearLayout in this layout.
                        val bottomView = findChildViewById(viewId, view) as LinearLayout?
                        if (bottomView != null) {
                            viewId = R.id.btnRetry
                            val btnRetry = findChildViewById(viewId, view) as TextView?
                            if (btnRetry != null) {
                                viewId = R.id.image_only
                                // image_only is a TextView.
                                val imageOnly = findChildViewById(viewId, view) as TextView?
                                if (imageOnly != null) {
                                    viewId = R.id.imgBack
                                    // imgBack is an ImageView.
                                    val imgBack = findChildViewById(viewId, view) as ImageView?
                                    if (imgBack != null) {
                                        viewId = R.id.layoutResultModels
                                        // layoutResultModels is a LinearLayout.
                                        val layoutResultModels = findChildViewById(viewId, view) as LinearLayout?
                                        if (layoutResultModels != null) {
                                            viewId = R.id.media_container
                                            // media_container is a FrameLayout.
                                            val mediaContainer = findChildViewById(viewId, view) as FrameLayout?
                                            if (mediaContainer != null) {
                                                viewId = R.id.success_message
                                                val successMessage = findChildViewById(viewId, view) as TextView?
                                                if (successMessage != null) {
                                                    // The title ID is the constant from com.inmobi.ads.R
                                                    // rather than the app's R class, so the layout's
                                                    // view must carry the ID value that constant holds.
                                                    viewId = com.inmobi.ads.R.id.title
                                                    val title = findChildViewById(viewId, view) as TextView?
                                                    if (title != null) {
                                                        viewId = R.id.vHeader
                                                        // vHeader is a ConstraintLayout.
                                                        val vHeader =
                                                            findChildViewById(viewId, view) as ConstraintLayout?
                                                        if (vHeader != null) {
                                                            viewId = R.id.video_effect
                                                            // video_effect is a TextView.
                                                            val videoEffect = findChildViewById(viewId, view) as TextView?
                                                            if (videoEffect != null) {
                                                                // Built after thirteen lookups; btnRetry, imageOnly,
                                                                // successMessage and videoEffect are all TextView,
                                                                // so argument order matters.
                                                                return RestorationBinding(
                                                                    (view as ConstraintLayout),
                                                                    blockView,
                                                                    bottomBar,
                                                                    btnRetry,
                                                                    imageOnly,
                                                                    imgBack,
                                                                    layoutResultModels,
                                                                    mediaContainer,
                                                                    successMessage,
                                                                    vHeader,
                                                                    videoEffect
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // If the title lookup fails, viewId holds the com.inmobi.ads.R constant, and its
                // resource name goes into the message.
                val resourceName = view.getResources().getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }

            19 -> {
                // Index 19 expects LayerEditorActivity; its chain has twenty-four lookups, the
                // longest here.
                val target = target as LayerEditorActivity
                val layoutInflater = target.getLayoutInflater()
                val view = layoutInflater.inflate(R.layout.activity_layer_editor, null, false)
                var viewId = R.id.back
                // back is an ImageView here.
                val back = findChildViewById(viewId, view) as ImageView?
                if (back != null) {
                    viewId = R.id.layer_preview
                    // layer_preview is an EditorPreviewView.
                    val layerPreview = findChildViewById(viewId, view) as EditorPreviewView?
                    if (layerPreview != null) {
                        viewId = R.id.layer_preview_container
                        // layer_preview_container is an EditorPreviewLayout.
                        val layerPreviewContainer = findChildViewById(viewId, view) as EditorPreviewLayout?
                        if (layerPreviewContainer != null) {
                            viewId = R.id.layer_preview_thumbnail
                            // layer_preview_thumbnail is a Material ShapeableImageView.
                            val layerPreviewThumbnail = findChildViewById(viewId, view) as ShapeableImageView?
                            if (layerPreviewThumbnail != null) {
                                viewId = R.id.menu_background
                                // menu_background, menu_image, menu_layer, menu_layout, menu_main
                                // and menu_text each have their own class, so a wrong view under
                                // one of those IDs fails its cast.
                                val menuBackground = findChildViewById(viewId, view) as EditorMenuBackgroundView?
                                if (menuBackground != null) {
                                    viewId = R.id.menu_image
                                    val menuImage = findChildViewById(viewId, view) as EditorMenuImageView?
                                    if (menuImage != null) {
                                        viewId = R.id.menu_layer
                                        val menuLayer = findChildViewById(viewId, view) as EditorMenuLayerView?
                                        if (menuLayer != null) {
                                            viewId = R.id.menu_layout
                                            val menuLayout = findChildViewById(viewId, view) as EditorMenuLayout?
                                            if (menuLayout != null) {
                                                viewId = R.id.menu_main
                                                val menuMain = findChildViewById(viewId, view) as EditorMenuMainView?
                                                if (menuMain != null) {
                                                    viewId = R.id.menu_text
                                                    val menuText = findChildViewById(viewId, view) as EditorMenuTextView?
                                                    if (menuText != null) {
                                                        viewId = R.id.pro_preset_banner
                                                        // pro_preset_banner is a ProPresetBannerView.
                                                        val proPresetBanner = findChildViewById(viewId, view) as ProPresetBannerView?
                                                        if (proPresetBanner != null) {
                                                            viewId = R.id.pro_preset_done
                                                            // pro_preset_done and pro_preset_menu_layout are
                                                            // LinearLayouts.
                                                            val proPresetDone = findChildViewById(viewId, view) as LinearLayout?
                                                            if (proPresetDone != null) {
                                                                viewId = R.id.pro_preset_menu_layout
                                                                val proPresetMenuLayout =
                                                                    findChildViewById(viewId, view) as LinearLayout?
                                                                if (proPresetMenuLayout != null) {
                                                                    viewId = R.id.redo
                                                                    // redo and undo are ImageViews here, unlike the
                                                                    // ImageButtons in branches 8 and 14.
                                                                    val redo = findChildViewById(viewId, view) as ImageView?
                                                                    if (redo != null) {
                                                                        viewId = R.id.sub_menu_adjust
                                                                        val subMenuAdjust =
                                                                            findChildViewById(viewId, view) as EditorSubmenuAdjustView?
                                                                        if (subMenuAdjust != null) {
                                                                            viewId = R.id.sub_menu_outline
                                                                            val subMenuOutline =
                                                                                findChildViewById(viewId, view) as EditorSubMenuOutlineView?
                                                                            if (subMenuOutline != null) {
                                                                                viewId = R.id.sub_menu_shadow
                                                                                val subMenuShadow =
                                                                                    findChildViewById(viewId, view) as EditorSubMenuShadowView?
                                                                                if (subMenuShadow != null) {
                                                                                    viewId = R.id.sub_menu_transform
                                                                                    val subMenuTransform =
                                                                                        findChildViewById(
                                                                                            viewId,
                                                                                            view
                                                                                        ) as EditorSubMenuTransformView?
                                                                                    if (subMenuTransform != null) {
                                                                                        // As in branch 18, the title ID comes from
                                                                                        // com.inmobi.ads.R.
                                                                                        viewId = com.inmobi.ads.R.id.title
                                                                                        val title =
                                                                                            findChildViewById(
                                                                                                viewId,
                                                                                                view
                                                                                            ) as TextView?
                                                                                        if (title != null) {
                                                                                            viewId = R.id.toolbar
                                                                                            // toolbar is an AppCompat Toolbar.
                                                                                            val toolbar =
                                                                                                findChildViewById(
                                                                                                    viewId,
                                                                                                    view
                                                                                                ) as Toolbar?
                                                                                            if (toolbar != null) {
                                                                                                viewId = R.id.undo
                                                                                                val undo =
                                                                                                    findChildViewById(
                                                                                                        viewId,
                                                                                                        view
                                                                                                    ) as ImageView?
                                                                                                if (undo != null) {
                                                                                                    viewId = R.id.view_preview_outer
                                                                                                    // view_preview_outer is not cast and accepted as any
                                                                                                    // view.
                                                                                                    val viewPreviewOuter =
                                                                                                        findChildViewById(
                                                                                                            viewId,
                                                                                                            view
                                                                                                        )
                                                                                                    if (viewPreviewOuter != null) {
                                                                                                        viewId = R.id.watermark_container
                                                                                                        // watermark_container is looked up and only then
                                                                                                        // cast.
                                                                                                        val watermarkContainer =
                                                                                                            findChildViewById(
                                                                                                                viewId,
                                                                                                                view
                                                                                                            )
                                                                                                        if (watermarkContainer != null) {
                                                                                                            // A watermark container of another class throws
                                                                                                            // ClassCastException here after twenty-three
                                                                                                            // successful lookups.
                                                                                                            val watermarkLayout =
                                                                                                                watermarkContainer as ConstraintLayout
                                                                                                            // Built with twenty-two arguments; back, redo and
                                                                                                            // undo are all ImageView, so the order has to follow
                                                                                                            // the constructor.
                                                                                                            return LayerEditorBinding(
                                                                                                                (view as ConstraintLayout),
                                                                                                                back,
                                                                                                                layerPreview,
                                                                                                                layerPreviewContainer,
                                                                                                                layerPreviewThumbnail,
                                                                                                                menuBackground,
                                                                                                                menuImage,
                                                                                                                menuLayer,
                                                                                                                menuLayout,
                                                                                                                menuMain,
                                                                                                                menuText,
                                                                                                                proPresetBanner,
                                                                                                                proPresetDone,
                                                                                                                proPresetMenuLayout,
                                                                                                                redo,
                                                                                                                subMenuAdjust,
                                                                                                                subMenuOutline,
                                                                                                                subMenuShadow,
                                                                                                                subMenuTransform,
                                                                                                                toolbar,
                                                                                                                undo,
                                                                                                                viewPreviewOuter
                                                                                                            )
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Example: a layout missing sub_menu_shadow makes the message name
                // id/sub_menu_shadow.
                val resourceName = view.getResources().getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }

            20 -> {
                // Index 20 expects RestyleActivity.
                val target = target as RestyleActivity
                val layoutInflater = target.getLayoutInflater()
                val view = layoutInflater.inflate(R.layout.activity_restyle, null, false)
                var viewId = R.id.blockView
                // blockView must be a LinearLayout.
                val blockView = findChildViewById(viewId, view) as LinearLayout?
                if (blockView != null) {
                    viewId = R.id.bottom_bar
                    val bottomBar = findChildViewById(viewId, view) as EditorBottomBar?
                    if (bottomBar != null) {
                        viewId = R.id.btnCompare
                        // btnCompare is an ImageButton.
                        val btnCompare = findChildViewById(viewId, view) as ImageButton?
                        if (btnCompare != null) {
                            viewId = R.id.btnRetry
                            val btnRetry = findChildViewById(viewId, view) as TextView?
                            if (btnRetry != null) {
                                // The root cast happens here, after four lookups pass; a root of
                                // another class throws ClassCastException only if those four views
                                // exist.
                                val rootLayout = view as ConstraintLayout
                                viewId = R.id.imgBack
                                val imgBack = findChildViewById(viewId, view) as ImageView?
                                if (imgBack != null) {
                                    viewId = R.id.rvStyles
                                    // rvStyles, camelCase, is an EpoxyRecyclerView.
                                    val rvStyles = findChildViewById(viewId, view) as EpoxyRecyclerView?
                                    if (rvStyles != null) {
                                        viewId = R.id.stubTutorial
                                        // stubTutorial is a ViewStub and is found only because the
                                        // tree was just inflated.
                                        val stubTutorial = findChildViewById(viewId, view) as ViewStub?
                                        if (stubTutorial != null) {
                                            viewId = R.id.vHeader
                                            // vHeader and vResults are both ConstraintLayouts.
                                            val vHeader =
                                                findChildViewById(viewId, view) as ConstraintLayout?
                                            if (vHeader != null) {
                                                viewId = R.id.vResults
                                                val vResults =
                                                    findChildViewById(viewId, view) as ConstraintLayout?
                                                if (vResults != null) {
                                                    viewId = R.id.vSnapPad
                                                    // vSnapPad is a plain ImageView in this layout.
                                                    val vSnapPad = findChildViewById(viewId, view) as ImageView?
                                                    if (vSnapPad != null) {
                                                        viewId = R.id.watermark_container
                                                        val watermarkContainer = findChildViewById(viewId, view)
                                                        if (watermarkContainer != null) {
                                                            // The watermark container is cast to
                                                            // ConstraintLayout before the zoomLayout lookup, so
                                                            // a wrongly typed container throws before zoomLayout
                                                            // is checked.
                                                            val watermarkLayout = watermarkContainer as ConstraintLayout
                                                            viewId = R.id.zoomLayout
                                                            val zoomLayout =
                                                                findChildViewById(viewId, view) as SnapZoomLayout?
                                                            if (zoomLayout != null) {
                                                                // Built after thirteen lookups; the root cast
                                                                // earlier is passed as rootLayout.
                                                                return RestyleBinding(
                                                                    rootLayout,
                                                                    blockView,
                                                                    bottomBar,
                                                                    btnCompare,
                                                                    imgBack,
                                                                    rvStyles,
                                                                    vHeader,
                                                                    vSnapPad,
                                                                    zoomLayout
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, missing zoomLayout leaves viewId at R.id.zoomLayout.
                val resourceName = view.getResources().getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }


            22 -> {
                // Index 22 expects VideoEnhancerActivity.
                val target = target as VideoEnhancerActivity
                val layoutInflater = target.getLayoutInflater()
                val view = layoutInflater.inflate(R.layout.activity_enhance_video, null, false)
                var viewId = R.id.ic_close
                // ic_close is an ImageView.
                val icClose = findChildViewById(viewId, view) as ImageView?
                if (icClose != null) {
                    viewId = R.id.save
                    // save is the app's SaveButton in this layout.
                    val save = findChildViewById(viewId, view) as SaveButton?
                    if (save != null) {
                        viewId = R.id.toolbar
                        // toolbar is an AppCompat Toolbar.
                        val toolbar = findChildViewById(viewId, view) as Toolbar?
                        if (toolbar != null) {
                            viewId = R.id.tv_sub_title
                            // tv_sub_title and tv_title are TextViews.
                            val tvSubTitle = findChildViewById(viewId, view) as TextView?
                            if (tvSubTitle != null) {
                                viewId = R.id.tv_title
                                val tvTitle = findChildViewById(viewId, view) as TextView?
                                if (tvTitle != null) {
                                    viewId = R.id.video_option
                                    val videoOption =
                                        findChildViewById(viewId, view) as VideoEnhancerResultSelectionView?
                                    if (videoOption != null) {
                                        viewId = R.id.video_view
                                        // video_view is a BeforeAfterVideoSlider.
                                        val videoView = findChildViewById(viewId, view) as BeforeAfterVideoSlider?
                                        if (videoView != null) {
                                            // The root is cast to LinearLayout here, not
                                            // ConstraintLayout, so this layout's top view must be
                                            // a LinearLayout.
                                            return EnhanceVideoBinding(
                                                (view as LinearLayout),
                                                icClose,
                                                save,
                                                tvSubTitle,
                                                videoOption,
                                                videoView
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, a layout without video_view makes the message name id/video_view.
                val resourceName = view.getResources().getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }

            else -> {
                // The else branch takes every unmatched index, including 21; a target that is not
                // a VideoEnhancerEditorActivity fails here.
                val target = target as VideoEnhancerEditorActivity
                val layoutInflater = target.getLayoutInflater()
                // Inflates the video enhancer editor layout detached.
                val view = layoutInflater.inflate(
                    R.layout.activity_enhance_video_editor,
                    null,
                    false
                )
                var viewId = R.id.action_button
                // action_button is a MaterialButton.
                val actionButton = findChildViewById(viewId, view) as MaterialButton?
                if (actionButton != null) {
                    viewId = R.id.ic_close
                    // ic_close is an ImageView.
                    val icClose = findChildViewById(viewId, view) as ImageView?
                    if (icClose != null) {
                        viewId = R.id.quality_option
                        // quality_option is a QualitySelectionView.
                        val qualityOption = findChildViewById(viewId, view) as QualitySelectionView?
                        if (qualityOption != null) {
                            viewId = R.id.toolbar
                            // toolbar is an AppCompat Toolbar.
                            val toolbar = findChildViewById(viewId, view) as Toolbar?
                            if (toolbar != null) {
                                viewId = R.id.video_trim_view
                                // video_trim_view is a VideoTrimmerView.
                                val videoTrimView = findChildViewById(viewId, view) as VideoTrimmerView?
                                if (videoTrimView != null) {
                                    // Built after five lookups with a LinearLayout root; a top
                                    // view of another class throws ClassCastException here.
                                    return VideoEditorBinding(
                                        (view as LinearLayout),
                                        actionButton,
                                        icClose,
                                        qualityOption,
                                        toolbar,
                                        videoTrimView
                                    )
                                }
                            }
                        }
                    }
                }
                // For example, a missing quality_option makes the message name id/quality_option.
                val resourceName = view.getResources().getResourceName(viewId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
        }
    }
}
