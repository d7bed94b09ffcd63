/*
 * Standalone helpers with no common flow: theme and resource lookups, clamps and range maps,
 * Compose screens for the photo picker and the passport template picker, selection handles,
 * Facebook login token parsing, and reflection lookups for media3 effect builders. The shared
 * state is the top-level vars: reflection handles that initReflectionCache fills, the
 * suppressLayout flag and the back-arrow icon cache. The restartable composables follow the
 * Compose compiler's shape: they take the composer and a changed bitmask, mark each parameter's
 * 3-bit slot as changed or same, skip when every slot is same and the composer is skipping, and
 * register a restart built from their parameters. PassportTemplateScreen composes TemplateFilters
 * and TemplateGrid, and SelectionHandle composes HandlePopup.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE")
package app.support

import androidx.compose.ui.materializeModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.node.ComposeUiNode
import actions.CountrySelectedAction
import actions.NavTransition
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Base64
import android.util.Range
import android.util.SparseArray
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.ViewStructure
import android.view.autofill.AutofillValue
import androidx.appcompat.widget.w3_2
import androidx.compose.foundation.BorderModifierNodeElement
import androidx.compose.foundation.lazy.layout.g1_2
import androidx.fragment.app.FragmentManager
import app.di2.c0_2
import app.di2.p_2
import app.di2.r_2
import app.ui.layout.k1_2
import app.ui.layout.o1_2
import app.ui.layout.y_2
import callbacks.FilterAction
import callbacks.FiltersRestart
import callbacks.TemplateGridRestart
import callbacks.TemplateScreenRestart
import callbacks.ToggleDropdownAction
import com.android.billingclient.api.s_2
import com.facebook.AccessToken
import com.facebook.AuthenticationToken
import com.unity3d.ads.core.data.datasource.VolumeSettingsChange
import errors.IllegalBranchException
import f2.j
import filters.BrightnessFilter
import filters.ContrastFilter
import filters.SaturationFilter
import filters.SharpnessFilter
import filters.VignetteFilter
import filters.WarmthFilter
import g1.v_2
import h2.WeNQ.qWPad
import ui.popup.d0_2
import handlers.SelectionHandler
import ui.shape.e_2
import app.listeners.b3_2
import app.listeners.p1_2
import iq.w_2
import j1.d_2
import j7.j0_2
import j7.w0_2
import m9.g_2
import math.FloatHashCombiner
import o7.b_2
import org.json.JSONException
import org.json.JSONObject
import p1.p0
import p1.t0_2
import p1.x_2
import passport.ChipClickAction
import passport.ChipRestart
import passport.LoadTemplatesTask
import passport.NavigationIconContent
import passport.PassportComposables
import passport.PassportViewModel
import passport.PickerScreenRestart
import passport.ScreenEffect
import picker.PhotoPickerNavBuilder
import picker.PhotoPickerViewModel
import prefs.PrefsHelper
import ixvelio.app.remove.R
import ixvelio.app.remove.norvitra.data.PassportTemplate
import ixvelio.app.remove.screen.editor.adjustment.Adjustment
import ixvelio.app.remove.screen.picker.PhotoGuideSelectionDialog
import t0.d1_2
import t0.m4_2
import t0.s4
import t0.t4_2
import t0.u4_2
import app.util5.g0_2
import app.remove.ui.b0_2
import v1.f_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import widgets.UiHelpers
import work.WorkAction
import work.WorkSource
import java.io.UnsupportedEncodingException
import java.lang.reflect.Constructor
import java.lang.reflect.Method
import java.util.Arrays
import java.util.Date
import kotlin.math.ceil
import kotlin.math.min
import kotlin.math.pow

// Top-level helpers the shrinker merged into AppUtils.kt that no caller uses, moved here verbatim.

var scaleBuilderConstructor: Constructor<*>? = null
/**
 * initReflectionCache fills these together from media3's ScaleAndRotateTransformation.Builder
 * class: the no-argument constructor kept in the var above, setRotationDegrees taking a float, and
 * build. All start null, and initReflectionCache looks the class up again while any of the three
 * is null.
 */
var setRotationDegreesMethod: Method? = null
var buildScaleMethod: Method? = null
/**
 * The second group comes from DefaultVideoFrameProcessor.Factory.Builder: its constructor and
 * build. It is checked and filled apart from the scale group, so one group can be ready while the
 * other is not.
 */
var frameProcessorBuilderConstructor: Constructor<*>? = null
var frameProcessorBuildMethod: Method? = null
/**
 * Starts true, and only setSuppressLayout sets it to false, after a NoSuchMethodError below API
 * 29. From then on the call is skipped for every view group in the process.
 */
var suppressLayoutSupported = true
/**
 * Holds the icon that getArrowBackIcon builds on its first call; it is null until then.
 */
var arrowBackIcon: f_2? = null

/**
 * The array is read as left, top, right and bottom, and the smaller of width and height is
 * returned: [0, 0, 100, 60] gives 60. An array with fewer than four elements throws
 * ArrayIndexOutOfBoundsException.
 */
inline fun IntArray.minDimension(): Int {
  return min(this[2] - this[0], this[3] - this[1])
}

/**
 * Reads a dimension attribute that may hold either a direct dimension or a reference to a theme
 * attribute. A missing value, or any type other than TYPE_ATTRIBUTE, goes straight to
 * getDimensionPixelSize with defaultValue. A TYPE_ATTRIBUTE value holds the referenced attribute's
 * id in data, and that id is resolved against context's theme, with the same default when the
 * theme lacks it.
 */
fun getDimensionPixelSizeResolved(
  context: Context,
  array: TypedArray,
  index: Int,
  defaultValue: Int
): Int {
  val resolvedValue = TypedValue()
  if (!array.getValue(index, resolvedValue) || resolvedValue.type != TypedValue.TYPE_ATTRIBUTE) {
    return array.getDimensionPixelSize(index, defaultValue)
  }

  // obtainStyledAttributes with a one-element array puts the referenced attribute at index 0. The
  // styled array must be recycled, so the size is read into result before that.
  val resolvedAttribute = context.theme.obtainStyledAttributes(intArrayOf(resolvedValue.data))
  val result = resolvedAttribute.getDimensionPixelSize(0, defaultValue)
  resolvedAttribute.recycle()

  return result
}

/**
 * Prefers the drawable that UiHelpers.getIconDrawable loads for the attribute's resource id. The
 * TypedArray's own getDrawable is returned instead when the attribute is absent, when its resource
 * id is 0 (an inline value rather than a reference) or when that loader returns null, and that
 * result can itself be null.
 */
fun getDrawableResolved(context: Context, array: TypedArray, index: Int): Drawable? {
  if (array.hasValue(index)) {
    val id = array.getResourceId(index, 0)
    if (id != 0) {
      val drawable = UiHelpers.getIconDrawable(context, id)
      if (drawable != null) {
        return drawable
      }
    }
  }
  return array.getDrawable(index)
}

/**
 * A value out of range goes to the midpoint, not to the nearer bound: with 0 and 10, 4 stays 4,
 * while 12 and -3 both become 5. Both bounds count as in range. A NaN receiver fails the range
 * test and so also gets the midpoint.
 */
fun Float.coerceInRangeOrMidpoint(min: Float, max: Float): Float {
  return if (this in min..max) {
    this
  } else {
    (min + max) / 2
  }
}

/**
 * The configuration's font scale is 1.0 at the default size. A scale of 1.3 or more counts as
 * large, so 1.15 gives false and 1.3 gives true.
 */
fun Context.isLargeFontScale(): Boolean {
  return resources.configuration.fontScale >= 1.3f
}

/**
 * Bitmap.Config.HARDWARE exists only from API 26. The && evaluates the version check first, so the
 * constant is never read on older devices, where the result is false.
 */
fun Bitmap.Config.isHardwareConfig(): Boolean {
  return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O &&
    this == Bitmap.Config.HARDWARE
}

/**
 * Passes b, a, t, a to FloatHashCombiner.combine in that order. mapRangeClamped calls this with
 * its output bounds as a and b and a fraction in [0, 1] as t.
 */
fun lerpFloat(a: Float, b: Float, t: Float): Float {
  return FloatHashCombiner.combine(b, a, t, a)
}

/**
 * Combines two t0_2 values field by field at weight t and returns a new t0_2. The a fields go
 * through p0.u, and the two coordinates of b and the c fields each go through g0_2.S.
 */
