/*
 * Static helpers for screen metrics, unit conversion, matrix layout, view coverage, sign-in error
 * codes and several composables (a sign-in screen with its buttons, a pager, two-bitmap drawing)
 * live in the companion; the four cached screen sizes are the only state they share. The
 * composables follow the composer's change-bit protocol: each parameter owns a three-bit slot
 * starting at bit 1 of changed, set to 2 (same) or 4 (different) after asking the composer, or to
 * a fixed pattern for values never compared. A body is skipped only when every slot reads same or
 * fixed and the composer is skipping. Each composable then hands a restart lambda with its
 * resolved arguments to updateScope. The instance part holds only kind, which selects hashCode and
 * toString behaviour, and abstract members left to subclasses.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE")
package hr

import androidx.compose.ui.materializeModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.node.ComposeUiNode
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import android.view.DragEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EdgeEffect
import androidx.compose.foundation.layout.VerticalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.core.content.FileProvider
import com.google.android.gms.ads.AdError
import com.google.android.gms.common.api.Status
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.nio.file.Paths
import java.util.ArrayDeque
import java.util.Arrays
import java.util.LinkedList
import ixvelio.app.remove.R

/** Companion members and abstract members the shrinker merged into DisplayUtils that its callers do not use, moved here verbatim. */
abstract class DisplayUtilsMerged(@JvmField val kind: Int) {
    companion object {
        /**
         * Screen sizes cached per orientation by getScreenHeight and getScreenWidth; 0 means not
         * measured yet, so a display that reports 0 is measured again on every call.
         */
        private var landscapeHeight = 0
        private var portraitHeight = 0
        private var landscapeWidth = 0
        private var portraitWidth = 0

        @JvmStatic
        fun getRangeAt(s: yo.f_2, i: Int): bp.b_2 {
            // The same index i goes to both s.c and s.a, and their two results are combined by
            // bp.b_2.e; nothing is cached, so each call reads s again.
            return bp.b_2.e(s.c(i), s.a(i))
        }


        @JvmStatic
        val crashlytics: dg.d_2
            get() {
                // Each read asks qf.g_2.d().b for dg.d_2 anew rather than keeping the instance; a
                // null answer becomes a NullPointerException with the message below, so callers
                // get either an instance or an exception.
                val instance = qf.g_2.d().b(dg.d_2::class.java) as dg.d_2?
                if (instance == null) {
                    throw NullPointerException("FirebaseCrashlytics component is not present.")
                }
                return instance
            }


        @JvmStatic
        fun getEdgeDistance(effect: EdgeEffect): Float {
            // Only from API 31 is a distance read from the effect, through
            // androidx.core.widget.e_2.b; on older releases 0f is returned whatever the effect's
            // state.
            return if (Build.VERSION.SDK_INT >= 31) {
                androidx.core.widget.e_2.b(effect)
            } else {
                0f
            }
        }


        /**
         * Reads the float stored in the upper 32 bits of a packed value.
         */
        @JvmStatic
        fun unpackFirst(packed: Long): Float {
            // Shifting right by 32 brings the high word down and toInt drops the rest, e.g. packed
            // 0x3F800000_00000005 gives the bits 0x3F800000, which is 1.0f; the low word never
            // affects the result.
            return Float.fromBits((packed shr 32).toInt())
        }


        @JvmStatic
        fun getFullName(member: co.s_2): String? {
            // Returns null unless zn.h_2.y(member) holds and getSpecialBuiltin finds a match; the
            // type of what ip.d_2.k gives for that match then picks which table names it.
            var fullName: String? = null
            val original = if (zn.h_2.y(member)) getSpecialBuiltin(member) else null
            val descriptor = if (original == null) null else ip.d_2.k(original)
            if (descriptor == null) {
                return null
            }
            // For a go.k0_2, the name comes from mo.i_2.a keyed by ip.d_2.g of the descriptor
            // picked with predicate mo.g_2.g; no such descriptor or a key absent from the map
            // leaves fullName null.
            if (descriptor is go.k0_2) {
                zn.h_2.y(descriptor)
                val companionObjectDescriptor = ip.d_2.b(ip.d_2.k(descriptor), mo.g_2.g)
                if (companionObjectDescriptor != null) {
                    val mappedName = (mo.i_2.a as Map<*, *>)[ip.d_2.g(companionObjectDescriptor)] as bp.f_2?
                    if (mappedName != null) {
                        fullName = mappedName.b()
                    }
                }
            } else if (descriptor is go.o0_2) {
                // For a go.o0_2 the key is its uo.s_2.s signature; a null signature or a miss in
                // mo.h0_2.i leaves null, and a descriptor of any other type also ends with null.
                val signatureMap = mo.h0_2.i
                val signature = uo.s_2.s(descriptor)
                val mappedName = if (signature == null) null else signatureMap[signature] as bp.f_2?
                if (mappedName != null) {
                    fullName = mappedName.b()
                }
            }
            return fullName
        }


        @JvmStatic
        fun getNameAt(s: yo.f_2, i: Int): bp.f_2 {
            // Reads the string at index i from s and passes it through bp.f_2.d; each call reads s
            // again.
            return bp.f_2.d(s.getString(i))
        }


        @JvmStatic
        fun getSpecialBuiltin(descriptor: co.b_2): co.b_2? {
            // Cheap name checks come first: unless the descriptor's own name is in mo.h0_2.j or
            // the name of ip.d_2.k(descriptor) is in mo.i_2.d, null is returned before any search.
            // Both casts to go.o_2 throw ClassCastException for a descriptor of another type.
            val contains = mo.h0_2.j.contains((descriptor as go.o_2).name)
            var builtin: co.b_2? = null
            if (!contains && !mo.i_2.d.contains((ip.d_2.k(descriptor) as go.o_2).name)) {
                return null
            }
            // go.k0_2 and co.h0_2 share the search with predicate mo.g_2.i and go.o0_2 uses
            // mo.g_2.j; a descriptor of any other type passes the name check yet still yields
            // null.
            if (descriptor is go.k0_2 || descriptor is co.h0_2) {
                builtin = ip.d_2.b(descriptor, mo.g_2.i)
            } else if (descriptor is go.o0_2) {
                builtin = ip.d_2.b(descriptor, mo.g_2.j)
            }
            return builtin
        }


        @JvmStatic
        fun getAnySpecialBuiltin(descriptor: co.b_2): co.b_2? {
            // getSpecialBuiltin is tried first; only when it gives null does the name test
            // mo.h_2.b and the search with mo.g_2.k run, so a descriptor both rules match gets the
            // first rule's answer.
            val builtin = getSpecialBuiltin(descriptor)
            if (builtin == null) {
                val name = (descriptor as go.o_2).name
                if (!mo.h_2.b(name)) {
                    return null
                }
                return ip.d_2.b(descriptor, mo.g_2.k)
            }
            return builtin
        }


        @JvmStatic
        fun getDragPosition(event: gh.f_2): Long {
            // event.b must hold a DragEvent or the cast throws ClassCastException; its x and then
            // y go to com.bumptech.glide.d_2.c, whose Long is returned as is.
            val dragEvent = event.b as DragEvent
            return com.bumptech.glide.d_2.c(dragEvent.x, dragEvent.y)
        }




        /**
         * Falls back to a cached copy, a content path and finally a file uri when the provider rejects the file.
         */
        @JvmStatic
        fun getUriForFile(context: Context, file: File): Uri {
            // The authority is the package name plus a fixed suffix and has to match the authority
            // of a FileProvider declared in the manifest; when getUriForFile throws for this file
            // the copy fallback below runs.
            val authority = context.packageName + ".cropper.fileprovider"
            try {
                return FileProvider.getUriForFile(context, authority, file)
            } catch (e: Exception) {
                try {
                    e.message
                    // Second attempt: copy the file into CROP_LIB_CACHE under the cache directory,
                    // keeping its name, and ask the provider for a uri to the copy;
                    // FileOutputStream overwrites an earlier copy of the same name.
                    val cacheFolder = File(context.cacheDir, "CROP_LIB_CACHE")
                    if (!cacheFolder.exists()) {
                        cacheFolder.mkdirs()
                    }
                    val cacheLocation = File(cacheFolder, file.name)
                    var input: InputStream? = null
                    var output: FileOutputStream? = null
                    try {
                        try {
                            input = FileInputStream(file)
                            output = FileOutputStream(cacheLocation)
                            ec.f_2.U(input, output)
                            // The uri is returned from inside the try, but finally still closes
                            // both streams before the caller receives it.
                            return FileProvider.getUriForFile(context, authority, cacheLocation)
                        } catch (copyError: Exception) {
                            copyError.message
                            val path = "content://$authority/files/my_images/"
                            if (Build.VERSION.SDK_INT >= 26) {
                                r9.n3_2.n(Paths.get(path))
                            } else {
                                val directory = File(path)
                                if (!directory.exists()) {
                                    directory.mkdirs()
                                }
                            }
                            // When the copy or the second provider call fails, the uri is
                            // assembled as text from the authority, the files/my_images/ path and
                            // the file name, without asking the provider.
                            return Uri.parse(path + file.name)
                        }
                    } finally {
                        input?.close()
                        output?.close()
                    }
                } catch (fallbackError: Exception) {
                    fallbackError.message
                    // Reached only when the branch above throws: below API 29 a file uri under the
                    // external cache directory is tried, and otherwise (or if that throws) a plain
                    // file uri of the original file is returned, so a uri rather than an exception
                    // comes back.
                    if (Build.VERSION.SDK_INT < 29) {
                        val cacheDir = context.externalCacheDir
                        if (cacheDir != null) {
                            try {
                                return Uri.fromFile(File(cacheDir.path, file.absolutePath))
                            } catch (externalError: Exception) {
                                externalError.message
                            }
                        }
                    }
                    return Uri.fromFile(file)
                }
            }
        }


        @JvmStatic
        fun hasNonBuiltInSuperclassFor(classDescriptor: co.e_2, specialCallableDescriptor: co.b_2): Boolean {
            // Walks up classDescriptor's superclasses (ep.d_2.j gives each next one and null ends
            // the walk), skipping any of type oo.c_2; the first superclass whose supertype graph
            // reaches the constructor of the class owning specialCallableDescriptor decides the
            // answer, true when zn.h_2.y is false for it. No such superclass gives false.
            val targetType = (specialCallableDescriptor.d_4() as co.e_2).g()
            var superClass = ep.d_2.j(classDescriptor)
            while (superClass != null) {
                if (superClass !is oo.c_2) {
                    val subtype = superClass.g()
                    // Breadth-first search over supertypes: each queue node keeps its type and the
                    // node it was reached from, so once the target constructor is found the path
                    // back to the starting subtype can be replayed.
                    val queue = ArrayDeque<tp.p_2>()
                    var correspondingSupertype: sp.z0_2? = null
                    queue.add(tp.p_2(subtype, null))
                    val targetConstructor = targetType.l0()
                    while (!queue.isEmpty()) {
                        val node = queue.poll()
                        var currentType: sp.b0_2 = node.a
                        val constructor = currentType.l0()
                        // Not the target: every immediate supertype is queued with this node as
                        // its parent and the search moves on.
                        if (constructor != targetConstructor) {
                            for (immediateSupertype in constructor.d() as Collection<sp.b0_2>) {
                                queue.add(tp.p_2(immediateSupertype, node))
                            }
                            continue
                        }
                        // The found type is rewritten in terms of the starting subtype by walking
                        // the parent chain back, substituting each parent's arguments into it;
                        // nullability becomes true when any type on the path is nullable.
                        var isNullable = currentType.m0()
                        // substitute the found type back through the chain of subtypes
                        var parent = node.b
                        while (parent != null) {
                            val parentType = parent.a
                            val arguments = parentType.Z() as Iterable<*>
                            val substitution = sp.n0_2.b
                            // Two substitution paths: when any argument's a() differs from 1 the
                            // substitutor is built through com.bumptech.glide.e_2.e0 and its
                            // result read through u.d_2.b; otherwise the plain substitutor's
                            // result is used.
                            currentType = if (arguments.any { (it as sp.o0_2).a() != 1 }) {
                                val substitutor = sp.v0_2(
                                    com.bumptech.glide.e_2.e0(substitution.e(parentType.l0(), parentType.Z()))
                                )
                                u.d_2.b(substitutor.g(1, currentType)).b as sp.b0_2
                            } else {
                                sp.v0_2(substitution.e(parentType.l0(), parentType.Z())).g(1, currentType)
                            }
                            isNullable = isNullable || parentType.m0()
                            parent = parent.b
                        }
                        val substitutedConstructor = currentType.l0()
                        // Substitution must leave the constructor unchanged; if it does not, an
                        // AssertionError reports both constructors.
                        if (substitutedConstructor != targetConstructor) {
                            throw AssertionError(
                                "Type constructors should be equals!\nsubstitutedSuperType: " +
                                    tp.h_2.o(substitutedConstructor) + ", \n\nsupertype: " +
                                    tp.h_2.o(targetConstructor) + " \n" + (substitutedConstructor == targetConstructor)
                            )
                        }
                        correspondingSupertype = sp.x0_2.g(currentType, isNullable)
                        break
                    }
                    // The method returns for the first superclass with a match, whatever zn.h_2.y
                    // says; superclasses further up are not examined.
                    if (correspondingSupertype != null) {
                        return !zn.h_2.y(superClass)
                    }
                }
                superClass = ep.d_2.j(superClass)
            }
            return false
        }


        @JvmStatic
        fun containsFqName(b0: co.b0_2, fqName: bp.c_2): Boolean {
            // A co.e0_2 answers through its own c; any other type is answered by collecting its
            // fragments for fqName and calling isEmpty on that list.
            return when (b0) {
                is co.e0_2 -> b0.c(fqName)
                else -> getPackageFragments(b0, fqName).isEmpty()
            }
        }


        /**
         * Checks whether the lower 32 bits of a packed value are set.
         */
        @JvmStatic
        fun hasNonZeroLowBits(packed: Long): Boolean {
            // Masking keeps bits 0 to 31 only, e.g. 0x3F800000_00000000 gives 0 and so false while
            // 0x00000000_00000001 gives true; the high float never counts.
            return (packed and 0xffffffffL).toInt() != 0
        }


        @JvmStatic
        fun onPullDistance(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            // From API 31 the pull goes through androidx.core.widget.e_2.c and its return value is
            // passed on; on older releases androidx.core.widget.d_2.a is called and deltaDistance
            // comes back unchanged, e.g. a pull of 0.1f reports 0.1f.
            return if (Build.VERSION.SDK_INT >= 31) {
                androidx.core.widget.e_2.c(effect, deltaDistance, displacement)
            } else {
                androidx.core.widget.d_2.a(effect, deltaDistance, displacement)
                deltaDistance
            }
        }


        @JvmStatic
        fun onTransition(context: Context) {
            // The terms_and_policy_url string opens with ACTION_VIEW; when startActivity throws,
            // for instance with no app to handle the uri, the exception goes to kx.c_2.a.f instead
            // of reaching the caller.
            val uri = Uri.parse(context.getString(R.string.terms_and_policy_url))
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                context.startActivity(intent)
            } catch (e: Exception) {
                kx.c_2.a.f(e)
            }
        }


