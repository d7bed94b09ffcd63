package app.editor.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.net.Uri
import android.util.Size
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import app.collage.CollageItemTransform
import app.collage.defaultAdjustItems
import app.editor.background.FilterState
import app.geom.MultiTouchListener
import app.geom.Transform2D
import app.template.category.DispatchLambda
import app.wrapper.TypedAdapter
import filters.toAdjustmentFilter
import ixvelio.app.remove.screen.editor.adjustment.AdjustState
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLookupFilter
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.DimensionUtils
import viewscope.getViewScope

/**
 * One cell of a collage canvas: its image, centre-cropped into the cell and movable by touch, inside
 * a gap of [borderSize] and rounded by [cornerRadius]. The canvas lays it out from [data] with
 * [updateLayout] and resizes it by changing its position and layout size.
 */
class CollageFrameView(context: Context) : FrameLayout(context) {

  private val imageView = BitmapFlipView(context).apply {
    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
  }

  private val resizingBorderView = DashedRectView(context).apply {
    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    visibility = View.GONE
  }

  /** Gap around the image, shared half and half with the neighbouring cells. */
  var borderSize: Float = 0f
    set(value) {
      if (field == value) return
      field = value
      val inset = (value / 2).roundToInt()
      setPadding(inset, inset, inset, inset)
      invalidateOutline()
      viewSize?.let { fitImage(it.width, it.height, false) }
    }

  var cornerRadius: Float = 0f
    set(value) {
      field = value
      resizingBorderView.cornerRadius = value
      invalidateOutline()
    }

  var data: CollageItemData? = null
    set(value) {
      val changed = field?.uri != value?.uri
      field = value
      if (value != null && changed) loadImage(value.uri)
    }

  val itemId: String?
    get() = data?.id

  /** Runs when the cell is tapped while not selected. */
  var onClick: (() -> Any?)? = null

  var onSwapListener: TypedAdapter? = null

  internal var transform: CollageItemTransform? = null
    set(value) {
      val previous = field
      field = value
      imageView.isFlippedHorizontal = value?.isMirrorApplied ?: false
      imageView.isFlippedVertical = value?.isVerticalFlipApplied ?: false
      imageView.rotation = (value?.rotationDegree ?: 0).toFloat()
      val replaceUri = value?.replaceUri
      if (replaceUri != null && replaceUri != previous?.replaceUri) {
        loadImage(replaceUri)
      } else if (value?.filterState != previous?.filterState || value?.adjustState != previous?.adjustState) {
        getViewScope().launch {
          updateFilter(this@CollageFrameView,
            applyLutAndAdjustments(this@CollageFrameView, value?.filterState, value?.adjustState))
        }
      }
    }

  var lutSelection: FilterState? = null
  var adjustmentState: AdjustState? = null

  /** A selected cell moves and scales its image by drags and pinches on it; an unselected one is selected by a tap. */
  var touchable: Boolean = false
    set(value) {
      field = value
      if (!value) setResizingBorderViewVisible(false)
    }

  /** The source image as loaded, with its uri. */
  var baseBitmap: Pair<Uri, Bitmap>? = null

  /** The shown image after the filter, with the uri of its source. */
  var filteredBitmap: Pair<Uri, Bitmap?>? = null

  var imageSize: Size? = null

  /** The cell's size as last fitted. */
  var viewSize: Size? = null

  /** The filtered image waiting for the base image to be shown in its place. */
  var filterInput: Bitmap? = null

  /** The cell's bounds in the canvas. */
  val rectF: RectF
    get() = RectF(x, y, x + width, y + height)

  /** The bounds of the image inside the gap, in the canvas. */
  val contentRectF: RectF
    get() {
      val inset = borderSize / 2
      return RectF(x + inset, y + inset, x + width - inset, y + height - inset)
    }

  private val clipPath = Path()

  /** The image's scale when the touch started: a pinch's factor is measured from there. */
  private var scaleAtTouchStart = 1f