fun lerpTriple(a: t0_2, b: t0_2, t: Float): t0_2 {
  val color = p0.u(a.a, b.a, t)
  val startOffset = a.b
  val stopOffset = b.b
  // b carries two floats as raw bits, x in the high 32 bits and y in the low 32. Each half is
  // shifted or masked out and turned back into a float with Float.fromBits, and then the matching
  // halves of a and b are combined.
  val x = g0_2.S(Float.fromBits((startOffset shr 32).toInt()), Float.fromBits((stopOffset shr 32).toInt()), t)
  val y = g0_2.S(
    Float.fromBits((startOffset and 0xFFFFFFFFL).toInt()),
    Float.fromBits((stopOffset and 0xFFFFFFFFL).toInt()),
    t
  )
  // Packs both coordinates into one long: x in the high bits, y in the low bits.
  val offset = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
  val blurRadius = g0_2.S(a.c, b.c, t)
  return t0_2(color, offset, blurRadius)
}

fun j1.a_2.fillAutofillValues(values: SparseArray<*>) {
  for (index in 0 until values.size()) {
    val virtualId = values.keyAt(index)
    val value = values[virtualId] as AutofillValue
    val helper = d_2.a

    if (helper.d(value)) {
      val tree = b
      helper.i(value).toString()
      if (tree.a.get(virtualId) != null) {
        throw ClassCastException()
      }
    } else {
      if (helper.b(value)) {
        TODO("b/138604541: Add onFill() callback for date")
      }
      if (helper.c(value)) {
        TODO("b/138604541: Add onFill() callback for list")
      }
      if (helper.e(value)) {
        TODO("b/138604541:  Add onFill() callback for toggle")
      }
    }
  }
}

fun j1.a_2.populateAutofillStructure(structure: ViewStructure) {
  val structureHelper = j1.c_2.a
  var childIndex = structureHelper.a(structure, b.a.size)
  for (entry in b.a.entries) {
    val virtualId = (entry.key as Number).toInt()
    if (entry.value != null) {
      throw ClassCastException()
    }
    val childStructure = structureHelper.b(structure, childIndex)
    if (childStructure == null) {
      childIndex++
      continue
    }
    val autofillHelper = d_2.a
    val parentId = autofillHelper.a(structure)!!
    autofillHelper.g(childStructure, parentId, virtualId)
    structureHelper.d(childStructure, virtualId, a.context.packageName, null, null)
    autofillHelper.h(childStructure, 1)
    throw NullPointerException()
  }
}

/**
 * Both event builders pass a fixed event name to s_2; this one carries no parameters.
 */
fun limitedDealPopupLaunchEvent() =
  s_2("LIMITED_DEAL_POPUP_LAUNCH")

/**
 * The chosen product id goes in under product_id, and a null id is passed on as null.
 */
fun limitedDealSubscribeEvent(productId: String?) =
  s_2(
    "LIMITED_DEAL_SCREEN_CLICK_SUBSCRIBE",
    com.bumptech.glide.c_2.h("product_id" to productId)
  )

/**
 * Looks the classes up by name and caches their constructors and methods in the top-level vars. It
 * throws ClassNotFoundException when a class is not on the classpath and NoSuchMethodException
 * when a member is missing. Handles set before such a failure stay set, and the next call retries
 * that group because one of its handles is still null.
 */
@Throws(ClassNotFoundException::class, NoSuchMethodException::class)
fun initReflectionCache() {
  if (scaleBuilderConstructor == null || setRotationDegreesMethod == null || buildScaleMethod == null) {
    Class.forName(
      "androidx.media3.effect.ScaleAndRotateTransformation\$Builder"
    ).let { class_ ->
      scaleBuilderConstructor = class_.getConstructor()
      setRotationDegreesMethod = class_.getMethod("setRotationDegrees", Float::class.java)
      buildScaleMethod = class_.getMethod("build")
    }
  }
  if (frameProcessorBuilderConstructor == null || frameProcessorBuildMethod == null) {
    Class.forName(
      "androidx.media3.effect.DefaultVideoFrameProcessor\$Factory\$Builder"
    ).let { class_ ->
      frameProcessorBuilderConstructor = class_.getConstructor()
      frameProcessorBuildMethod = class_.getMethod("build")
    }
  }
}

/**
 * Maps a feature key to its three demo raw resources, in the order they are listed; templates and
 * remove_background share the same three. Any key not listed gives an empty list, so callers must
 * cope with having no demos.
 */
fun getDemoImages(service: String): List<Int> {
  return when (service) {
    "templates" -> listOf(
      R.raw.remove_bg_demo_1,
      R.raw.remove_bg_demo_2,
      R.raw.remove_bg_demo_3,
    )
    "remove_background" -> listOf(
      R.raw.remove_bg_demo_1,
      R.raw.remove_bg_demo_2,
      R.raw.remove_bg_demo_3,
    )
    "remove_object" -> listOf(
      R.raw.ixvelio_demo_1,
      R.raw.ixvelio_demo_2,
      R.raw.ixvelio_demo_3,
    )
    "remove_wire" -> listOf(
      R.raw.remove_wire_demo_1,
      R.raw.remove_wire_demo_2,
      R.raw.remove_wire_demo_3,
    )
    "remove_text" -> listOf(
      R.raw.remove_text_demo_1,
      R.raw.remove_text_demo_2,
      R.raw.remove_text_demo_3,
    )
    "hair_ai" -> listOf(
      R.raw.ai_hair_demo_1,
      R.raw.ai_hair_demo_2,
      R.raw.ai_hair_demo_3,
    )
    "anime" -> listOf(
      R.raw.anime_demo_1,
      R.raw.anime_demo_2,
      R.raw.anime_demo_3,
    )
    "passport_maker" -> listOf(
      R.raw.passport_id_demo_1,
      R.raw.passport_id_demo_2,
      R.raw.passport_id_demo_3,
    )
    "ai_skin" -> listOf(
      R.raw.ai_skin_demo_1,
      R.raw.ai_skin_demo_2,
      R.raw.ai_skin_demo_3,
    )
    "restoration" -> listOf(
      R.raw.restore_demo_1,
      R.raw.restore_demo_2,
      R.raw.restore_demo_3,
    )
    "restyle" -> listOf(
      R.raw.restyle_demo_1,
      R.raw.restyle_demo_2,
      R.raw.restyle_demo_3,
    )
    "enhance_image" -> listOf(
      R.raw.ixvelio_enhance_demo_1,
      R.raw.ixvelio_enhance_demo_2,
      R.raw.ixvelio_enhance_demo_3,
    )
    "sky_wizard" -> listOf(
      R.raw.sky_demo_1,
      R.raw.sky_demo_2,
      R.raw.sky_demo_3,
    )
    else -> emptyList()
  }
}

/**
 * Opens a replaceable group, builds the painter for any through r_2.f with p_2.t and j.b, and ends
 * the group before returning. The start and the end must stay paired, or the composer's group
 * structure no longer matches between compositions.
 */
fun rememberImagePainter(
  any: Any?,
  composer: Composer,
  changed: Int,
): p_2 {
  composer.startReplaceableGroup(236159766)
  val transform = p_2.t
  val contentScale = j.b
  val painter = r_2.f(any, r_2.e(c0_2.a, composer), transform, null, contentScale, 1, composer)
  composer.endReplaceGroup()
  return painter
}

/**
 * Saturates instead of wrapping: 5_000_000_000 becomes Int.MAX_VALUE and -5_000_000_000 becomes
 * Int.MIN_VALUE, where toInt alone would give 705032704 for the first. Values already in range
 * come back unchanged.
 */
fun clampLongToInt(value: Long): Int {
  return when {
    value > Int.MAX_VALUE -> Int.MAX_VALUE
    value < Int.MIN_VALUE -> Int.MIN_VALUE
    else -> value.toInt()
  }
}

/**
 * Shows the photo guide dialog at most once per service. A service outside
 * PhotoGuideSelectionDialog.supportedServices returns at once; otherwise the preference
 * already_shown_photo_guide_selection_for_<service> decides. The flag is written as soon as show
 * is requested, not on dismissal, so a dialog that is closed at once still counts as shown, and
 * each service keeps its own flag.
 */
fun showPhotoGuideOnce(
  fragmentManager: FragmentManager,
  service: String,
) {
  if (service !in PhotoGuideSelectionDialog.supportedServices) {
    return
  }
  val alreadyShown =
    PrefsHelper.getBoolean(v8.f_2.R(), "already_shown_photo_guide_selection_for_$service", false)
  if (!alreadyShown) {
    PhotoGuideSelectionDialog()
      .show(fragmentManager, null)
    PrefsHelper.putBoolean(v8.f_2.R(), "already_shown_photo_guide_selection_for_$service", true)
  }
}

fun ViewGroup.setSuppressLayout(suppressLayout: Boolean) {
  // From API 29 suppressLayout is public and is called directly. Below that level the method may
  // be absent at runtime, so it is tried only while suppressLayoutSupported is true, and the first
  // NoSuchMethodError turns the call off for all later calls.
  if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
    suppressLayout(suppressLayout)
  } else {
    if (suppressLayoutSupported) {
      try {
        suppressLayout(suppressLayout)
      } catch (e: NoSuchMethodError) {
        suppressLayoutSupported = false
      }
    }
  }
}