        @JvmStatic
        fun getPackageFragments(b0: co.b0_2, fqName: bp.c_2): ArrayList<Any?> {
            // A fresh list is filled by collectPackageFragments and returned; it is never null but
            // may be empty.
            return arrayListOf<Any?>().also {
                collectPackageFragments(b0, fqName, it)
            }
        }


        @JvmStatic
        fun recordLookup(tracker: lo.a_2, from: lo.b_2, scopeOwner: co.a0_2, name: bp.f_2) {
            (scopeOwner as go.e0_2).e.b()
            name.b()
        }


        @JvmStatic
        fun lerpByProgress(total: Float, progress: Float, value: Float): Float {
            // The lower bound is 0, so range equals total, and a total of 0 gives ratio 0 rather
            // than an infinite or NaN ratio. The ratio goes to jg.f1_2.i with the bounds 0 and 1
            // and then weights value, the (1 - fraction) * 0 term adding nothing; e.g. total 200,
            // progress 50 and value 8 give 0.25 * 8 = 2 when i returns 0.25.
            val range = total - 0.0f
            val fraction = jg.f1_2.i(if (range == 0.0f) 0.0f else (progress - 0.0f) / range, 0.0f, 1.0f)
            return fraction * value + (1 - fraction) * 0.0f
        }


        @JvmStatic
        suspend fun requestRectVisible(node: h2.n_2, rect: o1.d_2?) {
            // Returns at once when the node's a_5.m is false; the same flag then decides whether a
            // responder is looked up, falling back to g0.j(node) when the first lookup gives null.
            // With no responder nothing is requested, and a null rect is passed through unchanged
            // to bo.g_2.
            if (!(node as i1.n_2).a_5.m) {
                return
            }
            val coordinates = h2.g_2.l(node)
            val responder: g0.a_2? = if (!(node as i1.n_2).a_5.m) {
                null
            } else {
                (android.support.v4.media.session.b_2.p(node, g0.i_2.p) as g0.a_2?) ?: g0.j(node)
            }
            responder?.L(coordinates, bo.g_2(12, rect, coordinates))
        }


