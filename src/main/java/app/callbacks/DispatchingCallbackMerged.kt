/*
 * Implements a set of callback interfaces on one object that carries a target and a kind; each
 * method casts target to the type its kind needs and forwards to it. Span sizing, item clicks,
 * activity and fragment results, menu actions and store work all switch on kind. The kind an
 * instance is built with must therefore match both the interface it is registered as and the
 * target's type, or a cast throws. The store kinds wrap their SQL in a transaction that commits
 * only when the work returns normally.
 */
package app.callbacks

import android.view.View


import com.airbnb.epoxy.f0_2
import com.airbnb.epoxy.x0_2


import app.gallery.models2.AlbumHolder
import albumpicker.AlbumModel


import appstate.AppInstance

import builders.MetricsBuilder

import clientmetrics.ClientMetricsRecord
import clientmetrics.DropReason

import codec.CodecInfo
import codec.CodecScorer
import codec.CodecUtil


import delivery.DeliveryContext

import editormenu.EditorTemplateMenuHandler


import eventstore.CleanupStore
import eventstore.MetricsStore
import eventstore.SqliteEventStore

import formats.FormatEntry

import json.JsonMapper

import logging.Logger

import mediafunction.FormatFunction

import mediautil.ListenerEvent

import premium.PremiumResultCallback

import prefs.Preferences

import scheduling.EventRescheduler
import scheduling.MetricsReset

import sessions.SessionEvent
import sessions.SessionEvents

import ixvelio.app.remove.data.PhotoBackground
import ixvelio.app.remove.screen.aiart.AiArtActivity
import ixvelio.app.remove.screen.aiart.AiArtTask
import ixvelio.app.remove.screen.aihair.AiHairActivity
import ixvelio.app.remove.screen.aihair.AiHairTask
import ixvelio.app.remove.screen.editor.customview.ActionListener
import ixvelio.app.remove.screen.editor.customview.TemplateMenuCallback
import ixvelio.app.remove.screen.editor.customview.TemplateMenuView
import ixvelio.app.remove.screen.picker.AlbumPickerController
import ixvelio.app.remove.screen.picker.SimpleImagePickerActivity
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundCategory
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundItemHolder
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundItemModel
import ixvelio.app.remove.screen.removebg.editbackground.BackgroundSelectionController
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundFragment
import ixvelio.app.remove.screen.removebg.editbackground.EditBackgroundUiState
import ixvelio.app.remove.screen.skywizard.SkyBackgroundHolder
import ixvelio.app.remove.screen.skywizard.SkyBackgroundModel
import ixvelio.app.remove.screen.skywizard.SkyBackgroundSelectionController
import ixvelio.app.remove.screen.video.picker.VideoPickerActivity
import ixvelio.app.remove.melvovan.customview.ColorEpoxyController
import ixvelio.app.remove.melvovan.customview.ColorHolder
import ixvelio.app.remove.melvovan.customview.ColorModel
import ixvelio.app.remove.melvovan.data.MelvoVanResizeCustomSize
import ixvelio.app.remove.melvovan.data.template.AspectRatio
import ixvelio.app.remove.melvovan.data.template.Template
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.collection.CollectionEpoxyController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockCollectionController
import ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock.StockPhotoController
import ixvelio.app.remove.melvovan.screen.editor.resize.ResizeActivity

import storefunctions.ContextQuery
import storefunctions.DroppedEventsFunction

import synchronization.CriticalWork

import transport.PayloadTransformer

import videoalbum.VideoAlbumHolder
import videoalbum.VideoAlbumModel