fun throwIllegalArgument(msg: String) {
  throw IllegalArgumentException(msg)
}

fun throwIllegalState(msg: String) {
  throw IllegalStateException(msg)
}

/**
 * An mf.a_2 is copied straight from its a array, between b and c, with Arrays.copyOfRange. Any
 * other collection is boxed into an array, and each element is cast to Number and truncated:
 * listOf(1, 2L, 3.9) gives [1, 2, 3]. A null element fails the !! with NullPointerException, and
 * an element that is not a number throws ClassCastException.
 */
fun Collection<*>.toIntArray(): IntArray {
  if (this is mf.a_2) {
    return Arrays.copyOfRange(a, b, c)
  }
  val boxed = toTypedArray()
  val result = IntArray(boxed.size)
  for (index in boxed.indices) {
    result[index] = (boxed[index]!! as Number).toInt()
  }
  return result
}


/**
 * An m9.a_2 dimension gives its own a. Any other dimension falls back on the scale's ordinal: 0
 * gives Int.MIN_VALUE, 1 gives Int.MAX_VALUE, and any other ordinal throws IllegalBranchException.
 */
fun resolveIntBound(dimension: on.a_2, scale: g_2): Int {
  return if (dimension is m9.a_2) dimension.a else when (scale.ordinal) {
    0 -> Int.MIN_VALUE
    1 -> Int.MAX_VALUE
    else -> throw IllegalBranchException(false, 20)
  }
}

/**
 * The four numbers are read as x, y, width and height, not as right and bottom: [10, 20, 30, 40]
 * gives Rect(10, 20, 40, 60). Null, empty and any size other than 4 give null. An element that is
 * not a number throws ClassCastException, and fractions are truncated.
 */
fun List<*>?.listToRect(): Rect? {
  return if (this.isNullOrEmpty() || this.size != 4) {
    null
  } else {
    Rect(
      (this[0] as Number).toInt(),
      (this[1] as Number).toInt(),
      (this[0] as Number).toInt() + (this[2] as Number).toInt(),
      (this[1] as Number).toInt() + (this[3] as Number).toInt()
    )
  }
}

/**
 * Rounds to one decimal and formats with Float.toString. decimalPlaces always comes out as 1, so
 * the multiplier is 10: 2.36 becomes 23.6, whose fraction 0.6 is at least 0.5, so it becomes 24,
 * then 2.4, and the text is 2.4. In the same way 2.34 gives 2.3. NaN and the infinities return
 * fixed text before any arithmetic.
 */
fun Float.formatFloatRounded(): String {
  if (isNaN()) return "NaN"
  if (isInfinite()) return if (this < 0) "-Infinity" else "Infinity"

  val decimalPlaces = 0.coerceAtLeast(1)
  val multiplier = 10.0.pow(decimalPlaces.toDouble()).toFloat()
  val rounded = (this * multiplier).let { if (it - it.toInt() >= 0.5f) it.toInt() + 1 else it.toInt() } / multiplier
  return if (decimalPlaces > 0) rounded.toString() else rounded.toInt().toString()
}

// Tries a non-blocking send first and only blocks the caller when the channel refuses it.
fun w_2.updateVolumeSettings(change: VolumeSettingsChange): Any {
  val result = k(change)
  // A result other than an iq.k_2 means k took the change, and Unit is returned. Only an iq.k_2
  // result leads to the call below, and then the a of that call's result is returned instead.
  if (result !is iq.k_2) {
    return Unit
  }
  return (gq.i0_2.C(dn.l_2.a, iq.n_2(this, change, null)) as iq.l_2).a
}

/**
 * The picker screen remembers a b_2 for viewModel.assets and passes it twice to w0.p_2.g, once
 * with the o7.d_2 block and once with the o7.f_2 block. It then hosts navigation on navController
 * with picker as the start route. PhotoPickerNavBuilder builds the graph from the view model, the
 * paging items, navController and all five callbacks.
 */
fun PhotoPickerScreen(
  viewModel: PhotoPickerViewModel,
  onExit: () -> Unit,
  onCameraClick: () -> Unit,
  onAssetClick: (Uri) -> Unit,
  onCreateClick: () -> Unit,
  onUpdatePermissionClick: () -> Unit,
  composer: Composer,
  changed: Int,
) {
  composer.startRestartGroup(619318086)
  // When the caller left a parameter's slot empty (those bits of changed are zero), the composer
  // compares the argument by identity, and the slot gets the changed marker or the same marker. A
  // slot the caller filled is kept as given. Slots start at bits 1, 4, 7, 10, 13 and 16, so
  // viewModel uses 4 and 2, and onExit uses the same markers shifted by 3, which are 32 and 16.
  var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(viewModel)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.changedInstance(onExit)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composer.changedInstance(onCameraClick)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (composer.changedInstance(onAssetClick)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (composer.changedInstance(onCreateClick)) 16384 else 8192)
  }
  if ((0x30000 and changed) == 0) {
    dirty = dirty or (if (composer.changedInstance(onUpdatePermissionClick)) 131072 else 65536)
  }
  // 0x12493 picks bit 0 plus the low bit of each of the six slots, and 74898 is 0x12492. The test
  // matches only when every slot holds the 2 marker and bit 0 is clear, and then composer.skipping also
  // decides whether the body is skipped.
  if ((0x12493 and dirty) == 74898 && composer.skipping) {
    composer.skipToGroupEnd()
  } else {
    val navController = bc.n_2.M(arrayOf<w0_2>(), composer)
    val assetsFlow = viewModel.assets
    composer.startReplaceableGroup(388053246)
    val emptyContext = dn.l_2.a
    composer.startReplaceableGroup(1157296644)
    val flowChanged = composer.changed(assetsFlow)
    var remembered = composer.rememberedValue()
    val empty = Composer.Empty
    // The b_2 is built only when the assets flow differs from the remembered one or nothing is
    // remembered yet. Recompositions with the same flow keep using the same object.
    if (flowChanged || remembered === empty) {
      remembered = b_2(assetsFlow)
      composer.updateRememberedValue(remembered)
    }
    composer.endReplaceGroup()
    val pagingItems = remembered as b_2
    w0.p_2.g(pagingItems, o7.d_2(emptyContext, pagingItems, null), composer)
    w0.p_2.g(pagingItems, o7.f_2(emptyContext, pagingItems, null), composer)
    var enterTransition = androidx.activity.b_2.e(composer, false, -466233992)
    // Each transition is created only while its remembered slot is still Composer.Empty.
    // NavTransition 19 to 22 are made on the first composition, and every later composition passes
    // the same four objects.
    if (enterTransition === empty) {
      enterTransition = NavTransition(19)
      composer.updateRememberedValue(enterTransition)
    }
    var exitTransition = androidx.activity.b_2.e(composer, false, -466230087)
    if (exitTransition === empty) {
      exitTransition = NavTransition(20)
      composer.updateRememberedValue(exitTransition)
    }
    var popEnterTransition = androidx.activity.b_2.e(composer, false, -466226026)
    if (popEnterTransition === empty) {
      popEnterTransition = NavTransition(21)
      composer.updateRememberedValue(popEnterTransition)
    }
    var popExitTransition = androidx.activity.b_2.e(composer, false, -466222089)
    if (popExitTransition === empty) {
      popExitTransition = NavTransition(22)
      composer.updateRememberedValue(popExitTransition)
    }
    composer.endReplaceGroup()
    composer.startReplaceGroup(-466217865)
    // The builder is rebuilt when viewModel, pagingItems or navController is a new instance. It is
    // also rebuilt when the slot of onExit (0x70 at 32), onCameraClick (0x380 at 256),
    // onAssetClick, onUpdatePermissionClick or onCreateClick holds the changed marker. Otherwise
    // the remembered builder is reused.
    val invalid = composer.changedInstance(viewModel) or composer.changedInstance(pagingItems) or ((dirty and 0x70) == 32) or
      ((dirty and 0x380) == 256) or composer.changedInstance(navController) or ((dirty and 0x1c00) == 2048) or
      ((0x70000 and dirty) == 131072) or ((dirty and 0xe000) == 16384)
    var builder = composer.rememberedValue()
    if (invalid || builder === empty) {
      builder = PhotoPickerNavBuilder(
        viewModel,
        pagingItems,
        onExit,
        onCameraClick,
        navController,
        onAssetClick,
        onUpdatePermissionClick,
        onCreateClick,
      )
      composer.updateRememberedValue(builder)
    }
    composer.endReplaceGroup()
    com.bumptech.glide.c_2.e(
      navController,
      "picker",
      null,
      null,
      null,
      enterTransition as Function1<*, *>,
      exitTransition as Function1<*, *>,
      popEnterTransition as Function1<*, *>,
      popExitTransition as Function1<*, *>,
      builder as Function1<*, *>,
      composer,
      115015728,
      28,
    )
  }
  // A restart scope is returned only when the group may need composing again. The scope then gets
  // a PickerScreenRestart built from the same parameters and changed, so that the screen can
  // recompose on its own.
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateScope(PickerScreenRestart(
      viewModel,
      onExit,
      onCameraClick,
      onAssetClick,
      onCreateClick,
      onUpdatePermissionClick,
      changed,
      3,
    ))
  }
}