        @JvmStatic
        fun DualBitmapImage(
            modifier: Modifier,
            firstBitmap: p1.g_2,
            secondBitmap: p1.g_2,
            onClick: mn.a_2,
            alignment: i1.c_2?,
            contentScale: f2.k_2,
            contentDescription: String?,
            alpha: Float,
            colorFilter: p1.o_2?,
            filterQuality: Int,
            onChange: mn.l_2,
            composer: Composer,
            changed: Int,
            changed1: Int
        ) {
            // The restart group opened here must be closed by endRestartGroup on every path, the
            // skip path included.
            composer.startRestartGroup(-987858855)
            // modifier's slot 0 is compared only when the caller left its bits at 0: 4 if the
            // composer reports a change, 2 if not, e.g. an unchanged modifier with changed = 0
            // gives dirty = 2. Slots 1 to 3 follow at 16/32, 128/256 and 1024/2048.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(firstBitmap)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(secondBitmap)) 256 else 128)
            }
            // alignment, slot 4, is never compared: 0x6000 writes the fixed pattern 0b011 into it.
            // contentScale, slot 5, is compared at 65536/131072.
            var dirtyScale =
                (if ((changed and 0xc00) == 0) dirty or (if (composer.changedInstance(onClick)) 2048 else 1024) else dirty) or 0x6000
            if ((changed and 0x30000) == 0) {
                dirtyScale = dirtyScale or (if (composer.changed(contentScale)) 131072 else 65536)
            }
            // Slots 6 to 8 (contentDescription, alpha, colorFilter) are fixed by 0x6d80000, and
            // filterQuality's slot 9 is marked same (0x10000000) when the caller left it at 0.
            var dirtyAll = 0x6d80000 or dirtyScale
            if ((changed and 0x30000000) == 0) {
                dirtyAll = 0x16d80000 or dirtyScale
            }
            // onChange uses slot 0 of the second word; the negated test still gives 2 when
            // unchanged and 4 when changed, as in the first word.
            val dirty1 = if ((changed1 and 6) == 0) changed1 or (if (!composer.changedInstance(onChange)) 2 else 4) else changed1
            var currentAlignment: i1.c_2?
            var currentDescription: String?
            var currentColorFilter: p1.o_2?
            var currentAlpha = alpha
            var currentQuality = filterQuality
            // Skipping needs bit 0 clear and every slot's low bit set (same or fixed), plus
            // composer.skipping. Example: 0x12492492 is all ten slots reporting same.
            if ((dirtyAll and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
                currentAlignment = alignment
                currentDescription = contentDescription
                currentColorFilter = colorFilter
            } else {
                composer.startDefaults()
                val dirtyFinal: Int
                // Bit 0 of changed set with valid defaults means the caller already resolved the
                // optional arguments, so the given ones are kept and the defaults group is
                // skipped.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    // 0x8fffffff clears bits 28 to 30, filterQuality's slot 9, so its state is not
                    // carried into the tests below.
                    dirtyFinal = dirtyAll and 0x8fffffff.toInt()
                    currentAlignment = alignment
                    currentDescription = contentDescription
                    currentColorFilter = colorFilter
                } else {
                    // Otherwise the fixed values are used: alignment Center, filterQuality 1, no
                    // colour filter, alpha 1 and no description.
                    currentAlignment = Alignment.Center
                    currentQuality = 1
                    dirtyFinal = 0x8fffffff.toInt() and dirtyAll
                    currentColorFilter = null
                    currentAlpha = 1.0f
                    currentDescription = null
                }
                composer.endDefaults()
                composer.startReplaceGroup(-1057145446)
                var semanticsModifier: Modifier = Modifier
                if (currentDescription != null) {
                    composer.startReplaceGroup(-1057143591)
                    // The semantics lambda is remembered and rebuilt only when slot 6 reads
                    // different (0b010 at bit 19 is 1048576) or nothing is remembered yet; a null
                    // description adds no semantics modifier at all.
                    val descriptionChanged = (dirtyFinal and 0x380000) == 1048576
                    var remembered = composer.rememberedValue()
                    if (descriptionChanged || remembered === Composer.Empty) {
                        remembered = ax.e_2(currentDescription, 6)
                        composer.updateRememberedValue(remembered)
                    }
                    val semantics = remembered as mn.l_2
                    composer.endReplaceGroup()
                    semanticsModifier = o2.k_2.a(semanticsModifier, false, semantics)
                }
                composer.endReplaceGroup()
                // c0.b_2.a receives the modifier plus semantics and a lambda keyed 186284847
                // capturing both bitmaps; (dirtyFinal shr 9) and 0x70 moves alignment from slot 4
                // to slot 1, so its fixed 0x6000 becomes 0x30, and 0xc00 marks slot 3 fixed.
                c0.b_2.a(
                    modifier.j(semanticsModifier), currentAlignment, false,
                    e1.e_2.c(
                        186284847,
                        cv.i_2(
                            firstBitmap, contentScale, onClick, onChange, secondBitmap, currentAlpha,
                            currentColorFilter, currentQuality
                        ),
                        composer
                    ),
                    composer, ((dirtyFinal shr 9) and 0x70) or 0xc00, 4
                )
            }
            // A non-null scope gets a lambda that calls this function again with the resolved
            // alignment, description, alpha, filter and quality, so a restart reuses the values
            // chosen in this pass.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(cv.a_2(
                    modifier, firstBitmap, secondBitmap, onClick, currentAlignment, contentScale, currentDescription,
                    currentAlpha, currentColorFilter, currentQuality, onChange, changed, changed1
                ))
            }
        }


        /**
         * Loads a 4x4 column-major array into the 3x3 matrix and restores the first nine entries afterwards.
         */
        @JvmStatic
        fun setActive(matrix: Matrix, a: FloatArray) {
            // a must be in the layout transposeMatrixValues writes: the nine values of the 3x3
            // matrix are picked back out, so setActive(m, a) after transposeMatrixValues(m, a)
            // restores the same matrix.
            val a0 = a[0]
            val a1 = a[1]
            val a2 = a[2]
            val a3 = a[3]
            val a4 = a[4]
            val a5 = a[5]
            val a6 = a[6]
            val a7 = a[7]
            val a8 = a[8]
            val a12 = a[12]
            val a13 = a[13]
            val a15 = a[15]

            // Row 0 becomes (a[0], a[4], a[12]), row 1 (a[1], a[5], a[13]) and row 2 (a[3], a[7],
            // a[15]); e.g. a[12] = 5 becomes the x translation.
            a[0] = a0
            a[1] = a4
            a[2] = a12
            a[3] = a1
            a[4] = a5
            a[5] = a13
            a[6] = a3
            a[7] = a7
            a[8] = a15

            // setValues reads only a[0] to a[8]; those nine are then put back from the saved
            // copies, so the caller's 4x4 array ends unchanged, and entries 9 to 15 are never
            // written.
            matrix.setValues(a)

            // restore
            a[0] = a0
            a[1] = a1
            a[2] = a2
            a[3] = a3
            a[4] = a4
            a[5] = a5
            a[6] = a6
            a[7] = a7
            a[8] = a8
        }


        @JvmStatic
        fun PagerLayout(
            state: f0.e_2,
            modifier: Modifier,
            contentPadding: c0.j1_2?,
            pageSize: f0.l_2?,
            offscreenPageCount: Int,
            pageSpacing: Float,
            verticalAlignment: i1.f_2?,
            snapBehavior: a0.k_2?,
            userScrollEnabled: Boolean,
            reverseLayout: Boolean,
            key: mn.l_2?,
            scrollConnection: a2.a_2?,
            snapPosition: a0.r_2?,
            pageContent: ComposableLambda,
            composer: Composer,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            // Parameters map to slots in order: state 0, modifier 1, contentPadding 2, pageSize 3,
            // offscreenPageCount 4, pageSpacing 5, verticalAlignment 6, snapBehavior 7,
            // userScrollEnabled 8, reverseLayout 9; key, scrollConnection, snapPosition and
            // pageContent take slots 0 to 3 of the second word.
            composer.startRestartGroup(1870896258)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(state)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            // contentPadding and pageSize are never compared; 0xd80 fixes slots 2 and 3.
            var dirtyCount = dirty or 0xd80
            // Bit 0x10 of defaults stands for parameter 4, offscreenPageCount: when set its slot
            // is fixed too (0x6d80) and the count becomes 0 below; otherwise it is compared when
            // the caller left its bits at 0.
            val countDefault = defaults and 0x10
            if (countDefault != 0) {
                dirtyCount = dirty or 0x6d80
            } else if ((changed and 0x6000) == 0) {
                dirtyCount = dirtyCount or (if (composer.changed(offscreenPageCount)) 16384 else 8192)
            }
            // pageSpacing and verticalAlignment (slots 5 and 6) are fixed by 0x1b0000;
            // snapBehavior's slot 7 is marked same (0x400000) when the caller gave nothing.
            var dirtyEnabled = 0x1b0000 or dirtyCount
            if ((changed and 0xc00000) == 0) {
                dirtyEnabled = 0x5b0000 or dirtyCount
            }
            // Bit 0x100 of defaults is parameter 8, userScrollEnabled: defaulted means its slot is
            // fixed and the value becomes true; otherwise it is compared at 33554432/67108864.
            val enabledDefault = defaults and 0x100
            if (enabledDefault != 0) {
                dirtyEnabled = dirtyEnabled or 0x6000000
            } else if ((changed and 0x6000000) == 0) {
                dirtyEnabled = dirtyEnabled or (if (composer.changed(userScrollEnabled)) 67108864 else 33554432)
            }
            // reverseLayout, slot 9, is always fixed.
            val dirtyAll = dirtyEnabled or 0x30000000
            // In the second word key (slot 0) is fixed, scrollConnection (slot 1) is marked same
            // when the caller gave nothing, snapPosition (slot 2) is fixed by 0x180, and
            // pageContent (slot 3) is compared by instance.
            var dirty1 = (if ((changed1 and 0x30) == 0) changed1 or 0x16 else changed1 or 6) or 0x180
            if ((changed1 and 0xc00) == 0) {
                dirty1 = dirty1 or (if (composer.changedInstance(pageContent)) 2048 else 1024)
            }
            var currentPadding: c0.j1_2?
            var currentPageSize: f0.l_2?
            var currentAlignment: i1.f_2?
            var currentSnapBehavior: a0.k_2?
            var currentKey: mn.l_2?
            var currentConnection: a2.a_2?
            var currentSnapPosition: a0.r_2?
            var currentCount = offscreenPageCount
            var currentSpacing = pageSpacing
            var currentEnabled = userScrollEnabled
            var currentReverse = reverseLayout
            // Skipping needs both words to read same or fixed in every slot; 0x493 against 1170
            // (0x492) checks slots 0 to 3 of the second word and its bit 0.
            if ((dirtyAll and 0x12492493) == 306783378 && (dirty1 and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
                currentPadding = contentPadding
                currentPageSize = pageSize
                currentAlignment = verticalAlignment
                currentSnapBehavior = snapBehavior
                currentKey = key
                currentConnection = scrollConnection
                currentSnapPosition = snapPosition
            } else {
                composer.startDefaults()
                val dirtyFinal: Int
                val dirty1Final: Int
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    // Clearing bits 22 to 24 and 0x70 drops snapBehavior's slot and
                    // scrollConnection's slot, as in the defaults branch, where both are replaced
                    // by remembered values.
                    dirtyFinal = dirtyAll and 0xfe3fffff.toInt()
                    dirty1Final = dirty1 and 0x70.inv()
                    currentPadding = contentPadding
                    currentPageSize = pageSize
                    currentAlignment = verticalAlignment
                    currentSnapBehavior = snapBehavior
                    currentKey = key
                    currentConnection = scrollConnection
                    currentSnapPosition = snapPosition
                } else {
                    // Defaults: zero padding on every side, page size f0.l_2.a, spacing 0,
                    // vertical centring, a null key and no reverse layout.
                    val zero = 0f
                    val padding = c0.k1_2(zero, zero, zero, zero)
                    currentPageSize = f0.l_2.a
                    currentCount = if (countDefault != 0) 0 else currentCount
                    currentSpacing = 0f
                    currentAlignment = Alignment.CenterVertically
                    // stateBits keeps only state's slot 0; the key test below asks the composer
                    // about state only when that slot is neither same, different nor fixed.
                    val stateBits = (dirtyAll and 0xe) or 0x30000
                    val snapLayoutInfo = f0.c0_2()
                    val decaySpec = v.v0_2.a(composer)
                    val animationSpec = w.d_2.f(400.0f, 1f, 1)
                    val density = composer.consume(i2.p1_2.f) as d3.b_2
                    val layoutDirection = composer.consume(i2.p1_2.l) as d3.k_2
                    // Trace of the state test: slot 0 (unknown) gives 0 xor 6 = 6 > 4, so
                    // composer.changed(state) decides; slot 4 (different) gives 4 xor 6 = 2, not
                    // above 4, but (4 and 6) == 4 makes it true; slot 2 (same) fails both, so only
                    // the other keys can rebuild.
                    val stateChanged =
                        ((((stateBits and 0xe) xor 6) > 4 && composer.changed(state)) || (stateBits and 6) == 4) or
                            composer.changed(decaySpec) or composer.changed(animationSpec) or composer.changed(snapLayoutInfo)
                    val behaviorChanged = composer.changed(density) or stateChanged or composer.changed(layoutDirection)
                    var remembered = composer.rememberedValue()
                    val empty = Composer.Empty
                    // The snap behaviour is rebuilt from state, layout direction and the two specs
                    // when any key (state, density, layout direction, decay spec, animation spec,
                    // layout info) changed or nothing is remembered; otherwise the remembered one
                    // is reused.
                    if (behaviorChanged || remembered === empty) {
                        val snapProvider = f0.o_2(state, layoutDirection, 0.5f)
                        val snapLayout = a0.e_2(state, snapProvider, snapLayoutInfo)
                        remembered = a0.k_2(snapLayout, decaySpec, animationSpec)
                        composer.updateRememberedValue(remembered)
                    }
                    currentSnapBehavior = remembered as a0.k_2
                    dirtyFinal = 0xfe3fffff.toInt() and dirtyAll
                    currentEnabled = if (enabledDefault != 0) true else currentEnabled
                    val connectionBits = (dirtyAll and 0xe) or 0x1b0
                    // The connection is keyed on state alone, using the same slot test as above,
                    // and is remembered in the next slot after the snap behaviour.
                    val connectionChanged =
                        (((connectionBits and 0xe) xor 6) > 4 && composer.changed(state)) || (connectionBits and 6) == 4
                    var rememberedConnection = composer.rememberedValue()
                    if (connectionChanged || rememberedConnection === empty) {
                        rememberedConnection = f0.a_2(state)
                        composer.updateRememberedValue(rememberedConnection)
                    }
                    val connection = rememberedConnection as f0.a_2
                    val startPosition = a0.q_2.c
                    currentPadding = padding
                    currentConnection = connection
                    dirty1Final = dirty1 and 0x70.inv()
                    currentSnapPosition = startPosition
                    currentKey = null
                    currentReverse = false
                }
                composer.endDefaults()
                // Each mask term below moves one parameter's slot from this function's order to
                // d_2.H's, e.g. (dirtyFinal shr 3) and 0xe puts modifier (slot 1) into slot 0 and
                // (dirtyFinal shl 3) and 0x70 puts state (slot 0) into slot 1; shifted9 and
                // shifted6 are reused shifts.
                val shifted9 = dirtyFinal shl 9
                val shifted6 = dirty1Final shl 6
                d_2.H(
                    modifier, state, currentPadding, currentReverse, currentSnapBehavior, currentEnabled, currentCount,
                    currentSpacing, currentPageSize, currentConnection, currentKey, currentAlignment,
                    currentSnapPosition, pageContent, composer,
                    ((dirtyFinal shr 3) and 0xe) or 0x6000 or ((dirtyFinal shl 3) and 0x70) or
                        (dirtyFinal and 0x380) or ((dirtyFinal shr 18) and 0x1c00) or
                        ((dirtyFinal shr 6) and 0x380000) or (0x1c00000 and shifted9) or
                        (shifted9 and 0xe000000) or ((dirtyFinal shl 18) and 0x70000000),
                    ((dirtyFinal shr 9) and 0x1c00) or (((dirty1Final shl 3) and 0x70) or 0x180) or
                        (0xe000 and shifted6) or (shifted6 and 0x70000)
                )
            }
            // The restart lambda carries the resolved padding, page size, count, spacing,
            // alignment, snap behaviour, key and connection, so a restart does not remember them
            // again.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(f0.q_2(
                    state, modifier, currentPadding, currentPageSize, currentCount, currentSpacing, currentAlignment,
                    currentSnapBehavior, currentEnabled, currentReverse, currentKey, currentConnection,
                    currentSnapPosition, pageContent, changed, changed1, defaults
                ))
            }
        }


        /**
         * Writes the 3x3 matrix values into the array as a 4x4 column-major matrix.
         *
         * @param a should have 16 entries
         */
        @JvmStatic
        fun transposeMatrixValues(matrix: Matrix, a: FloatArray) {
            // getValues writes only the first nine entries in row order; a must hold 16 entries,
            // or the writes up to a[15] throw ArrayIndexOutOfBoundsException.
            matrix.getValues(a)

            /** Matrix is stored in row major order:
             *  | a00  a01  a02 |
             *  | a10  a11  a12 |
             *  | a20  a21  a22 |
             */
            val a00 = a[0]
            val a01 = a[1]
            val a02 = a[2]
            val a10 = a[3]
            val a11 = a[4]
            val a12 = a[5]
            val a20 = a[6]
            val a21 = a[7]
            val a22 = a[8]

            // Column-major 4x4: column 0 is (a00, a10, 0, a20), column 1 (a01, a11, 0, a21),
            // column 2 the z axis (0, 0, 1, 0) and column 3 (a02, a12, 0, a22); a translation of
            // (5, 7) thus lands at a[12] = 5 and a[13] = 7.
            a[0] = a00
            a[1] = a10
            a[2] = 0f
            a[3] = a20
            a[4] = a01
            a[5] = a11
            a[6] = 0f
            a[7] = a21
            a[8] = 0f
            a[9] = 0f
            a[10] = 1f
            a[11] = 0f
            a[12] = a02
            a[13] = a12
            a[14] = 0f
            a[15] = a22
        }


        @JvmStatic
        fun DualBitmapCanvas(
            modifier: Modifier,
            firstBitmap: p1.g_2,
            secondBitmap: p1.g_2,
            size: Long,
            startX: Int,
            startY: Int,
            alpha: Float,
            colorFilter: p1.o_2?,
            filterQuality: Int,
            composer: Composer,
            changed: Int
        ) {
            // Slots in order: modifier 0, firstBitmap 1, secondBitmap 2, size 3, startX 4, startY
            // 5, alpha 6, colorFilter 7, filterQuality 8; every slot is compared when the caller
            // left it at 0.
            composer.startRestartGroup(-2132404175)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(firstBitmap)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(secondBitmap)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(size)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(startX)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changed(startY)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changed(alpha)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changed(colorFilter)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changed(filterQuality)) 67108864 else 33554432)
            }
            // 38347922 is 0x2492492: all nine slots read same with bit 0 clear; only then, and
            // with the composer skipping, is drawing skipped.
            if ((dirty and 0x2492493) == 38347922 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                // Both draw lambdas receive the width and height of firstBitmap.a, and the size of
                // secondBitmap is not read here.
                val bitmap = firstBitmap.a
                val width = bitmap.width
                val height = bitmap.height
                val baseModifier = Modifier
                // A layout node with measure policy c0.r_2.e(TopStart, false) is emitted;
                // createNode runs only while inserting, and an existing node is reused otherwise.
                val boxPolicy = c0.r_2.e(Alignment.TopStart, false)
                val compositeKey = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(baseModifier)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(boxPolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                // The composite key hash is applied only when inserting or when the remembered
                // hash differs, so an unchanged node skips that update.
                if (composer.inserting || composer.rememberedValue() != compositeKey) {
                    composer.updateRememberedValue(compositeKey); composer.apply(compositeKey, setCompositeKey)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                composer.startReplaceGroup(1015889790)
                val startYBits = dirty and 0x70000
                val startXBits = dirty and 0xe000
                // The first draw lambda is rebuilt when startX or startY read different,
                // firstBitmap or its width or height changed, alpha (slot 6) or colorFilter (slot
                // 7) read different, or filterQuality changed.
                val positionChanged = (startYBits == 131072) or (startXBits == 16384) or composer.changedInstance(firstBitmap) or
                    composer.changed(width) or composer.changed(height)
                val alphaBits = dirty and 0x380000
                val filterBits = dirty and 0x1c00000
                // filterQuality uses the xor test: slot bits 0 give 0 xor 0x6000000 = 0x6000000,
                // above 0x4000000, so the composer is asked; a slot of different (0x4000000)
                // counts by the second test instead.
                val qualityBits = (dirty and 0xe000000) xor 0x6000000
                val firstChanged = positionChanged or (alphaBits == 1048576) or (filterBits == 8388608) or
                    ((qualityBits > 67108864 && composer.changed(filterQuality)) || (dirty and 0x6000000) == 67108864)
                var remembered = composer.rememberedValue()
                val empty = Composer.Empty
                if (firstChanged || remembered === empty) {
                    remembered = cv.c_2(startY, startX, firstBitmap, width, height, alpha, colorFilter, filterQuality)
                    composer.updateRememberedValue(remembered)
                }
                val drawFirst = remembered as mn.l_2
                composer.endReplaceGroup()
                tv.p_2.a(modifier, drawFirst, composer, dirty and 0xe)
                // The second layer's modifier comes from modifier through
                // androidx.compose.ui.graphics.a_2.b with the arguments shown; both tv.p_2.a calls
                // sit inside the node, the first drawn before the second.
                val layerModifier = androidx.compose.ui.graphics.a_2.b(
                    modifier, 0.0f, 0.0f, 0.99f, 0.0f, 0.0f, null, false, 131067
                )
                composer.startReplaceGroup(1015922067)
                // The second lambda has the first one's keys plus size (slot 3, different = 2048)
                // and secondBitmap's instance.
                val secondChanged = ((dirty and 0x1c00) == 2048) or (startXBits == 16384) or
                    (startYBits == 131072) or composer.changedInstance(secondBitmap) or composer.changed(width) or
                    composer.changed(height) or (alphaBits == 1048576) or (filterBits == 8388608) or
                    ((qualityBits > 67108864 && composer.changed(filterQuality)) || (dirty and 0x6000000) == 67108864)
                var rememberedSecond = composer.rememberedValue()
                if (secondChanged || rememberedSecond === empty) {
                    rememberedSecond = cv.d_2(
                        startX, size, startY, secondBitmap, width, height, alpha, colorFilter, filterQuality
                    )
                    composer.updateRememberedValue(rememberedSecond)
                }
                val drawSecond = rememberedSecond as mn.l_2
                composer.endReplaceGroup()
                tv.p_2.a(layerModifier, drawSecond, composer, 0)
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(cv.e_2(
                    modifier, firstBitmap, secondBitmap, size, startX, startY, alpha, colorFilter, filterQuality,
                    changed
                ))
            }
        }


        @JvmStatic
        fun SizedDualBitmapCanvas(
            modifier: Modifier,
            firstBitmap: p1.g_2,
            secondBitmap: p1.g_2,
            size: Long,
            startX: Float,
            startY: Float,
            width: Float,
            height: Float,
            alpha: Float,
            colorFilter: p1.o_2?,
            filterQuality: Int,
            composer: Composer,
            changed: Int,
            changed1: Int
        ) {
            // Slots: modifier 0 to colorFilter 9 in parameter order, with filterQuality in slot 0
            // of the second word.
            composer.startRestartGroup(-1537286763)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(firstBitmap)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(secondBitmap)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(size)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(startX)) 16384 else 8192)
            }
            if ((changed and 0x30000) == 0) {
                dirty = dirty or (if (composer.changed(startY)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changed(width)) 1048576 else 524288)
            }
            if ((changed and 0xc00000) == 0) {
                dirty = dirty or (if (composer.changed(height)) 8388608 else 4194304)
            }
            if ((changed and 0x6000000) == 0) {
                dirty = dirty or (if (composer.changed(alpha)) 67108864 else 33554432)
            }
            if ((changed and 0x30000000) == 0) {
                dirty = dirty or (if (composer.changed(colorFilter)) 536870912 else 268435456)
            }
            val dirty1 = if ((changed1 and 6) == 0) {
                changed1 or (if (!composer.changed(filterQuality)) 2 else 4)
            } else {
                changed1
            }
            // 306783378 is 0x12492492, all ten slots same, and (dirty1 and 3) == 2 checks
            // filterQuality's slot in the second word.
            if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startDefaults()
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                }
                composer.endDefaults()
                // width and height go to androidx.compose.foundation.layout.d_2.j with the
                // modifier; startX and startY are truncated toward zero by toInt, e.g. 12.7
                // becomes 12 and -0.5 becomes 0.
                val sizedModifier = androidx.compose.foundation.layout.d_2.j(modifier, width, height)
                val shifted = dirty shr 6
                // Bits for the callee: dirty and 0x1ff0 keeps slots 1 to 3, shifted slots 8 and 9
                // (alpha, colorFilter) become its slots 6 and 7, and filterQuality moves from the
                // second word to slot 8 (dirty1 shl 24); modifier, startX and startY start at 0,
                // so the callee compares them itself.
                DualBitmapCanvas(
                    sizedModifier, firstBitmap, secondBitmap, size, startX.toInt(), startY.toInt(), alpha,
                    colorFilter, filterQuality, composer,
                    ((shifted and 0x1c00000) or ((dirty and 0x1ff0) or (shifted and 0x380000))) or
                        ((dirty1 shl 24) and 0xe000000)
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(cv.b_2(
                    modifier, firstBitmap, secondBitmap, size, startX, startY, width, height, alpha, colorFilter,
                    filterQuality, changed, changed1
                ))
            }
        }



        @JvmStatic
        fun SocialSignInContent(
            onSignInWithMailClick: mn.a_2,
            onSignInWithAppleClick: mn.a_2,
            onSignInWithGoogleClick: mn.a_2,
            onSignInWithFbClick: mn.a_2,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            // Slots: the mail, apple, google and facebook click lambdas take 0 to 3 and modifier
            // takes 4.
            composer.startRestartGroup(-1692025790)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(onSignInWithMailClick)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSignInWithAppleClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onSignInWithGoogleClick)) 256 else 128)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 16384 else 8192)
            }
            // 8338 is 0x2092: slots 0, 1, 2 and 4 must read same with bit 0 clear; slot 3 is not
            // part of the test.
            if ((dirty and 0x2093) == 8338 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val arrangement = c0.k_2.c
                val horizontalAlignment = Alignment.Start
                // Two nested nodes share this arrangement and start alignment: the outer one takes
                // modifier, and the inner one, built below, holds the header, texts, image and
                // buttons.
                val outerPolicy = c0.y_2.a(arrangement, horizontalAlignment, composer, 0)
                val outerKey = composer.compoundKeyHash
                val outerLocals = composer.currentCompositionLocalMap
                val outerModifier = composer.materializeModifier(modifier)
                val constructor = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(outerPolicy, setMeasurePolicy)
                val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(outerLocals, setLocals)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != outerKey) {
                    composer.updateRememberedValue(outerKey); composer.apply(outerKey, setCompositeKey)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(outerModifier, setModifier)
                val columnScope = c0.b0_2.a
                val baseModifier = Modifier
                // The inner node's modifier comes from u4.w_2.G over c0.b0_2.c(...) and
                // u4.w_2.v(composer); it is materialized for the inner node only.
                val scrollModifier = u4.w_2.G(
                    c0.b0_2.c(androidx.compose.foundation.layout.d_2.c), u4.w_2.v(composer)
                )
                val innerPolicy = c0.y_2.a(arrangement, horizontalAlignment, composer, 0)
                val innerKey = composer.compoundKeyHash
                val innerLocals = composer.currentCompositionLocalMap
                val innerModifier = composer.materializeModifier(scrollModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(innerPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(innerLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != innerKey) {
                    composer.updateRememberedValue(innerKey); composer.apply(innerKey, setCompositeKey)
                }
                Updater<ComposeUiNode>(composer).set(innerModifier, setModifier)
                // The header row is centred horizontally, with 40 of top padding and 0 on the
                // other sides; it holds the logo, the app_name title and the badge.
                val headerModifier = androidx.compose.foundation.layout.c_2.k(
                    columnScope.a(baseModifier, Alignment.CenterHorizontally), 0.0f, 40f, 0.0f, 0.0f, 13
                )
                val rowPolicy = c0.o1_2.b(c0.k_2.a, Alignment.Top, composer, 0)
                val rowKey = composer.compoundKeyHash
                val rowLocals = composer.currentCompositionLocalMap
                val rowModifier = composer.materializeModifier(headerModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(rowPolicy, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(rowLocals, setLocals)
                if (composer.inserting || composer.rememberedValue() != rowKey) {
                    composer.updateRememberedValue(rowKey); composer.apply(rowKey, setCompositeKey)
                }
                Updater<ComposeUiNode>(composer).set(rowModifier, setModifier)
                // Painters come from fj.m_2.w; the flag 48 (0x30) marks the second argument, the
                // null description, as fixed.
                u0.b0_2.b(
                    fj.m_2.w(R.drawable.ixvelio_logo_title, composer, 6), null, null, null, null, 0.0f, null,
                    composer, 48, 124
                )
                com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.m(baseModifier, 6f), composer)
                val appName = jg.f1_2.I(com.karumi.dexter.R.string.app_name, composer)
                val typographyLocal = t0.u4_2.a
                val titleStyle = (composer.consume(typographyLocal) as t0.t4_2).e
                val titleColor = bu.a_2.c
                t0.m4_2.b(
                    appName, VerticalAlignElement(), titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, titleStyle, composer, 384, 0, 65528
                )
                com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.m(baseModifier, 2f), composer)
                u0.b0_2.b(
                    fj.m_2.w(R.drawable.account_pro_badge, composer, 6), null,
                    androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.d_2.m(baseModifier, 28f), 14f
                    ),
                    null, null, 0.0f, null, composer, 432, 120
                )
                // Closes the header row, so the following children go back into the inner node.
                composer.endNode()
                val description = jg.f1_2.I(R.string.social_signin_desc, composer)
                val descriptionStyle = (composer.consume(typographyLocal) as t0.t4_2).k
                val buttonHeight = 48f
                val padding = 16f
                t0.m4_2.b(
                    description, androidx.compose.foundation.layout.c_2.h(baseModifier, buttonHeight, padding), 0L,
                    0L, null, null, null, 0L, null, b3.i_2(3), 0L, 0, false, 0, 0, null, descriptionStyle, composer,
                    48, 0, 65020
                )
                u0.b0_2.b(
                    fj.m_2.w(R.drawable.im_login, composer, 6), null, null, null, null, 0.0f, null, composer, 48, 124
                )
                com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.c(baseModifier, 32f), composer)
                val mailTitle = jg.f1_2.I(R.string.social_signin_method_email, composer)
                val mailModifier = androidx.compose.foundation.layout.c_2.i(baseModifier, padding, 0.0f, 2)
                val fillWidth = androidx.compose.foundation.layout.d_2.a
                // Bits for SignInMethodButton, whose slots are title 0, iconRes 1, onClick 2,
                // modifier 3: (dirty shl 6) and 0x380 moves the mail lambda's slot 0 into slot 2,
                // and 0xc30 fixes slots 1 and 3; title stays 0, so the callee compares it.
                SignInMethodButton(
                    R.drawable.ic_mail, ((dirty shl 6) and 0x380) or 0xc30,
                    androidx.compose.foundation.layout.d_2.c(mailModifier.j(fillWidth), buttonHeight), mailTitle,
                    onSignInWithMailClick, composer
                )
                val smallSpacing = 8f
                com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.c(baseModifier, smallSpacing), composer)
                val appleTitle = jg.f1_2.I(R.string.social_signin_method_apple, composer)
                // The apple lambda sits in slot 1, so shl 3 moves it into slot 2; the google
                // lambda below is already in slot 2 and is masked in place.
                SignInMethodButton(
                    R.drawable.ic_apple, ((dirty shl 3) and 0x380) or 0xc30,
                    androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.c_2.i(baseModifier, padding, 0.0f, 2).j(fillWidth),
                        buttonHeight
                    ),
                    appleTitle, onSignInWithAppleClick, composer
                )
                com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.c(baseModifier, smallSpacing), composer)
                val googleTitle = jg.f1_2.I(R.string.social_signin_method_google, composer)
                SignInMethodButton(
                    R.drawable.ic_gg, (dirty and 0x380) or 0xc30,
                    androidx.compose.foundation.layout.d_2.c(
                        androidx.compose.foundation.layout.c_2.i(baseModifier, padding, 0.0f, 2).j(fillWidth),
                        buttonHeight
                    ),
                    googleTitle, onSignInWithGoogleClick, composer
                )
                com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.c(baseModifier, padding), composer)
                // Closes the inner node; the spacer and terms text that follow go into the outer
                // one.
                composer.endNode()
                com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.c(baseModifier, padding), composer)
                val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
                // The terms line highlights auth_label_term_policy inside
                // social_signin_agree_to_term with the span style built from bu.a_2.b (see
                // buildHighlightedText).
                val termsText = buildHighlightedText(
                    jg.f1_2.I(R.string.social_signin_agree_to_term, composer),
                    jg.f1_2.I(R.string.auth_label_term_policy, composer),
                    q2.b0_2(
                        bu.a_2.b, 0L, v2.y_2.j, null, null, null, null, 0L, null, null, null, 0L, null, null, 65530
                    )
                )
                val termsModifier = androidx.compose.foundation.layout.c_2.i(baseModifier, padding, 0.0f, 2)
                    .j(fillWidth)
                val termsStyle = q2.j0_2.b(
                    (composer.consume(typographyLocal) as t0.t4_2).n, 0L, 0L, null, null, 0L, null, 3, 0L, null, null,
                    16744447
                )
                // The terms click handler is remembered per context instance, and a different
                // context builds a new bv.o_2.
                composer.startReplaceGroup(-2114153081)
                val contextChanged = composer.changedInstance(context)
                var remembered = composer.rememberedValue()
                if (contextChanged || remembered === Composer.Empty) {
                    remembered = bv.o_2(context, 0)
                    composer.updateRememberedValue(remembered)
                }
                val onTermsClick = remembered as mn.l_2
                composer.endReplaceGroup()
                // The last endNode closes the outer node opened at the top of this body.
                j0.f1_2.a(termsText, termsModifier, termsStyle, false, 0, 0, null, onTermsClick, composer, 48)
                com.bumptech.glide.c_2.g(androidx.compose.foundation.layout.d_2.c(baseModifier, padding), composer)
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(bv.p_2(
                    onSignInWithMailClick, onSignInWithAppleClick, onSignInWithGoogleClick, onSignInWithFbClick,
                    modifier, changed, 0
                ))
            }
        }


        @JvmStatic
        fun build(block: mn.l_2): dp.g_2 {
            // block runs on a fresh dp.k_2 first; a is set to true only afterwards, so block runs
            // while a still holds its earlier value, and the builder is then wrapped in dp.g_2.
            val builder = dp.k_2()
            block.invoke(builder)
            builder.a = true
            return dp.g_2(builder)
        }


        @JvmStatic
        fun SocialSignInScreen(
            onBackClick: mn.a_2,
            onNavigateToEmailSignIn: mn.a_2,
            viewModel: bv.c0_2,
            modifier: Modifier?,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1612817168)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(onBackClick)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onNavigateToEmailSignIn)) 32 else 16)
            }
            // modifier's slot 3 is always fixed by 0xc00, so the skip test 0x493 against 0x492
            // depends on the other three slots.
            val dirtyAll =
                (if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(viewModel)) 256 else 128) else dirty) or 0xc00
            val currentModifier: Modifier?
            if ((dirtyAll and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
                currentModifier = modifier
            } else {
                val baseModifier = Modifier
                // The view model's c is read as state through com.facebook.appevents.n_2.g, and
                // its value is cast to bv.w_2 on each read below.
                val uiState = com.facebook.appevents.n_2.g(viewModel.c, composer)
                composer.startReplaceGroup(1092883385)
                // Flag a adds qr.a_2.a; flag b adds t0.d1_2.a with an onDismiss lambda remembered
                // per view model instance.
                if ((uiState.value as bv.w_2).a) {
                    qr.a_2.a(6, composer)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(1092886366)
                if ((uiState.value as bv.w_2).b) {
                    composer.startReplaceGroup(1092895691)
                    val viewModelChanged = composer.changedInstance(viewModel)
                    var remembered = composer.rememberedValue()
                    if (viewModelChanged || remembered === Composer.Empty) {
                        remembered = bv.m_2(viewModel, 0)
                        composer.updateRememberedValue(remembered)
                    }
                    val onDismiss = remembered as mn.a_2
                    composer.endReplaceGroup()
                    t0.d1_2.a(
                        onDismiss, composableLambda(composer, 111478938, true, bv.r_2(viewModel, 0)), null, null, null,
                        bv.c_2.b, bv.c_2.c, null, 0L, 0L, 0L, 0L, 0.0f, null, composer, 1769520, 0
                    )
                }
                composer.endReplaceGroup()
                // (dirtyAll shr 9) and 0xe always gives 6 here, since slot 3 is fixed (0xc00 shr 9
                // = 6), so the callee sees its first parameter as fixed.
                t0.s2_2.a(
                    baseModifier, composableLambda(composer, 1103035348, true, bv.s_2(onBackClick, 0)), null, null, null, 0, 0L,
                    0L, null, composableLambda(composer, 1357829535, true, bv.u_2(0, onNavigateToEmailSignIn, viewModel)),
                    composer, ((dirtyAll shr 9) and 0xe) or 0x30000030
                )
                currentModifier = baseModifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(bv.n_2(onBackClick, onNavigateToEmailSignIn, viewModel, currentModifier, changed, 0))
            }
        }


        @JvmStatic
        fun statusFromMessage(returnMessage: String?): Status {
            // TextUtils.isEmpty is true for null and for "", and both give Status(17499) with no
            // message.
            if (!TextUtils.isEmpty(returnMessage)) {
                // Only the first colon splits, e.g. "INVALID_EMAIL : bad: format" gives code
                // INVALID_EMAIL and message "bad: format" after trimming; text without a colon
                // becomes the code with a null message.
                val messageArray = mutableListOf(*returnMessage!!.split(":", limit = 2).toTypedArray())

                messageArray[0] = messageArray[0].trim()
                if (messageArray.size > 1)
                    messageArray[1] = messageArray[1].trim()

                val message = Arrays.asList(*messageArray.toTypedArray())
                return if (message.size > 1)
                    statusFromErrorCode(message[0], message[1])
                else
                    statusFromErrorCode(message[0], null)
            } else
                return Status(17499)
        }


        @JvmStatic
        fun SignInMethodButton(
            iconRes: Int,
            changed: Int,
            modifier: Modifier,
            title: String,
            onClick: mn.a_2,
            composer: Composer
        ) {
            composer.startRestartGroup(1888657478)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(iconRes)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            // 1170 is 0x492: title, iconRes, onClick and modifier must all read same or fixed.
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val shape = i0.e_2.a(12)
                // (dirty shr 6) and 0x7e moves onClick (slot 2) and modifier (slot 3) into the
                // callee's slots 0 and 1; the content lambda keyed 783957521 captures iconRes and
                // title.
                t0.h3_2.b(
                    0.0f, (dirty shr 6) and 0x7e, 996, ot.a_2.i, 0L, null,
                    composableLambda(composer, 783957521, true, bv.v_2(iconRes, title)), modifier, onClick, shape, composer, null,
                    false
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(bv.q_2(title, iconRes, onClick, modifier, changed))
            }
        }


        @JvmStatic
        fun statusFromErrorCode(errorCode: String, message: String?): Status {
            // Matching is exact and case-sensitive, so "invalid_email" falls through to 17499;
            // several strings share one code, e.g. INVALID_EMAIL and INVALID_IDENTIFIER both give
            // 17008.
            val statusCode = when (errorCode) {
                "NO_SUCH_PROVIDER" -> 17016
                "CREDENTIAL_MISMATCH" -> 17002
                "INVALID_CUSTOM_TOKEN" -> 17000
                "INVALID_PENDING_TOKEN", "INVALID_IDP_RESPONSE" -> 17004
                "USER_DISABLED" -> 17005
                "INVALID_IDENTIFIER", "INVALID_EMAIL" -> 17008
                "EMAIL_NOT_FOUND", "USER_NOT_FOUND" -> 17011
                "EMAIL_EXISTS" -> 17007
                "INVALID_PASSWORD" -> 17009
                "FEDERATED_USER_ID_ALREADY_LINKED" -> 17025
                "INVALID_ID_TOKEN" -> 17017
                "TIMEOUT", "<<Network Error>>" -> 17020
                "WEAK_PASSWORD" -> 17026
                "OPERATION_NOT_ALLOWED", "PASSWORD_LOGIN_DISABLED" -> 17006
                "INVALID_APP_CREDENTIAL" -> 17028
                "CREDENTIAL_TOO_OLD_LOGIN_AGAIN" -> 17014
                "TOO_MANY_ATTEMPTS_TRY_LATER", "RESET_PASSWORD_EXCEED_LIMIT" -> 17010
                "TOKEN_EXPIRED" -> 17021
                "INVALID_OOB_CODE" -> 17030
                "EXPIRED_OOB_CODE" -> 17029
                "INVALID_MESSAGE_PAYLOAD" -> 17031
                "INVALID_SENDER" -> 17032
                "INVALID_RECIPIENT_EMAIL" -> 17033
                "MISSING_EMAIL" -> 17034
                "MISSING_PASSWORD" -> 17035
                "MISSING_PHONE_NUMBER" -> 17041
                "INVALID_PHONE_NUMBER" -> 17042
                "MISSING_CODE" -> 17043
                "INVALID_CODE" -> 17044
                "MISSING_SESSION_INFO" -> 17045
                "INVALID_SESSION_INFO" -> 17046
                "INVALID_VERIFICATION_PROOF" -> 17049
                "SESSION_EXPIRED" -> 17051
                "QUOTA_EXCEEDED" -> 17052
                "INVALID_CERT_HASH" -> 17064
                "WEB_NETWORK_REQUEST_FAILED" -> 17061
                "WEB_INTERNAL_ERROR" -> 17062
                "WEB_STORAGE_UNSUPPORTED" -> 17065
                "MISSING_CONTINUE_URI" -> 17040
                "DYNAMIC_LINK_NOT_ACTIVATED" -> 17068
                "INVALID_PROVIDER_ID" -> 17071
                "WEB_CONTEXT_ALREADY_PRESENTED" -> 17057
                "WEB_CONTEXT_CANCELED" -> 17058
                "UNSUPPORTED_TENANT_OPERATION" -> 17073
                "INVALID_TENANT_ID" -> 17079
                "INVALID_DYNAMIC_LINK_DOMAIN" -> 17074
                "REJECTED_CREDENTIAL" -> 17075
                "REQUIRES_SECOND_FACTOR_AUTH" -> 17078
                "MISSING_MFA_PENDING_CREDENTIAL" -> 17081
                "MISSING_MFA_ENROLLMENT_ID" -> 17082
                "INVALID_MFA_PENDING_CREDENTIAL" -> 17083
                "MFA_ENROLLMENT_NOT_FOUND" -> 17084
                "ADMIN_ONLY_OPERATION" -> 17085
                "UNVERIFIED_EMAIL" -> 17086
                "SECOND_FACTOR_EXISTS" -> 17087
                "SECOND_FACTOR_LIMIT_EXCEEDED" -> 17088
                "UNSUPPORTED_FIRST_FACTOR" -> 17089
                "EMAIL_CHANGE_NEEDS_VERIFICATION" -> 17090
                "INTERNAL_SUCCESS_SIGN_OUT" -> 17091
                "MISSING_CLIENT_IDENTIFIER" -> 17093
                "MISSING_OR_INVALID_NONCE" -> 17094
                "USER_CANCELLED" -> 18001
                "UNSUPPORTED_PASSTHROUGH_OPERATION" -> 17095
                "MISSING_RECAPTCHA_TOKEN" -> 17201
                "INVALID_RECAPTCHA_TOKEN" -> 17202
                "INVALID_RECAPTCHA_ACTION" -> 17203
                "RECAPTCHA_NOT_ENABLED" -> 17200
                "MISSING_CLIENT_TYPE" -> 17204
                "MISSING_RECAPTCHA_VERSION" -> 17205
                "INVALID_RECAPTCHA_VERSION" -> 17206
                "INVALID_REQ_TYPE" -> 17207
                "CAPTCHA_CHECK_FAILED" -> 17056
                "ALTERNATE_CLIENT_IDENTIFIER_REQUIRED" -> 18002
                else -> 17499
            }
            // Only a code with no entry keeps the raw code in the status message, built by
            // g1.v_2.m from the code, a colon and message; a listed code such as EMAIL_EXISTS
            // gives Status(17007, message), with message possibly null.
            if (statusCode == 17499) {
                if (message != null) {
                    return Status(17499, g1.v_2.m(errorCode, ":", message))
                }
                return Status(17499, errorCode)
            }
            return Status(statusCode, message)
        }


        @JvmStatic
        fun SignInTopBar(changed: Int, modifier: Modifier?, onBackClick: mn.a_2, composer: Composer) {
            composer.startRestartGroup(670915704)
            // modifier's slot 1 is always fixed by 0x30, so skipping depends on onBackClick alone:
            // 0x13 against 18 (0x12).
            val dirty = (if ((changed and 6) == 0) (if (composer.changedInstance(onBackClick)) 4 else 2) or changed else changed) or 0x30
            var currentModifier = modifier
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // When not skipped, currentModifier becomes Modifier, and that value is what the
                // restart lambda receives.
                currentModifier = Modifier
                t0.p_2.a(
                    bv.c_2.d, currentModifier, composableLambda(composer, -284457761, true, bv.s_2(onBackClick, 1)), null, 0.0f,
                    null, null, composer, (dirty and 0x70) or 0x186, 248
                )
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(bu.d_2(onBackClick, currentModifier, changed, 1))
            }
        }


        @JvmStatic
        fun ContentLayout(modifier: Modifier, content: ComposableLambda, composer: Composer, changed: Int) {
            composer.startRestartGroup(-2105228848)
            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // A single layout node measured by n0.i0_2.a wraps content; content runs between
                // node creation and endNode, so whatever it emits attaches to this node.
                val measurePolicy = n0.i0_2.a
                val compositeKey = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materializeModifier(modifier)
                val constructor = ComposeUiNode.Constructor
                // The shifts only move content's slot 1 into the slot the invocation below reads,
                // e.g. content same gives dirty bits 0x10, then (0x10 shr 3) = 2, shl 6 = 0x80,
                // and (0x80 shr 6) and 0xe = 2.
                val layoutChanged =
                    ((((((dirty shl 3) and 0x70) or (((dirty shr 3) and 0xe) or 0x180)) shl 6) and 0x380)) or 6
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKey = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != compositeKey) {
                    composer.updateRememberedValue(compositeKey); composer.apply(compositeKey, setCompositeKey)
                }
                Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                content.invoke(composer, (layoutChanged shr 6) and 0xe)
                composer.endNode()
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(h3.g_2(modifier, content, changed, 1))
            }
        }


        @JvmStatic
        fun getVisibleArea(ownerView: View, displayRectangle: Rect, minVisibleArea: Float, adjacentCheckDown: Boolean): Float {

            // Estimates how much of displayRectangle is hidden by views drawn over ownerView and
            // its ancestors; minVisibleArea comes back early whenever the view counts as fully
            // hidden. The value kept in visibleArea is an overlap area.
            val itemsView = LinkedList<View>()
            val coveringRectList = LinkedList<Rect>()
            val areaRectList = LinkedList<Rect>()
            val itemsSibling = LinkedList<View>()
            val tempRemainderList = ArrayList<Rect>()
            areaRectList.add(displayRectangle)
            var groupView = ownerView.parent as ViewGroup?
            val rootViewGroup = ownerView.rootView
            // A context that is not an Activity throws ClassCastException, caught here;
            // ancestorRootId then stays null, which turns off the zero-size test below.
            var ancestorRootId: View? = null
            try {
                ancestorRootId = (ownerView.context as Activity).findViewById(android.R.id.content)
            } catch (ignored: Exception) {
            }

            /**
             * collect the ancestors of the view, outermost first
             */
            while (groupView != null && groupView.parent != rootViewGroup) {
                // Ancestors are gathered outermost first, stopping below the view whose parent is
                // the root view; any ancestor not VISIBLE or with alpha 0 ends the check with
                // minVisibleArea.
                if (groupView.visibility != View.VISIBLE || groupView.alpha == 0f) {
                    return minVisibleArea
                }
                // With adjacentCheckDown and a known content view, an ancestor other than the
                // content view with a layout width or height of 0 also counts as hidden.
                if (ancestorRootId != null && adjacentCheckDown && groupView != ancestorRootId &&
                    (groupView.layoutParams.height == 0 || groupView.layoutParams.width == 0)
                ) {
                    return minVisibleArea
                }
                itemsView.addFirst(groupView)
                groupView = groupView.parent as ViewGroup?
            }
            // A null parent before the root view is reached means ownerView is not under the root,
            // and it is reported as minVisibleArea.
            if (groupView == null) {
                return minVisibleArea
            }

            /**
             * collect the visible siblings drawn above each ancestor
             */
            for (item in itemsView) {
                val parentGroup = item.parent as ViewGroup?
                if (parentGroup == null) {
                    return minVisibleArea
                }

                //skip processing for viewpager
                if ("viewpager".equals(parentGroup.javaClass.simpleName, ignoreCase = true)) {
                    // The siblings of an ancestor whose parent's class simple name is viewpager,
                    // in any case, are not examined.
                    continue
                }
                // Only children after item in its parent are examined; by default they come later
                // in drawing order and so draw over it.
                var k = parentGroup.indexOfChild(item)
                if (k < parentGroup.childCount - 1) {
                    while (true) {
                        k++
                        if (k >= parentGroup.childCount) {
                            break
                        }
                        val sibling = parentGroup.getChildAt(k)
                        // An opaque sibling (a background with alpha above 0) counts by itself
                        // when visible; a hidden one is dropped without looking inside.
                        if (!isTransparent(sibling)) {
                            if (sibling.visibility == View.VISIBLE && sibling.alpha != 0f) {
                                itemsSibling.addFirst(sibling)
                            }
                            continue
                        }
                        var siblingsOwnerViewGroup: ArrayList<View>? = null
                        //check for a transparent container that contains a valid visible object
                        if (sibling is ViewGroup && sibling.visibility == View.VISIBLE && sibling.alpha != 0f) {
                            // A visible transparent container is searched for visible opaque
                            // descendants, descending through transparent child containers; a
                            // transparent non-container sibling contributes nothing.
                            val treeList = LinkedList<ViewGroup>()
                            siblingsOwnerViewGroup = ArrayList()
                            treeList.add(sibling)
                            val listIterator = treeList.listIterator()
                            while (listIterator.hasNext()) {
                                val group = listIterator.next()
                                listIterator.remove()
                                for (e in 0 until group.childCount) {
                                    val child = group.getChildAt(e)
                                    if (child.visibility == View.VISIBLE && child.alpha != 0f) {
                                        if (child is ViewGroup) {
                                            // The transparent container is added before the cursor
                                            // and previous steps back over it, so the while loop's
                                            // next call returns it and it is searched in turn.
                                            if (isTransparent(child)) {
                                                /**
                                                 * store transparent container for later traversal
                                                 */
                                                listIterator.add(child)
                                                listIterator.previous()
                                            } else {
                                                siblingsOwnerViewGroup.add(child)
                                            }
                                        } else if (!isTransparent(child)) {
                                            siblingsOwnerViewGroup.add(child)
                                        }
                                    }
                                }
                            }
                            if (siblingsOwnerViewGroup.isEmpty()) {
                                siblingsOwnerViewGroup = null
                            }
                        }
                        if (siblingsOwnerViewGroup != null) {
                            // Found descendants go to the front of itemsSibling, as the opaque
                            // siblings do.
                            itemsSibling.addAll(0, siblingsOwnerViewGroup)
                        }
                    }
                }
            }

            val itemSiblingIter = itemsSibling.iterator()
            var visibleArea = 0f
            var covered = false
            while (itemSiblingIter.hasNext()) {
                val sibling = itemSiblingIter.next()
                if (visibleArea >= minVisibleArea) {
                    break
                }

                /**
                 * skip close buttons
                 */
                try {
                    // A tag must be a String: a tag of another type throws ClassCastException,
                    // which is caught, and the sibling is then measured as usual; a String tag
                    // containing BTN_CLOSE is passed over.
                    if (sibling != null && sibling.tag != null && (sibling.tag as String).contains("BTN_CLOSE")) {
                        continue
                    }
                } catch (ignored: Exception) {
                }

                val itemRect = Rect()
                // A sibling with no visible part on screen is ignored; for the rest, intersect
                // replaces itemRect with its overlap with displayRectangle.
                if (!sibling.getGlobalVisibleRect(itemRect)) {
                    continue
                }
                // Moving the top down by one pixel drops a one-pixel overlap at the bottom edge,
                // e.g. a sibling starting at y 100 no longer overlaps a display rectangle ending
                // at 101.
                if (adjacentCheckDown) {
                    itemRect.top += 1
                }
                if (itemRect.intersect(displayRectangle)) {
                    coveringRectList.add(itemRect)
                    // visibleArea holds only the latest overlap, not a sum; a single overlap of at
                    // least minVisibleArea ends the scan and yields minVisibleArea.
                    visibleArea = (itemRect.height() * itemRect.width()).toFloat()
                    if (visibleArea >= minVisibleArea) {
                        covered = true
                        break
                    }
                }
            }
            if (covered) {
                return minVisibleArea
            }

            /**
             * adjust the visible area to consider the overlapped area problem
             */
            if (!coveringRectList.isEmpty()) {
                // With exactly one covering rectangle, its overlap area is the answer.
                if (coveringRectList.size == 1) {
                    return visibleArea
                }
                // With several, areaRectList starts as displayRectangle alone, and each covering
                // rectangle is cut out of every remaining piece, leaving up to eight pieces around
                // it; the copy in tempRemainderList lets areaRectList change during the loop.
                for (areaRect in coveringRectList) {
                    tempRemainderList.clear()
                    tempRemainderList.addAll(areaRectList)
                    for (n in 0 until tempRemainderList.size) {
                        val itemRect = tempRemainderList[n]
                        // intersect also replaces areaRect with its overlap with the current
                        // piece, so later pieces are cut by that smaller rectangle.
                        if (areaRect.intersect(itemRect)) {
                            /**
                             * -----------------------  -------  -----------------------
                             * |           1           |   2   |          3            |
                             * -------------------------------------------------------
                             * |           8           |areaR  |          4            |
                             * -------------------------------------------------------
                             * |           7           |   6   |          5            |
                             * -----------------------------------------------------|
                             * areaRect is the overlapped Rect
                             * itemRect is the remainder Rect
                             * that is further split into the numbered areas
                             */
                            areaRectList.remove(tempRemainderList[n])
                            var remainderRect: Rect
                            for (j in 1..8) {
                                remainderRect = Rect()
                                when (j) {
                                    1 ->
                                        //area 1 top left
                                        remainderRect.set(itemRect.left, itemRect.top, areaRect.left, areaRect.top)
                                    2 ->
                                        //area 2 top
                                        remainderRect.set(areaRect.left, itemRect.top, areaRect.right, areaRect.top)
                                    3 ->
                                        //area 3 top right
                                        remainderRect.set(areaRect.right, itemRect.top, itemRect.right, areaRect.top)
                                    4 ->
                                        //area 4 right
                                        remainderRect.set(areaRect.right, areaRect.top, itemRect.right, areaRect.bottom)
                                    5 ->
                                        //area 5 bottom right
                                        remainderRect.set(areaRect.right, areaRect.bottom, itemRect.right, itemRect.bottom)
                                    6 ->
                                        //area 6 bottom
                                        remainderRect.set(areaRect.left, areaRect.bottom, areaRect.right, itemRect.bottom)
                                    7 ->
                                        //area 7 bottom left
                                        remainderRect.set(itemRect.left, areaRect.bottom, areaRect.left, itemRect.bottom)
                                    8 ->
                                        //area 8 left
                                        remainderRect.set(itemRect.left, areaRect.top, areaRect.left, areaRect.bottom)
                                }

                                // Pieces with zero width or height are dropped, e.g. a cut flush
                                // with the piece's left edge yields no pieces 1, 7 or 8.
                                if (remainderRect.height() > 0 && remainderRect.width() > 0) {
                                    areaRectList.add(remainderRect)
                                }
                            }
                        }
                    }
                }

                /**
                 * the Rects left in areaRectList are not overlapped
                 */
                if (!areaRectList.isEmpty()) {
                    // The pieces left are the uncovered parts: when they sum to less than
                    // minVisibleArea the shortfall is returned, e.g. minVisibleArea 1000 and
                    // pieces of 600 give 400; otherwise, or with no pieces left, the last single
                    // overlap area is returned.
                    var totalVisibleArea = 0f
                    for (rect in areaRectList) {
                        totalVisibleArea += (rect.height() * rect.width()).toFloat()
                    }
                    if (totalVisibleArea < minVisibleArea) {
                        return minVisibleArea - totalVisibleArea
                    }
                }
            }
            return visibleArea
        }


        @JvmStatic
        fun getScreenHeight(context: Context?): Int {
            // -1 stands for a null context: neither cache then applies and context!! throws,
            // caught below, so the result is 0.
            val orientation = if (context != null) {
                context.resources.configuration.orientation
            } else {
                -1
            }
            // A cached value is reused only when above 0, and only for the current orientation.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (landscapeHeight > 0) {
                    return landscapeHeight
                }
            }

            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (portraitHeight > 0) {
                    return portraitHeight
                }
            }

            val height: Int
            try {
                // The height comes from the default display's size and is cached only for
                // landscape or portrait, e.g. a 1080x2400 portrait screen stores 2400 and returns
                // it on the next portrait call.
                val wm = context!!.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val size = Point()
                wm.defaultDisplay.getSize(size)
                height = size.y

                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    landscapeHeight = height
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    portraitHeight = height
                }
                return height
            } catch (e: Exception) {
                // Any failure, a null context included, gives 0 and leaves both caches as they
                // were.
                return 0
            }
        }


        @JvmStatic
        fun getScreenWidth(context: Context?): Int {
            // Same scheme as getScreenHeight with the x size and its own two caches; each
            // orientation is measured once on its own.
            val orientation = if (context != null) {
                context.resources.configuration.orientation
            } else {
                -1
            }
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (landscapeWidth > 0) {
                    return landscapeWidth
                }
            }

            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                if (portraitWidth > 0) {
                    return portraitWidth
                }
            }

            try {
                val wm = context!!.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val size = Point()
                wm.defaultDisplay.getSize(size)
                // Stored only for landscape or portrait, as in getScreenHeight, so an undefined
                // orientation is measured on every call.
                val width = size.x

                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    landscapeWidth = width
                } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    portraitWidth = width
                }
                return width
            } catch (e: Exception) {
                return 0
            }
        }


        @JvmStatic
        fun buildHighlightedText(text: String, highlightText: String, color: q2.b0_2): q2.f_2 {
            val sb = q2.c_2()
            // split never returns an empty list, so takeIf keeps it, and the number of parts
            // decides the layout.
            val parts = text.split(highlightText).takeIf { it.isNotEmpty() }
            if (parts != null) {
                // One part means highlightText does not occur; indexOf is then -1 and the else
                // branch writes the text through an.r_2.Z0(parts) with the highlight appended
                // after it.
                if (parts.size == 1) {
                    if (text.indexOf(highlightText) == 0) {
                        // e(color) returns an index that d(index) receives in finally, so d runs
                        // even when b throws; only the highlight is appended between the two
                        // calls.
                        val index = sb.e(color)
                        try {
                            sb.b(highlightText)
                        } finally {
                            sb.d(index)
                        }
                        sb.b(an.r_2.Z0(parts))
                    } else {
                        sb.b(an.r_2.Z0(parts))
                        val index = sb.e(color)
                        try {
                            sb.b(highlightText)
                        } finally {
                            sb.d(index)
                        }
                    }
                } else {
                    sb.b(parts[0])
                    val index = sb.e(color)
                    try {
                        sb.b(highlightText)
                    } finally {
                        sb.d(index)
                    }
                    sb.b(parts[1])
                }
            }
            return sb.f()
        }


        @JvmStatic
        fun isTransparent(view: View?): Boolean {
            // A null view is not transparent; a view with no background, or one whose background
            // alpha is 0, is.
            if (view == null) return false
            return view.background == null || view.background.alpha == 0
        }



        @JvmStatic
        fun collectPackageFragments(b0: co.b0_2, fqName: bp.c_2, result: ArrayList<Any?>) {
            // A co.e0_2 fills result itself through b; for any other type the result of a(fqName)
            // is added whole and must be a Collection, or the cast throws.
            when (b0) {
                is co.e0_2 -> b0.b(fqName, result)
                else -> result.addAll(b0.a(fqName) as Collection<Any?>)
            }
        }


        @JvmStatic
        fun comparePacked(first: Long, second: Long): Int {
            // A value with non-zero low bits sorts before one without, e.g. low bits 5 against 0
            // gives -1.
            val firstHasLowBits = hasNonZeroLowBits(first)
            if (firstHasLowBits != hasNonZeroLowBits(second)) {
                return if (firstHasLowBits) -1 else 1
            }
            // Otherwise the high floats decide by the sign of their difference, e.g. 2.0f against
            // 3.5f gives signum(-1.5) = -1; a NaN difference gives 0.
            return Math.signum(unpackFirst(first) - unpackFirst(second)).toInt()
        }


        @JvmStatic
        fun createPangleMediationError(code: Int, message: String): AdError {
            // The same code and message as createPangleError, under a different domain string, so
            // a handler can tell the two apart by the error's domain.
            return AdError(code, message, "com.google.ads.mediation.pangle")
        }


        @JvmStatic
        fun createPangleError(code: Int, message: String): AdError {
            return AdError(code, message, "com.pangle.ads")
        }


        @JvmStatic
        fun dpToPx(dp: Int, context: Context): Int {
            // Adding 0.5 before truncation rounds to nearest for positive values, e.g. 10 dp at
            // density 2.75 gives 27.5 + 0.5 = 28 px.
            val density = context.resources.displayMetrics.density
            return (dp.toFloat() * density + 0.5f).toInt()
        }


        @JvmStatic
        fun encodeNullable(d: tq.d_2, serializer: qq.a_2, value: Any?) {
            // When the descriptor's b() is true the value goes to C as is, null included;
            // otherwise a null takes d.r() and only a non-null value goes to C.
            if (serializer.descriptor.b()) {
                d.C(serializer, value)
            } else {
                if (value == null) {
                    d.r()
                } else {
                    d.C(serializer, value)
                }
            }
        }


        @JvmStatic
        fun findNavController(view: View): j7.j0_2 {
            // The lookup chain through dq.o_2 runs on view with the keys j7.q_2.i and j7.q_2.j; a
            // null result becomes an IllegalStateException naming the view, so callers never
            // receive null.
            return dq.o_2.L(dq.o_2.R(dq.o_2.N(view, j7.q_2.i), j7.q_2.j)) as j7.j0_2?
                ?: throw IllegalStateException("View $view does not have a NavController set")
        }
    }

    abstract fun release(count: Int)

    abstract fun isReady(): Boolean

    abstract fun updateSelection(target: i3.g_2?, value: i3.g_2?)

    abstract fun statusBarColor(target: i3.g_2?, thread: Thread?)

    /**
     * Open with an empty body, so subclasses that ignore the enabled state need not override it.
     */
    open fun setEnabledState(enabled: Boolean) {}

    abstract fun cancel(value: Boolean)

    abstract fun complete()

    /**
     * Kind 28 hashes its toString text, which for that kind is the class name, so all kind-28
     * instances of one class share a hash; other kinds keep Object's identity hash.
     */
    override fun hashCode(): Int {
        return when (kind) {
            28 -> this.toString().hashCode()
            else -> super.hashCode()
        }
    }

    /**
     * Called by toString only when kind is 3.
     */
    abstract fun describe(): String

    abstract fun applyChange(owner: i3.h_2?, expected: i3.d_2?, update: i3.d_2?): Boolean

    abstract fun applyValue(owner: i3.h_2?, expected: Any?, update: Any?): Boolean

    abstract fun applyPair(owner: i3.h_2?, expected: i3.g_2?, update: i3.g_2?): Boolean

    /**
     * Kind 3 delegates to describe(); kind 28 returns the name from
     * kotlin.jvm.internal.c0_2.a.b(javaClass).g(), where !! throws NullPointerException for a null
     * name; any other kind uses Object's default text.
     */
    override fun toString(): String {
        return when (kind) {
            3 -> describe()
            28 -> {
                val name = kotlin.jvm.internal.c0_2.a.b(javaClass).g()
                name!!
            }
            else -> super.toString()
        }
    }

}
