package app.editor.background

import android.graphics.Bitmap
import app.async.AppUtils
import app.image.AppConfig
import app.media.MediaKind
import app.model.SnapService
import integrity.ApiService
import ixvelio.app.remove.domain.model.ToolGroup
import ixvelio.app.remove.network.model.LUTItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import media.ImageHandle
import org.koin.java.KoinJavaComponent
import viewmodel.UsageCheckTask

// The editor view model's flow sources, states and jobs, written from EditorViewModel's calls.

/** The editor's photo tools (the "all tools" row of the editor menu). */
class EditorEventSource : suspend (FlowCollector<List<SnapService>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<SnapService>>) {
        collector.emit(AppConfig.getServices().filter { it.isEditorTools && it.mediaType == MediaKind.PHOTO })
    }
}

/** The editor's portrait tools (the portrait tab of the editor menu). */
class ToolStateSource : suspend (FlowCollector<List<SnapService>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<SnapService>>) {
        collector.emit(AppConfig.getServices().filter { it.isEditorTools && it.isPortrait && it.mediaType == MediaKind.PHOTO })
    }
}

/** The LUT filter list, fetched from the filter list endpoint; nothing is emitted when the call fails. */
class LutStateSource : suspend (FlowCollector<List<LUTItem>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<LUTItem>>) {
        val api = KoinJavaComponent.get<ApiService>(ApiService::class.java)
        val body = runCatching { api.fetchLutList() }.getOrNull()?.body() ?: return
        collector.emit(body)
    }
}

/** Where the editor's stickers stand. */
sealed interface EditorAssetsState

/** Not loaded yet. */
object InitialUiState : EditorAssetsState

/** Loaded, and there were none (neither fetched nor bundled): not loaded again. */
object EmptyState : EditorAssetsState

/** Loaded: the sticker tabs. */
data class AssetsLoaded(val tabs: List<ixvelio.app.remove.screen.editor.stickers.StickerTab>) : EditorAssetsState

/** An event the editor screen reacts to once. */
sealed interface EditorEvent

/** Loads the stickers (fetched, else the bundled ones) into uiState, after the recent stickers' tab (the menu's tab 0). */
class LoadEditorAssetsTask(private val viewModel: EditorViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val tabs = viewModel.loadStickers()
        viewModel.uiState.value = if (tabs.isEmpty()) EmptyState else AssetsLoaded(listOf(ixvelio.app.remove.screen.editor.stickers.DefaultStickerHolder.DEFAULT_STICKER) + tabs)
    }
}

/** The save: the edited image with [bitmap] (the canvas's texts and stickers) drawn over it, to the gallery. */
class ApplyBitmapTask(private val bitmap: Bitmap?, private val viewModel: EditorViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveImageResult(viewModel, bitmap)
}

/**
 * The loading dialog of the save (saveImageResult's _bottomSheet): CancelableLoading shows it through the
 * base view model's showLoading (t), any other state closes it (p).
 */
class SaveLoadingSheet(private val viewModel: EditorViewModel) {
    fun update(next: (Any?) -> Any) {
        val state = next(null)
        if (state is app.ui.popup.CancelableLoading) viewModel.t(state.cancelable) else viewModel.p()
    }
}

/**
 * Selects the assistant's tool group and applies its tools in order (ImageSaveCollector, each tool
 * through its own endpoint) to the image the analysis ran on; the tool at work shows as the applying
 * message, and the last output becomes the edited image (service "assistant", one undo step).
 */
class SelectToolGroupTask(private val viewModel: EditorViewModel, private val toolGroup: ToolGroup) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.assistantState.update { it.copy(selectedToolGroup = toolGroup) }
        val input = viewModel.assistantState.value.originalUri ?: viewModel.editorStateFlow.value.uri
        val steps = kotlinx.coroutines.flow.flow<Any> {
            app.ai.edit.ImageSaveCollector(
                pipeline.SourceHolder(toolGroup.tools), kotlin.jvm.internal.Ref.ObjectRef<String>().apply { element = "" },
                kotlin.jvm.internal.Ref.ObjectRef<android.net.Uri>().apply { element = input }, viewModel.cacheRepository,
            ).collect(this)
        }
        var failed = false
        kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
            steps.collect { step ->
                when (step) {
                    is app.ai.edit.InProgress -> if (step.output == null) viewModel.assistantState.update {
                        it.copy(applyingToolMessage = ixvelio.app.remove.screen.editor.assistant.view.ApplyingTool(toolGroup, step.assistantTool))
                    }
                    is app.ai.edit.ServiceError -> failed = true
                    is app.ai.edit.Success -> {
                        viewModel.assistantState.update { it.copy(applyingToolMessage = null) }
                        if (!failed) viewModel.setEditedImage(step.output, "assistant")
                    }
                }
            }
        }
        if (failed) viewModel.assistantState.update { it.copy(applyingToolMessage = null, selectedToolGroup = null) }
    }
}

/** Prepares the on-device text detection (the loaded handle TextDetectionCheckCoroutine asks). */
class TextDetectionTask(private val viewModel: EditorViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadedImage = ImageHandle(viewModel.context)
    }
}

/** Keeps the editor state's limit flag in step with the user's plan. */
class EditorStateObserver(private val viewModel: EditorViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.editorStateFlow.collect { state ->
            if (state.isLimited && AppUtils.ensureSynced()) {
                viewModel.editorStateFlow.update { it.copy(isLimited = false) }
            }
        }
    }
}

/** After each editor action signal, checks the daily preview usage again. */
class EditorEventObserver(private val viewModel: EditorViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.actionChannel.collect {
            viewModel.editorStateFlow.value.service?.let { UsageCheckTask(viewModel, "editor_preview").invoke(scope) }
        }
    }
}

/** A pending usage-quota answer the editor waits on (EditorViewModel.pendingState); none is pending at the start. */
class QuotasResponse

/** Open the tool [service] on [uri] (ApplyServiceCoroutine asks the screen for it). */
data class OpenServiceEvent(val service: String, val uri: android.net.Uri) : EditorEvent