/**
 * Shows content in a popup placed by an n0.k_2 that is built from the handle's reference point and
 * the position provider. The popup also gets fixed d0_2 flags.
 */
fun HandlePopup(
  positionProvider: n0.l_2,
  handleReferencePoint: i1.c_2,
  content: ComposableLambda,
  composer: Composer,
  changed: Int,
) {
  composer.startRestartGroup(476043083)
  // For positionProvider, bit 3 (value 8) of the caller's changed chooses how the argument is
  // compared. When the bit is clear, composer.changed compares with equals; when it is set,
  // changedInstance compares identity. Either way the slot gets 4 for changed or 2 for same.
  var dirty = if ((changed and 6) == 0) {
    val providerChanged =
      if ((changed and 8) == 0) composer.changed(positionProvider) else composer.changedInstance(positionProvider)
    (if (providerChanged) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.changed(handleReferencePoint)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composer.changedInstance(content)) 256 else 128)
  }
  // With three slots the skip mask is 0x93, which is bit 0 plus bits 1, 4 and 7. It must read 146,
  // which is bits 1, 4 and 7: all three slots are same and the force bit is clear.
  if ((dirty and 0x93) == 146 && composer.skipping) {
    composer.skipToGroupEnd()
  } else {
    // The positioner is rebuilt when the reference point's slot holds the changed marker or the
    // provider's slot does. It is also rebuilt when the caller set bit 3 for the provider and
    // composer.changed now reports a difference.
    val invalid = ((dirty and 0x70) == 32) or
      ((dirty and 0xe) == 4 || (dirty and 8) != 0 && composer.changed(positionProvider))
    var popupPositioner = composer.rememberedValue()
    if (invalid || popupPositioner === Composer.Empty) {
      popupPositioner = n0.k_2(handleReferencePoint, positionProvider)
      composer.updateRememberedValue(popupPositioner)
    }
    h3.o_2.a(
      popupPositioner as n0.k_2,
      null,
      d0_2(false, true, true, 1, true, false),
      content,
      composer,
      ((dirty shl 3) and 0x1c00) or 0x180,
      2,
    )
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateScope(g1_2(positionProvider, handleReferencePoint, content, changed, 7))
  }
}

/**
 * A text chip that hands its own text to onClick when clicked. The selected and unselected chips
 * differ only in their modifier and text color. A selected chip gets a filled background from p0.c
 * with e_2.a(40) as its shape; an unselected chip gets a BorderModifierNodeElement of width 1.5
 * with that shape. The text style and the click handling are shared.
 */
fun SelectableChip(
  text: String,
  selected: Boolean,
  onClick: (String) -> Unit,
  composer: Composer,
  changed: Int,
) {
  composer.startRestartGroup(-1573764173)
  var dirty = if ((changed and 6) == 0) (if (composer.changed(text)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.changed(selected)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
  }
  if ((dirty and 0x93) == 146 && composer.skipping) {
    composer.skipToGroupEnd()
  } else {
    val chipModifier: Modifier
    if (selected) {
      chipModifier = androidx.compose.foundation.a_2.b(Modifier, p0.c(436239103), e_2.a(40))
    } else {
      val borderColor = x_2.b(x_2.b, 0.08f, 14)
      val shape = e_2.a(40)
      val brush = p1.w0_2(borderColor)
      chipModifier = BorderModifierNodeElement(1.5f, brush, shape)
    }
    val textStyle = (composer.consume(u4_2.a) as t4_2).n
    val textColor = if (selected) p0.d(4278221567L) else x_2.b(x_2.b, 0.56f, 14)
    val paddedModifier = androidx.compose.foundation.layout.c_2.h(chipModifier, 12f, 8f)
    composer.startReplaceGroup(-195094082)
    // text's own slot (bits 1 to 3) is handed on as the text call's changed, so the callee can
    // rely on the comparison already made here for the text.
    val textChanged = dirty and 0xe
    // The click action is rebuilt when onClick's slot (0x380 at 256) or text's slot holds the
    // changed marker. Otherwise the remembered ChipClickAction is reused.
    val invalid = ((dirty and 0x380) == 256) or (textChanged == 4)
    var clickAction = composer.rememberedValue()
    if (invalid || clickAction === Composer.Empty) {
      clickAction = ChipClickAction(2, text, onClick)
      composer.updateRememberedValue(clickAction)
    }
    composer.endReplaceGroup()
    m4_2.b(
      text,
      androidx.compose.foundation.a_2.e(paddedModifier, false, null, clickAction as Function0<*>, 7),
      textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      textStyle, composer, textChanged, 0, 65528,
    )
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateScope(ChipRestart(text, selected, onClick, changed))
  }
}

/**
 * A filter row over passport templates: a country button that opens a country list, and
 * document-type chips for the templates of the chosen country. dropdownVisible is one remembered
 * boolean state that is handed to both the button's ToggleDropdownAction and the list's
 * SelectionHandler, so opening and closing the list both go through it.
 */
fun TemplateFilters(
  templates: List<PassportTemplate>,
  selectedCountry: String,
  selectedType: String,
  countryCallback: (String) -> Unit,
  typeCallback: (String) -> Unit,
  composer: Composer,
  changed: Int,
) {
  var displayedCountry: String? = selectedCountry
  composer.startRestartGroup(-1295687557)
  var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(templates)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.changed(selectedCountry)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composer.changed(selectedType)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (composer.changedInstance(countryCallback)) 2048 else 1024)
  }
  val dirtyAll = if ((changed and 0x6000) == 0) dirty or (if (composer.changedInstance(typeCallback)) 16384 else 8192) else dirty
  if ((dirtyAll and 0x2493) == 9362 && composer.skipping) {
    composer.skipToGroupEnd()
  } else {
    composer.startReplaceGroup(1344864408)
    var remembered = composer.rememberedValue()
    val empty = Composer.Empty
    if (remembered === empty) {
      remembered = mutableStateOf(false, structuralEqualityPolicy())
      composer.updateRememberedValue(remembered)
    }
    val dropdownVisible = remembered as MutableState
    composer.endReplaceGroup()
    val baseModifier = Modifier
    val rowModifier =
      androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.a, 58f)
    val verticalAlignment = Alignment.CenterVertically
    val horizontalArrangement = c0.k_2.a
    val rowPolicy = o1_2.b(horizontalArrangement, verticalAlignment, composer, 48)
    val compositeKey = composer.compoundKeyHash
    val localMap = composer.currentCompositionLocalMap
    val materializedModifier = composer.materializeModifier(rowModifier)
    val nodeConstructor = ComposeUiNode.Constructor
    // Emits the outer row node. A new node is created on first insertion and the existing one is
    // used afterwards. Then its measure policy, composition locals, key hash and modifier are set
    // in that order, and the key hash only when inserting or when the remembered hash differs. The
    // endNode below, after both children, closes this node.
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(nodeConstructor)
    } else {
      composer.useNode()
    }
    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
    Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
    val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
    Updater<ComposeUiNode>(composer).set(localMap, setLocalMap)
    val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
    if (composer.inserting || composer.rememberedValue() != compositeKey) {
      composer.updateRememberedValue(compositeKey); composer.apply(compositeKey, setCompositeKey)
    }
    val setModifier = ComposeUiNode.SetModifier
    Updater<ComposeUiNode>(composer).set(materializedModifier, setModifier)
    // displayedCountry is cleared for a blank selection, so the country button is left out while
    // no country is chosen. A country made only of spaces counts as blank here.
    if (selectedCountry.isBlank()) {
      displayedCountry = null
    }
    composer.startReplaceGroup(-218746183)
    if (displayedCountry != null) {
      val spacing = 8f
      val startPadded = androidx.compose.foundation.layout.c_2.k(baseModifier, spacing, 0f, 0f, 0f, 14)
      composer.startReplaceGroup(-1892758817)
      val countryChanged = (dirtyAll and 0x70) == 32
      var toggleAction = composer.rememberedValue()
      // The toggle action is rebuilt only when selectedCountry's slot holds the changed marker.
      // dropdownVisible is the same remembered state on every pass.
      if (countryChanged || toggleAction === empty) {
        toggleAction = ToggleDropdownAction(5, selectedCountry, dropdownVisible)
        composer.updateRememberedValue(toggleAction)
      }
      composer.endReplaceGroup()
      val clickableModifier =
        androidx.compose.foundation.a_2.e(startPadded, false, null, toggleAction as Function0<*>, 7)
      val innerRowPolicy = o1_2.b(horizontalArrangement, verticalAlignment, composer, 48)
      val innerCompositeKey = composer.compoundKeyHash
      val innerLocalMap = composer.currentCompositionLocalMap
      val innerModifier = composer.materializeModifier(clickableModifier)
      composer.startReusableNode()
      if (composer.inserting) {
        composer.createNode(nodeConstructor)
      } else {
        composer.useNode()
      }
      Updater<ComposeUiNode>(composer).set(innerRowPolicy, setMeasurePolicy)
      Updater<ComposeUiNode>(composer).set(innerLocalMap, setLocalMap)
      if (composer.inserting || composer.rememberedValue() != innerCompositeKey) {
        composer.updateRememberedValue(innerCompositeKey); composer.apply(innerCompositeKey, setCompositeKey)
      }
      Updater<ComposeUiNode>(composer).set(innerModifier, setModifier)
      val label = v_2.m(u4.w_2.g(displayedCountry), " ", displayedCountry)
      val labelStyle = (composer.consume(u4_2.a) as t4_2).m
      val labelColor = x_2.b
      val endPadding = 4f
      m4_2.b(
        label,
        androidx.compose.foundation.layout.c_2.h(baseModifier, spacing, endPadding),
        labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
        labelStyle, composer, 432, 0, 65528,
      )
      b0_2.b(
        fj.m_2.w(R.drawable.ic_arrow_down_black_8dp, composer, 6),
        "",
        androidx.compose.foundation.layout.c_2.k(baseModifier, 0f, 0f, endPadding, 0f, 11),
        null, null, 0f, null, composer, 432, 120,
      )
      // Closes the inner row node. It must match the startReusableNode above, inside the same
      // replace group.
      composer.endNode()
    }
    composer.endReplaceGroup()
    val matchingTemplates = ArrayList<PassportTemplate>()
    // Document types come only from templates of the chosen country, with an empty selection
    // matching all, and they keep their first-seen order. With US/passport, US/visa and
    // FR/passport and US chosen, the types are passport and visa; with FR chosen, only passport
    // remains.
    for (template in templates) {
      if (selectedCountry.length == 0 || selectedCountry == template.country) {
        matchingTemplates.add(template)
      }
    }
    val documentTypes = matchingTemplates.map { it.documentType }.distinct()
    composer.startReplaceGroup(-218709572)
    // Chips are shown only for two or more types, so the FR case above shows none. FilterAction is
    // rebuilt when typeCallback or selectedType holds the changed marker, or when documentTypes is
    // a new instance, and documentTypes is built anew on each pass.
    if (documentTypes.size > 1) {
      val fillWidth = androidx.compose.foundation.layout.d_2.a
      composer.startReplaceGroup(-218707164)
      val invalid = ((0xe000 and dirtyAll) == 16384) or ((dirtyAll and 0x380) == 256) or composer.changedInstance(documentTypes)
      var typeChips = composer.rememberedValue()
      if (invalid || typeChips === empty) {
        typeChips = FilterAction(documentTypes, selectedType, typeCallback, 4)
        composer.updateRememberedValue(typeChips)
      }
      composer.endReplaceGroup()
      xb.c_2.d(fillWidth, null, null, false, null, null, null, false, typeChips as Function1<*, *>, composer, 6, 254)
    }
    composer.endReplaceGroup()
    composer.endNode()
    // While the list is open, each distinct template country is offered once, in first-seen order,
    // with a missing country offered as an empty string. The SelectionHandler that holds
    // countryCallback and dropdownVisible is rebuilt only when countryCallback's slot (0x1c00 at
    // 2048) holds the changed marker.
    if (dropdownVisible.getValue() as Boolean) {
      val countries = templates.map { it.country ?: "" }.distinct()
      composer.startReplaceGroup(1344934871)
      val callbackChanged = (dirtyAll and 0x1c00) == 2048
      var onCountrySelected = composer.rememberedValue()
      if (callbackChanged || onCountrySelected === empty) {
        onCountrySelected = SelectionHandler(countryCallback, dropdownVisible, 10)
        composer.updateRememberedValue(onCountrySelected)
      }
      composer.endReplaceGroup()
      UiHelpers.CountrySelector(
        countries,
        selectedCountry,
        onCountrySelected as Function1<*, *>,
        composer,
        dirtyAll and 0x70,
      )
    }
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateScope(FiltersRestart(templates, selectedCountry, selectedType, countryCallback, typeCallback, changed, 2))
  }
}

