/*
 * Bundles four unrelated callbacks behind one Function2, with `kind` choosing the branch and
 * `target` and `argument` carrying the objects that branch casts them to. Kind 0 shares a saved
 * result to a named service and then closes the share dialog. Kinds 1 and 2 page through
 * MediaStore images or videos of one album, newest first, and return MediaItem lists. Kind 3
 * advances an eased float held in a FloatRef. Any other kind handles a transform gesture on an
 * editor layer: it first updates the alignment guides, then either moves, rotates and scales the
 * layer with snapping, or, while a boundary side handle is held, resizes a text layer's width.
 * Every cast is unchecked, so a kind paired with the wrong argument types throws
 * ClassCastException.
 */
package app.collage

import alignment.ViewAlignmentUtils
import android.content.ContentUris
import android.database.Cursor
import android.os.Build
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import animation.FloatEasing
import app.editor.callbacks.LayerWrapper
import app.editor.callbacks.TransformableLayer
import app.image.ImageRepository
import app.image.VideoRepository
import app.ui.callbacks.TextBitmapRenderer
import app.ui.callbacks.TextItemImageView
import compat.CursorCompat
import gesture.TransformInfo
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.sign
import logging.AppLog
import model.MediaItem
import ixvelio.app.remove.screen.minebex.MineBexActivity
import ixvelio.app.remove.melvovan.screen.editor.main.preview.EditorPreviewView
import ixvelio.app.remove.melvovan.screen.editor.main.preview.*
import app.image.context
import app.ui.callbacks.renderText
import app.ui.callbacks.textItem
import gesture.dx
import gesture.dy

