/*
 * Holds an abstract base whose companion supplies static helpers: Compose functions for the
 * VelvaVel screen and for a row built from SwitchRowContent, plus separate utilities that read a
 * stream fully into a byte array, build an f1_2 from a classifier and arguments, look up one
 * SystemIdInfo row, test for the None outline and add scrolling with overscroll. On the screen
 * path, velvaVelScreen picks the modifier and a Koin-resolved SuperEraseViewModel, reads its
 * uiState and remembers a checked-change callback, then calls velvaVelContent, which hands them to
 * a composable lambda inside h3_2.a. The three restartable functions share one order: start a
 * restart group, fold per-parameter change bits into a dirty mask, skip when every slot reports no
 * change, then end the group and register a lambda that calls the function again with bit 0 of
 * changed set. toByteArray fills a queue of growing chunks and passes it to combineBuffers, which
 * empties the queue into one array.
 */
package app.velvavel.ui

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda
import ab.h0_2
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.text.InputFilter
import android.text.method.TransformationMethod
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.work.impl.WorkDatabase_Impl
import app.flow.k_2
import co.n0_2
import composables.ComposableLambdas
import functions.b_2
import erase.SuperEraseUiState
import erase.SuperEraseViewModel
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import kotlin.jvm.internal.c0_2
import p1.p0
import ql.h4_2
import settings.SwitchRowContent
import ixvelio.app.remove.melvovan.screen.editor.main.model.LayerOutline
import sp.j0_2
import sp.o0_2
import t0.h3_2
import app.util5.d_2
import app.util5.y_2
import app.retrofit.i_2
import app.retrofit.j
import w.a1_2
import w.m1_2
import w.r_2
import w7.q_2
import wn.f1_2
import wn.u_2
import x.a0_2
import x.p1_2
import x.q1_2
import z.r0
import z.u0_2

/**
 * Subclasses supply the checked state, read-only mode, input filters and transformation method,
 * while the companion's functions are static and use none of that instance state.
 */
abstract class VelvaVelComposables {

    abstract fun applyInputFilters(currentFilters: Array<InputFilter?>): Array<InputFilter?>

    abstract fun isChecked(): Boolean

    abstract fun setChecked(check: Boolean)

    abstract fun setReadOnly(readOnly: Boolean)

    abstract fun applyTransformation(transformationMethod: TransformationMethod?): TransformationMethod?

