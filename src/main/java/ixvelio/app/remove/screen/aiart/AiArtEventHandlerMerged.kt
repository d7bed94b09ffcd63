/*
 * A single callback object serves twelve interfaces, and what it does depends on two values fixed
 * by its constructor: the integer kind and the untyped target. Each method casts target to the
 * type it needs, so a method called on an instance built for another purpose throws
 * ClassCastException. Style stepping and the primary action choose between the AI art and AI hair
 * activities by kind 0 versus any other kind. The loader methods treat target as an array of
 * loaders and use Long.MIN_VALUE to mean finished. getCached and getOrPut use target as a
 * two-level map keyed by descriptor, then by SchemaKeys.DEFAULT_KEY.
 */
package ixvelio.app.remove.screen.aiart

import android.view.View
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import adloading.AdLoadTask
import admodels.LoadedAd
import ads.AdLoadListener
import ads.AdRequest
import adstore.AdCache
import animation.AnimationProvider
import animation.FloatAnimation
import binary.ArgumentVisitor
import binary.ArrayArgumentVisitor

import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.sidesheet.SideSheetBehavior

import constants.ClassLiteral
import coroutines.CoroutineLauncher
import descriptors.DeclarationSource
import events.EventCallback
import filter.FilterSelectionListener
import header.ClassHeaderReader
import header.HeaderStringArrayVisitor

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.ArrayDeque
import java.util.EnumSet
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import json.InstanceFactory
import jsonerror.JsonIoException
import lut.LutChangeHandler
import media.SequenceableLoader
import mediation.NativeAdBridge
import names.ClassIdentifier
import names.Identifier
import overlays.OverlayStateListener
import reflection.PackageFragment
import results.ResultCallback
import schema.SchemaKeys
import serialization.TypeDescriptor

import ixvelio.app.remove.network.model.LUTItem
import ixvelio.app.remove.screen.aihair.AiHairActivity
import ixvelio.app.remove.screen.aihair.AiHairLaunchBlock
import ixvelio.app.remove.screen.aihair.AiHairStyle
import ixvelio.app.remove.screen.crop.CropControlListener
import ixvelio.app.remove.screen.editor.customview.EditorMenuView

import text.TextViewHelper