// Shared two-argument callback; `kind` selects which of the bundled actions runs.
class EditorActionHandler(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * p1 and p2 change meaning per kind: unused and the service name for 0, page size and offset
     * for 1 and 2, the raw new value for 3, and the touched view and its TransformInfo otherwise.
     * Kinds 1 and 2 return an ArrayList of MediaItem; every other kind returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (kind) {
            0 -> {
                val service = p2 as String
                val activity = target as MineBexActivity
                val viewModel = activity.viewModel
                // The `!!` throws if the saved state holds no URI, before anything is shared or
                // dismissed.
                val savedUri = (argument as SavedState).result.savedUri!!
                viewModel.shareToService(savedUri, service)
                // Dismissal runs only after the share request is made; a null dialog is skipped,
                // and state loss is allowed so a dismissal after state saving does not throw.
                activity.shareDialog?.dismissAllowingStateLoss()
                Unit
            }
            1 -> {
                // p1 is the page size and p2 the number of rows to skip; argument is the album
                // name, matched against bucket_display_name.
                val limit = p1 as Int
                val offset = p2 as Int
                val repository = target as ImageRepository
                val list = ArrayList<MediaItem>()
                val projection = ImageRepository.PROJECTION
                val context = repository.context
                val album = argument as String
                val cursor: Cursor?
                if (Build.VERSION.SDK_INT >= 29) {
                    // Sort direction 1 is descending, so the newest date_added rows come first and
                    // the offset counts from the newest.
                    val bundle = com.bumptech.glide.c_2.h(
                        Pair("android:query-arg-offset", offset),
                        Pair("android:query-arg-limit", limit),
                        Pair("android:query-arg-sort-columns", arrayOf("date_added")),
                        Pair("android:query-arg-sort-direction", 1)
                    )
                    // "-1000L" stands for all albums; an empty name selects images without a bucket
                    if (album != "-1000L") {
                        // An empty album name matches rows whose bucket name is NULL; in every
                        // filtered case rows of the TIFF MIME type are excluded as well.
                        if (album.length == 0) {
                            bundle.putString(
                                "android:query-arg-sql-selection",
                                "bucket_display_name IS NULL AND mime_type != ?"
                            )
                            // If the platform maps no MIME type to "tiff", an empty string is
                            // bound so the argument array holds no null.
                            val tiffMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff")
                            bundle.putStringArray(
                                "android:query-arg-sql-selection-args",
                                arrayOf(tiffMimeType ?: "")
                            )
                        } else {
                            bundle.putString(
                                "android:query-arg-sql-selection",
                                "bucket_display_name = ? AND mime_type != ?"
                            )
                            val tiffMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff")
                            bundle.putStringArray(
                                "android:query-arg-sql-selection-args",
                                arrayOf(album, tiffMimeType ?: "")
                            )
                        }
                    } else {
                        // With all albums selected only the TIFF exclusion remains in the
                        // selection.
                        bundle.putString("android:query-arg-sql-selection", "mime_type != ?")
                        bundle.putStringArray(
                            "android:query-arg-sql-selection-args",
                            arrayOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff"))
                        )
                    }
                    // The cursor may be null; the reading loop is then skipped and an empty list
                    // is returned.
                    cursor = CursorCompat.query(
                        context.contentResolver,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        bundle
                    )
                } else {
                    // Below API 29 the all-albums case passes no selection at all, so TIFF rows
                    // are not filtered on that path.
                    val selectionArgs: Array<String>?
                    val selection: String?
                    if (album != "-1000L") {
                        if (album.length == 0) {
                            val tiffMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff")
                            selectionArgs = arrayOf(tiffMimeType ?: "")
                            selection = "bucket_display_name IS NULL AND mime_type != ?"
                        } else {
                            val tiffMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff")
                            selectionArgs = arrayOf(album, tiffMimeType ?: "")
                            selection = "bucket_display_name = ? AND mime_type != ?"
                        }
                    } else {
                        selection = null
                        selectionArgs = null
                    }
                    // Limit and offset are appended to the sort order, e.g. limit 30 and offset 60
                    // give "date_added DESC LIMIT 30 OFFSET 60", the third page of 30 rows.
                    cursor = context.contentResolver.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        selection,
                        selectionArgs,
                        "date_added DESC LIMIT $limit OFFSET $offset",
                        null
                    )
                }
                cursor?.use {
                    // Columns are taken by position in PROJECTION: index 0 is read as the id, 1 as
                    // the name, 2 as the size, 3 as the bucket and 4 as the MIME type; a column
                    // missing from the cursor throws IllegalArgumentException.
                    val idColumn = cursor.getColumnIndexOrThrow(projection[0])
                    val nameColumn = cursor.getColumnIndexOrThrow(projection[1])
                    val sizeColumn = cursor.getColumnIndexOrThrow(projection[2])
                    val bucketColumn = cursor.getColumnIndexOrThrow(projection[3])
                    val mimeTypeColumn = cursor.getColumnIndexOrThrow(projection[4])
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idColumn)
                        // Size stays null when its column is NULL, while name and bucket fall back
                        // to an empty string.
                        val size = if (cursor.isNull(sizeColumn)) null else cursor.getLong(sizeColumn)
                        val name = (if (cursor.isNull(nameColumn)) null else cursor.getString(nameColumn)) ?: ""
                        val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                        val bucket = (if (cursor.isNull(bucketColumn)) null else cursor.getString(bucketColumn)) ?: ""
                        // The MIME type is only logged, never stored in the item; a NULL type
                        // prints as "null".
                        val message = "Image " + name + " mime type " +
                            (if (cursor.isNull(mimeTypeColumn)) null else cursor.getString(mimeTypeColumn))
                        val logger = AppLog.tree
                        logger.tag("LogService")
                        logger.debug(message)
                        // Rows are added in cursor order, so the returned list keeps the
                        // newest-first order of the query.
                        list.add(MediaItem(uri, size, name, id, bucket))
                    }
                }
                cursor?.close()
                list
            }
            // Same paging query as kind 1, run against the video collection with
            // VideoRepository.PROJECTION; the TIFF exclusion and the empty-name rule apply here
            // too.
            2 -> {
                val limit = p1 as Int
                val offset = p2 as Int
                val repository = target as VideoRepository
                val list = ArrayList<MediaItem>()
                val projection = VideoRepository.PROJECTION
                val context = repository.context
                val album = argument as String
                val cursor: Cursor?
                if (Build.VERSION.SDK_INT >= 29) {
                    val bundle = com.bumptech.glide.c_2.h(
                        Pair("android:query-arg-offset", offset),
                        Pair("android:query-arg-limit", limit),
                        Pair("android:query-arg-sort-columns", arrayOf("date_added")),
                        Pair("android:query-arg-sort-direction", 1)
                    )
                    // "-1000L" stands for all albums; an empty name selects videos without a bucket
                    if (album != "-1000L") {
                        if (album.length == 0) {
                            bundle.putString(
                                "android:query-arg-sql-selection",
                                "bucket_display_name IS NULL AND mime_type != ?"
                            )
                            val tiffMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff")
                            bundle.putStringArray(
                                "android:query-arg-sql-selection-args",
                                arrayOf(tiffMimeType ?: "")
                            )
                        } else {
                            bundle.putString(
                                "android:query-arg-sql-selection",
                                "bucket_display_name = ? AND mime_type != ?"
                            )
                            val tiffMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff")
                            bundle.putStringArray(
                                "android:query-arg-sql-selection-args",
                                arrayOf(album, tiffMimeType ?: "")
                            )
                        }
                    } else {
                        bundle.putString("android:query-arg-sql-selection", "mime_type != ?")
                        bundle.putStringArray(
                            "android:query-arg-sql-selection-args",
                            arrayOf(MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff"))
                        )
                    }
                    cursor = CursorCompat.query(
                        context.contentResolver,
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        bundle
                    )
                } else {
                    val selectionArgs: Array<String>?
                    val selection: String?
                    if (album != "-1000L") {
                        if (album.length == 0) {
                            val tiffMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff")
                            selectionArgs = arrayOf(tiffMimeType ?: "")
                            selection = "bucket_display_name IS NULL AND mime_type != ?"
                        } else {
                            val tiffMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension("tiff")
                            selectionArgs = arrayOf(album, tiffMimeType ?: "")
                            selection = "bucket_display_name = ? AND mime_type != ?"
                        }
                    } else {
                        selection = null
                        selectionArgs = null
                    }
                    cursor = context.contentResolver.query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        selection,
                        selectionArgs,
                        "date_added DESC LIMIT $limit OFFSET $offset",
                        null
                    )
                }
                cursor?.use {
                    val idColumn = cursor.getColumnIndexOrThrow(projection[0])
                    val nameColumn = cursor.getColumnIndexOrThrow(projection[1])
                    val sizeColumn = cursor.getColumnIndexOrThrow(projection[2])
                    val bucketColumn = cursor.getColumnIndexOrThrow(projection[3])
                    val mimeTypeColumn = cursor.getColumnIndexOrThrow(projection[4])
                    while (cursor.moveToNext()) {
                        val id = cursor.getLong(idColumn)
                        val size = if (cursor.isNull(sizeColumn)) null else cursor.getLong(sizeColumn)
                        val name = (if (cursor.isNull(nameColumn)) null else cursor.getString(nameColumn)) ?: ""
                        // Item URIs are built on the video collection, matching the collection the
                        // cursor was queried from.
                        val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                        val bucket = (if (cursor.isNull(bucketColumn)) null else cursor.getString(bucketColumn)) ?: ""
                        val message = "Video " + name + " mime type " +
                            (if (cursor.isNull(mimeTypeColumn)) null else cursor.getString(mimeTypeColumn))
                        val logger = AppLog.tree
                        logger.tag("LogService")
                        logger.debug(message)
                        list.add(MediaItem(uri, size, name, id, bucket))
                    }
                }
                cursor?.close()
                list
            }
            3 -> {
                // p1 is the target value, target holds the current value and argument the easing
                // applied to the remaining gap.
                val value = p1 as Float
                val current = target as Ref.FloatRef
                val start = current.element
                // The eased amount is added to the old value, so with current 10, value 20 and an
                // easing that returns 4 for a gap of 10, the ref becomes 14; repeated calls
                // approach the target only as the easing allows.
                current.element = (argument as FloatEasing).transform(value - start) + start
                Unit
            }
            else -> {
                // A disabled view is ignored entirely, and the branch still returns Unit.
                val view = p1 as View
                val info = p2 as TransformInfo
                if (view.isEnabled) {
                    val preview = target as EditorPreviewView
                    // After prepareGuides, each of the six edge and center guides is given an
                    // explicit visibility, so none keeps a state from an earlier event.
                    preview.prepareGuides()
                    val enabled = view.isEnabled
                    val binding = preview.binding
                    if (enabled) {
                        // Alignment is measured on the inner mainView of a LayerWrapper, not on
                        // the wrapper itself.
                        val mainView: View = if (view is LayerWrapper) view.mainView else view
                        // Horizontal snap guides
                        if (ViewAlignmentUtils.isCenteredX(mainView, preview)) {
                            // A horizontally centered view shows only the center guide; the left
                            // and right guides are hidden even if an edge also lines up.
                            binding.centerXGuide.visibility = View.VISIBLE
                            binding.leftGuide.visibility = View.GONE
                            binding.rightGuide.visibility = View.GONE
                        } else {
                            binding.centerXGuide.visibility = View.GONE
                            // Off center, left and right guides are decided independently, so both
                            // can show for a view that spans the full width.
                            binding.leftGuide.visibility =
                                if (ViewAlignmentUtils.isLeftEdge(mainView)) View.VISIBLE else View.GONE
                            binding.rightGuide.visibility =
                                if (ViewAlignmentUtils.isRightEdge(mainView, preview)) View.VISIBLE else View.GONE
                        }
                        // Vertical snap guides
                        if (ViewAlignmentUtils.isCenteredY(mainView, preview)) {
                            binding.centerYGuide.visibility = View.VISIBLE
                            binding.topGuide.visibility = View.GONE
                            binding.bottomGuide.visibility = View.GONE
                        } else {
                            binding.centerYGuide.visibility = View.GONE
                            binding.topGuide.visibility =
                                if (ViewAlignmentUtils.isTopEdge(mainView)) View.VISIBLE else View.GONE
                            binding.bottomGuide.visibility =
                                if (ViewAlignmentUtils.isBottomEdge(mainView, preview)) View.VISIBLE else View.GONE
                        }
                    }
                    // The rotation guide is only updated when the gesture scales or rotates; a
                    // plain drag leaves its visibility unchanged.
                    val scaleFactor = info.scale
                    var rotation = 0f
                    if ((scaleFactor != 1f || info.rotation != 0f) && view.isEnabled) {
                        val mainView: View = if (view is LayerWrapper) view.mainView else view
                        // The rotation guide shows only for a snapped angle while the vertical
                        // center guide is hidden, and is placed at the x taken from mainView.
                        if (ViewAlignmentUtils.isRotationSnapped(mainView) &&
                            binding.centerXGuide.visibility != View.VISIBLE
                        ) {
                            val rotationGuide = binding.rotationGuide
                            rotationGuide.visibility = View.VISIBLE
                            rotationGuide.x = com.bumptech.glide.e_2.v(mainView).x
                        } else {
                            binding.rotationGuide.visibility = View.GONE
                        }
                    }
                    val layerBoundary = binding.layerBoundary
                    val leftHandleTouched = layerBoundary.leftHandleTouched
                    // With neither side handle held the gesture moves, rotates and scales the
                    // layer; otherwise the else branch resizes the text width instead.
                    if (!leftHandleTouched && !layerBoundary.rightHandleTouched) {
                        val dx = info.dx
                        val isWrapper = view is LayerWrapper
                        val mainView: View = if (isWrapper) (view as LayerWrapper).mainView else view
                        val parentX = mainView.parent as? View
                        if (parentX != null) {
                            val atLeft = ViewAlignmentUtils.isLeftEdge(mainView)
                            val centeredX = ViewAlignmentUtils.isCenteredX(mainView, parentX)
                            val atRight = ViewAlignmentUtils.isRightEdge(mainView, parentX)
                            val newX: Float
                            // Away from every snap position the view follows dx in full.
                            if (!centeredX && !atLeft && !atRight) {
                                newX = mainView.x + dx
                            } else if (abs(dx) >= 5f) {
                                newX = mainView.x + dx / 2f
                            } else {
                                // Small moves stay locked to the snapped position
                                val anchorX: Float
                                // Anchors are center positions; at the left edge the anchor is the
                                // scaled half width, so with width 200 and scaleX 1.5 anchorX is
                                // 150 and newX is 150 - 100 = 50, putting the scaled left edge at
                                // 0 with a center pivot.
                                if (atLeft) {
                                    val halfWidth = mainView.width / 2f
                                    anchorX = abs(mainView.scaleX) * halfWidth
                                } else if (atRight) {
                                    val parentWidth = parentX.width.toFloat()
                                    val halfWidth = mainView.width / 2f
                                    anchorX = parentWidth - abs(mainView.scaleX) * halfWidth
                                } else {
                                    // When centered, the view's center is anchored at half the
                                    // parent width.
                                    anchorX = parentX.width / 2f
                                }
                                newX = anchorX - mainView.width / 2f
                            }
                            val layer = view as? TransformableLayer
                            // Only TransformableLayer views are moved; any other view keeps its
                            // position.
                            layer?.translateX(newX)
                        }
                        // Vertical movement uses the same three cases with top, center and bottom
                        // anchors.
                        val dy = info.dy
                        val mainViewY: View = if (isWrapper) (view as LayerWrapper).mainView else view
                        val parentY = mainViewY.parent as? View
                        if (parentY != null) {
                            val atTop = ViewAlignmentUtils.isTopEdge(mainViewY)
                            val centeredY = ViewAlignmentUtils.isCenteredY(mainViewY, parentY)
                            val atBottom = ViewAlignmentUtils.isBottomEdge(mainViewY, parentY)
                            val newY: Float
                            if (!centeredY && !atTop && !atBottom) {
                                newY = mainViewY.y + dy
                            } else if (abs(dy) >= 5f) {
                                newY = mainViewY.y + dy / 2f
                            } else {
                                val anchorY: Float
                                if (atTop) {
                                    val halfHeight = mainViewY.height / 2f
                                    anchorY = abs(mainViewY.scaleY) * halfHeight
                                } else if (atBottom) {
                                    val parentHeight = parentY.height.toFloat()
                                    val halfHeight = mainViewY.height / 2f
                                    // Bottom anchor example: parent height 1000, height 200 and
                                    // scaleY 1 give anchorY 900 and newY 800, so the bottom edge
                                    // sits at 1000.
                                    anchorY = parentHeight - abs(mainViewY.scaleY) * halfHeight
                                } else {
                                    anchorY = parentY.height / 2f
                                }
                                newY = anchorY - mainViewY.height / 2f
                            }
                            val layer = view as? TransformableLayer
                            layer?.translateY(newY)
                        }
                        val rotationDelta = info.rotation
                        val rotatedView: View = if (isWrapper) (view as LayerWrapper).mainView else view
                        // Unsnapped rotation adds the delta and wraps into -180..180, e.g. 170 +
                        // 20 = 190 becomes -170.
                        if (!ViewAlignmentUtils.isRotationSnapped(rotatedView)) {
                            rotation = rotatedView.rotation + rotationDelta
                            if (rotation > 180f) {
                                rotation -= 360f
                            } else if (rotation < -180f) {
                                rotation += 360f
                            }
                        } else if (!(abs(rotationDelta) >= 0.5f)) {
                            // Small turns keep the snapped angle (0, ±90 or 180 degrees)
                            val currentRotation = rotatedView.rotation
                            // A current angle within 0.5 of 0 leaves rotation at its initial 0,
                            // pinning it exactly to 0.
                            if (!(-0.5f <= currentRotation) || !(currentRotation <= 0.5f)) {
                                val offsetFrom90 = abs(rotatedView.rotation) - 90
                                // Within 0.5 of ±90 the sign is kept, e.g. -89.7 becomes -90;
                                // within 0.5 of ±180 the angle becomes 180, even from -179.8; any
                                // other angle stays as it is.
                                if (-0.5f <= offsetFrom90 && offsetFrom90 <= 0.5f) {
                                    rotation = sign(rotatedView.rotation) * 90f
                                } else {
                                    val offsetFrom180 = abs(rotatedView.rotation) - 180
                                    rotation = if (-0.5f <= offsetFrom180 && offsetFrom180 <= 0.5f) {
                                        180f
                                    } else {
                                        rotatedView.rotation
                                    }
                                }
                            }
                        } else {
                            // A turn of 0.5 degrees or more leaves the snap and applies the full
                            // delta with the same wrapping.
                            rotation = rotatedView.rotation + rotationDelta
                            if (rotation > 180f) {
                                rotation -= 360f
                            } else if (rotation < -180f) {
                                rotation += 360f
                            }
                        }
                        val isTransformable = view is TransformableLayer
                        val rotatedLayer = if (isTransformable) view as TransformableLayer else null
                        // Rotation is applied before scale; both are skipped for views that are
                        // not TransformableLayer.
                        rotatedLayer?.rotate(rotation)
                        val scale = info.scale
                        val scaledView: View = if (isWrapper) (view as LayerWrapper).mainView else view
                        // info.scale multiplies the current scale on both axes, e.g. 1.1 on a
                        // scaleX of 2 gives 2.2.
                        val newScaleX = scaledView.scaleX * scale
                        val newScaleY = scaledView.scaleY * scale
                        val scaledLayer = if (isTransformable) view as TransformableLayer else null
                        if (scaledLayer != null) {
                            scaledLayer.applyScaleX(newScaleX)
                            scaledLayer.applyScaleY(newScaleY)
                        }
                    } else {
                        // A side handle is dragged: resize the text layer's width instead of moving it
                        (argument as Ref.BooleanRef).element = true
                        // Only text layers resize; for any other view the flag set above is the
                        // only effect.
                        val textView = view as? TextItemImageView
                        if (textView != null) {
                            // dx is truncated to whole pixels and negated for the left handle, so
                            // dragging either handle outward gives a positive delta.
                            val widthDelta = info.dx.toInt() *
                                (if (leftHandleTouched) -1 else if (layerBoundary.rightHandleTouched) 1 else 0)
                            val textItem = textView.textItem
                            if (textItem != null) {
                                val transformInfo = textView.transformInfo
                                // Width grows by twice the delta and never drops below 40, e.g.
                                // right handle dx 12.7 on width 300 gives 324, and a result under
                                // 40 is clamped to 40.
                                val resized = transformInfo.copy(
                                    imageWidth = max(40, widthDelta * 2 + transformInfo.imageWidth)
                                )
                                val imageWidth = resized.imageWidth
                                val context = textView.context
                                // The text bitmap is re-rendered at the new width before the
                                // resized transform is stored.
                                textView.setWrapperBitmap(TextBitmapRenderer.renderText(textItem, context, imageWidth))
                                textView.setTransform(resized)
                            }
                            // The boundary is refreshed for any text view, even one with no text
                            // item.
                            preview.refreshBoundary(view)
                        }
                    }
                }
                Unit
            }
        }
    }
}