/** Kinds and members the shrinker merged into DispatchingCallback that no caller in the build uses, moved here verbatim. */
class DispatchingCallbackMerged(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : ListenerEvent,
    PayloadTransformer,
    ActionListener,
    m1_2,
    x0_2,
    ResultCallback,
    e0_2,
    CodecScorer,
    FormatFunction,
    CriticalWork {

    /**
     * Kinds 17 to 19 pick the graphic, stock collection and stock photo controllers. Any other
     * kind treats target as a CollectionEpoxyController, so a target of another type throws on the
     * cast.
     */
    override fun a(spanCount: Int, position: Int, itemCount: Int): Int {
        return when (kind) {
            17 -> GraphicEpoxyController.spanSize(target as GraphicEpoxyController, spanCount, position, itemCount)
            18 -> StockCollectionController.spanSize(target as StockCollectionController, spanCount, position, itemCount)
            19 -> StockPhotoController.spanSize(target as StockPhotoController, spanCount, position, itemCount)
            else -> CollectionEpoxyController.spanSize(target as CollectionEpoxyController, spanCount, position, itemCount)
        }
    }
    /**
     * Kind 2 encodes a SessionEvent with SESSION_EVENT_ENCODER and returns its UTF-8 bytes; every
     * other kind returns the argument unchanged once it is cast to FormatEntry.
     */
    override fun apply(o: Any?): Any? {
        return when (kind) {
            2 -> {
                val event = o as SessionEvent
                val encoded = SessionEvents.SESSION_EVENT_ENCODER.encode(event)
                encoded.toByteArray(Charsets.UTF_8)
            }
            else -> {
                o as FormatEntry
            }
        }
    }

    /**
     * The score is 1 only when the codec's mimeType equals the format's l value or
     * CodecUtil.alternativeMimeType(format), and supportsFormat(format, false) also holds. A mime
     * match that fails the support check still scores 0.
     */
    override fun score(o: Any?): Int {
        val info = o as CodecInfo
        val format = target as androidx.media3.common.b_2
        val sampleMimeType = format.l
        val mimeType = info.mimeType
        val mimeMatches = mimeType == sampleMimeType || mimeType == CodecUtil.alternativeMimeType(format)
        return if (!mimeMatches || !info.supportsFormat(format, false)) 0 else 1
    }

    /**
     * Kinds 3 and 5 launch the AI art or AI hair task in their activity view model's
     * viewModelScope through CoroutineLauncher; any other kind forwards to the editor's template
     * menu action.
     */
    override fun onAction() {
        when (kind) {
            3 -> {
                val viewModel = (target as AiArtActivity).viewModel()
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, AiArtTask(viewModel, null), 3)
            }
            5 -> {
                val viewModel = (target as AiHairActivity).viewModel()
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, AiHairTask(viewModel, null), 3)
            }
            else -> {
                // The chain from listener to owner.handler to the host view model checks only
                // listener and handler for null. A null at either step skips the action, while a
                // listener or handler of another type throws.
                val listener = (target as TemplateMenuView).listener
                if (listener != null) {
                    val handler = (listener as TemplateMenuCallback).owner.handler
                    if (handler != null) {
                        (handler as EditorTemplateMenuHandler).host.viewModel().onTemplateMenuAction()
                    }
                }
            }
        }
    }

    /**
     * Only kinds 8, 10 and 13 react; with no else branch, any other kind ignores the result.
     */
    override fun onResult(o: Any?) {
        when (kind) {
            8 -> {
                val result = o as ActivityResult
                // -1 is Activity.RESULT_OK. The photo comes from the view model's cameraFile, so a
                // null file, like a cancelled capture, selects nothing and logs no
                // IMAGE_PICKER_CAMERA event.
                if (result.resultCode == -1) {
                    val activity = target as SimpleImagePickerActivity
                    val file = activity.viewModel().cameraFile
                    if (file != null) {
                        val uri = Uri.fromFile(file)
                        if (uri != null) {
                            activity.onImageSelected(uri, false)
                            val bundle = Bundle()
                            Analytics.get().client.logEvent("IMAGE_PICKER_CAMERA", bundle)
                        }
                    }
                }
            }
            // Appends the picked image to the selected background category and selects it. The
            // status event depends only on resultCode: OK logs succeeded even when the intent, its
            // URI or the categories are null, and anything else logs failed.
            10 -> {
                val result = o as ActivityResult
                if (result.resultCode == -1) {
                    val intent = result.data
                    if (intent != null) {
                        val data = intent.data
                        if (data != null) {
                            val viewModel = (target as EditBackgroundFragment).viewModel()
                            val state = viewModel.uiState
                            val categories: List<*>? = (state.value as EditBackgroundUiState).categories
                            if (categories != null) {
                                val selectedIndex = (state.value as EditBackgroundUiState).selectedCategory
                                // categories.get throws if selectedCategory is outside the list.
                                // The safe cast only covers an element that is not a
                                // BackgroundCategory, which skips the update.
                                val category = categories.get(selectedIndex) as? BackgroundCategory
                                if (category != null) {
                                    // toMutableList makes a new list, so the category held in the
                                    // current state is not changed in place. The new
                                    // PhotoBackground takes the category's id and the URI string
                                    // as its third and fourth arguments, and is appended last.
                                    val backgrounds = (category.backgrounds as Collection<*>).toMutableList()
                                    val id = category.id
                                    val uriString = data.toString()
                                    val uriString2 = data.toString()
                                    backgrounds.add(PhotoBackground(id, "", uriString, uriString2, false, true))
                                    val updatedBackgrounds = an.r_2.U0(backgrounds)
                                    val updatedCategory = BackgroundCategory(id, updatedBackgrounds, category.tag)
                                    // The category list is copied the same way and only the
                                    // selected index is replaced, which keeps every other category
                                    // and the list's size.
                                    val updatedCategories = (categories as Collection<*>).toMutableList()
                                    updatedCategories[selectedIndex] = updatedCategory
                                    // Retry until the compare-and-set succeeds against the latest state.
                                    do {
                                        // Each retry re-reads the current state for the fields
                                        // copyWith keeps. The categories list and the selected
                                        // pair (new category, picked URI) stay the ones built
                                        // before the loop.
                                        val current = state.value
                                        val currentState = current as EditBackgroundUiState
                                        val selectedUri = data.toString()
                                    } while (!state.compareAndSet(
                                            current,
                                            EditBackgroundUiState.copyWith(currentState, null, updatedCategories, 0,
                                                Pair(updatedCategory, selectedUri), 0.0f, 0.0f, null, null, false,
                                                null, null, null, 3061)))
                                    viewModel.onBackgroundsChanged()
                                }
                            }
                        }
                    }
                    val bundle = com.bumptech.glide.c_2.h(Pair("upload_status", "succeeded"))
                    Analytics.get().client.logEvent("REMOVEBG_EDITBG_UPLOAD_STATUS", bundle)
                } else {
                    val bundle = com.bumptech.glide.c_2.h(Pair("upload_status", "failed"))
                    Analytics.get().client.logEvent("REMOVEBG_EDITBG_UPLOAD_STATUS", bundle)
                }
            }
            13 -> {
                val result = o as ActivityResult
                // Same flow as kind 8 for video: an OK result with a camera file is selected
                // through onVideoSelected and logged as VIDEO_PICKER_PICKER_CAMERA with an empty
                // bundle.
                if (result.resultCode == -1) {
                    val activity = target as VideoPickerActivity
                    val file = activity.viewModel().cameraFile
                    if (file != null) {
                        val uri = Uri.fromFile(file)
                        if (uri != null) {
                            activity.onVideoSelected(uri, false)
                            val bundle = Bundle()
                            Analytics.get().client.logEvent("VIDEO_PICKER_PICKER_CAMERA", bundle)
                        }
                    }
                }
            }
        }
    }

    /**
     * requestKey is not read, so the kind alone decides how the bundle is parsed.
     */
    override fun e(bundle: Bundle, requestKey: String) {
        when (kind) {
            4 -> {
                // A missing key reads as false, so a bundle without the flag is passed on as not
                // premium.
                val premium = bundle.getBoolean("bundle_premium_result", false)
                (target as PremiumResultCallback).invoke(premium)
            }
            else -> {
                // A missing AspectRatio under "data" ends the call with no change.
                val ratio = bundle.getParcelable<AspectRatio>("data")
                if (ratio != null) {
                    val activity = target as ResizeActivity
                    activity.applyAspectRatio(ratio)
                    val width = ratio.width
                    val height = ratio.height
                    val template = ResizeActivity.customTemplate(width, height)
                    // The custom template is looked up by id among the controller's items, so
                    // picking the same size twice does not add a second entry.
                    val existing = (activity.controller().items as Iterable<*>).firstOrNull {
                        (it as Template).id == template.id
                    }
                    if (existing == null) {
                        val controller = activity.controller()
                        val list = (activity.controller().items as Collection<Template>).toMutableList()
                        // Inserting at index 1 keeps the first item in front, so items [A, B]
                        // become [A, custom, B]. The list must already hold at least one item, or
                        // add throws.
                        list.add(1, template)
                        controller.items = list
                    }
                    activity.controller().setSelectedTemplate(template)
                    // The chosen size is saved as JSON with the current time under
                    // RESIZE_CUSTOM_SIZE. A failure while mapping or writing is logged and
                    // swallowed, so the selection above still stands.
                    val size = MelvoVanResizeCustomSize(width, height, System.currentTimeMillis())
                    val application = AppInstance.get()
                    try {
                        Preferences.putString(application, "RESIZE_CUSTOM_SIZE", JsonMapper().toJson(size))
                    } catch (e: Exception) {
                        Logger.DEFAULT.error(e)
                    }
                }
            }
        }
    }

    /**
     * Kinds 24 to 26 each open a transaction that endTransaction commits only after
     * setTransactionSuccessful. An exception skips that call, so all of that kind's changes roll
     * back.
     */
    override fun execute(): Any? {
        return when (kind) {
            24 -> {
                val store = target as MetricsStore as SqliteEventStore
                // The builder starts with an empty log-source list, no window or global metrics
                // and an empty namespace. DroppedEventsFunction receives the builder and a fresh
                // map for the log_event_dropped rows, and readCursor's result is returned as the
                // metrics record.
                val builder = MetricsBuilder(8, false)
                builder.window = null
                builder.logSources = ArrayList<Any?>()
                builder.globalMetrics = null
                builder.namespace = ""
                val map = HashMap<Any?, Any?>()
                val database = store.database()
                database.beginTransaction()
                try {
                    val metrics = SqliteEventStore.readCursor(
                        database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()),
                        DroppedEventsFunction(store, map, builder, 5)) as ClientMetricsRecord
                    database.setTransactionSuccessful()
                    metrics
                } finally {
                    database.endTransaction()
                }
            }
            25 -> {
                val store = target as CleanupStore as SqliteEventStore
                // The cutoff is now minus the maximum event age. With a clock of 1,000,000 ms and
                // an age limit of 600,000 ms, events stamped before 400,000 are too old.
                val cutoff = store.clock.time() - store.config.eventMaxAgeMs
                val database = store.database()
                database.beginTransaction()
                try {
                    val args = arrayOf(cutoff.toString())
                    // Per-transport counts are recorded as MESSAGE_TOO_OLD drops before the
                    // delete, because the rows are gone afterwards. Both statements use the same
                    // cutoff argument, so the counts cover the rows this transaction deletes, and
                    // the deleted-row count is returned.
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        args)
                    try {
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transportName = cursor.getString(1)
                            store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                        }
                    } finally {
                        cursor.close()
                    }
                    val deleted = database.delete("events", "timestamp_ms < ?", args)
                    database.setTransactionSuccessful()
                    deleted
                } finally {
                    database.endTransaction()
                }
            }
            26 -> {
                val store = (target as MetricsReset).store as SqliteEventStore
                val database = store.database()
                database.beginTransaction()
                try {
                    // Clearing the dropped counts and stamping last_metrics_upload_ms share one
                    // transaction, so both take effect or neither does. The time comes from the
                    // store's clock and is appended to the SQL as a number.
                    database.compileStatement("DELETE FROM log_event_dropped").execute()
                    database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.time())
                        .execute()
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                null
            }
            else -> {
                val rescheduler = target as EventRescheduler
                // Each delivery context that ContextQuery reads inside a store transaction is
                // handed to the scheduler again, and this kind returns null, like kind 26.
                for (context in (rescheduler.store as SqliteEventStore).inTransaction(ContextQuery(25)) as Iterable<DeliveryContext>) {
                    rescheduler.scheduler.schedule(context, 1, false)
                }
                null
            }
        }
    }

    /**
     * The model and holder are cast to the pair the kind's controller expects and passed on with
     * the clicked view and adapter position. Kind 12 uses the video picker's own
     * AlbumPickerController, and any kind not listed is handled as a color click.
     */
    override fun g(model: f0_2, o: Any?, view: View, position: Int) {
        when (kind) {
            7 -> {
                val albumModel = model as AlbumModel
                val holder = o as AlbumHolder
                AlbumPickerController.onAlbumClick(target as AlbumPickerController, albumModel, holder, view, position)
            }
            9 -> {
                val itemModel = model as BackgroundItemModel
                val holder = o as BackgroundItemHolder
                BackgroundSelectionController.onBackgroundClick(target as BackgroundSelectionController, itemModel, holder, view, position)
            }
            11 -> {
                val skyModel = model as SkyBackgroundModel
                val holder = o as SkyBackgroundHolder
                SkyBackgroundSelectionController.onSkyClick(target as SkyBackgroundSelectionController, skyModel, holder, view, position)
            }
            12 -> {
                val albumModel = model as VideoAlbumModel
                val holder = o as VideoAlbumHolder
                ixvelio.app.remove.screen.video.picker.AlbumPickerController.onAlbumClick(
                    target as ixvelio.app.remove.screen.video.picker.AlbumPickerController,
                    albumModel, holder, view, position)
            }
            else -> {
                val colorModel = model as ColorModel
                val holder = o as ColorHolder
                ColorEpoxyController.onColorClick(target as ColorEpoxyController, colorModel, holder, view, position)
            }
        }
    }

    override fun invoke(o: Any?) {
        o as PlaybackListener
    }

    /**
     * Keeps only target and builds kind 0; eventTime and longValue are not stored. Kind 0 matches
     * no numbered branch, so each kind-switched method takes its else branch, and onResult, which
     * has none, does nothing.
     */
    constructor(eventTime: PlaybackEventTime, target: Any?, longValue: Long) : this(target, 0)

}
