/*
 * Collects unrelated helpers as static members of an abstract class, whose own instance methods
 * are callbacks left for subclasses. One group reads a zip archive: openZipFile locates the end
 * record and any zip64 record, then reads every central-directory record with
 * readCentralDirectoryEntry, which hands extra fields to readExtraFields. buildEntryTree then
 * turns the kept entries into a path map that includes all parent directories. Other groups keep
 * an editor layer's center as fractions of its parent in EditorCallbackView.initialInfo, adjust
 * TextView padding and line spacing from font metrics, and manage an image cache directory shared
 * by four helpers. The Compose functions open and close composer groups in matched pairs and
 * register a restart lambda after each run. insertBarrier looks up reflective Canvas methods once
 * and keeps them in three companion fields.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE")
package app.util4

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.node.ComposeUiNode
import actions.DismissAction
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import com.facebook.AccessToken
import com.facebook.appevents.j
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.firebase_auth_api.zzaev
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.FacebookAuthCredential
import com.google.firebase.auth.GithubAuthCredential
import com.google.firebase.auth.GoogleAuthCredential
import com.google.firebase.auth.PlayGamesAuthCredential
import com.google.firebase.auth.TwitterAuthCredential
import com.google.firebase.auth.zze
import enhancevideo.CardClickAction
import enhancevideo.EnhanceVideoListViewModel
import enhancevideo.LifecycleEventEffect
import enhancevideo.LifecycleObserverEffect
import enhancevideo.TaskCardClickAction
import enhancevideo.TaskCardContent
import enhancevideo.TaskStatusRestart
import enhancevideo.TaskThumbnailEffect
import enhancevideo.TimeLeftCountdownEffect
import enhancevideo.TimeLeftRestart
import introdialog.ToolIntroContent
import layer.EditorCallbackView
import limiteddeal.LimitedDealCountdown
import loading.LoadingContent
import app.model.BillingPlan
import model.MediaType
import app.model.Service
import model.ServiceBadge
import model.ServiceTier
import screens.LimitedDealRestart
import screens.TaskListRestart
import snapbgeditor.MelvoVanEditorData
import snapbgeditor.MelvoVanEditorState
import ixvelio.app.remove.R
import ixvelio.app.remove.data.LimitedDealConfig
import ixvelio.app.remove.network.model.EnhanceVideoTask
import ixvelio.app.remove.melvovan.screen.editor.common.LayerTransformInfo
import toolintro.ToolIntro
import ui.BillingPlanCardRestart
import ui.ComposableRestart
import ui.TaskItemRestart
import ui.TaskListContent
import videotask.EnhanceVideoTaskViewModel
import widgets.BillingPlanContent
import widgets.ProgressDialogRestart
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.Serializable
import java.io.UnsupportedEncodingException
import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.Stack
import javax.net.ssl.SSLSocket

/**
 * Declares callbacks for subclasses. Only onViewHidden and the two drag-range getters have bodies,
 * so every other member must be implemented. None of the companion helpers below call these
 * instance members.
 */
public abstract class ViewUtils {
    public abstract fun onViewDragStateChanged(state: Int)

    public abstract fun tryCaptureView(viewId: Int, child: View): Boolean

    public open fun onViewHidden(viewId: Int, child: View) {}

    public abstract fun onViewPositionChanged(
        child: View,
        viewLeft: Int,
        viewTop: Int,
    )

    public abstract fun clampViewPositionHorizontal(viewLeft: Int, child: View): Int

    public abstract fun clampViewPositionVertical(viewTop: Int, child: View): Int

    /**
     * Returns 0 for every child unless overridden.
     */
    public open fun getViewHorizontalDragRange(child: View): Int {
        return 0
    }

    /**
     * Returns 0 unless overridden; unlike the horizontal variant it takes no child, so an override
     * cannot vary the value per child through this signature.
     */
    public open fun getViewVerticalDragRange(): Int {
        return 0
    }

    public abstract fun onViewReleased(releasedChild: View, xVelocity: Float, yVelocity: Float)

