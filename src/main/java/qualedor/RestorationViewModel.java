/*
 * View model for the restoration screen, holding its whole state as one RestorationUiModel in a
 * MutableStateFlow. Construction seeds that state with the temp image path and the image tab, then
 * starts loading at once. Each setter replaces the model with a copy that changes one or two
 * fields, inside a compareAndSet retry loop so concurrent updates are not lost. ensureLoaded and
 * load hand lambda jobs to gq.i0_2.x.
 */
package qualedor;

import android.content.Context;

import androidx.lifecycle.g1_2;

import app.remove.viewmodel.FeatureViewModel;

import jq.k1_2;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.image.AppServices;
import app.image.BitmapUtils;
import app.image.PlanRepository;

import integrity.ApiService;

import kotlin.LazyKt;

import app.ui.popup.ProgressLoading;

import ixvelio.app.remove.screen.minebex.bottommenu.layout.MineBexLayoutProvider;

public final class RestorationViewModel extends FeatureViewModel {

    public final AppServices repository;
    /**
     * Single source of screen state; observers see a new model after each successful
     * compareAndSet.
     */
    public final MutableStateFlow<RestorationUiModel> uiState;
    /**
     * Computed once, on first access, from MineBexLayoutProvider.
     */
    public final kotlin.Lazy<Boolean> bottomMenu;

    public RestorationViewModel(BitmapUtils bitmapUtils, PlanRepository authRepository, Context context, ApiService apiService, AppServices repository) {
        super(bitmapUtils, authRepository, context, apiService);
        this.repository = repository;
        this.uiState = k1_2.c(new RestorationUiModel(BitmapUtils.Companion.getTempImagePath(), null, null, null, null, false, null, false, false, null, null, null, RestorationTab.IMAGE));
        this.bottomMenu = (kotlin.Lazy) LazyKt.lazy(new MineBexLayoutProvider(16));
        // Called from the constructor, so a restore job starts as soon as the view model exists,
        // before any click.
        load();
    }

    /**
     * Clears the progress indicator by copying the model with progressLoading set to null; every
     * other field is kept.
     */
    public final void clearState() {
        RestorationViewModel viewModel = this;
        Object value;
        MutableStateFlow mutableStateFlow = viewModel.uiState;
        // If another update lands between getValue and compareAndSet, the comparison fails and the
        // copy is rebuilt from the newer value.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, ((RestorationUiModel) value).copy(((RestorationUiModel) value).getEditBitmapFilePath(), ((RestorationUiModel) value).getImageId(), ((RestorationUiModel) value).getOutputImageId(), ((RestorationUiModel) value).getOutputFilePath(), null, ((RestorationUiModel) value).getHasError(), ((RestorationUiModel) value).getSaveImageResult(), ((RestorationUiModel) value).getShowImageSavedMessage(), ((RestorationUiModel) value).getShowVideoSavedMessage(), ((RestorationUiModel) value).getVideoUrl(), ((RestorationUiModel) value).getVideoGalleryPath(), ((RestorationUiModel) value).getVideoInternalStoragePath(), ((RestorationUiModel) value).getTab())));
    }

    /**
     * Changes only the tab; progress, error flag, paths and messages carry over.
     */
    public final void setMediaType(RestorationTab restorationTab) {
        Object value;
        MutableStateFlow mutableStateFlow;
        do {
            mutableStateFlow = this.uiState;
        } while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), ((RestorationUiModel) value).copy(((RestorationUiModel) value).getEditBitmapFilePath(), ((RestorationUiModel) value).getImageId(), ((RestorationUiModel) value).getOutputImageId(), ((RestorationUiModel) value).getOutputFilePath(), ((RestorationUiModel) value).getProgressLoading(), ((RestorationUiModel) value).getHasError(), ((RestorationUiModel) value).getSaveImageResult(), ((RestorationUiModel) value).getShowImageSavedMessage(), ((RestorationUiModel) value).getShowVideoSavedMessage(), ((RestorationUiModel) value).getVideoUrl(), ((RestorationUiModel) value).getVideoGalleryPath(), ((RestorationUiModel) value).getVideoInternalStoragePath(), restorationTab)));
    }

    /**
     * Shows progress and clears the error flag in the same copy. A null value becomes 0, so
     * setProgress(null) yields ProgressLoading(0).
     */
    public final void setProgress(Integer num) {
        Object value;
        MutableStateFlow mutableStateFlow = this.uiState;
        do {
            value = mutableStateFlow.getValue();
            num = Integer.valueOf(num != null ? num.intValue() : 0);
        } while (!mutableStateFlow.compareAndSet(value, ((RestorationUiModel) value).copy(((RestorationUiModel) value).getEditBitmapFilePath(), ((RestorationUiModel) value).getImageId(), ((RestorationUiModel) value).getOutputImageId(), ((RestorationUiModel) value).getOutputFilePath(), new ProgressLoading(((Number) num).intValue()), false, ((RestorationUiModel) value).getSaveImageResult(), ((RestorationUiModel) value).getShowImageSavedMessage(), ((RestorationUiModel) value).getShowVideoSavedMessage(), ((RestorationUiModel) value).getVideoUrl(), ((RestorationUiModel) value).getVideoGalleryPath(), ((RestorationUiModel) value).getVideoInternalStoragePath(), ((RestorationUiModel) value).getTab())));
    }

    @Override
    public final String getFeatureKey() {
        return "restoration";
    }

    /**
     * Starts video generation only when no video URL is set yet; an empty URL counts as missing,
     * so repeated calls after success do nothing.
     */
    public final void ensureLoaded() {
        String videoUrl = ((RestorationUiModel) this.uiState.getValue()).getVideoUrl();
        if (videoUrl != null && videoUrl.length() != 0) {
            return;
        }
        gq.i0_2.x(g1_2.i(this), null, null, new GenerateVideoLambda(this, null), 3);
    }

    public final void load() {
        // Unlike ensureLoaded, this has no guard, so each call starts another RestoreImageLambda.
        gq.i0_2.x(g1_2.i(this), null, null, new RestoreImageLambda(this, null), 3);
    }

}