  init {
    clipToPadding = true
    addView(imageView)
    addView(resizingBorderView)
    outlineProvider = object : ViewOutlineProvider() {
      override fun getOutline(view: View, outline: Outline) {
        val inset = (borderSize / 2).roundToInt()
        outline.setRoundRect(inset, inset, view.width - inset, view.height - inset, cornerRadius)
      }
    }
    clipToOutline = true
    setOnClickListener { view -> onItemClick(this, view) }
    setOnTouchListener(
      MultiTouchListener(
        context,
        imageView,
        object : GestureDetector.SimpleOnGestureListener() {
          override fun onSingleTapUp(e: MotionEvent): Boolean {
            performClick()
            return true
          }
        },
        { scaleAtTouchStart = it.scaleX },
        DispatchLambda(this, 2),
        { },
      )
    )
  }

  override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = !touchable

  /**
   * Places the cell in a canvas of [canvasWidth] x [canvasHeight] from its concept: the image size
   * is in template units (the template's aspect width spans the canvas width, its height the canvas
   * height, so that the layout fills a canvas of any ratio), the centre is a fraction of the canvas.
   */
  fun updateLayout(canvasWidth: Int, canvasHeight: Int) {
    val item = data ?: return
    if (canvasWidth <= 0 || canvasHeight <= 0) return
    val concept = item.concept
    val image = concept.image ?: return
    val unit = canvasWidth.toFloat() / item.templateAspectRatio.width
    val heightUnit = canvasHeight.toFloat() / item.templateAspectRatio.height
    val w = (image.width * concept.position.scale * unit).roundToInt()
    val h = (image.height * concept.position.scale * heightUnit).roundToInt()
    x = concept.position.center.x * canvasWidth - w / 2f
    y = concept.position.center.y * canvasHeight - h / 2f
    layoutParams = (layoutParams ?: LayoutParams(w, h)).apply {
      width = w
      height = h
    }
    fitImage(w, h, false)
  }

  fun setResizingBorderViewVisible(visible: Boolean) {
    resizingBorderView.visibility = if (visible) View.VISIBLE else View.GONE
  }

  /**
   * Sizes the image to cover a cell of [cellWidth] x [cellHeight] (less the gap), keeping its aspect
   * ratio and centred; with [animate] the image fades in.
   */
  fun fitImage(cellWidth: Int, cellHeight: Int, animate: Boolean) {
    viewSize = Size(cellWidth, cellHeight)
    val size = imageSize ?: return
    val inset = borderSize.roundToInt()
    val contentWidth = max(cellWidth - inset, 1)
    val contentHeight = max(cellHeight - inset, 1)
    val scale = max(contentWidth.toFloat() / size.width, contentHeight.toFloat() / size.height)
    val w = (size.width * scale).roundToInt()
    val h = (size.height * scale).roundToInt()
    imageView.layoutParams = LayoutParams(w, h).apply {
      leftMargin = (contentWidth - w) / 2
      topMargin = (contentHeight - h) / 2
    }
    imageView.translationX = 0f
    imageView.translationY = 0f
    imageView.scaleX = 1f
    imageView.scaleY = 1f
    if (animate) {
      imageView.alpha = 0f
      imageView.animate().alpha(1f).setDuration(200L).start()
    }
  }

  /** Draws the shown image into [canvas] as it stands in the cell, with the canvas [scale] applied. */
  fun drawImage(canvas: Canvas, scale: Float) {
    val bitmap = filteredBitmap?.second ?: baseBitmap?.second ?: return
    val content = contentRectF
    canvas.save()
    canvas.scale(scale, scale)
    clipPath.reset()
    clipPath.addRoundRect(content, cornerRadius, cornerRadius, Path.Direction.CW)
    canvas.clipPath(clipPath)
    val left = x + imageView.left
    val top = y + imageView.top
    val matrix = Matrix()
    val sx = imageView.width.toFloat() / bitmap.width
    val sy = imageView.height.toFloat() / bitmap.height
    matrix.setScale(if (imageView.isFlippedHorizontal) -sx else sx, if (imageView.isFlippedVertical) -sy else sy)
    matrix.postTranslate(
      if (imageView.isFlippedHorizontal) imageView.width.toFloat() else 0f,
      if (imageView.isFlippedVertical) imageView.height.toFloat() else 0f,
    )
    matrix.postScale(imageView.scaleX, imageView.scaleY, imageView.width / 2f, imageView.height / 2f)
    matrix.postRotate(imageView.rotation, imageView.width / 2f, imageView.height / 2f)
    matrix.postTranslate(left + imageView.translationX, top + imageView.translationY)
    canvas.drawBitmap(bitmap, matrix, Paint(Paint.FILTER_BITMAP_FLAG))
    canvas.restore()
  }