    companion object {
        // Reads no state of its own: it passes modifier, and a lambda built from onExit, uiState
        // and the callback, to h3_2.a.
        @JvmStatic
        fun velvaVelContent(
            uiState: SuperEraseUiState,
            onExit: () -> Unit,
            onVelvaVelCheckedChange: (Boolean) -> Unit,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1384597201)
            // Each parameter owns a three-bit slot in dirty: uiState bits 1 to 3, onExit 4 to 6,
            // the callback 7 to 9 and modifier 10 to 12. A slot the caller already filled in
            // changed is kept. Otherwise the composer is asked, and the slot gets the higher value
            // (4, 32, 256, 2048) on a change or the lower one (2, 16, 128, 1024) when the value is
            // equal.
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(uiState)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(onExit)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(onVelvaVelCheckedChange)) 256 else 128)
            }
            // When all four slots hold their lower value, dirty is 2|16|128|1024 = 1170. Masking
            // with 0x493 also keeps bit 0, so a restart call, which sets that bit, never matches
            // and always recomposes.
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
            }
            // Skip when no input changed since the last composition
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // (dirty shr 9) and 0xe moves the modifier slot down to bits 1 to 3, which matches
                // modifier's place as the first argument of h3_2.a.
                h3_2.a(
                    modifier, null, p0.d(4294243572L), 0L, 0.0f, 0.0f, null,
                    composableLambda(composer, -1899359380, true, ComposableLambdas(onExit, uiState, onVelvaVelCheckedChange, 2)),
                    composer, ((dirty shr 9) and 0xe) or 0xc00180, 122
                )
            }
            // When endRestartGroup returns a scope, the lambda stored in d calls this function
            // again with the same arguments and changed or 1, so the skip test cannot pass on that
            // call.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = { restartComposer: Composer, _: Int ->
                    velvaVelContent(uiState, onExit, onVelvaVelCheckedChange, modifier, restartComposer, changed or 1)
                }
            }
        }

        // Chooses the defaults, reads the state and remembers the callback, then leaves all layout
        // to velvaVelContent.
        @JvmStatic
        fun velvaVelScreen(
            onExit: () -> Unit,
            modifier: Modifier,
            viewModel: SuperEraseViewModel,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(1283124054)
            val dirty = if ((changed and 6) == 0) {
                (if (composer.changedInstance(onExit)) 4 else 2) or changed
            } else {
                changed
            }
            // The modifier slot always gets bits 0x30, and the view model slot gets 0x80 only when
            // the caller left it at zero. Example: changed 0 with onExit unchanged gives dirty 2,
            // dirtyWithDefaults 2|0xb0 = 0xb2, and 0xb2 and 0x93 = 146, so the call skips when the
            // composer allows it.
            var dirtyWithDefaults = dirty or 0x30
            if ((changed and 0x180) == 0) {
                dirtyWithDefaults = dirty or 0xb0
            }
            val resultModifier: Modifier
            val resultViewModel: SuperEraseViewModel
            if ((dirtyWithDefaults and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
                resultModifier = modifier
                resultViewModel = viewModel
            } else {
                composer.startDefaults()
                val contentDirty: Int
                // Bit 0 of changed is set on restart calls. With the defaults still valid, the
                // defaults group is skipped, and the modifier and view model captured by the
                // restart lambda are reused rather than resolved again.
                if ((changed and 1) != 0 && !composer.defaultsInvalid) {
                    composer.skipToGroupEnd()
                    // Clearing 0x380 drops the view model slot, because velvaVelContent has no
                    // parameter for it.
                    contentDirty = dirtyWithDefaults and 0x380.inv()
                    resultModifier = modifier
                    resultViewModel = viewModel
                } else {
                    // This branch ignores the passed modifier and view model and uses Modifier and
                    // a Koin-resolved instance instead.
                    val defaultModifier = Modifier
                    // Resolve the view model through Koin, preferring the arguments of a navigation entry
                    composer.startReplaceableGroup(-1072256281)
                    // Two preconditions are checked here: a missing ViewModelStoreOwner in the
                    // composition, or a Koin application that was never started, stops composition
                    // with IllegalStateException.
                    val storeOwner = b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val defaultExtras = on.a_2.n(storeOwner, composer)
                    val koinApplication = js.a_2.b
                        ?: throw IllegalStateException("KoinApplication has not been started")
                    val koinScope = (koinApplication.b as rs.a_2).b
                    var bundleExtras: d5.b_2? = null
                    val navEntry = storeOwner as? j7.n_2
                    if (navEntry != null) {
                        val bundle: Bundle? = navEntry.a()
                        if (bundle != null) {
                            bundleExtras = h4_2.B0(bundle, storeOwner)
                        }
                    }
                    val viewModelClass = c0_2.a.b(SuperEraseViewModel::class.java)
                    val viewModelStore = storeOwner.viewModelStore
                    // The class, the owner's ViewModelStore, the chosen extras and the Koin scope
                    // go to fj.m_2.z. The cast below throws ClassCastException if the result is
                    // not a SuperEraseViewModel.
                    val resolved = fj.m_2.z(
                        viewModelClass, viewModelStore, null, bundleExtras ?: defaultExtras, null, koinScope, null
                    )
                    composer.endReplaceGroup()
                    resultViewModel = resolved as SuperEraseViewModel
                    resultModifier = defaultModifier
                    contentDirty = dirtyWithDefaults and 0x380.inv()
                }
                composer.endDefaults()
                // uiState is read after endDefaults, so it comes from whichever view model the
                // defaults step kept or resolved.
                val uiState = com.facebook.appevents.n_2.g(resultViewModel.uiState, composer).value as SuperEraseUiState
                composer.startReplaceGroup(74169226)
                // The method reference is cached and recreated only when the view model differs,
                // so velvaVelContent keeps receiving the same callback and can skip.
                val viewModelChanged = composer.changedInstance(resultViewModel)
                var setEnabled = composer.rememberedValue()
                if (viewModelChanged || setEnabled === Composer.Empty) {
                    setEnabled = resultViewModel::setVelvaVelEnabled
                    composer.updateRememberedValue(setEnabled)
                }
                @Suppress("UNCHECKED_CAST")
                val onVelvaVelCheckedChange = setEnabled as (Boolean) -> Unit
                composer.endReplaceGroup()
                // Shifting contentDirty left by 3 moves the onExit slot (bits 1 to 3) to bits 4 to
                // 6, which is onExit's slot in velvaVelContent. Shifting left by 6 moves the
                // modifier slot (bits 4 to 6) to bits 10 to 12. The uiState slot stays 0.
                velvaVelContent(
                    uiState, onExit, onVelvaVelCheckedChange, resultModifier, composer,
                    ((contentDirty shl 3) and 0x70) or ((contentDirty shl 6) and 0x1c00)
                )
            }
            // The lambda captures resultModifier and resultViewModel, so the instance chosen on
            // the first pass is the one passed back on every restart.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = { restartComposer: Composer, _: Int ->
                    velvaVelScreen(onExit, resultModifier, resultViewModel, restartComposer, changed or 1)
                }
            }
        }

        // Slots follow velvaVelContent's layout: title bits 1 to 3, checked 4 to 6,
        // onCheckedChange 7 to 9. The composer is never asked about the modifier.
        @JvmStatic
        fun switchSettingRow(
            title: String,
            checked: Boolean,
            onCheckedChange: (Boolean) -> Unit,
            modifier: Modifier,
            composer: Composer,
            changed: Int
        ) {
            composer.startRestartGroup(555732367)
            var dirty = if ((changed and 6) == 0) {
                (if (composer.changed(title)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(checked)) 32 else 16)
            }
            // 0xc00 is always ORed in, so the modifier slot always shows both 1024 and 2048, and
            // the skip test depends only on title, checked, onCheckedChange and bit 0.
            val dirtyWithDefaults = (if ((changed and 0x180) == 0) {
                dirty or (if (composer.changedInstance(onCheckedChange)) 256 else 128)
            } else {
                dirty
            }) or 0xc00
            val resultModifier: Modifier
            if ((dirtyWithDefaults and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
                resultModifier = modifier
            } else {
                // The row is laid out with Modifier, and that value is what a restart passes back
                // as the modifier.
                val defaultModifier = Modifier
                // Because 0xc00 is always set, (dirtyWithDefaults shr 9) and 0xe is at least 6,
                // that is 0xc00 shr 9.
                h3_2.a(
                    defaultModifier, null, 0L, 0L, 0.0f, 0.0f, null,
                    composableLambda(composer, 1566743082, true, SwitchRowContent(title, checked, onCheckedChange)),
                    composer, ((dirtyWithDefaults shr 9) and 0xe) or 0xc00000, 126
                )
                resultModifier = defaultModifier
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.d = { restartComposer: Composer, _: Int ->
                    switchSettingRow(title, checked, onCheckedChange, resultModifier, restartComposer, changed or 1)
                }
            }
        }

        // velocity is converted by the function held in converter.a and cast to r_2 before
        // construction, and a result of any other type throws ClassCastException. spec,
        // initialValue and targetValue pass through unchanged.
        @JvmStatic
        fun createAnimation(
            spec: w.l_2,
            converter: m1_2,
            initialValue: Any?,
            targetValue: Any?,
            velocity: Any?
        ): a1_2 {
            return a1_2(spec, converter, initialValue, targetValue, converter.a.invoke(velocity) as r_2)
        }

        // Takes buffers from the front and returns exactly totalLength bytes. If the first buffer
        // already has that length, it is returned without a copy. Otherwise Arrays.copyOf
        // truncates or zero-pads it to totalLength and later buffers fill the rest. Example:
        // chunks of 128 and 512 with totalLength 300 leave remaining 172, so 172 bytes of the
        // second chunk land at offset 128. With one 128-byte chunk and totalLength 100, remaining
        // is -28, the loop never runs and the result is just the truncated copy.
        @JvmStatic
        fun combineBuffers(buffers: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
            // An empty queue yields an empty array, whatever totalLength says.
            if (buffers.isEmpty()) {
                return ByteArray(0)
            }
            val first = buffers.remove()
            if (first.size == totalLength) {
                return first
            }
            var remaining = totalLength - first.size
            val result = Arrays.copyOf(first, totalLength)
            while (remaining > 0) {
                val buffer = buffers.remove()
                // count is capped at remaining, so the last buffer may be copied only in part.
                val count = Math.min(remaining, buffer.size)
                System.arraycopy(buffer, 0, result, totalLength - remaining, count)
                remaining -= count
            }
            return result
        }

        // Only a u_2 classifier with a non-null descriptor is supported. Anything else, including
        // a u_2 whose descriptor is null, ends in gq.h0_2, with the classifier and its class in
        // the message.
        @JvmStatic
        fun createType(classifier: d_2, arguments: List<y_2>, annotations: List<*>): f1_2 {
            val attributes = eo.g_2.a
            val classImpl = classifier as? u_2
            if (classImpl != null) {
                val descriptor = classImpl.descriptor
                if (descriptor != null) {
                    val typeConstructor = descriptor.m()
                    val parameters = typeConstructor.parameters
                    // The argument count must equal the constructor's parameter count. For
                    // example, two parameters with one argument throws IllegalArgumentException
                    // before any projection is built.
                    if (parameters.size != arguments.size) {
                        val message = "Class declares " + parameters.size + " type parameters, but " + arguments.size +
                            " were provided."
                        throw IllegalArgumentException(message)
                    }
                    annotations.isEmpty()
                    f1_2.e
                    val typeParameters = typeConstructor.parameters
                    val projections = arguments.mapIndexed { index, argument ->
                        val argumentType = argument.b
                        val projectedType = argumentType?.d
                        val variance = argument.a
                        // An argument whose variance a is null becomes j0_2, built from the type
                        // parameter at the same index. Ordinals 0, 1 and 2 map to sp.p0 with 1, 2
                        // and 3 and the argument type's d, which must be non-null or !! throws.
                        val projection: o0_2 = if (variance == null) {
                            j0_2(typeParameters[index] as n0_2)
                        } else {
                            when (variance.ordinal) {
                                0 -> sp.p0(1, projectedType!!)
                                1 -> sp.p0(2, projectedType!!)
                                2 -> sp.p0(3, projectedType!!)
                                else -> throw h0_2(false, 20)
                            }
                        }
                        projection
                    }
                    val simpleType = sp.d_2.p(attributes, projections, typeConstructor, false)
                    return f1_2(simpleType, null)
                }
            }
            val message = "Cannot create type for an unsupported classifier: " + classifier + " (" +
                classifier.javaClass.toString() + ")"
            throw gq.h0_2(message)
        }

        // Returns the row whose work_spec_id and generation match id, or null when none does. If
        // several rows match, only the first is read.
        @JvmStatic
        fun getSystemIdInfo(dao: i_2, id: j): v8.g_2? {
            val statement = w7.s_2.c(2, "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?")
            // id.a fills placeholder 1, and id.b, widened to Long, fills placeholder 2.
            val workSpecId = id.a
            if (workSpecId == null) {
                statement.N(1)
            } else {
                statement.l(1, workSpecId)
            }
            statement.o(2, id.b.toLong())
            val database: q_2 = dao.a as WorkDatabase_Impl
            database.b()
            var info: v8.g_2? = null
            val cursor: Cursor = database.m(statement, null)
            // The finally block closes the cursor and releases the statement whether reading
            // succeeds or throws.
            try {
                val workSpecIdColumn = com.facebook.internal.o0_2.F(cursor, "work_spec_id")
                val generationColumn = com.facebook.internal.o0_2.F(cursor, "generation")
                val systemIdColumn = com.facebook.internal.o0_2.F(cursor, "system_id")
                if (cursor.moveToFirst()) {
                    // work_spec_id is checked for null before getString, so a row with no id still
                    // yields an entry with a null specId.
                    val specId = if (!cursor.isNull(workSpecIdColumn)) cursor.getString(workSpecIdColumn) else null
                    val generation = cursor.getInt(generationColumn)
                    val systemId = cursor.getInt(systemIdColumn)
                    info = v8.g_2(specId, generation, systemId)
                }
            } finally {
                cursor.close()
                statement.release()
            }
            return info
        }

        // A null outline counts as None. Otherwise only the id is compared, so any outline that
        // shares None's id also returns true.
        @JvmStatic
        fun isNone(outline: LayerOutline?): Boolean {
            if (outline != null) {
                val id = outline.id
                if (id != LayerOutline.None.id) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun scrollableWithOverscroll(
            modifier: Modifier,
            state: z.s1_2,
            orientation: u0_2,
            enabled: Boolean,
            reverseDirection: Boolean,
            flingBehavior: r0,
            interactionSource: k_2,
            bringIntoViewSpec: f0.n_2?,
            composer: Composer,
            defaults: Int
        ): Modifier {
            // When bit 0x40 of defaults is set, the bringIntoViewSpec passed in is ignored and
            // null is forwarded instead.
            val resolvedSpec = if ((defaults and 0x40) != 0) null else bringIntoViewSpec
            val context = composer.consume(AndroidCompositionLocals_androidKt.b) as Context
            val overscrollConfig = composer.consume(p1_2.a) as x.n1_2?
            val overscroll: q1_2
            // The overscroll object is rebuilt only when the context or the configuration changes.
            // Without a configuration, the fixed x.m1_2.c is used, and the empty replace group
            // keeps the group structure the same in both branches.
            if (overscrollConfig != null) {
                // Remembered per context and overscroll configuration
                composer.startReplaceGroup(1586021609)
                val invalid = composer.changed(context) or composer.changed(overscrollConfig)
                var cached = composer.rememberedValue()
                if (invalid || cached === Composer.Empty) {
                    cached = x.n_2(context, overscrollConfig)
                    composer.updateRememberedValue(cached)
                }
                overscroll = cached as x.n_2
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(1586120933)
                composer.endReplaceGroup()
                overscroll = x.m1_2.c
            }
            val vertical = u0_2.Vertical
            // rtlHorizontal is true only for a non-vertical orientation under Rtl layout
            // direction. In that case reverseDirection is forwarded as it is, and otherwise it is
            // inverted, so vertical with reverseDirection false forwards true.
            val rtlHorizontal = (composer.consume(i2.p1_2.l) as d3.k_2) == d3.k_2.Rtl && orientation != vertical
            // The modifier gets a0_2.c for vertical or a0_2.b otherwise, then overscroll.c(),
            // before it goes to a_2.b with the other arguments.
            return androidx.compose.foundation.gestures.a_2.b(
                modifier.j(if (orientation == vertical) a0_2.c else a0_2.b).j(overscroll.c()),
                state,
                orientation,
                overscroll,
                enabled,
                if (rtlHorizontal) reverseDirection else !reverseDirection,
                flingBehavior,
                interactionSource,
                resolvedSpec
            )
        }

        // Reads input to its end into chunks queued in buffers and joins them with combineBuffers.
        // The first chunk is 128 bytes because highestOneBit(0) is 0. Later chunks grow fourfold
        // while under 4096 and twofold after that: 128, 512, 2048, 8192, 16384. The total is
        // capped at 2147483639.
        @JvmStatic
        @Throws(IOException::class)
        fun toByteArray(input: zh.d_2): ByteArray {
            val buffers = ArrayDeque<ByteArray>(20)
            var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
            var totalLength = 0
            while (totalLength < 2147483639) {
                // The chunk is cut short so that totalLength cannot pass the cap.
                val chunkSize = Math.min(bufferSize, 2147483639 - totalLength)
                val buffer = ByteArray(chunkSize)
                buffers.add(buffer)
                var offset = 0
                // A single read may return fewer bytes than asked, so the loop repeats until the
                // chunk is full. A -1 returns at once, and combineBuffers trims the partly filled
                // last chunk.
                while (offset < chunkSize) {
                    val read = input.read(buffer, offset, chunkSize - offset)
                    if (read == -1) {
                        return combineBuffers(buffers, totalLength)
                    }
                    offset += read
                    totalLength += read
                }
                // Grow the next chunk, faster while chunks are small
                val grown = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
                // grown is a Long, so multiplying a large size cannot wrap. A value above
                // Int.MAX_VALUE is clamped, and chunkSize still limits what is allocated.
                if (grown > 2147483647L) {
                    bufferSize = Int.MAX_VALUE
                } else {
                    if (grown < -2147483648L) {
                        bufferSize = Int.MIN_VALUE
                        continue
                    }
                    bufferSize = grown.toInt()
                }
            }
            // Once the cap is reached, one more read must return -1. Any other result means the
            // input is longer than the cap, and OutOfMemoryError is thrown.
            if (input.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            return combineBuffers(buffers, 2147483639)
        }
    }
}