/** Constructors and members the shrinker merged into AiArtEventHandler that its image-listener callers do not use, moved here verbatim. */
class AiArtEventHandlerMerged : EventCallback, CropControlListener, FilterSelectionListener,
    DeclarationSource, AdLoadListener, ArgumentVisitor, OnSuccessListener<Any?>, AnimationProvider,
    InstanceFactory<Any>, SequenceableLoader, MediaViewListener, ResultCallback {

    /**
     * Chosen at construction, kind picks the branch in onNext, onPrevious, onPrimaryAction and
     * toString; the TextView constructor fixes it at 18 and the PackageFragment one at 9.
     */
    val kind: Int
    /**
     * Untyped payload that every method casts to its own expected type; because it is a var, it
     * can be replaced after construction.
     */
    var target: Any? = null

    constructor(kind: Int) {
        this.kind = kind
        // For example, kind 11 gets an ArrayDeque, kind 20 a ConcurrentHashMap with capacity 1,
        // and kind 14 leaves target null. Any other kind, such as 0, gets a LinkedHashMap, so
        // onNext with kind 0 would fail the AiArtActivity cast unless target is reassigned.
        when (kind) {
            11 -> target = ArrayDeque<Any>()
            14 -> {}
            20 -> target = ConcurrentHashMap<Any, Any>(1)
            else -> target = LinkedHashMap<Any, Any>()
        }
    }

    constructor(view: TextView) {
        this.kind = 18
        this.target = TextViewHelper(view)
    }


    constructor(packageFragment: PackageFragment) {
        this.kind = 9
        this.target = packageFragment
    }
    /**
     * Returning null tells the caller not to visit nested annotation arguments.
     */
    override fun visitAnnotation(classId: ClassIdentifier?, name: Identifier?): ArgumentVisitor? = null

    override fun onNext() {
        when (kind) {
            // Moves the selection one step forward, and does nothing when nothing is selected, the
            // selection is not in the list, or it is already last. For example, with 3 styles and
            // the selection at index 2, index becomes 3, which is above size - 1 = 2, so nothing
            // changes.
            0 -> {
                val uiState = (target as AiArtActivity).viewModel.uiState
                val selected = uiState.value.selectedStyle
                if (selected != null) {
                    val styles = uiState.value.styles
                    var index = styles.indexOf(selected)
                    if (index != -1) {
                        index++
                        if (index <= styles.size - 1) {
                            val next = styles[index] as AiArtStyle
                            // The compare-and-set is retried on a freshly read state until no
                            // concurrent update intervenes, so fields changed meanwhile are kept
                            // while selectedId and selectedStyle are replaced together.
                            do {
                                val value = uiState.value
                            } while (!uiState.compareAndSet(value, value.copy(selectedId = next.id, selectedStyle = next)))
                        }
                    }
                }
            }
            else -> {
                // Any kind other than 0 treats target as AiHairActivity.
                val uiState = (target as AiHairActivity).viewModel.uiState
                val selected = uiState.value.selectedStyle
                if (selected != null) {
                    val styles = uiState.value.styles
                    var index = styles.indexOf(selected)
                    if (index != -1) {
                        index++
                        if (index <= styles.size - 1) {
                            val next = styles[index] as AiHairStyle
                            do {
                                val value = uiState.value
                            } while (!uiState.compareAndSet(value, value.copy(selectedId = next.id, selectedStyle = next)))
                        }
                    }
                }
            }
        }

    }

    /**
     * The chosen LUT is forwarded to the menu view's listener, cast to LutChangeHandler, and
     * nothing happens when no listener is set.
     */
    override fun onItemSelected(item: LUTItem) {
        val listener = (target as EditorMenuView).listener
        if (listener != null) {
            (listener as LutChangeHandler).onLutChanged(item)
        }
    }

    /**
     * Passing null to the same handler clears the LUT.
     */
    override fun onSelectionCleared() {
        val listener = (target as EditorMenuView).listener
        if (listener != null) {
            (listener as LutChangeHandler).onLutChanged(null)
        }
    }

    /**
     * Builds an empty EnumSet from the first type argument of a parameterized target; for example,
     * EnumSet<TimeUnit> yields EnumSet.noneOf(TimeUnit::class.java). A raw type, or an argument
     * that is not a Class such as a wildcard, throws JsonIoException.
     */
    override fun construct(): Any {
        val type = target as Type
        return if (type is ParameterizedType) {
            val elementType = type.actualTypeArguments[0]
            if (elementType is Class<*>) {
                // The cast only satisfies the enum bound; noneOf accepts any enum class at runtime.
                EnumSet.noneOf(elementType as Class<TimeUnit>)
            } else {
                throw JsonIoException("Invalid EnumSet type: $type", 0)
            }
        } else {
            throw JsonIoException("Invalid EnumSet type: $type", 0)
        }
    }

    /**
     * Each pass finds the earliest next-load position across all loaders and calls continueLoading
     * on every loader that sits at that position or is due at or before positionUs. Passes repeat
     * while one makes progress. For example, with loaders at 100 and 500 and positionUs 200, only
     * the first loads; if it reports progress, positions are read again.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        var madeProgress = false
        while (true) {
            val nextLoadPositionUs: Long = getNextLoadPositionUs()
            // Long.MIN_VALUE here means every loader is finished, so no further pass is made.
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                val loaders = target as Array<SequenceableLoader>
                var madeProgressThisIteration = false
                for (loader in loaders) {
                    val loaderNextLoadPositionUs: Long = loader.getNextLoadPositionUs()
                    if (loaderNextLoadPositionUs == nextLoadPositionUs || (loaderNextLoadPositionUs != Long.MIN_VALUE && loaderNextLoadPositionUs <= positionUs)) {
                        // The call is evaluated first and Boolean.or does not short-circuit, so
                        // each eligible loader runs even after another has made progress.
                        madeProgressThisIteration = loader.continueLoading(positionUs) or madeProgressThisIteration
                    }
                }
                madeProgress = madeProgress or madeProgressThisIteration
                if (madeProgressThisIteration) {
                    continue
                } else {
                    return madeProgress
                }
            } else {
                return madeProgress
            }
        }
    }

    /**
     * An entry is found only if an inner map exists for the descriptor and holds a value under
     * DEFAULT_KEY; otherwise the result is null.
     */
    fun getCached(descriptor: TypeDescriptor): Any? {
        val key = SchemaKeys.DEFAULT_KEY
        val entries = (target as ConcurrentHashMap<Any, Any>)[descriptor] as Map<Any, Any>?
        return if (entries != null) entries[key] else null
    }

    /**
     * The index is ignored, and the single FloatAnimation target is returned.
     */
    override fun get(index: Int): FloatAnimation {
        return target as FloatAnimation
    }

    /**
     * Returns the minimum buffered position, skipping finished loaders; for example, 300,
     * MIN_VALUE and 120 give 120. An empty array, or all loaders finished, gives Long.MIN_VALUE.
     */
    override fun getBufferedPositionUs(): Long {
        val loaders = target as Array<SequenceableLoader>
        var minPositionUs: Long = Long.MAX_VALUE
        for (loader in loaders) {
            val bufferedPositionUs: Long = loader.getBufferedPositionUs()
            if (bufferedPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, bufferedPositionUs)
            }
        }
        return if (minPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else minPositionUs
    }

    /**
     * Uses the same minimum rule as the buffered position, and getNextLoadPositionUs drives the
     * passes of continueLoading.
     */
    override fun getNextLoadPositionUs(): Long {
        val loaders = target as Array<SequenceableLoader>
        var minPositionUs: Long = Long.MAX_VALUE
        for (loader in loaders) {
            val nextLoadPositionUs: Long = loader.getNextLoadPositionUs()
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                minPositionUs = Math.min(minPositionUs, nextLoadPositionUs)
            }
        }
        return if (minPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else minPositionUs
    }

    /**
     * The difference is clamped at zero; for example, with m 500, l 300 and n 250, the difference
     * is -50, so 0 is returned.
     */
    fun sheetOffset(): Int {
        val behavior = target as SideSheetBehavior<*>
        return Math.max(0, behavior.m - behavior.l - behavior.n)
    }

    /**
     * Returns the cached value when one exists. Otherwise it calls defaultValue, creates the inner
     * map for the descriptor if none exists, and stores the value under DEFAULT_KEY.
     */
    fun getOrPut(descriptor: TypeDescriptor, defaultValue: () -> Any): Any {
        val key = SchemaKeys.DEFAULT_KEY
        val cached = getCached(descriptor)
        if (cached != null) {
            return cached
        }
        val value = defaultValue()
        val cache = target as ConcurrentHashMap<Any, Any>
        var entries = cache[descriptor]
        if (entries == null) {
            entries = ConcurrentHashMap<Any, Any>(1)
            cache[descriptor] = entries
        }
        (entries as MutableMap<Any, Any>)[key] = value
        return value
    }

    /**
     * Returns true as soon as any loader is loading; an empty array gives false.
     */
    override fun isLoading(): Boolean {
        val loaders = target as Array<SequenceableLoader>
        for (loader in loaders) {
            if (loader.isLoading()) {
                return true
            }
        }
        return false
    }

    /**
     * Starts the screen's launch block on the activity's lifecycleScope, so the work is cancelled
     * when that activity is destroyed. Kind 0 uses AiArtActivity, and every other kind uses
     * AiHairActivity.
     */
    override fun onPrimaryAction() {
        when (kind) {
            0 -> {
                val activity = target as AiArtActivity
                CoroutineLauncher.launch(activity.lifecycleScope, null, null, AiArtLaunchBlock(activity, null), 3)
            }
            else -> {
                val activity = target as AiHairActivity
                CoroutineLauncher.launch(
                    activity.lifecycleScope,
                    null,
                    null,
                    AiHairLaunchBlock(activity, null),
                    3
                )
            }
        }

    }

    override fun visitEnd() {}

    /**
     * Works when target is a HashMap or a subclass; for example, the LinkedHashMap from kind 0
     * passes, but the ConcurrentHashMap from kind 20 throws.
     */
    fun getHashMap(): HashMap<*, *> = target as HashMap<*, *>

    override fun visitClassLiteral(name: Identifier?, value: ClassLiteral?) {}

    override fun visitEnum(name: Identifier?, enumClassId: ClassIdentifier?, enumEntryName: Identifier?) {}

    /**
     * Mirrors onNext in reverse. The prefix decrement runs only when index is not -1, and a
     * selection at index 0 becomes -1, so nothing changes.
     */
    override fun onPrevious() {
        when (kind) {
            0 -> {
                val uiState = (target as AiArtActivity).viewModel.uiState
                val selected = uiState.value.selectedStyle
                if (selected != null) {
                    val styles = uiState.value.styles
                    var index = styles.indexOf(selected)
                    if (index != -1 && --index >= 0) {
                        val previous = styles[index] as AiArtStyle
                        do {
                            val value = uiState.value
                        } while (!uiState.compareAndSet(value, value.copy(selectedId = previous.id, selectedStyle = previous)))
                    }
                }
            }
            else -> {
                val uiState = (target as AiHairActivity).viewModel.uiState
                val selected = uiState.value.selectedStyle
                if (selected != null) {
                    val styles = uiState.value.styles
                    var index = styles.indexOf(selected)
                    if (index != -1 && --index >= 0) {
                        val previous = styles[index] as AiHairStyle
                        do {
                            val value = uiState.value
                        } while (!uiState.compareAndSet(value, value.copy(selectedId = previous.id, selectedStyle = previous)))
                    }
                }
            }
        }

    }

    /**
     * Stores the task's ad in its cache under the request's key, which replaces any ad already
     * held for that key.
     */
    override fun onAdLoaded() {
        (target as AdLoadTask).run {
            (cache as AdCache).loadedAds[(request as AdRequest).key] = (ad as LoadedAd)
        }
    }

    /**
     * Only video completion reaches the mediation callback, and only when one is set; the other
     * media events below are ignored.
     */
    override fun onComplete(view: MediaView?) {
        val callback: MediationNativeAdCallback? = (target as NativeAdBridge).adCallback
        if (callback != null) {
            callback.onVideoComplete()
        }
    }

    override fun onEnterFullscreen(mediaView: MediaView?) {

    }

    override fun onExitFullscreen(mediaView: MediaView?) {

    }

    override fun onFullscreenBackground(mediaView: MediaView?) {

    }

    override fun onFullscreenForeground(mediaView: MediaView?) {

    }

    override fun onPause(mediaView: MediaView?) {

    }

    override fun onPlay(mediaView: MediaView?) {

    }

    /**
     * target must be a one-argument function: the value is passed through and the result is
     * discarded.
     */
    override fun onSuccess(value: Any?) {
        (target as (Any?) -> Any?).invoke(value)
    }

    override fun onVolumeChange(mediaView: MediaView?, volume: Float) {

    }

    /**
     * The listener is told 0 even when the view has no parent and so keeps its visibility.
     */
    fun hide(view: View) {
        if (view.parent != null) {
            view.visibility = View.GONE
        }
        (target as OverlayStateListener).onStateChanged(0)
    }

    /**
     * Each loader gets the same position, in array order.
     */
    override fun reevaluateBuffer(positionUs: Long) {
        val loaders = target as Array<SequenceableLoader>
        for (loader in loaders) {
            loader.reevaluateBuffer(positionUs)
        }
    }

    /**
     * Kind 9 prints the fragment followed by the keys of its binaryClasses, and every other kind
     * uses the default Object.toString.
     */
    override fun toString(): String {

        return when (kind) {
            9 -> {
                val fragment = target as PackageFragment
                "${fragment}: ${fragment.binaryClasses.keys}"
            }

            else -> {
                super.toString()
            }
        }
    }

    override fun onSecondaryAction() {}

    /**
     * Only two names are read. A version is stored only when it is an IntArray, and
     * multifileClassName becomes null when the value is not a String; all other names are ignored.
     */
    override fun visit(name: Identifier, value: Any?) {
        val argumentName = name.asString()
        val equal = "version" == argumentName
        val reader = target as ClassHeaderReader

        if (equal) {
            if (value is IntArray) {
                reader.version = value
            }
        } else {
            if ("multifileClassName" == argumentName) {
                reader.multifileClassName = value as? String
            }
        }
    }

    /**
     * data and filePartClassNames share mode 0, strings uses mode 1, and any other name returns
     * null so that array is skipped.
     */
    override fun visitArray(name: Identifier): ArrayArgumentVisitor? {
        return when (name.asString()) {
            "data", "filePartClassNames" -> HeaderStringArrayVisitor(this, 0)
            "strings" -> HeaderStringArrayVisitor(this, 1)
            else -> null
        }
    }

    /**
     * Always returns false, so no action is ever blocked.
     */
    override fun isActionBlocked(): Boolean = false

}