/**
 * The template picker page collects templates, selectedCountry and selectedType from the view
 * model and filters the templates. It lays out, in a column, a top bar with a navigation icon on
 * navController, then TemplateFilters, then TemplateGrid of the filtered list. Country and type
 * picks go back to the view model through CountrySelectedAction and FilterAction, and a template
 * tap goes to onTemplateSelected.
 */
fun PassportTemplateScreen(
  viewModel: PassportViewModel,
  navController: j0_2,
  onTemplateSelected: (PassportTemplate) -> Unit,
  composer: Composer,
  changed: Int,
) {
  composer.startRestartGroup(776488391)
  var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(viewModel)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.changedInstance(navController)) 32 else 16)
  }
  val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(onTemplateSelected)) 256 else 128) else dirty
  if ((dirtyAll and 0x93) == 146 && composer.skipping) {
    composer.skipToGroupEnd()
  } else {
    composer.startDefaults()
    if ((changed and 1) != 0 && !composer.defaultsInvalid) {
      composer.skipToGroupEnd()
    }
    composer.endDefaults()
    val templates = w0.p_2.x(viewModel.templates, composer, 0).getValue() as List<PassportTemplate>
    val selectedCountry = w0.p_2.x(viewModel.selectedCountry, composer, 0).getValue() as String
    val selectedType = w0.p_2.x(viewModel.selectedType, composer, 0).getValue() as String
    val filteredTemplates = ArrayList<PassportTemplate>()
    // A template stays when it matches both the chosen country and the chosen type, and a blank
    // choice matches anything. With country FR and a blank type, FR/passport and FR/visa stay
    // while US/passport is dropped.
    for (template in templates) {
      if (!selectedCountry.isNullOrBlank() && selectedCountry != template.country ||
        !selectedType.isNullOrBlank() && selectedType != template.documentType
      ) {
        continue
      }
      filteredTemplates.add(template)
    }
    // A load is started when the collected list is first seen empty or changes to empty. The failed
    // flag is cleared first, so the new load starts from a clean state.
    val templatesChanged = composer.changed(templates)
    if (templatesChanged && templates.isNullOrEmpty()) {
      viewModel.setLoadFailed(false)
      gq.i0_2.x(androidx.lifecycle.g1_2.i(viewModel), gq.r0.c, null, LoadTemplatesTask(viewModel, null), 2)
    }
    composer.startReplaceGroup(1761969936)
    var screenEffect = composer.rememberedValue()
    val empty = Composer.Empty
    // ScreenEffect is made once and kept, then handed to w0.p_2.g with the key Unit. The key never
    // changes, so the same object is passed every time.
    if (screenEffect === empty) {
      screenEffect = ScreenEffect(2, null)
      composer.updateRememberedValue(screenEffect)
    }
    composer.endReplaceGroup()
    w0.p_2.g(Unit, screenEffect as Function2<*, *, *>, composer)
    val screenModifier = com.facebook.appevents.g_2.E(androidx.compose.foundation.layout.d_2.c)
    val backgroundColor = x_2.d
    val backgroundModifier = androidx.compose.foundation.a_2.b(screenModifier, backgroundColor, p0.a)
    val horizontalAlignment = Alignment.CenterHorizontally
    val columnPolicy = y_2.a(c0.k_2.c, horizontalAlignment, composer, 48)
    val compositeKey = composer.compoundKeyHash
    val localMap = composer.currentCompositionLocalMap
    val materializedModifier = composer.materializeModifier(backgroundModifier)
    val nodeConstructor = ComposeUiNode.Constructor
    composer.startReusableNode()
    if (composer.inserting) {
      composer.createNode(nodeConstructor)
    } else {
      composer.useNode()
    }
    Updater<ComposeUiNode>(composer).set(columnPolicy, ComposeUiNode.SetMeasurePolicy)
    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
    val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
    if (composer.inserting || composer.rememberedValue() != compositeKey) {
      composer.updateRememberedValue(compositeKey); composer.apply(compositeKey, setCompositeKey)
    }
    Updater<ComposeUiNode>(composer).set(materializedModifier, ComposeUiNode.SetModifier)
    val title = PassportComposables.topBarTitle
    val navigationIcon = composableLambda(composer, -1100631580, true, NavigationIconContent(navController, 0))
    val contentColor = x_2.h
    t0.p_2.a(
      title, null, navigationIcon, null, 0f, null,
      s4.a(composer.consume(t0.i0_2.a) as t0.g0_2).a(backgroundColor, contentColor, contentColor, contentColor, contentColor),
      composer, 390, 186,
    )
    val allLabel = jg.f1_2.I(R.string.anime_category_all, composer)
    composer.startReplaceGroup(1256019647)
    val viewModelChanged = composer.changedInstance(viewModel)
    var onCountrySelected = composer.rememberedValue()
    // CountrySelectedAction holds only viewModel, so only a new view model instance rebuilds it.
    // FilterAction also holds selectedType and the localized all label, so a change in any of the
    // three rebuilds it.
    if (viewModelChanged || onCountrySelected === empty) {
      onCountrySelected = CountrySelectedAction(viewModel, 13)
      composer.updateRememberedValue(onCountrySelected)
    }
    composer.endReplaceGroup()
    composer.startReplaceGroup(1256022753)
    val invalid = composer.changed(selectedType) or composer.changed(allLabel) or composer.changedInstance(viewModel)
    var onTypeSelected = composer.rememberedValue()
    if (invalid || onTypeSelected === empty) {
      onTypeSelected = FilterAction(viewModel, selectedType, allLabel, 3)
      composer.updateRememberedValue(onTypeSelected)
    }
    composer.endReplaceGroup()
    // changed is 0 here, so TemplateFilters compares each of its parameters itself.
    TemplateFilters(
      templates,
      selectedCountry,
      selectedType,
      onCountrySelected as (String) -> Unit,
      onTypeSelected as (String) -> Unit,
      composer,
      0,
    )
    d1_2.b(androidx.compose.foundation.layout.d_2.a, 0f, x_2.b(x_2.b, 0.06f, 14), composer, 390, 2)
    // onTemplateSelected's slot sits at bits 7 to 9 here and at bits 4 to 6 as TemplateGrid's
    // second parameter. Shifting right by 3 and masking with 0x70 hands that comparison on, while
    // the templates slot is left empty.
    TemplateGrid(filteredTemplates, onTemplateSelected, composer, (dirtyAll shr 3) and 0x70)
    composer.endNode()
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateScope(TemplateScreenRestart(viewModel, navController, onTemplateSelected, changed, 5))
  }
}