    public companion object {
        // Wraps each annotation in its own jo.c_2, keeping array order, into a list presized to
        // the array length; an empty array gives an empty list.
        @JvmStatic
        public fun wrapAnnotations(annotations: Array<Annotation>): ArrayList<jo.c_2> {
            val result = ArrayList<jo.c_2>(annotations.size)
            for (annotation in annotations) result.add(jo.c_2(annotation))
            return result
        }

        // Casts measureScope to h2.t0_2, so any other type, including null, fails with a cast
        // exception. isPlacedNode is evaluated once for the layout node from w0(), and the same
        // choice holds for every child: l() when placed, m() otherwise. The loop bound comes from
        // the vector's c field, and each element is fetched through children.get.
        @JvmStatic
        public fun getMeasurableChildren(measureScope: f2.p_2?): ArrayList<Any?> {
            val layoutNode = (measureScope as h2.t0_2).w0()
            val placed = isPlacedNode(layoutNode)
            val children = layoutNode.p() as y0.a_2
            val vector: y0.d_2 = children.a
            val result = ArrayList<Any?>(vector.c)
            val size = vector.c
            for (index in 0 until size) {
                val child = children.get(index) as h2.g0_2
                result.add(if (placed) child.l() else child.m())
            }
            return result
        }

        // Formats in base 16 with no padding: 255 gives "0xff" and 16 gives "0x10". A negative
        // value keeps its minus sign after the prefix, so -1 gives "0x-1".
        @JvmStatic
        public fun toHexString(i: Int): String {
            return "0x" + Integer.toString(i, 16)
        }

        // Builds the cache path under the files directory of the object returned by v8.f_2.R(),
        // and creates the directory chain if it is missing. The result of mkdirs is not checked.
        // The returned path ends with a slash, so createTempPngFile can append a file name
        // directly.
        @JvmStatic
        public fun getImageCacheDir(): String {
            val path = v8.f_2.R().filesDir.absolutePath + "/images/snap_bg_home_cache/"
            val f = File(path)
            if (!f.exists()) {
                f.mkdirs()
            }
            return path
        }

        // Looks up the resource entry name for view.id and discards it. Any Exception thrown by
        // the lookup is caught, for example for an id that has no resource entry, so no Exception
        // leaves this method.
        @JvmStatic
        public fun safeGetResourceName(view: View) {
            try {
                view.context.resources.getResourceEntryName(view.id)
            } catch (e: Exception) {
            }
        }

        // On API 28 and higher the params come straight from androidx.core.widget.o_2.c. Below
        // that, the params are built from a copy of the view's paint, its break strategy and
        // hyphenation frequency, and a text direction heuristic. The heuristic starts at
        // FIRSTSTRONG_LTR and is chosen as shown below.
        @JvmStatic
        public fun createPrecomputedParams(view: AppCompatTextView): c4.e_2 {
            val sdkInt = Build.VERSION.SDK_INT
            if (sdkInt >= 28) {
                return c4.e_2(androidx.core.widget.o_2.c(view))
            }
            val textPaint = TextPaint(view.paint)
            var direction: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
            val breakStrategy = androidx.core.widget.m_2.a(view)
            val hyphenationFrequency = androidx.core.widget.m_2.d(view)
            // A password transformation forces LTR, whatever the layout or text direction.
            if (view.transformationMethod is PasswordTransformationMethod) {
                direction = TextDirectionHeuristics.LTR
            } else if (sdkInt >= 28 && (view.inputType and 0xf) == 3) {
                val digitFirstChar =
                    androidx.core.widget.o_2.b(androidx.core.widget.n_2.a(view.textLocale))[0].codePointAt(0)
                val digitDirection = Character.getDirectionality(digitFirstChar)
                direction = if (digitDirection != Character.DIRECTIONALITY_RIGHT_TO_LEFT &&
                    digitDirection != Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC
                ) {
                    TextDirectionHeuristics.LTR
                } else {
                    TextDirectionHeuristics.RTL
                }
            } else {
                // Each explicit text direction maps to its matching heuristic. Any other value,
                // such as inherit, becomes FIRSTSTRONG_RTL only when the layout direction is RTL;
                // otherwise the FIRSTSTRONG_LTR default stays.
                val isRtl = view.layoutDirection == View.LAYOUT_DIRECTION_RTL
                when (view.textDirection) {
                    TextView.TEXT_DIRECTION_ANY_RTL -> direction = TextDirectionHeuristics.ANYRTL_LTR
                    TextView.TEXT_DIRECTION_LTR -> direction = TextDirectionHeuristics.LTR
                    TextView.TEXT_DIRECTION_RTL -> direction = TextDirectionHeuristics.RTL
                    TextView.TEXT_DIRECTION_LOCALE -> direction = TextDirectionHeuristics.LOCALE
                    // FIRST_STRONG_LTR is already the starting value, so it needs no assignment.
                    TextView.TEXT_DIRECTION_FIRST_STRONG_LTR -> {}
                    TextView.TEXT_DIRECTION_FIRST_STRONG_RTL -> direction = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    else ->
                        if (isRtl) {
                            direction = TextDirectionHeuristics.FIRSTSTRONG_RTL
                        }
                }
            }
            return c4.e_2(textPaint, direction, breakStrategy, hyphenationFrequency)
        }

        // Copies the view's rotation and scales. The center point from com.bumptech.glide.e_2.v is
        // divided by the parent size to give fractions: a center of (300, 200) in a 600 by 400
        // parent gives 0.5 and 0.5. The view and parent widths and the view height are passed as
        // raw pixels. Under float division, a parent of width or height 0 makes the matching
        // fraction Infinity or NaN.
        @JvmStatic
        fun computeLayerTransform(info: EditorCallbackView): LayerTransformInfo {
            val center = com.bumptech.glide.e_2.v(info.view)
            val viewWidth = info.parentView.width.toFloat()
            val viewHeight = info.parentView.height.toFloat()
            val rotation = info.view.rotation
            val scaleX = info.view.scaleX
            val scaleY = info.view.scaleY
            return LayerTransformInfo(
                rotation,
                scaleX,
                scaleY,
                center.x / viewWidth,
                center.y / viewHeight,
                info.view.width,
                info.parentView.width,
                info.view.height
            )
        }

        // True exactly when annotations.a returns a non-null value for fqName.
        @JvmStatic
        public fun hasAnnotationFor(annotations: eo.h_2, fqName: bp.c_2): Boolean =
            annotations.a(fqName) != null

        // 64-bit FNV-1a hash of the characters
        @JvmStatic
        public fun fnvHash(str: CharSequence?): Long {
            // A null input hashes to 0L. An empty string instead returns the starting value below
            // unchanged, so null and "" give different results.
            when (str) {
                null -> return 0L
            }
            // Each character code is XORed in and then multiplied by the 64-bit prime. The
            // multiplication wraps on Long overflow, which the hash depends on.
            var hash = -0x340d631b7bdddcdbL
            for (i in 0 until str.length) {
                hash = hash xor str[i].code.toLong()
                hash *= 0x100000001b3L
            }
            return hash

        }

        // Collects every m8.c_2 whose a field equals featureName. It returns true as soon as any
        // of them reports true from a() or b(), and false when all report false.
        @JvmStatic
        public fun isFeatureEnabled(featureName: String): Boolean {
            // reading a field of m8.t_2 makes sure that class is initialized first
            m8.t_2.a
            val features = Collections.unmodifiableSet(m8.c_2.c)
            val exposed = HashSet<m8.l_2>()
            // Several entries can share a name, which is why matches go into a set instead of
            // stopping at the first.
            for (feature in features) {
                if ((feature as m8.c_2).a == featureName) {
                    exposed.add(feature)
                }
            }
            // A name with no match is an error, not a false result, so callers must pass only
            // names present in m8.c_2.c.
            if (exposed.isEmpty()) {
                throw RuntimeException("Unknown feature $featureName")
            }
            for (exposedFeature in exposed) {
                val feature = exposedFeature as m8.c_2
                if (feature.a() || feature.b()) {
                    return true
                }
            }
            return false
        }

        // Maps the value from w.i_2.d for node.x.c: 0 and 2 give false, 1 and 3 give true, and 4
        // defers to the parent. Any other value throws ab.h0_2.
        @JvmStatic
        public fun isPlacedNode(node: h2.g0_2): Boolean {
            return when (w.i_2.d(node.x.c)) {
                0 -> false
                1 -> true
                2 -> false
                3 -> true
                4 -> {
                    // For case 4 the answer comes from the nearest ancestor whose value is not 4,
                    // found by recursion. A node in that case with no parent throws
                    // IllegalArgumentException.
                    val parent = node.s() ?: throw IllegalArgumentException("no parent for idle node")
                    isPlacedNode(parent)
                }
                else -> throw ab.h0_2(false, 20)
            }
        }

        // Builds a POST to "me/staging_resources" whose bundle holds one "file" entry. The entry
        // is a ParcelableResourceWithMimeType, made from an opened descriptor for file URIs or
        // from the URI itself for content URIs. Schemes are compared case-insensitively, so "FILE"
        // counts as a file URI. Nothing is sent here; the caller runs the returned
        // com.facebook.x_2, and callback is passed through unchanged.
        @JvmStatic
        @Throws(FileNotFoundException::class)
        public fun createStagingResourceRequest(
            accessToken: AccessToken?,
            imageUri: Uri,
            callback: com.facebook.internal.r0?,
        ): com.facebook.x_2 {
            val file = imageUri.path
            val isLocalFile = "file".equals(imageUri.scheme, true)
            // A file URI whose path is null does not take this branch. It then fails the content
            // check too and ends in the exception below.
            return if (isLocalFile && file != null) {
                // Local File
                val descriptor =
                    ParcelFileDescriptor.open(
                        File(file),
                        ParcelFileDescriptor.MODE_READ_ONLY
                    )
                val resourcePart = com.facebook.`GraphRequest$ParcelableResourceWithMimeType`(descriptor)
                val parameters = Bundle(1)
                parameters.putParcelable("file", resourcePart)
                com.facebook.x_2(
                    accessToken,
                    "me/staging_resources",
                    parameters,
                    com.facebook.b0_2.POST,
                    callback
                )
            } else if ("content".equals(imageUri.scheme, true)) {
                val resourcePart = com.facebook.`GraphRequest$ParcelableResourceWithMimeType`(imageUri)
                val parameters = Bundle(1)
                parameters.putParcelable("file", resourcePart)
                com.facebook.x_2(
                    accessToken,
                    "me/staging_resources",
                    parameters,
                    com.facebook.b0_2.POST,
                    callback
                )
            } else {
                // Any scheme other than file or content, including a null scheme, is rejected with
                // com.facebook.l_2.
                throw com.facebook.l_2(
                    "The image Uri must be either a file:// or content:// Uri"
                )
            }
        }

        // Opens zipPath through fileSystem and finds the end record by scanning backwards. When a
        // zip64 locator is found, the entry count and directory offset are replaced with the zip64
        // ones. Every central-directory record is then read, those accepted by or.f_2.d are kept,
        // and an nr.m0_2 is returned over the map from buildEntryTree. Each source is closed
        // before the next step starts. On any failure the file handle is closed, any close failure
        // is handed to uo.l_2.b with the original error, and the original error is rethrown.
        @JvmStatic
        @Throws(IOException::class)
        public fun openZipFile(fileSystem: nr.n_2, zipPath: nr.z_2): nr.m0_2 {
            val predicate = or.f_2.d
            val fileHandle = fileSystem.g(zipPath)
            val zipFileSystem = try {
                // The first candidate offset is 22 bytes before the end, so a file shorter than 22
                // bytes is rejected before any read.
                var scanOffset = fileHandle.a() - 22
                if (scanOffset < 0L) {
                    throw IOException("not a zip: size=" + fileHandle.a())
                }
                // The scan moves back one byte per attempt, at most 65536 bytes past the first
                // candidate and never below 0. For a 100-byte file it tries offsets 78 down to 0;
                // for a 1,000,000-byte file it tries 999978 down to 934442.
                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                var recordSource: nr.d0_2? = null
                var diskNumber = 0
                var diskWithCentralDir = 0
                var entryCount = 0L
                var totalEntryCount: Short = 0
                do {
                    val source = v8.f_2.n(fileHandle.b(scanOffset))
                    try {
                        // The four 16-bit fields are read only when the signature matches, each
                        // masked to an unsigned value except totalEntryCount, which is masked
                        // later. That source is then kept open as recordSource; a source that does
                        // not match is closed before stepping back.
                        if (source.readIntLe() == 101010256) {
                            diskNumber = source.readShortLe().toInt() and 0xffff
                            diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                            entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                            totalEntryCount = source.readShortLe()
                            recordSource = source
                        }
                    } catch (e: Throwable) {
                        source.close()
                        throw e
                    }
                    // Breaking here leaves scanOffset at the record's position, which the zip64
                    // locator lookup below depends on.
                    if (recordSource != null) break
                    source.close()
                    scanOffset += -1L
                } while (scanOffset >= stopOffset)
                val record = recordSource
                    ?: throw IOException("not a zip: end of central directory signature not found")

                var commentByteCount = 0
                var eocdRecord = try {
                    // Differing entry counts or a nonzero disk field cause rejection with the
                    // "spanned" message, so only single-disk archives get past this point.
                    if (entryCount != (totalEntryCount.toInt() and 0xffff).toLong() ||
                        diskNumber != 0 || diskWithCentralDir != 0
                    ) {
                        throw IOException("unsupported zip: spanned")
                    }
                    // Four bytes are skipped. The directory offset is read as an unsigned 32-bit
                    // value, so offsets at or above 2^31 stay positive.
                    record.skip(4L)
                    val centralDirectoryOffset = 0xffffffffL and record.readIntLe().toLong()
                    commentByteCount = record.readShortLe().toInt() and 0xffff
                    val eocd = or.d_2(entryCount, centralDirectoryOffset, commentByteCount)
                    // The comment text is read only to consume it and is then dropped. Its length
                    // is kept, because the zip64 record built below reuses it.
                    record.readUtf8(commentByteCount.toLong())
                    eocd
                } catch (e: Throwable) {
                    record.close()
                    throw e
                }
                // The record source is closed on the success path too, before any other read of
                // the file starts.
                record.close()

                // The locator is looked for 20 bytes before the end record. When that offset is
                // not above 0, the values from the plain record are used as they are.
                val zip64LocatorOffset = scanOffset - 20
                if (zip64LocatorOffset > 0L) {
                    val locatorSource = v8.f_2.n(fileHandle.b(zip64LocatorOffset))
                    try {
                        if (locatorSource.readIntLe() == 117853008) {
                            val diskWithZip64Record = locatorSource.readIntLe()
                            val zip64RecordOffset = locatorSource.readLongLe()
                            // The locator's last int must be 1 and its disk field 0; anything else
                            // is rejected as spanned.
                            if (locatorSource.readIntLe() != 1 || diskWithZip64Record != 0) {
                                throw IOException("unsupported zip: spanned")
                            }
                            val zip64Source = v8.f_2.n(fileHandle.b(zip64RecordOffset))
                            val zip64Record = try {
                                val signature = zip64Source.readIntLe()
                                // A locator that points at something without the expected
                                // signature is a hard error, not a fallback to the plain record.
                                if (signature != 101075792) {
                                    throw IOException(
                                        "bad zip: expected " + toHexString(101075792) +
                                            " but was " + toHexString(signature)
                                    )
                                }
                                zip64Source.skip(12L)
                                val zip64DiskNumber = zip64Source.readIntLe()
                                val zip64DiskWithCentralDir = zip64Source.readIntLe()
                                val zip64EntryCount = zip64Source.readLongLe()
                                // The two 64-bit counts must match and both disk fields must be 0.
                                // Twelve bytes are skipped before the disk fields, and eight
                                // before the directory offset.
                                if (zip64EntryCount != zip64Source.readLongLe() || zip64DiskNumber != 0 ||
                                    zip64DiskWithCentralDir != 0
                                ) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                zip64Source.skip(8L)
                                val zip64CentralDirectoryOffset = zip64Source.readLongLe()
                                // The zip64 record supplies 64-bit entry count and directory
                                // offset but keeps the comment length read from the plain record.
                                or.d_2(zip64EntryCount, zip64CentralDirectoryOffset, commentByteCount)
                            } catch (e: Throwable) {
                                try {
                                    zip64Source.close()
                                } catch (closeFailure: Throwable) {
                                    uo.l_2.b(e, closeFailure)
                                }
                                throw e
                            }
                            zip64Source.close()
                            // eocdRecord is replaced only when the locator signature matched;
                            // otherwise the plain record's values stay.
                            eocdRecord = zip64Record
                        }
                    } catch (e: Throwable) {
                        try {
                            locatorSource.close()
                        } catch (closeFailure: Throwable) {
                            uo.l_2.b(e, closeFailure)
                        }
                        throw e
                    }
                    locatorSource.close()
                }

                val entries = ArrayList<or.h_2>()
                // Reading starts at the directory offset c and takes b records in a row. A count
                // of 0 reads nothing, and the tree then holds only the root.
                val entrySource = v8.f_2.n(fileHandle.b(eocdRecord.c))
                try {
                    val count = eocdRecord.b
                    var index = 0L
                    while (index < count) {
                        val entry = readCentralDirectoryEntry(entrySource)
                        // An entry whose h value is not below the directory offset is rejected, as
                        // the message states, before the predicate is consulted.
                        if (entry.h >= eocdRecord.c) {
                            throw IOException("bad zip: local file header offset >= central directory offset")
                        }
                        // Entries the predicate rejects are still read in full, so the source
                        // stays aligned on the next record.
                        if (predicate.invoke(entry) as Boolean) {
                            entries.add(entry)
                        }
                        index += 1L
                    }
                } catch (e: Throwable) {
                    try {
                        entrySource.close()
                    } catch (closeFailure: Throwable) {
                        uo.l_2.b(e, closeFailure)
                    }
                    throw e
                }
                entrySource.close()
                // Only the kept entries reach buildEntryTree, so parents of rejected entries
                // appear only if a kept entry needs them.
                val entryMap = buildEntryTree(entries)
                nr.m0_2(zipPath, fileSystem, entryMap)
            } catch (e: Throwable) {
                try {
                    fileHandle.close()
                } catch (closeFailure: Throwable) {
                    uo.l_2.b(e, closeFailure)
                }
                throw e
            }
            // On the success path a failure to close the handle is ignored, because the entries
            // have already been read into entryMap.
            try {
                fileHandle.close()
            } catch (ignored: Throwable) {
            }
            return zipFileSystem
        }

        // Returns null for an empty stack. A null stored on top also gives null, so the two cases
        // cannot be told apart from the result.
        @JvmStatic
        public fun peekOrNull(stack: Stack<Any?>): Any? {
            return if (stack.isEmpty()) null else stack.peek()
        }

        // Stores value under key with the typed Bundle setter for its runtime type. Boxed types
        // with no branch of their own, such as Double, fall through to putSerializable. A null
        // value matches no branch and throws IllegalStateException.
        @JvmStatic
        public fun putBundleValue(bundle: Bundle, key: String, value: Any?) {
            // Branch order matters because the types overlap. String is tested before
            // CharSequence, so other CharSequences such as spans use putCharSequence. ByteArray
            // and CharArray come before Serializable, and Bundle before Parcelable, so each gets
            // its specific setter.
            when (value) {
                is Boolean -> bundle.putBoolean(key, value)
                is String -> bundle.putString(key, value)
                is Int -> bundle.putInt(key, value)
                is Short -> bundle.putShort(key, value)
                is Long -> bundle.putLong(key, value)
                is Byte -> bundle.putByte(key, value)
                is ByteArray -> bundle.putByteArray(key, value)
                is Char -> bundle.putChar(key, value)
                is CharArray -> bundle.putCharArray(key, value)
                is CharSequence -> bundle.putCharSequence(key, value)
                is Float -> bundle.putFloat(key, value)
                is Bundle -> bundle.putBundle(key, value)
                is Parcelable -> bundle.putParcelable(key, value)
                is Serializable -> bundle.putSerializable(key, value)
                else -> throw IllegalStateException("Type of property $key is not supported")
            }
        }

        // Reads one central-directory record from the current position and leaves the source just
        // past its comment, so openZipFile can call it repeatedly. Lengths, sizes, CRC and offset
        // are masked to unsigned values. Both sizes and the offset sit in kotlin.jvm.internal.a0_2
        // holders that are passed to the or.j callback, and their a values are read only after
        // readExtraFields returns.
        @JvmStatic
        @Throws(IOException::class)
        public fun readCentralDirectoryEntry(source: nr.d0_2): or.h_2 {
            val sig = source.readIntLe()
            if (sig != 33639248) {
                throw IOException("bad zip: expected ${toHexString(33639248)} but was ${toHexString(sig)}")
            }
            source.skip(4L)
            val bitFlag = source.readShortLe()
            val bitFlagValue = bitFlag.toInt() and 0xffff
            // An archive with bit 0 of the general-purpose flag set is rejected; other flag bits
            // are accepted.
            if ((bitFlag.toInt() and 1) != 0) {
                throw IOException("unsupported zip: general purpose bit flag=" + toHexString(bitFlagValue))
            }
            val compressionMethod = source.readShortLe().toInt() and 0xffff
            val time = source.readShortLe().toInt() and 0xffff
            val date = source.readShortLe().toInt() and 0xffff
            val crc = source.readIntLe().toLong() and 0xffffffffL
            val compressedSize = kotlin.jvm.internal.a0_2()
            compressedSize.a = source.readIntLe().toLong() and 0xffffffffL
            val size = kotlin.jvm.internal.a0_2()
            size.a = source.readIntLe().toLong() and 0xffffffffL
            val nameSize = source.readShortLe().toInt() and 0xffff
            val extraSize = source.readShortLe().toInt() and 0xffff
            val commentSize = source.readShortLe().toInt() and 0xffff
            // Eight bytes are skipped between the comment length and the local-header offset.
            source.skip(8L)
            val offset = kotlin.jvm.internal.a0_2()
            offset.a = source.readIntLe().toLong() and 0xffffffffL
            val name = source.readUtf8(nameSize.toLong())
            // A name containing a NUL character is rejected, as the message states. The check runs
            // before the extra fields are read.
            if (eq.h_2.O(name, '\u0000')) {
                throw IOException("bad zip: filename contains 0x00")
            }
            // Each 32-bit field holding 4294967295 needs 8 bytes in a zip64 extra field. With size
            // and offset both at that value and compressedSize not, the requirement is 8 + 8 = 16.
            // With none at that value it is 0.
            var zip64ExtraSize = if (size.a == 4294967295L) 8L else 0L
            if (compressedSize.a == 4294967295L) {
                zip64ExtraSize += 8L
            }
            val requiredZip64ExtraSize = if (offset.a == 4294967295L) zip64ExtraSize + 8 else zip64ExtraSize
            val modifiedTime = kotlin.jvm.internal.b0_2<Long?>()
            val accessedTime = kotlin.jvm.internal.b0_2<Long?>()
            val createdTime = kotlin.jvm.internal.b0_2<Long?>()
            val hasZip64Extra = kotlin.jvm.internal.w_2()
            // The extra fields are consumed here, before the comment, because that is their order
            // in the record. The callback receives the holders for sizes, offset, timestamps and
            // the zip64 flag.
            readExtraFields(
                source,
                extraSize,
                or.j(
                    hasZip64Extra, requiredZip64ExtraSize, size, source, compressedSize, offset,
                    modifiedTime, accessedTime, createdTime
                )
            )
            // When any field needed zip64 data, the callback must have set hasZip64Extra.a. An
            // entry where it did not is rejected.
            if (requiredZip64ExtraSize > 0L && !hasZip64Extra.a) {
                throw IOException("bad zip: zip64 extra required but absent")
            }
            // The comment is read last, which leaves the source at the start of the next record.
            val comment = source.readUtf8(commentSize.toLong())
            val canonicalPath = jx.b_2.k("/", false).d(name)
            val isDirectory = eq.p_2.C(name, "/", false)
            return or.h_2(
                canonicalPath, isDirectory, comment, crc, compressedSize.a, size.a, compressionMethod, offset.a,
                date, time, modifiedTime.a, accessedTime.a, createdTime.a, 57344
            )
        }

        // Walks extraLength bytes as a series of (id, dataSize) headers and calls block once per
        // field. Whatever the block leaves unread in a field is skipped, so the block may ignore
        // ids it does not handle. The loop ends only when exactly extraLength bytes are consumed,
        // so a length of 0 makes no calls.
        @JvmStatic
        @Throws(IOException::class)
        public fun readExtraFields(source: nr.d0_2, extraLength: Int, block: (Int, Long) -> Unit) {
            var extra = extraLength.toLong()
            while (extra != 0L) {
                // Fewer than 4 bytes left cannot hold another field header, which is treated as
                // truncation.
                if (extra < 4L) {
                    throw IOException("bad zip: truncated header in extra field")
                }
                val id = source.readShortLe().toInt() and 0xffff
                val dataSize = source.readShortLe().toLong() and 0xffffL
                val remaining = extra - 4
                // A declared dataSize larger than the bytes left in the extra area is rejected
                // before the block sees it.
                if (remaining < dataSize) {
                    throw IOException("bad zip: truncated value in extra field")
                }
                // source.require buffers the whole field first, so the drop in buffer.b during the
                // block measures exactly what the block consumed.
                source.require(dataSize)
                val buffer = source.b
                val sizeBefore = buffer.b
                block.invoke(id, dataSize)
                // unread is dataSize minus the bytes consumed. A block that reads 8 bytes of a
                // 12-byte field leaves 4 to skip. Reading past the field gives a negative value,
                // which is rejected.
                val unread = buffer.b + dataSize - sizeBefore
                if (unread < 0L) {
                    throw IOException("unsupported zip: too many bytes processed for $id")
                }
                if (unread > 0L) {
                    buffer.skip(unread)
                }
                // Example: extraLength 12 with one field of dataSize 8 leaves remaining 8 after
                // the header. After the field, extra is 0 and the loop ends.
                extra = remaining - dataSize
            }
        }

        // Checks a local file header's signature and flag, then steps over the header through its
        // extra field. With no central entry it only skips and returns null. Otherwise the extra
        // fields go to the or.i_2 callback with three b0_2 holders. The result copies the central
        // entry's fields a through m and adds the three holder values.
        @JvmStatic
        public fun readLocalHeader(source: nr.d0_2, centralEntry: or.h_2?): or.h_2? {
            val sig = source.readIntLe()
            if (sig != 67324752) {
                throw IOException("bad zip: expected ${toHexString(67324752)} but was ${toHexString(sig)}")
            }
            // Two bytes are skipped before the flag and 18 after it, which reaches the name and
            // extra lengths. The name itself is skipped, since the central entry already holds it.
            source.skip(2L)
            val bitFlag = source.readShortLe()
            val bitFlagValue = bitFlag.toInt() and 0xffff
            if ((bitFlag.toInt() and 1) != 0) {
                throw IOException("unsupported zip: general purpose bit flag=" + toHexString(bitFlagValue))
            }
            source.skip(18L)
            val fileNameLength = source.readShortLe().toLong() and 0xffffL
            val extraSize = source.readShortLe().toInt() and 0xffff
            source.skip(fileNameLength)
            // A null centralEntry still consumes the extra field, so the source ends at the same
            // position on both paths.
            if (centralEntry == null) {
                source.skip(extraSize.toLong())
                return null
            }
            val modifiedTime = kotlin.jvm.internal.b0_2<Int?>()
            val accessedTime = kotlin.jvm.internal.b0_2<Int?>()
            val createdTime = kotlin.jvm.internal.b0_2<Int?>()
            // The local header's own sizes and offset are not read; only the timestamp holders are
            // filled from its extra fields.
            readExtraFields(source, extraSize, or.i_2(source, modifiedTime, accessedTime, createdTime))
            return or.h_2(
                centralEntry.a, centralEntry.b, centralEntry.c, centralEntry.d, centralEntry.e, centralEntry.f,
                centralEntry.g, centralEntry.h, centralEntry.i, centralEntry.j, centralEntry.k, centralEntry.l,
                centralEntry.m, modifiedTime.a, accessedTime.a, createdTime.a
            )
        }

        // Reverses the fractions stored by computeLayerTransform or updateViewPivot: it places the
        // view's left and top edges so that its center sits at centerX times parentWidth and
        // centerY times parentHeight. With centerX 0.5, parentWidth 600 and imageWidth 200, x is
        // 300 - 100 = 200.
        @JvmStatic
        public fun setViewCenterPosition(
            info: EditorCallbackView,
            imageWidth: Int,
            imageHeight: Int,
            parentWidth: Int,
            parentHeight: Int
        ) {
            info.view.x = info.initialInfo.centerX * parentWidth - imageWidth * 0.5f
            info.view.y = info.initialInfo.centerY * parentHeight - imageHeight * 0.5f
        }

        // The value is first passed to j.b. On API 28 and higher the setting is delegated to
        // androidx.core.widget.o_2.d. Below that, only the top padding is changed, and only when
        // it has to grow.
        @JvmStatic
        public fun setFirstBaselineToTopHeight(view: TextView, firstBaselineToTopHeight: Int) {
            j.b(firstBaselineToTopHeight)

            if (Build.VERSION.SDK_INT >= 28) {
                androidx.core.widget.o_2.d(view, firstBaselineToTopHeight)
            } else {
                var metrics = view.paint.fontMetricsInt
                val top =
                    if (view.includeFontPadding) {
                        metrics.top
                    } else {
                        metrics.ascent
                    }
                // metrics.top and ascent are negative, so the padding is the requested height
                // minus the font's reach above the baseline. With top -20 and a request of 30 the
                // padding becomes 10; a request of 20 or less leaves the padding unchanged.
                if (firstBaselineToTopHeight > Math.abs(top)) {
                    view.setPadding(
                        view.paddingLeft,
                        firstBaselineToTopHeight + top,
                        view.paddingRight,
                        view.paddingBottom
                    )
                }
            }
        }

        // Has no API-level branch; it always works through bottom padding. The bottom reach is
        // bottom when includeFontPadding is on and descent otherwise.
        @JvmStatic
        public fun setLastBaselineToBottomHeight(view: TextView, lastBaselineToBottomHeight: Int) {
            j.b(lastBaselineToBottomHeight)

            val metrics = view.paint.fontMetricsInt
            val bottom =
                if (view.includeFontPadding) {
                    metrics.bottom
                } else {
                    metrics.descent
                }
            // bottom and descent are positive, so the padding is the request minus the font's
            // reach below the baseline. With bottom 6 and a request of 16 the bottom padding
            // becomes 10.
            if (lastBaselineToBottomHeight > Math.abs(bottom)) {
                view.setPadding(
                    view.paddingLeft,
                    view.paddingTop,
                    view.paddingRight,
                    lastBaselineToBottomHeight - bottom
                )
            }
        }

        // getFontMetricsInt(null) returns the font's recommended line spacing. The difference
        // becomes extra spacing with a multiplier of 1: a spacing of 32 and a request of 40 add 8.
        // A request below the font spacing gives negative extra spacing. An equal value leaves the
        // line spacing unchanged.
        @JvmStatic
        public fun setLineHeightPx(view: TextView, lineHeight: Int) {
            j.b(lineHeight)

            val currentLineHeight = view.paint.getFontMetricsInt(null)
            if (lineHeight != currentLineHeight) {
                view.setLineSpacing((lineHeight - currentLineHeight).toFloat(), 1f)
            }
        }

        @JvmStatic
        public fun updateViewPivot(info: EditorCallbackView, px: Float?, py: Float?) {
            // Returns while the parent has no width or height, since the center is divided by its
            // size.
            if (info.parentView.width == 0 || info.parentView.height == 0) return
            var x = px
            var y = py
            if (x != null) {
                // px is the view's left edge, so adding half the width gives its center before
                // dividing: px 100, width 200 and parent width 600 give 200 / 600, about 0.333.
                // Each axis is copied into initialInfo separately, so a null px or py leaves that
                // axis unchanged.
                x = (x + info.view.width / 2f) / info.parentView.width.toFloat()
                info.initialInfo = info.initialInfo.copy(centerX = x)
            }
            if (y != null) {
                y = (y + info.view.height / 2f) / info.parentView.height.toFloat()
                info.initialInfo = info.initialInfo.copy(centerY = y)
            }
        }

        // Bit 1 of flag discards px and bit 2 discards py before the values are passed to
        // info.updateViewPivot. A flag of 3 passes two nulls, and a flag of 0 passes both values
        // unchanged.
        @JvmStatic
        fun updateViewPivotWithDefaults(
            info: EditorCallbackView,
            px: Float?,
            py: Float?,
            flag: Int
        ) {
            val px_ = px.takeIf { (flag and 1) == 0 }
            val py_ = py.takeIf { (flag and 2) == 0 }
            info.updateViewPivot(px_, py_)
        }

        // Stores info as initialInfo first and then applies rotation and both scales to the view.
        // Position is not touched here, so the center fractions in info take effect only when
        // setViewCenterPosition or layout code uses initialInfo.
        @JvmStatic
        public fun applyLayerTransform(callback: EditorCallbackView, info: LayerTransformInfo) {
            callback.initialInfo = info
            callback.view.rotation = info.rotation
            callback.view.scaleX = info.scaleX
            callback.view.scaleY = info.scaleY
            callback.view.requestLayout()
        }

        // Copies the editor data into a MelvoVanEditorState, reordering the fields into the
        // constructor's argument order.
        @JvmStatic
        public fun toEditorState(data: MelvoVanEditorData): MelvoVanEditorState {
            // A null template throws a NullPointerException here, before any other field is read.
            val template = data.template!!
            val adjustment = data.adjustment
            val items = data.items
            val layout = data.layout
            val valueX = data.valueX
            val valueY = data.valueY
            val settings = data.settings
            val effect = data.effect
            return MelvoVanEditorState(layout, template, valueX, valueY, settings, effect, adjustment, items)
        }

        // Always throws UnsupportedOperationException with no message.
        @JvmStatic
        public fun throwUnsupported() {
            throw UnsupportedOperationException()
        }

        // Undoes wrapActionModeCallback: on API 26 and higher an androidx.core.widget.p_2 is
        // replaced by its a field. Anything else, including null, is returned as given.
        @JvmStatic
        public fun unwrapActionModeCallback(actionCallback: ActionMode.Callback?): ActionMode.Callback? {
            if (actionCallback is androidx.core.widget.p_2 && Build.VERSION.SDK_INT >= 26) {
                return actionCallback.a
            }
            return actionCallback
        }

        // Throws ab.h0_2 built from bc.n_2.J(message, value) when condition is false. message and
        // value are used only on that path.
        @JvmStatic
        public fun checkState(value: Any?, message: String, condition: Boolean) {
            if (!condition) {
                throw ab.h0_2(bc.n_2.J(message, value), false, 11)
            }
        }

        // Wraps the callback in androidx.core.widget.p_2 with the view, but only on API 26 and 27.
        // A callback that is null or already wrapped is returned unchanged, so calling this twice
        // does not wrap twice.
        @JvmStatic
        public fun wrapActionModeCallback(
            actionCallback: ActionMode.Callback?,
            view: TextView
        ): ActionMode.Callback? {
            return when {
                Build.VERSION.SDK_INT in 26..27 && actionCallback !is androidx.core.widget.p_2 &&
                    actionCallback != null -> androidx.core.widget.p_2(
                    actionCallback,
                    view
                )
                else -> actionCallback
            }
        }


        // Joins the two values with a colon, encodes them as ISO-8859-1, and prefixes the result
        // of nr.a_2.b over the bytes from nr.l_2.k with "Basic ". Characters outside ISO-8859-1
        // are replaced during encoding, not rejected.
        @JvmStatic
        fun basicAuthHeader(username: String, password: String): String {
            return try {
                val utf8 = username + ":" + password
                val utf8Bytes = utf8.toByteArray(charset("ISO-8859-1"))
                "Basic " + nr.a_2.b(nr.l_2.k(utf8Bytes).a)
            } catch (e: UnsupportedEncodingException) {
                throw AssertionError()
            }
        }

        // Returns null on runtimes whose java.specification.version parses to 9 or more. Otherwise
        // it looks up the Jetty ALPN classes through the bootstrap class loader, since the loader
        // argument is null. It returns their put, get and remove methods with the two provider
        // classes, or null when any class or method is missing.
        @JvmStatic
        public fun getAlpnProvider(): hr.j? {
            val jdkMajorVersion = System.getProperty("java.specification.version", "unknown")
            try {
                // A value such as "1.8", or the "unknown" default, fails toInt. The exception is
                // swallowed and the ALPN lookup is tried anyway.
                if (jdkMajorVersion.toInt() >= 9) return null
            } catch (e: NumberFormatException) {
            }

            try {
                val alpnClass = Class.forName("org.eclipse.jetty.alpn.ALPN", true, null)
                val providerClass =
                    Class.forName(
                        "org.eclipse.jetty.alpn.ALPN\$Provider", true, null
                    )
                val clientProviderClass =
                    Class.forName(
                        "org.eclipse.jetty.alpn.ALPN\$ClientProvider", true, null
                    )
                val serverProviderClass =
                    Class.forName(
                        "org.eclipse.jetty.alpn.ALPN\$ServerProvider", true, null
                    )
                return hr.j(
                    alpnClass.getMethod("put", SSLSocket::class.java, providerClass),
                    alpnClass.getMethod("get", SSLSocket::class.java),
                    alpnClass.getMethod("remove", SSLSocket::class.java),
                    clientProviderClass, serverProviderClass
                )
            } catch (ignored: ClassNotFoundException) {
            } catch (ignored: NoSuchMethodException) {
            }

            return null
        }

        // Maps each supported credential subtype to a zzaev whose provider string is fixed per
        // type, passing tenantId through in every case. Each branch takes different fields of the
        // credential. A zze returns its d field when that is non-null and otherwise builds a zzaev
        // from its own fields.
        @JvmStatic
        public fun toProviderCredential(
            credential: AuthCredential,
            tenantId: String?
        ): zzaev {
            Preconditions.checkNotNull(credential)
            // The specific types are tested before the zze check. An object that matches none of
            // them and is not a zze is rejected with IllegalArgumentException.
            return when (credential) {
                is GoogleAuthCredential -> {
                    Preconditions.checkNotNull(credential)
                    zzaev(credential.a, credential.b, "google.com", null, null, null, tenantId, null, null)
                }
                is FacebookAuthCredential -> {
                    Preconditions.checkNotNull(credential)
                    zzaev(null, credential.a, "facebook.com", null, null, null, tenantId, null, null)
                }
                is TwitterAuthCredential -> {
                    Preconditions.checkNotNull(credential)
                    zzaev(null, credential.a, "twitter.com", null, credential.b, null, tenantId, null, null)
                }
                is GithubAuthCredential -> {
                    Preconditions.checkNotNull(credential)
                    zzaev(null, credential.a, "github.com", null, null, null, tenantId, null, null)
                }
                is PlayGamesAuthCredential -> {
                    Preconditions.checkNotNull(credential)
                    zzaev(null, null, "playgames.google.com", null, null, credential.a, tenantId, null, null)
                }
                !is zze -> {
                    throw IllegalArgumentException("Unsupported credential type.")
                }
                else -> {
                    Preconditions.checkNotNull(credential)
                    credential.d ?: zzaev(
                        credential.b,
                        credential.c,
                        credential.a,
                        null,
                        credential.f,
                        null,
                        tenantId,
                        credential.e,
                        credential.g
                    )
                }
            }
        }

        // Builds a path-to-entry map that starts with a synthetic directory entry for "/". Each
        // entry is added and linked into its parent's q list; missing ancestors are created as
        // synthetic directory entries. The list is walked in the order returned by an.r_2.z1 with
        // the comparator androidx.viewpager.widget.a_2(9). LinkedHashMap keeps insertion order, so
        // the root comes first.
        @JvmStatic
        public fun buildEntryTree(list: ArrayList<or.h_2>): LinkedHashMap<nr.z_2, or.h_2> {
            val fileSystemRoot = jx.b_2.k("/", false)
            val root = or.h_2(fileSystemRoot, true, null, 0L, 0L, 0L, 0, 0L, 0, 0, null, null, null, 65532)
            val result: LinkedHashMap<nr.z_2, or.h_2> = an.g0_2.G(kotlin.Pair(fileSystemRoot, root))
            for (h in an.r_2.z1(list, androidx.viewpager.widget.a_2(9)) as List<or.h_2>) {
                val oldEntry = result.put(h.a, h)
                // When put returns an earlier entry for the same path, the later entry replaces it
                // in the map and the parent walk is skipped, so the path is not linked twice.
                if (oldEntry != null) continue
                var doubleLinked = h
                while (true) {
                    val childPath = doubleLinked.a
                    // The walk goes up through b() until it reaches a path already in the map.
                    // That parent gets the child and the walk stops; a null from b() also stops
                    // it. A missing parent is created, registered and linked, and the walk then
                    // continues from it, so one deep entry can add several directory entries.
                    val parentPath = childPath.b() ?: break
                    val parent = result[parentPath]
                    if (parent != null) {
                        parent.q.add(childPath)
                        break
                    }
                    val newParent = or.h_2(parentPath, true, null, 0L, 0L, 0L, 0, 0L, 0, 0, null, null, null, 65532)
                    result[parentPath] = newParent
                    newParent.q.add(childPath)
                    doubleLinked = newParent
                }
            }
            return result
        }

        // Renders the layer into a new bitmap the size of its parent, reproducing the view's
        // scale, rotation and position. It returns null when the parent has no positive size, when
        // the view's height is not positive or its width is negative, or when any Exception occurs
        // on the way.
        @JvmStatic
        public fun captureViewBitmap(info: EditorCallbackView, fillWhite: Boolean): Bitmap? {
            if (info.parentView.width <= 0 || info.parentView.height <= 0) {
                return null
            }

            try {
                val result = Bitmap.createBitmap(
                    info.parentView.width,
                    info.parentView.height,
                    Bitmap.Config.ARGB_8888
                )

                val pivotX = info.view.width * 0.5f
                val pivotY = info.view.height * 0.5f
                val matrix = Matrix()

                // Matrix post-operations apply in call order: view scale and rotation come first,
                // both about the view's center in its own coordinates. The fit scale comes next,
                // and the shift to the view's x and y in the parent comes last.
                matrix.postScale(
                    info.view.scaleX, info.view.scaleY, pivotX, pivotY
                )
                matrix.postRotate(info.view.rotation, pivotX, pivotY)

                if (info.view.width < 0 || info.view.height <= 0) {
                    return null
                }
                // The content comes from com.bumptech.glide.f_2.u for the view. With fillWhite
                // set, eraseColor overwrites every pixel of that bitmap with white before drawing.
                val contentBitmap = com.bumptech.glide.f_2.u(info.view)
                if (fillWhite) {
                    contentBitmap.eraseColor(Color.WHITE)
                }
                // The smaller of the two ratios keeps the content's aspect ratio: a 200 by 100
                // view over 400 by 400 content gives min(0.5, 0.25) = 0.25.
                val minScale = Math.min(
                    info.view.width.toFloat() / contentBitmap.width,
                    info.view.height.toFloat() / contentBitmap.height
                )
                matrix.postScale(minScale, minScale, pivotX, pivotY)
                matrix.postTranslate(info.view.x, info.view.y)

                val canvas = Canvas(result)
                canvas.drawBitmap(contentBitmap, matrix, null)
                return result
            } catch (ignored: Exception) {
            }
            return null
        }

        // Returns null for a null handler. Otherwise it creates a proxy that implements only
        // javaClass, using this class's loader. Proxy.newProxyInstance throws
        // IllegalArgumentException when javaClass is not an interface.
        @JvmStatic
        public fun createProxy(javaClass: Class<*>, handler: InvocationHandler?): Any? {
            if (handler == null) {
                return null
            }
            val cls = ViewUtils::class.java.classLoader
            val interfaces = arrayOf<Class<*>>(javaClass)
            return javaClass.cast(Proxy.newProxyInstance(cls, interfaces, handler))
        }

        // listFiles returns null when the directory is missing or cannot be read, and then nothing
        // happens. Each direct child is passed to kn.h_2.B.
        @JvmStatic
        public fun clearImageCache() {
            val files = File(getImageCacheDir()).listFiles()
            files?.forEach { kn.h_2.B(it) }
        }

        // Same as clearImageCache, but only for files whose names contain "from_local"; temp files
        // and the rest are left in place.
        @JvmStatic
        public fun clearLocalFiles() {
            val files = File(
                getImageCacheDir()
            ).listFiles()
            files?.filter {
                it.name.contains(
                    "from_local",
                )
            }?.forEach { kn.h_2.B(it) }
        }

        // Remembers a Boolean state that starts false, and an effect object built by b0.g_2 from
        // the interaction source and that state. The effect is handed to w0.p_2.g keyed on the
        // source. The same state object is returned on every recomposition.
        @JvmStatic
        public fun collectInteractionAsState(
            interactionSource: b0.k_2,
            composer: Composer,
            changed: Int,
        ): MutableState {
            var remembered = composer.rememberedValue()
            val empty = Composer.Empty
            if (remembered === empty) {
                remembered = mutableStateOf(false, structuralEqualityPolicy())
                composer.updateRememberedValue(remembered)
            }
            val state = remembered as MutableState
            // The source counts as changed when its bits in the mask read 4. When they read 0 the
            // composer is asked. For example, changed 0 with a new interactionSource rebuilds the
            // effect, and changed 2 never does.
            val sourceChanged =
                ((((changed and 0xe) xor 6) > 4) && composer.changed(interactionSource)) || (changed and 6) == 4
            var effect = composer.rememberedValue()
            // The effect is rebuilt only on a changed source or on first composition, so its
            // captured source and state stay current.
            if (sourceChanged || effect === empty) {
                effect = b0.g_2(interactionSource, state, null)
                composer.updateRememberedValue(effect)
            }
            w0.p_2.g(interactionSource, effect as (Any?, Any?) -> Any?, composer)
            return state
        }

        // On API 29 and higher the work is delegated to p1.w_2.a. Below that, the hidden Canvas
        // methods are looked up once and called by reflection: insertReorderBarrier when before is
        // true, insertInorderBarrier otherwise.
        @JvmStatic
        public fun insertBarrier(canvas: Canvas, before: Boolean) {
            if (Build.VERSION.SDK_INT >= 29) {
                p1.w_2.a.a(canvas, before)
            } else {
                // The lookup runs only on the first call. The flag is set even when it fails, so a
                // failed lookup is never retried, and the null methods make later calls do
                // nothing.
                if (!barrierMethodsLoaded) {
                    try {
                        if (Build.VERSION.SDK_INT == 28) {
                            // the barrier methods are looked up through Class.getDeclaredMethod itself
                            val getDeclaredMethod = Class::class.java.getDeclaredMethod(
                                "getDeclaredMethod", String::class.java, arrayOf<Class<*>>()::class.java
                            )
                            reorderBarrierMethod = getDeclaredMethod.invoke(
                                Canvas::class.java,
                                "insertReorderBarrier",
                                arrayOf<Class<*>>()
                            ) as Method
                            inorderBarrierMethod = getDeclaredMethod.invoke(
                                Canvas::class.java,
                                "insertInorderBarrier",
                                arrayOf<Class<*>>()
                            ) as Method
                        } else {
                            reorderBarrierMethod = android.graphics.Canvas::class.java.getDeclaredMethod(
                                "insertReorderBarrier"
                            )
                            inorderBarrierMethod = android.graphics.Canvas::class.java.getDeclaredMethod(
                                "insertInorderBarrier"
                            )
                        }
                        reorderBarrierMethod?.isAccessible = true
                        inorderBarrierMethod?.isAccessible = true
                    } catch (_: IllegalAccessException) {
                    } catch (_: InvocationTargetException) {
                    } catch (_: NoSuchMethodException) {
                    }

                    barrierMethodsLoaded = true
                }
                try {
                    // Reflection failures during the call are swallowed, so a missing or
                    // inaccessible barrier only skips the barrier.
                    if (before) {
                        reorderBarrierMethod?.invoke(canvas)
                    }
                    if (!before) {
                        inorderBarrierMethod?.invoke(canvas)
                    }
                } catch (_: IllegalAccessException) {
                } catch (_: InvocationTargetException) {
                }
            }
        }

        // Set by the first insertBarrier call below API 29. It stays null when the lookup failed.
        @JvmField
        var reorderBarrierMethod: Method? = null

        // Set together with reorderBarrierMethod and used when before is false.
        @JvmField
        var inorderBarrierMethod: Method? = null

        // Becomes true after the first lookup attempt, whether or not it succeeded.
        @JvmField
        var barrierMethodsLoaded = false

        // Joins the list's elements into one string. Bit 1 of mask replaces separator with ", ",
        // and bit 0x20 discards transform. The separator goes before every element except the
        // first: a, 1 and 'c' with ", " give "a, 1, c". A null separator or a null element is
        // appended as the text "null". An empty list gives "".
        @JvmStatic
        public fun joinToString(
            list: List<Any?>,
            separator: String?,
            transform: l1.d_2?,
            mask: Int,
        ): String {
            var currentSeparator = separator
            var currentTransform = transform
            if ((mask and 1) != 0) {
                currentSeparator = ", "
            }
            if ((mask and 0x20) != 0) {
                currentTransform = null
            }
            val buffer: StringBuilder = StringBuilder("")
            var count = 0
            for (element: Any? in list) {
                if (++count > 1) buffer.append(currentSeparator)
                if (currentTransform != null) {
                    // a non-null transform always ends in a NullPointerException
                    androidx.activity.b_2.x(element)
                    throw NullPointerException()
                }
                // CharSequence and Char are appended directly; anything else goes through
                // toString.
                if (element is CharSequence?) {
                    buffer.append(element)
                } else if (element is Char) {
                    buffer.append(element)
                } else {
                    buffer.append(element.toString())
                }
            }
            buffer.append("")
            return buffer.toString()
        }

        // Returns the first annotation whose c() equals fqName, or null when none does.
        @JvmStatic
        public fun findByFqName(annotations: eo.h_2, fqName: bp.c_2): eo.b_2? =
            annotations.find { (it as eo.b_2).c() == fqName } as eo.b_2?

        @JvmStatic
        public fun findAnnotation(
            annotations: Array<Annotation>,
            fqName: bp.c_2
        ): jo.c_2? {
            // Returns the first annotation whose computed name equals fqName, wrapped in a new
            // jo.c_2. It returns null when none matches or the array is empty.
            for (annotation in annotations) {
                if (jo.b_2.a(
                        com.facebook.appevents.g_2.m(com.facebook.appevents.g_2.k(annotation))
                    ).b() == fqName
                ) {
                    return jo.c_2(annotation)
                }
            }
            return null
        }

        // Only builds the File object and does not create the file. The suffix "crop" gives a file
        // named temp_crop.png inside the cache directory, whose missing folders getImageCacheDir
        // creates.
        @JvmStatic
        public fun createTempPngFile(suffix: String): File {
            return File(getImageCacheDir() + "temp_" + suffix + ".png")
        }

        // Shows the content drawn by com.bumptech.glide.e_2.a, with a dismiss callback remembered
        // once and LoadingContent(0) as its composable content. After endRestartGroup,
        // ProgressDialogRestart(changed, 2) is registered so recomposition can call this function
        // again with the same mask.
        @JvmStatic
        public fun progressDialog(changed: Int, composer: Composer) {
            composer.startRestartGroup(-1161517744)
            // When slot 0 is uncertain, composer.changed("") fills it with 4 or 2. The body is
            // skipped only when bit 0 is clear and slot 0 reads 2: changed 0 with an unchanged
            // constant gives dirty 2 and a skip, while changed 1 forces the body.
            val dirty = if ((changed and 6) == 0) ((if (composer.changed("")) 4 else 2) or changed) else changed
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(1570179788)
                // DismissAction(3) is created only on first composition, so every later pass hands
                // the dialog the same callback instance.
                var dismiss = composer.rememberedValue()
                if (dismiss === Composer.Empty) {
                    dismiss = DismissAction(3)
                    composer.updateRememberedValue(dismiss)
                }
                val onDismiss = dismiss as () -> Unit
                composer.endReplaceGroup()
                com.bumptech.glide.e_2.a(
                    onDismiss, h3.u_2(4), composableLambda(composer, 2129630105, true, LoadingContent(0)), composer, 438
                )
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(ProgressDialogRestart(changed, 2))
            }
        }