  private var loadGeneration = 0

  private fun loadImage(uri: Uri) {
    val generation = ++loadGeneration
    getViewScope().launch {
      val bitmap = decodeBitmap(context, uri) ?: return@launch
      if (generation != loadGeneration) return@launch
      baseBitmap = Pair(uri, bitmap)
      imageSize = Size(bitmap.width, bitmap.height)
      viewSize?.let { fitImage(it.width, it.height, true) }
      val filter = transform?.filterState ?: lutSelection
      val adjust = transform?.adjustState ?: adjustmentState
      val input = if (filter != null || adjust != null) applyLutAndAdjustments(this@CollageFrameView, filter, adjust) else null
      if (generation != loadGeneration) return@launch
      if (input != null) {
        updateFilter(this@CollageFrameView, input)
      } else {
        filteredBitmap = null
        imageView.bitmap = bitmap
      }
    }
  }

  companion object {

    internal fun getImageViewOf(host: CollageFrameView): BitmapFlipView = host.imageView

    /** A tap on an unselected cell runs its [onClick]. */
    fun onItemClick(host: CollageFrameView, view: View) {
      if (host.touchable) return
      host.onClick?.invoke()
    }

    /** Moves, scales and turns the image [view] of [host] by the step [t] of a drag or pinch. */
    fun applyTransform(host: CollageFrameView, view: View, t: Transform2D) {
      if (!host.touchable) return
      view.translationX += t.offsetX
      view.translationY += t.offsetY
      val scale = (view.scaleX + host.scaleAtTouchStart * (t.scale - 1)).coerceIn(0.5f, 10f)
      view.scaleX = scale
      view.scaleY = scale
      view.rotation += t.rotation
    }

    /**
     * The base image of [host] with the look-up table of [lut] at its intensity, then the [adjustment]
     * values on the collage's adjust items. Null without a base image, or with neither a table nor adjustments.
     */
    suspend fun applyLutAndAdjustments(host: CollageFrameView, lut: FilterState?, adjustment: AdjustState?): Bitmap? {
      val base = host.baseBitmap?.second ?: return null
      val lutItem = lut?.filterItem
      if (lutItem == null && adjustment == null) return null
      return withContext(Dispatchers.Default) {
        val filters = buildList<GPUImageFilter> {
          if (lut != null && lutItem != null) {
            val lutBitmap = decodeBitmap(host.context, Uri.parse(lutItem.lutUrl)) ?: return@withContext null
            val filter = GPUImageLookupFilter()
            filter.setBitmap(lutBitmap)
            filter.setIntensity(lut.filterValue / 100f)
            add(filter)
          }
          if (adjustment != null) add(toAdjustmentFilter(defaultAdjustItems(), adjustment))
        }
        val gpuImage = GPUImage(host.context)
        gpuImage.setFilter(GPUImageFilterGroup(filters))
        val result = gpuImage.getBitmapWithFilterApplied(base, false)
        gpuImage.deleteImage()
        result
      }
    }

    /** Shows [bitmap] (the filtered image) in [host], or its base image when null. */
    fun updateFilter(host: CollageFrameView, bitmap: Bitmap?) {
      val base = host.baseBitmap
      if (base == null) {
        host.filterInput = bitmap
        return
      }
      host.filterInput = null
      host.filteredBitmap = Pair(base.first, bitmap)
      host.imageView.bitmap = bitmap ?: base.second
    }

    /** Reads the image at [uri] as the app reads pictures: an http(s) one (a filter's table) through its client. */
    private suspend fun decodeBitmap(context: Context, uri: Uri): Bitmap? = DimensionUtils.loadBitmap(context, uri)
  }
}