/**
 * Lays the templates out through g0_2.b with e0.a_2(2) and a padding of 10 and 12. The item
 * content, a SelectionHandler over templates and onTemplateSelected, is rebuilt when the
 * callback's slot holds the changed marker or when templates is a new instance.
 */
fun TemplateGrid(
  templates: ArrayList<PassportTemplate>,
  onTemplateSelected: (PassportTemplate) -> Unit,
  composer: Composer,
  changed: Int,
) {
  composer.startRestartGroup(-1097827645)
  var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(templates)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.changedInstance(onTemplateSelected)) 32 else 16)
  }
  // With two slots, the mask 0x13 (bit 0 plus bits 1 and 4) must read 18 (bits 1 and 4) for the
  // body to be skipped.
  if ((dirty and 0x13) == 18 && composer.skipping) {
    composer.skipToGroupEnd()
  } else {
    val columns = e0.a_2(2)
    val vertical = 12f
    val horizontal = 10f
    val contentPadding = k1_2(horizontal, vertical, horizontal, vertical)
    val gridModifier = androidx.compose.foundation.a_2.b(Modifier, p0.c(1089729524), p0.a)
      .j(androidx.compose.foundation.layout.d_2.c)
    composer.startReplaceGroup(915290778)
    val invalid = ((dirty and 0x70) == 32) or composer.changedInstance(templates)
    var gridContent = composer.rememberedValue()
    if (invalid || gridContent === Composer.Empty) {
      gridContent = SelectionHandler(9, templates, onTemplateSelected)
      composer.updateRememberedValue(gridContent)
    }
    composer.endReplaceGroup()
    g0_2.b(
      columns, gridModifier, null, contentPadding, false, null, null, null, false,
      gridContent as Function1<*, *>, composer, 48, 500,
    )
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateScope(TemplateGridRestart(templates, onTemplateSelected, changed, 2))
  }
}

/**
 * Works out pointsLeft from isStartHandle, the layout direction and handlesCrossed, then shows the
 * handle's content in HandlePopup, anchored at the matching reference point. That content is
 * wrapped by e1.e_2.c and built from the view configuration, the offset, pointsLeft, the semantics
 * modifier and the provider.
 */
fun SelectionHandle(
  positionProvider: n0.l_2,
  isStartHandle: Boolean,
  direction: b3.h_2,
  handlesCrossed: Boolean,
  offset: Long,
  modifier: Modifier,
  composer: Composer,
  changed: Int,
) {
  var handleOffset = offset
  composer.startRestartGroup(-843755800)
  var dirty = if ((changed and 6) == 0) {
    val providerChanged =
      if ((changed and 8) == 0) composer.changed(positionProvider) else composer.changedInstance(positionProvider)
    (if (providerChanged) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.changed(isStartHandle)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composer.changed(direction)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (composer.changed(handlesCrossed)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    // offset's slot (bits 13 to 15) is always marked same with 0x2000, whatever the caller passed,
    // so a new offset on its own never stops a skip.
    dirty = dirty or 0x2000
  }
  if ((0x30000 and changed) == 0) {
    dirty = dirty or (if (composer.changed(modifier)) 131072 else 65536)
  }
  if ((0x12493 and dirty) == 74898 && composer.skipping) {
    composer.skipToGroupEnd()
  } else {
    composer.startDefaults()
    val dirtyMasked: Int
    // The passed offset survives only when bit 0 of changed is set and composer.defaultsInvalid returns false.
    // On every other path it is overwritten with the fixed constant.
    if ((changed and 1) != 0 && !composer.defaultsInvalid) {
      composer.skipToGroupEnd()
      // Both branches clear offset's slot bits (0xe000) from the mask that is used from here on.
      dirtyMasked = dirty and 0xe000.inv()
    } else {
      dirtyMasked = dirty and 0xe000.inv()
      handleOffset = 9205357640488583168L
    }
    composer.endDefaults()
    val rtl = b3.h_2.Rtl
    val ltr = b3.h_2.Ltr
    // The start handle points left for Ltr without crossing, or for Rtl with crossing, and the end
    // handle is the opposite. An Rtl start handle that has not crossed gives false, and its end
    // handle gives true.
    val pointsLeft = if (isStartHandle) {
      direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed
    } else {
      !(direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed)
    }
    // When pointsLeft is true, i1.a_2.b is the popup's reference point; otherwise i1.a_2.a is.
    val referencePoint = if (pointsLeft) i1.a_2.b else i1.a_2.a
    val providerBits = dirtyMasked and 0xe
    // The semantics block n0.e_2 is rebuilt when isStartHandle's slot holds the changed marker, or
    // when the provider changed, by its slot or by identity when the caller set bit 3. It is also
    // rebuilt when pointsLeft differs from the remembered value.
    val invalid = ((dirtyMasked and 0x70) == 32) or
      (providerBits == 4 || (dirtyMasked and 8) != 0 && composer.changedInstance(positionProvider)) or
      composer.changed(pointsLeft)
    var semantics = composer.rememberedValue()
    if (invalid || semantics === Composer.Empty) {
      semantics = n0.e_2(positionProvider, isStartHandle, pointsLeft)
      composer.updateRememberedValue(semantics)
    }
    val handleModifier = o2.k_2.a(modifier, false, semantics as Function1<*, *>)
    val viewConfiguration = composer.consume(p1_2.q) as b3_2
    HandlePopup(
      positionProvider,
      referencePoint,
      e1.e_2.c(
        280174801,
        n0.c_2(viewConfiguration, handleOffset, pointsLeft, handleModifier, positionProvider),
        composer,
      ),
      composer,
      providerBits or 0x180,
    )
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateScope(n0.d_2(positionProvider, isStartHandle, direction, handlesCrossed, handleOffset, modifier, changed))
  }
}

/**
 * Skips when modifier, iconVisible and isStartHandle are all marked same (0x93 reading 146).
 * Otherwise it draws through com.bumptech.glide.c_2.g on a modifier built from n0.a0_2.a and
 * n0.a0_2.b, combined with n0.i_2 of iconVisible and isStartHandle.
 */
fun DefaultSelectionHandle(
  modifier: Modifier,
  iconVisible: Function0<*>,
  isStartHandle: Boolean,
  composer: Composer,
  changed: Int,
) {
  composer.startRestartGroup(2111672474)
  var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composer.changedInstance(iconVisible)) 32 else 16)
  }
  val dirtyAll = if ((changed and 0x180) == 0) dirty or (if (composer.changed(isStartHandle)) 256 else 128) else dirty
  if ((dirtyAll and 0x93) == 146 && composer.skipping) {
    composer.skipToGroupEnd()
  } else {
    com.bumptech.glide.c_2.g(
      fj.m_2.f(
        androidx.compose.foundation.layout.d_2.j(modifier, n0.a0_2.a, n0.a0_2.b),
        n0.i_2(iconVisible, isStartHandle),
      ),
      composer,
    )
  }
  val scope = composer.endRestartGroup()
  if (scope != null) {
    scope.updateScope(n0.f_2(modifier, iconVisible, isStartHandle, changed))
  }
}