        // Shows the tasks of an EnhanceVideoListViewModel as a list. When defaults are not
        // skipped, the model is resolved from the ViewModelStoreOwner and Koin, replacing the
        // argument. The tasks flow is collected into a state, a space from
        // com.bumptech.glide.c_2.g is placed, and TaskListContent over that state goes to xb.c_2.b
        // as its content.
        @JvmStatic
        public fun enhanceVideoTasksSection(
            viewModel: EnhanceVideoListViewModel?,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(227482930)
            var activeModel = viewModel
            // An uncertain slot 0 is treated as unchanged here without asking the composer, so
            // only bit 0 or an explicit value of 4 prevents skipping.
            if (((if ((changed and 6) == 0) changed or 2 else changed) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                // Bit 0 set with valid defaults means the defaults group was already run, so the
                // model from the argument is kept.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-1072256281)
                    val owner = e5.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val defaultExtras = on.a_2.n(owner, composer)
                    val koinApplication = js.a_2.b
                        ?: throw IllegalStateException("KoinApplication has not been started")
                    val scope = (koinApplication.b as rs.a_2).b
                    val argumentsOwner = if (owner is j7.n_2) owner else null
                    var argumentExtras: d5.b_2? = null
                    // When the owner is a j7.n_2 with a non-null bundle, extras built from that
                    // bundle replace the owner's default extras for this lookup.
                    if (argumentsOwner != null) {
                        val bundle = argumentsOwner.a()
                        if (bundle != null) {
                            argumentExtras = ql.h4_2.B0(bundle, owner)
                        }
                    }
                    val modelClass = EnhanceVideoListViewModel::class
                    val viewModelStore = owner.viewModelStore
                    val resolved = fj.m_2.z(
                        modelClass, viewModelStore, null, argumentExtras ?: defaultExtras, null, scope, null
                    )
                    composer.endReplaceGroup()
                    activeModel = resolved as EnhanceVideoListViewModel
                }
                composer.endDefaults()
                // activeModel must be non-null at this point, and a null throws here. The state
                // from com.facebook.appevents.n_2.g is used to key the list content.
                val tasksState = com.facebook.appevents.n_2.g(activeModel!!.tasks, composer)
                com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.c(Modifier, 8f), composer)
                composer.startReplaceGroup(-1769120843)
                val stateChanged = composer.changed(tasksState)
                var content = composer.rememberedValue()
                // TaskListContent is rebuilt only when the collected state object changes, so the
                // list otherwise receives the same lambda instance.
                if (stateChanged || content === Composer.Empty) {
                    content = TaskListContent(tasksState, 3)
                    composer.updateRememberedValue(content)
                }
                val listContent = content as (Any?) -> Any?
                composer.endReplaceGroup()
                xb.c_2.b(null, null, null, false, null, null, null, false, listContent, composer, 0, 255)
            }
            // TaskListRestart receives activeModel, which after a defaults pass is the resolved
            // model, not the original argument.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(TaskListRestart(activeModel, changed, 2))
            }
        }

        // Draws one task card. Two states are remembered: a thumbnail holder starting at null that
        // is handed to TaskThumbnailEffect, and a completion flag seeded from task.isCompleted()
        // only when first created. The card goes to qf.b_2.a with a click modifier, and
        // TaskCardContent over the task and both states is its content.
        @JvmStatic
        public fun enhanceVideoTaskCard(
            modifier: Modifier,
            task: EnhanceVideoTask,
            onClick: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1096543130)
            // Slots 0, 1 and 2 hold modifier, task and onClick. Each is compared only when the
            // caller left it at 0, then set to 4 for changed or 2 for unchanged.
            var dirty = if ((changed and 6) == 0) ((if (composer.changed(modifier)) 4 else 2) or changed) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(task)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            // 0x93 picks bit 0 and the low bit of each of the three slots. It equals 146 only when
            // all three read unchanged and no forced run was asked for.
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(1867153262)
                var thumbnail = composer.rememberedValue()
                val empty = Composer.Empty
                val policy = structuralEqualityPolicy()
                if (thumbnail === empty) {
                    thumbnail = mutableStateOf(null, policy)
                    composer.updateRememberedValue(thumbnail)
                }
                val thumbnailState = thumbnail as MutableState
                // The completion state is fetched through androidx.activity.b_2.e and compared
                // with Composer.Empty like a remembered value. Once created, it is not reseeded
                // when the task later completes.
                var completed = androidx.activity.b_2.e(composer, false, 1867155420)
                if (completed === empty) {
                    completed = mutableStateOf(task.isCompleted(), policy)
                    composer.updateRememberedValue(completed)
                }
                val completedState = completed as MutableState
                composer.endReplaceGroup()
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                val originPath = task.originPath
                composer.startReplaceGroup(1867159654)
                val taskFlags = dirty and 0x70
                var effect = composer.rememberedValue()
                // taskFlags == 32 means the task slot read changed. The thumbnail effect is then
                // rebuilt, and it runs through w0.p_2.g keyed on originPath.
                if (taskFlags == 32 || effect === empty) {
                    effect = TaskThumbnailEffect(task, thumbnailState, null)
                    composer.updateRememberedValue(effect)
                }
                val thumbnailEffect = effect as (Any?, Any?) -> Any?
                composer.endReplaceGroup()
                w0.p_2.g(originPath, thumbnailEffect, composer)
                val cardModifier = androidx.compose.foundation.layout.d_2.o(
                    modifier.j(androidx.compose.foundation.layout.d_2.a)
                )
                composer.startReplaceGroup(1867166663)
                // The click action is rebuilt when the onClick slot reads changed (0x380 bits
                // equal 256), when the task slot changed, or when a different Context instance is
                // consumed, so it always holds the current ones.
                val clickChanged = ((dirty and 0x380) == 256) or (taskFlags == 32) or composer.changedInstance(context)
                var click = composer.rememberedValue()
                if (clickChanged || click === empty) {
                    val clickAction = TaskCardClickAction(onClick, task, context, completedState, 0)
                    composer.updateRememberedValue(clickAction)
                    click = clickAction
                }
                val onCardClick = click as () -> Unit
                composer.endReplaceGroup()
                qf.b_2.a(
                    androidx.compose.foundation.a_2.e(cardModifier, false, null, onCardClick, 7),
                    i0.e_2.a(12f),
                    on.a_2.d(p1.x_2.d, composer, 6),
                    on.a_2.e(2f, 62),
                    null,
                    composableLambda(composer, 2016302644, true, TaskCardContent(task, thumbnailState, completedState, 0)),
                    composer,
                    196608,
                    16
                )
            }
            // ComposableRestart captures the original changed mask, not dirty, so a restart
            // recomputes the comparisons.
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(ComposableRestart(modifier, task, onClick, changed))
            }
        }

        // Resolves an EnhanceVideoTaskViewModel and collects its currentTask into a state. It
        // tracks lifecycle events in a remembered state, which starts at ON_ANY.
        // LifecycleEventEffect runs keyed on the latest event value. LifecycleObserverEffect is
        // passed to w0.p_2.d under a constant key and rebuilt when the model, the task slot or the
        // lifecycle owner changes. The card is shown only when eq.h_2.X returns false for the
        // current task's taskId.
        @JvmStatic
        public fun enhanceVideoTaskItem(
            modifier: Modifier?,
            inputTask: EnhanceVideoTask,
            viewModel: EnhanceVideoTaskViewModel?,
            onClick: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(1178805569)
            // changed or 6 fills slot 0 without asking the composer, and 0x80 marks the view-model
            // slot unchanged. Only inputTask and onClick are compared. The skip test 0x493 == 1170
            // needs each slot's low bit set and bit 0 clear.
            var dirty = changed or 6
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(inputTask)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or 0x80
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
            }
            var currentModifier = modifier
            var activeModel = viewModel
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                val dirtyFlags: Int
                // With bit 0 set and valid defaults, the passed modifier and view model are kept.
                // In the other branch, modifier becomes Modifier and the model comes from Koin,
                // whatever was passed.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    dirtyFlags = dirty and 0x380.inv()
                } else {
                    val defaultModifier = Modifier
                    composer.startReplaceableGroup(-1072256281)
                    val owner = e5.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val defaultExtras = on.a_2.n(owner, composer)
                    val koinApplication = js.a_2.b
                        ?: throw IllegalStateException("KoinApplication has not been started")
                    val scope = (koinApplication.b as rs.a_2).b
                    val argumentsOwner = if (owner is j7.n_2) owner else null
                    val bundle = argumentsOwner?.a()
                    val argumentExtras: d5.b_2? = if (argumentsOwner != null && bundle != null) {
                        ql.h4_2.B0(bundle, owner)
                    } else {
                        null
                    }
                    val modelClass = EnhanceVideoTaskViewModel::class
                    val viewModelStore = owner.viewModelStore
                    val resolved = fj.m_2.z(
                        modelClass, viewModelStore, null, argumentExtras ?: defaultExtras, null, scope, null
                    )
                    composer.endReplaceGroup()
                    activeModel = resolved as EnhanceVideoTaskViewModel
                    // The view-model slot bits 0x380 are cleared once defaults are settled, so
                    // later checks read only the task and onClick slots.
                    dirtyFlags = dirty and 0x380.inv()
                    currentModifier = defaultModifier
                }
                composer.endDefaults()
                val model = activeModel!!
                val taskState = com.facebook.appevents.n_2.g(model.currentTask, composer)
                composer.startReplaceGroup(599133407)
                var event = composer.rememberedValue()
                val empty = Composer.Empty
                if (event === empty) {
                    event = mutableStateOf(androidx.lifecycle.Lifecycle.Event.ON_ANY, structuralEqualityPolicy())
                    composer.updateRememberedValue(event)
                }
                val lifecycleEvent = event as MutableState
                composer.endReplaceGroup()
                val lifecycleOwner = composer.consume(
                    AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()
                ) as androidx.lifecycle.LifecycleOwner
                val eventValue = lifecycleEvent.value as androidx.lifecycle.Lifecycle.Event
                composer.startReplaceGroup(599138327)
                val modelChanged = composer.changedInstance(model)
                var effect = composer.rememberedValue()
                // LifecycleEventEffect is rebuilt only for a new model instance. A new event value
                // restarts it through its key in w0.p_2.g.
                if (modelChanged || effect === empty) {
                    effect = LifecycleEventEffect(model, lifecycleEvent, null)
                    composer.updateRememberedValue(effect)
                }
                val eventEffect = effect as (Any?, Any?) -> Any?
                composer.endReplaceGroup()
                w0.p_2.g(eventValue, eventEffect, composer)
                val effectKey = zm.c0_2.a
                composer.startReplaceGroup(599146816)
                // Besides a new model or lifecycle owner, a changed task slot (0x70 bits equal 32)
                // rebuilds the observer, so it always holds the current inputTask.
                val observerChanged =
                    composer.changedInstance(model) or ((dirtyFlags and 0x70) == 32) or composer.changedInstance(lifecycleOwner)
                var observer = composer.rememberedValue()
                if (observerChanged || observer === empty) {
                    val observerEffect = LifecycleObserverEffect(model, inputTask, lifecycleOwner, lifecycleEvent, 0)
                    composer.updateRememberedValue(observerEffect)
                    observer = observerEffect
                }
                val disposableEffect = observer as (Any?) -> Any?
                composer.endReplaceGroup()
                w0.p_2.d(effectKey, disposableEffect, composer)
                // The card is built from taskState.value, not from inputTask, so it follows the
                // view model's task.
                if (!eq.h_2.X((taskState.value as EnhanceVideoTask).taskId)) {
                    val paddedModifier = androidx.compose.foundation.layout.c_2.i(currentModifier, 16f, 0.0f, 2)
                    val currentTask = taskState.value as EnhanceVideoTask
                    composer.startReplaceGroup(599160877)
                    // CardClickAction is rebuilt only when the onClick slot reads changed (0x1c00
                    // bits equal 2048).
                    val clickChanged = (dirtyFlags and 0x1c00) == 2048
                    var click = composer.rememberedValue()
                    if (clickChanged || click === empty) {
                        click = CardClickAction(onClick, 0)
                        composer.updateRememberedValue(click)
                    }
                    val onCardClick = click as () -> Unit
                    composer.endReplaceGroup()
                    enhanceVideoTaskCard(paddedModifier, currentTask, onCardClick, composer, 0)
                }
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(TaskItemRestart(currentModifier, inputTask, activeModel, onClick, changed))
            }
        }

        // Lays out a column containing a box 216 high and then the billing plan card. The box
        // holds an image loaded from config's proPageBgUrl, null when config is null, and a
        // LimitedDealCountdown aligned bottom-center with 24 of bottom padding. The modifier
        // parameter is not applied; the column always uses Modifier.
        @JvmStatic
        public fun limitedDealHeader(
            config: LimitedDealConfig?,
            startTimeMillis: Long,
            endTimeMillis: Long,
            billingPlan: BillingPlan,
            onCountdownEnded: () -> Unit,
            modifier: Modifier?,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(129953524)
            var dirty = if ((changed and 6) == 0) ((if (composer.changedInstance(config)) 4 else 2) or changed) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(startTimeMillis)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(endTimeMillis)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(billingPlan)) 2048 else 1024)
            }
            // 0x30000 is ORed in for the modifier slot, which is never compared. Skipping needs
            // all five compared slots unchanged and bit 0 clear (0x12493 masked equal to 74898).
            val flags = (if ((changed and 0x6000) == 0) {
                dirty or (if (composer.changedInstance(onCountdownEnded)) 16384 else 8192)
            } else {
                dirty
            }) or 0x30000
            var currentModifier = modifier
            if ((flags and 0x12493) == 74898 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val defaultModifier = Modifier
                val horizontalAlignment = Alignment.CenterHorizontally
                val columnPolicy = c0.y_2.a(c0.k_2.c, horizontalAlignment, composer, 48)
                val columnHash = composer.compoundKeyHash
                val columnLocals = composer.currentCompositionLocalMap
                val columnModifier = composer.materializeModifier(defaultModifier)
                val nodeConstructor = ComposeUiNode.Constructor
                // Nodes are emitted by hand: createNode when inserting, useNode otherwise. Measure
                // policy, locals, key hash and modifier are then set in that order. The key hash
                // is reapplied only when inserting or when it differs from the remembered one.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(columnPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(columnLocals, setLocals)
                val setCompositeHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composer.updateRememberedValue(columnHash); composer.apply(columnHash, setCompositeHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(columnModifier, setModifier)
                val boxModifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.a, 216f)
                val boxPolicy = c0.r_2.e(Alignment.TopStart, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val materializedBoxModifier = composer.materializeModifier(boxModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(boxLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    composer.updateRememberedValue(boxHash); composer.apply(boxHash, setCompositeHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedBoxModifier, setModifier)
                val boxScope = androidx.compose.foundation.layout.b_2.a
                b9.r_2.c(
                    config?.proPageBgUrl, null, androidx.compose.foundation.layout.d_2.c,
                    f2.j.a, null, composer, 1573296, 4024
                )
                // The mask is rearranged for the countdown's parameter order. Bits 7 to 9 of
                // endTimeMillis move to slot 1 via shr 3, startTimeMillis moves from slot 1 to
                // slot 2 via shl 3, config moves from slot 0 to slot 3 via shl 9, and
                // onCountdownEnded stays in slot 4.
                LimitedDealCountdown.countdown(
                    billingPlan.details(), endTimeMillis, startTimeMillis, config, onCountdownEnded,
                    androidx.compose.foundation.layout.c_2.k(
                        boxScope.a(defaultModifier, Alignment.BottomCenter), 0.0f, 0.0f, 0.0f, 24f, 7
                    ),
                    composer,
                    ((flags shr 3) and 0x70) or ((flags shl 3) and 0x380) or ((flags shl 9) and 0x1c00) or
                        (flags and 0xe000),
                    0
                )
                // This first endNode closes the box before billingPlanCard is emitted, so the card
                // becomes the box's sibling inside the column. The second endNode closes the
                // column.
                composer.endNode()
                // The billingPlan bits 10 to 12 move to slot 1 via shr 6, and slot 0 is marked
                // with 6.
                billingPlanCard(billingPlan, null, composer, ((flags shr 6) and 0x70) or 6)
                composer.endNode()
                currentModifier = defaultModifier
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(LimitedDealRestart(
                    config, startTimeMillis, endTimeMillis, billingPlan, onCountdownEnded, currentModifier, changed
                ))
            }
        }

        // Draws the plan inside two nested boxes: an outer one with horizontal padding 16 and
        // centered content, and an inner one filling it. Inside the inner box sits a surface with
        // a top offset of 8, a border brush from three fixed colors, and BillingPlanContent as its
        // content. The modifier parameter is not applied.
        @JvmStatic
        public fun billingPlanCard(billingPlan: BillingPlan, modifier: Modifier?, composer: Composer, changed: Int) {
            composer.startRestartGroup(139664817)
            // Slot 0 is filled by comparing the constant false, not a parameter. The modifier slot
            // is fixed with 0x180, so skipping depends on bit 0 and the billingPlan slot.
            val dirty = if ((changed and 6) == 0) ((if (composer.changed(false)) 4 else 2) or changed) else changed
            var currentModifier = modifier
            val fullDirty = (if ((changed and 0x30) == 0) {
                dirty or (if (composer.changedInstance(billingPlan)) 32 else 16)
            } else {
                dirty
            }) or 0x180
            if ((fullDirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val defaultModifier = Modifier
                val fillMaxSize = androidx.compose.foundation.layout.d_2.a
                val outerModifier = androidx.compose.foundation.layout.c_2.i(fillMaxSize, 16f, 0.0f, 2)
                val outerPolicy = c0.r_2.e(Alignment.Center, false)
                val outerHash = composer.compoundKeyHash
                val outerLocals = composer.currentCompositionLocalMap
                val materializedOuterModifier = composer.materializeModifier(outerModifier)
                val nodeConstructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(outerPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(outerLocals, setLocals)
                val setCompositeHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != outerHash) {
                    composer.updateRememberedValue(outerHash); composer.apply(outerHash, setCompositeHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(materializedOuterModifier, setModifier)
                val innerPolicy = c0.r_2.e(Alignment.TopStart, false)
                val innerHash = composer.compoundKeyHash
                val innerLocals = composer.currentCompositionLocalMap
                val materializedInnerModifier = composer.materializeModifier(fillMaxSize)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeConstructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(innerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != innerHash) {
                    composer.updateRememberedValue(innerHash); composer.apply(innerHash, setCompositeHash)
                }
                Updater<ComposeUiNode>(composer).set(materializedInnerModifier, setModifier)
                val surfaceModifier =
                    androidx.compose.foundation.layout.c_2.k(defaultModifier, 0.0f, 8f, 0.0f, 0.0f, 13).j(fillMaxSize)
                val shape = i0.e_2.a(12f)
                // The three colors from p0.d go through an.s_2.z0 and fi.b_2.q to form the brush,
                // which x.v_2 uses with a width of 2.
                val gradientColors = arrayOfNulls<p1.x_2>(3)
                gradientColors[0] = p1.x_2(p0.d(4286054375L))
                gradientColors[1] = p1.x_2(p0.d(4280840703L))
                gradientColors[2] = p1.x_2(p0.d(4293283839L))
                val gradient = fi.b_2.q(an.s_2.z0(gradientColors))
                val border = x.v_2(2f, gradient)
                t0.h3_2.a(
                    surfaceModifier, shape, p1.x_2.g, 0L, 0.0f, 0.0f, border,
                    composableLambda(composer, -1573500520, true, BillingPlanContent(billingPlan, 2)), composer, 14156166, 56
                )
                composer.endNode()
                composer.endNode()
                currentModifier = defaultModifier
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(BillingPlanCardRestart(billingPlan, currentModifier, changed, 4))
            }
        }

        // Shows a 32-size icon for the task's state: a warning for failed tasks, and for completed
        // ones an arrow icon when canDownload is true or a loaded-video icon otherwise. A task
        // that has neither failed nor completed gets a progress indicator instead.
        @JvmStatic
        public fun taskStatusIcon(canDownload: Boolean, task: EnhanceVideoTask, composer: Composer, changed: Int) {
            composer.startRestartGroup(845591670)
            val dirty = if ((changed and 6) == 0) ((if (composer.changed(canDownload)) 4 else 2) or changed) else changed
            val fullDirty = if ((changed and 0x30) == 0) dirty or (if (composer.changed(task)) 32 else 16) else dirty
            if ((fullDirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-1989896531)
                val failed = task.isFailedAITask()
                val defaultModifier = Modifier
                val iconRes: Int
                if (failed) {
                    iconRes = R.drawable.ic_warning_red_32dp
                } else {
                    if (!task.isCompleted()) {
                        // Progress is scaled from 0 to 100 down to a fraction: 45 becomes 0.45.
                        o0.g0_2.a(
                            task.progress.toFloat() / 100,
                            androidx.compose.foundation.layout.d_2.i(defaultModifier, 32f),
                            bu.a_2.c, 3f, ot.a_2.g, 0, composer, 3504
                        )
                        // This early exit closes the replace group and the restart group in the
                        // same order as the normal path, and registers its own restart, so the
                        // composer's group stack stays balanced.
                        composer.endReplaceGroup()
                        val restartScope = composer.endRestartGroup()
                        if (restartScope != null) {
                            restartScope.updateScope(TaskStatusRestart(canDownload, task, changed, 0))
                        }
                        return
                    }
                    // Failure is tested before completion, so a failed task shows the warning even
                    // if isCompleted() is true.
                    iconRes = if (canDownload) {
                        R.drawable.ic_circle_arrow_right_blue_32dp
                    } else {
                        R.drawable.ic_video_loaded_black_32dp
                    }
                }
                composer.endReplaceGroup()
                b9.r_2.c(
                    iconRes, "", androidx.compose.foundation.layout.d_2.i(defaultModifier, 32f), null, null,
                    composer, 432, 4088
                )
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(TaskStatusRestart(canDownload, task, changed, 1))
            }
        }

        // Chooses the status line: the failure message, an in-progress message with the
        // percentage, timeLeftText for a completed task that can be downloaded, or "100%... "
        // followed by the finishing string. Each branch uses its own replace group key, so
        // switching branches replaces the group's content instead of reusing it.
        @JvmStatic
        public fun taskStatusText(canDownload: Boolean, task: EnhanceVideoTask, composer: Composer, changed: Int) {
            composer.startRestartGroup(-1257963138)
            var dirty = if ((changed and 6) == 0) ((if (composer.changed(canDownload)) 4 else 2) or changed) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(task)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val text: String
                if (task.isFailedAITask()) {
                    composer.startReplaceGroup(-1564928839)
                    text = jg.f1_2.I(R.string.process_failed_message, composer)
                    composer.endReplaceGroup()
                } else if (!task.isCompleted()) {
                    composer.startReplaceGroup(-1564926114)
                    text = jg.f1_2.J(
                        R.string.video_enhancer_home_card_subtitle_inprogress, arrayOf<Any?>(task.progress), composer
                    )
                    composer.endReplaceGroup()
                } else {
                    if (canDownload) {
                        composer.startReplaceGroup(-1267960001)
                        // The task bits 4 to 6 move into slot 0 of timeLeftText via shr 3. Its
                        // minutes slot is left at 0, so timeLeftText compares minutes itself. The
                        // remaining time is cut to Int by toInt.
                        timeLeftText(task, task.getTimeLeftToDownloadInMinute().toInt(), composer, (dirty shr 3) and 0xe)
                        composer.endReplaceGroup()
                        val restartScope = composer.endRestartGroup()
                        if (restartScope != null) {
                            restartScope.updateScope(TaskStatusRestart(canDownload, task, changed, 2))
                        }
                        return
                    }
                    composer.startReplaceGroup(-1564918201)
                    // This branch is reached only when the task is completed and canDownload is
                    // false.
                    text = "100%... " + jg.f1_2.I(R.string.popup_loading_finishing, composer)
                    composer.endReplaceGroup()
                }
                t0.m4_2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    (composer.consume(t0.u4_2.a) as t0.t4_2).l, composer, 0, 0, 65534
                )
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(TaskStatusRestart(canDownload, task, changed, 3))
            }
        }

        // Shows a finished message with a remaining-time part in a separate style. The minutes
        // state is seeded from minutes on first composition and then driven by
        // TimeLeftCountdownEffect. A later change to the minutes argument does not reset it.
        @JvmStatic
        public fun timeLeftText(task: EnhanceVideoTask, minutes: Int, composer: Composer, changed: Int) {
            composer.startRestartGroup(1305550835)
            var dirty = if ((changed and 6) == 0) ((if (composer.changed(task)) 4 else 2) or changed) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(minutes)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-534848627)
                var remembered = composer.rememberedValue()
                val empty = Composer.Empty
                if (remembered === empty) {
                    remembered = mutableIntStateOf(minutes)
                    composer.updateRememberedValue(remembered)
                }
                val minutesLeft = remembered as ParcelableSnapshotMutableIntState
                composer.endReplaceGroup()
                val effectKey = zm.c0_2.a
                composer.startReplaceGroup(-534845878)
                // The effect is rebuilt only when the task slot reads changed. Its key zm.c0_2.a
                // is constant, so w0.p_2.g sees the same key each time.
                val taskChanged = (dirty and 0xe) == 4
                var effect = composer.rememberedValue()
                if (taskChanged || effect === empty) {
                    effect = TimeLeftCountdownEffect(task, minutesLeft, null)
                    composer.updateRememberedValue(effect)
                }
                val countdownEffect = effect as (Any?, Any?) -> Any?
                composer.endReplaceGroup()
                w0.p_2.g(effectKey, countdownEffect, composer)
                // The remaining minutes are split into hours and minutes: 135 gives hours 2 and
                // minutesPart 15, 60 gives 1 and 0, and 0 gives 0 and 0.
                val hours = minutesLeft.l() / 60
                val minutesPart = minutesLeft.l() % 60
                var timeText = ""
                if (hours > 0) {
                    timeText = androidx.activity.b_2.g(hours, "", "h")
                }
                // The minute part is added only when nonzero, so 60 minutes shows only the hour
                // text. A value of 0 leaves timeText empty.
                if (minutesPart > 0) {
                    timeText = "" + timeText + minutesPart + "m"
                }
                composer.startReplaceGroup(-534833498)
                val builder = q2.c_2()
                val message = jg.f1_2.J(
                    R.string.video_enhancer_home_card_subtitle_finished, arrayOf<Any?>(timeText), composer
                )
                // The styled span starts where eq.h_2.V places timeText within message and covers
                // timeText.length characters from there.
                val start = eq.h_2.V(message, timeText, 0, false, 6)
                builder.b(message)
                builder.a(
                    q2.b0_2(
                        bu.a_2.b, 0L, v2.y_2.d, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530
                    ),
                    start,
                    timeText.length + start
                )
                val annotated = builder.f()
                composer.endReplaceGroup()
                t0.m4_2.c(
                    annotated, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    (composer.consume(t0.u4_2.a) as t0.t4_2).l, composer, 0, 0, 131070
                )
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(TimeLeftRestart(task, minutes, changed))
            }
        }

        // Shows a dialog through com.bumptech.glide.e_2.a with ToolIntroContent as its content,
        // passing the tool, both callbacks and a player prepared for the tool's video. The player
        // is created, given the resource URI and configured with f1() and m1(1) only when first
        // composed or when the Context changes.
        @JvmStatic
        public fun toolIntroDialog(
            tool: ToolIntro,
            onTryNowClick: (Any?) -> Unit,
            onDismiss: () -> Unit,
            composer: Composer,
            changed: Int,
        ) {
            composer.startRestartGroup(-1497259559)
            var dirty = if ((changed and 6) == 0) ((if (composer.changed(tool)) 4 else 2) or changed) else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onTryNowClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onDismiss)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                // The URI uses the android.resource scheme, with tool.videoRes written as text
                // into the path.
                val uri = Uri.Builder().scheme("android.resource").authority("ixvelio.app.remove")
                    .appendEncodedPath(tool.videoRes.toString()).build()
                composer.startReplaceGroup(-1182900745)
                val contextChanged = composer.changed(context)
                var remembered = composer.rememberedValue()
                // A new Context instance leads to a new player. The one created earlier is not
                // released in this function.
                if (contextChanged || remembered === Composer.Empty) {
                    val player = q5.o_2(context).a()
                    remembered = player
                    z1.c_2.O(player, uri)
                    player.f1()
                    player.m1(1)
                    composer.updateRememberedValue(remembered)
                }
                val exoPlayer = remembered as q5.p_2
                composer.endReplaceGroup()
                // The onDismiss bits 7 to 9 move into slot 0 via shr 6, and 0x1b0 marks the next
                // two slots with 6.
                com.bumptech.glide.e_2.a(
                    onDismiss,
                    h3.u_2(3),
                    composableLambda(composer, -895585566, true, ToolIntroContent(tool, onTryNowClick, exoPlayer, onDismiss, 2)),
                    composer,
                    ((dirty shr 6) and 0xe) or 0x1b0
                )
            }
            val restartScope = composer.endRestartGroup()
            if (restartScope != null) {
                restartScope.updateScope(ComposableRestart(tool, onTryNowClick, onDismiss, changed))
            }
        }

    }
}