fun createWorkAction(source: WorkSource): WorkAction {
  return WorkAction(source, 7)
}

/**
 * ContextThemeWrapper accepts an override configuration only before its resources or assets are
 * first requested, and it throws IllegalStateException after that, so this must run before that
 * first use.
 */
fun applyOverrideConfiguration(wrapper: ContextThemeWrapper, configuration: Configuration) {
  wrapper.applyOverrideConfiguration(configuration)
}

// 2 = shown, 3 = gone, 4 = hidden (invisible or fully transparent).
fun View.visibilityState(): Int {
  // Traced by case: alpha 0 with VISIBLE gives 4 without any further checks; VISIBLE at alpha 0.5
  // gives 2; INVISIBLE keeps 4 at any alpha; GONE gives 3 even at alpha 0. Any other visibility
  // value throws IllegalArgumentException that names it.
  var state = 4
  if (alpha != 0f || visibility != 0) {
    val currentVisibility = visibility
    if (currentVisibility != 0) {
      if (currentVisibility != 4) {
        if (currentVisibility != 8) {
          throw IllegalArgumentException(v_2.k("Unknown visibility ", currentVisibility))
        }
        state = 3
      }
    } else {
      state = 2
    }
  }
  return state
}

fun cancelJob(job: gq.m_2) {
  job.l(null)
}

fun Long.toIntChecked(): Int {
  // The narrowed value is widened again and compared with the original, and that result goes to
  // v8.f_2.q together with Out of range: %s. For 42L the comparison is true. 3_000_000_000L
  // narrows to -1294967296, whose widened value differs, so false is passed.
  val result = toInt()
  v8.f_2.q(this, result.toLong() == this, "Out of range: %s")
  return result
}

// Keeps the value within [min, 2^30 - 1].
fun Int.clampToMaxInt(min: Int): Int {
  // Examples: 5 with min 10 gives 10, 2_000_000_000 with min 0 gives 1073741823, and any min above
  // 1073741823 throws IllegalArgumentException with both numbers in its message.
  if (min > 1073741823) {
    throw IllegalArgumentException(
      bc.n_2.J("min (%s) must be less than or equal to max (%s)", min, 1073741823)
    )
  }
  return Math.min(Math.max(this, min), 1073741823)
}

/**
 * Turns value's place within [minInput, maxInput] into a fraction, clamps it to [0, 1] and hands
 * it to lerpFloat with the output bounds. With inputs 0 to 200, 50 gives 0.25, and 300 gives 1.25,
 * which is clamped to 1. Equal input bounds give 0 instead of dividing by zero. Reversed bounds
 * such as 200 to 0 give 0.75 for 50.
 */
fun mapRangeClamped(
  minOutput: Float,
  maxOutput: Float,
  minInput: Float,
  maxInput: Float,
  value: Float
): Float {
  val normalizedValue =
    if (minInput == maxInput) 0f else (value - minInput) / (maxInput - minInput)
  val clampedNormalizedValue = Math.max(0f, Math.min(1f, normalizedValue))
  return lerpFloat(minOutput, maxOutput, clampedNormalizedValue)
}

/**
 * Maps each type through v, passes the list to kotlin.jvm.internal.l_2.E, and branches on the
 * count held in its a. None gives lp.m_2.b, one gives that element itself, and more give an lp.a_2
 * made from message and all of them. Only that last case is wrapped again in lp.j before it is
 * returned.
 */
fun combineErrors(types: Collection<sp.b0_2>, message: String): lp.n_2 {
  val scopes = types.map { it.v() }
  val nonEmptyScopes = kotlin.jvm.internal.l_2.E(scopes)
  val cause: lp.n_2 =
    when (nonEmptyScopes.a) {
      0 -> lp.m_2.b
      1 -> nonEmptyScopes.get(0) as lp.n_2
      else -> lp.a_2(message, nonEmptyScopes.toArray(arrayOfNulls<lp.n_2>(0)) as Array<lp.n_2>)
    }
  return if (nonEmptyScopes.a <= 1) cause else lp.j(cause)
}

/**
 * Builds a token from platform extras. Both expiry dates default to Date(0) when absent, the last
 * refresh is the current time, declined and expired permissions are null, and the source is
 * FACEBOOK_APPLICATION_SERVICE. A missing or empty token or user id gives null. The dates and
 * permissions are read before those checks.
 */
fun accessTokenFromBundle(bundle: Bundle, applicationId: String): AccessToken? {
  val expires =
    com.facebook.internal.o0_2.E(
      bundle, "com.facebook.platform.extra.EXPIRES_SECONDS_SINCE_EPOCH", Date(0),
    )
  val permissionsList = bundle.getStringArrayList("com.facebook.platform.extra.PERMISSIONS")
  val token = bundle.getString(qWPad.fLXDVuchCVPye)
  val dataAccessExpirationTime =
    com.facebook.internal.o0_2.E(
      bundle, "com.facebook.platform.extra.EXTRA_DATA_ACCESS_EXPIRATION_TIME", Date(0),
    )

  if (token.isNullOrEmpty()) {
    return null
  }
  val userId = bundle.getString("com.facebook.platform.extra.USER_ID")
  if (userId.isNullOrEmpty()) {
    return null
  }
  val graphDomain = bundle.getString("graph_domain")

  return AccessToken(
    token,
    applicationId,
    userId,
    permissionsList,
    null,
    null,
    com.facebook.f_2.FACEBOOK_APPLICATION_SERVICE,
    expires,
    Date(),
    dataAccessExpirationTime,
    graphDomain,
  )
}

fun accessTokenFromLoginResult(
  previousPermissions: Collection<String>?,
  bundle: Bundle,
  source: com.facebook.f_2,
  applicationId: String,
): AccessToken? {
  // Unlike the extras path, expiry here defaults to the current time, while data access expiry
  // defaults to Date(0). A missing access_token returns null at once.
  val expires =
    com.facebook.internal.o0_2.E(
      bundle, "expires_in", Date(),
    )
  val token = bundle.getString("access_token") ?: return null
  val dataAccessExpiration =
    com.facebook.internal.o0_2.E(
      bundle,
      "data_access_expiration_time",
      Date(0),
    )
  var permissions = previousPermissions
  val grantedPermissions = bundle.getString("granted_scopes")
  // Each scope list is a comma split of its string, so email,public_profile gives [email,
  // public_profile]. granted_scopes replaces previousPermissions only when it is non-empty.
  // denied_scopes and expired_scopes leave their lists null when they are missing or empty.
  if (!grantedPermissions.isNullOrEmpty()) {
    permissions = grantedPermissions.split(",").toTypedArray().let { arrayListOf(*it) }
  }
  var declinedPermissions: List<String>? = null
  val deniedPermissions = bundle.getString("denied_scopes")
  if (!deniedPermissions.isNullOrEmpty()) {
    declinedPermissions = deniedPermissions.split(",").toTypedArray().let { arrayListOf(*it) }
  }
  var expiredPermissions: List<String>? = null
  val expiredPermissionsList = bundle.getString("expired_scopes")
  if (!expiredPermissionsList.isNullOrEmpty()) {
    expiredPermissions =
      expiredPermissionsList.split(",").toTypedArray().let { arrayListOf(*it) }
  }
  val accessTokenSource: com.facebook.f_2 = source
  // A token for which com.facebook.internal.o0_2.U is true returns null before the signed request
  // is read.
  if (com.facebook.internal.o0_2.U(token)) {
    return null
  }
  val userId: String
  val graphDomain = bundle.getString("graph_domain")
  val signedRequest = bundle.getString("signed_request")
  // The user id comes from the signed request, not from a bundle field. The request must split on
  // dots into exactly two parts, and the second part, Base64-decoded and read as UTF-8 JSON, must
  // hold user_id. A missing or empty request, a wrong part count or a JSON failure throws
  // com.facebook.l_2.
  if (signedRequest.isNullOrEmpty()) {
    throw com.facebook.l_2("Authorization response does not contain the signed_request")
  }
  try {
    val signedRequestElements =
      signedRequest.split(".").toTypedArray()
    if (signedRequestElements.size != 2) {
      throw com.facebook.l_2("Failed to retrieve user_id from signed_request")
    }
    val signedRequestPayload =
      Base64.decode(
        signedRequestElements[1],
        Base64.DEFAULT,
      )
    val signedRequestPayloadJson =
      JSONObject(signedRequestPayload.toString(Charsets.UTF_8))
    userId = signedRequestPayloadJson.getString("user_id")
  } catch (e: UnsupportedEncodingException) {
    throw com.facebook.l_2("Failed to retrieve user_id from signed_request")
  } catch (e: JSONException) {
    throw com.facebook.l_2("Failed to retrieve user_id from signed_request")
  }
  return AccessToken(
    token,
    applicationId,
    userId,
    permissions,
    declinedPermissions,
    expiredPermissions,
    accessTokenSource,
    expires,
    Date(),
    dataAccessExpiration,
    graphDomain,
  )
}

/**
 * Needs both a non-empty id_token and a non-empty nonce, and otherwise returns null. Any exception
 * from the AuthenticationToken constructor is rethrown as com.facebook.l_2, which keeps its
 * message and holds the original as its cause.
 */
fun authenticationTokenFromBundle(bundle: Bundle, nonce: String?): AuthenticationToken? {
  val idTokenString = bundle.getString("id_token")
  return if (!idTokenString.isNullOrEmpty() && !nonce.isNullOrEmpty()) {
    try {
      AuthenticationToken(idTokenString, nonce)
    } catch (ex: Exception) {
      throw com.facebook.l_2(ex.message, ex)
    }
  } else {
    null
  }
}

// Draws the handle shape into a shared bitmap that is reused while it is large enough.
fun createHandleImage(scope: m1.d_2, radius: Float): p1.g_2 {
  // Example: radius 10.3 rounds up to 11, so the size is 22. A later radius of 8 (size 16) draws
  // into the same 22 by 22 image, while a radius of 12 (size 24) replaces the shared image and
  // canvas. The draw scope is made once and never replaced.
  val size = ceil(radius).toInt() * 2
  var image = android.support.v4.media.session.b_2.e
  var canvas = android.support.v4.media.session.b_2.f
  var drawScope = android.support.v4.media.session.b_2.g
  if (image == null || canvas == null || size > image.a.width || size > image.a.height) {
    image = p0.f(size, size, 1)
    android.support.v4.media.session.b_2.e = image
    canvas = p0.a(image)
    android.support.v4.media.session.b_2.f = canvas
  }
  if (drawScope == null) {
    drawScope = r1.b_2()
    android.support.v4.media.session.b_2.g = drawScope
  }
  val layoutDirection = scope.a.getLayoutDirection()
  val bitmap = image.a
  val imageSize = com.facebook.appevents.n_2.a(bitmap.width.toFloat(), bitmap.height.toFloat())
  // The shared draw scope's four parameters are pointed at this image for the draw and set back
  // afterwards, so the state the scope held before the call is restored. The canvas calls o and g
  // bracket the three draw calls.
  val drawParams = drawScope.a
  val previousDensity = drawParams.a
  val previousLayoutDirection = drawParams.b
  val previousCanvas = drawParams.c
  val previousSize = drawParams.d
  drawParams.a = scope
  drawParams.b = layoutDirection
  drawParams.c = canvas
  drawParams.d = imageSize
  canvas.o()
  r1.d_2.a0(drawScope, x_2.b, drawScope.h(), 0f, 58)
  r1.d_2.a0(drawScope, p0.d(4278190080L), com.facebook.appevents.n_2.a(radius, radius), 0f, 120)
  r1.d_2.g0(drawScope, p0.d(4278190080L), radius, com.bumptech.glide.d_2.c(radius, radius), null, 120)
  canvas.g()
  drawParams.a = previousDensity
  drawParams.b = previousLayoutDirection
  drawParams.c = previousCanvas
  drawParams.d = previousSize
  return image
}

fun Range<Int>.rangeLength(): Int {
  // Both bounds of an android.util.Range are inclusive, so [3, 10] gives 7, one less than the
  // number of integers in the range.
  return (upper as Number).toInt() - (lower as Number).toInt()
}

fun valuesEqual(first: Int, second: Int): Boolean {
  return first == second
}

fun getArrowBackIcon(): f_2 {
  // On the first call the icon is built as a 24 by 24 vector named Rounded.ArrowBack, filled from
  // x_2.b, and stored in arrowBackIcon. Every later call returns that same object.
  val cached = arrowBackIcon
  if (cached != null) {
    return cached
  }
  val builder = v1.e_2("Rounded.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
  val fill = p1.w0_2(x_2.b)
  val path = com.airbnb.epoxy.a_2(5)
  path.i(19.0f, 11.0f)
  val nodes = path.b
  nodes.add(v1.l_2(7.83f))
  path.h(4.88f, -4.88f)
  path.e(0.39f, -0.39f, 0.39f, -1.03f, 0.0f, -1.42f)
  path.e(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f)
  path.h(-6.59f, 6.59f)
  path.e(-0.39f, 0.39f, -0.39f, 1.02f, 0.0f, 1.41f)
  path.h(6.59f, 6.59f)
  path.e(0.39f, 0.39f, 1.02f, 0.39f, 1.41f, 0.0f)
  path.e(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f)
  path.g(7.83f, 13.0f)
  nodes.add(v1.l_2(19.0f))
  path.e(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
  nodes.add(v1.x_2(-0.45f, -1.0f, -1.0f, -1.0f))
  nodes.add(v1.j.c)
  v1.e_2.a(builder, nodes, fill)
  val icon = builder.b()
  arrowBackIcon = icon
  return icon
}

/**
 * A resource id is resolved through androidx.core.content.ContextCompat first, and the array's own value is the fallback.
 */
fun getColorStateListResolved(context: Context, array: TypedArray, index: Int): ColorStateList? {
  // An absent attribute, a resource id of 0 (an inline color) and a null from ContextCompat all
  // fall back to the array's own getColorStateList.
  if (array.hasValue(index)) {
    val resourceId = array.getResourceId(index, 0)
    if (resourceId != 0) {
      val colorStateList = androidx.core.content.ContextCompat.getColorStateList(context, resourceId)
      if (colorStateList != null) {
        return colorStateList
      }
    }
  }
  return array.getColorStateList(index)
}

fun getColorStateListResolved(context: Context, tintArray: w3_2, index: Int): ColorStateList? {
  // The same lookup for a w3_2 wrapper: its c field is read as the TypedArray, and the fallback
  // goes through the wrapper's t rather than through the array.
  val typedArray = tintArray.c as TypedArray
  if (typedArray.hasValue(index)) {
    val resourceId = typedArray.getResourceId(index, 0)
    if (resourceId != 0) {
      val colorStateList = androidx.core.content.ContextCompat.getColorStateList(context, resourceId)
      if (colorStateList != null) {
        return colorStateList
      }
    }
  }
  return tintArray.t(index)
}

// Moved out of AppUtils.kt (its callers in the start's closure use only formatHexColor).
fun getDefaultAdjustments(): List<Adjustment> {
  // Each call builds six new Adjustment objects with new filter instances, in the listed order, so
  // the lists from two calls share no filters. Vignette is the only entry with 100 as its last
  // value, and its filter is the only one built with arguments: a PointF of (0.5, 0.5) and three
  // zeros.
  return listOf(
    Adjustment(
      "Brightness", BrightnessFilter(),
      R.string.editor_tool_adjustment_brightness, R.drawable.ic_adjustment_brightness_32, 0.0f,
    ),
    Adjustment(
      "Contrast", ContrastFilter(),
      R.string.editor_tool_adjustment_contrast, R.drawable.ic_adjustment_contrast_32, 0.0f,
    ),
    Adjustment(
      "Warmth", WarmthFilter(),
      R.string.editor_tool_adjustment_warmth, R.drawable.ic_adjustment_warmth_32, 0.0f,
    ),
    Adjustment(
      "Saturation", SaturationFilter(),
      R.string.editor_tool_adjustment_saturation, R.drawable.ic_adjustment_saturation_32, 0.0f,
    ),
    Adjustment(
      "Vignette", VignetteFilter(PointF(0.5f, 0.5f), floatArrayOf(0.0f, 0.0f, 0.0f)),
      R.string.editor_tool_adjustment_vignette, R.drawable.ic_adjustment_vignette_32, 100.0f,
    ),
    Adjustment(
      "Sharpness", SharpnessFilter(),
      R.string.editor_tool_adjustment_clarity, R.drawable.ic_adjustment_clarity_32, 0.0f,
    ),
  )
}

// Moved out of object AppUtils (AppUtils.kt).
fun getAdjustmentTools(): List<Adjustment> = getDefaultAdjustments()

