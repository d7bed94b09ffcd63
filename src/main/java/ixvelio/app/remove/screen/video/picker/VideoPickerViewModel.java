/*
 * Holds the video picker's state and starts album loading. It extends EditorViewModel and passes
 * the shared dependencies up to it. Picker state lives in a MutableStateFlow that starts as an
 * empty ImagePickerUiModel. startLoading hands a VideoPickerAlbumLoader, created with this view
 * model, to i0_2.x in the view model's scope. The loader is expected to fill pickerState.
 */
package ixvelio.app.remove.screen.video.picker;

import android.content.Context;

import androidx.lifecycle.g1_2;

import app.remove.viewmodel.EditorViewModel;

import gq.i0_2;

import java.io.File;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.image.PlanRepository;
import app.image.BitmapUtils;
import app.image.MediaStoreQuery;

import ixvelio.app.remove.screen.picker.ImagePickerUiModel;

import integrity.ApiService;

public final class VideoPickerViewModel extends EditorViewModel
{
    /**
     * Not assigned in this class, so it stays null until set elsewhere.
     */
    public File outputFile;
    public final PlanRepository settings;
    /**
     * Starts from a default ImagePickerUiModel, so collectors see an initial state before any
     * album data exists.
     */
    public final MutableStateFlow<ImagePickerUiModel> pickerState;
    public final ApiService apiService;
    public final Context context2;
    public final BitmapUtils bitmapUtils;
    public final MediaStoreQuery mediaStoreQuery;

    public VideoPickerViewModel(MediaStoreQuery mediaStoreQuery, PlanRepository appSettings,
                                BitmapUtils bitmapUtils, Context context, ApiService apiService)
    {
        // The same settings and bitmapUtils are also kept locally; the getRepository override
        // returns its field.
        super(bitmapUtils, appSettings, context, apiService);
        this.mediaStoreQuery = mediaStoreQuery;
        this.settings = appSettings;
        this.bitmapUtils = bitmapUtils;
        this.context2 = context;
        this.apiService = apiService;
        ImagePickerUiModel obj = new ImagePickerUiModel();
        this.pickerState = StateFlowKt.MutableStateFlow(obj);
        StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    @Override
    public final PlanRepository getSettings()
    {
        // The base's copy: the base's constructor starts jobs that read it before this class's fields are set.
        return super.getSettings();
    }

    @Override
    public final BitmapUtils getRepository()
    {
        return this.bitmapUtils;
    }

    /**
     * Each call hands over a new VideoPickerAlbumLoader. Nothing here stops a second call from
     * starting another loader alongside the first.
     */
    public final void startLoading()
    {
        i0_2.x(g1_2.getViewModelScope(this), null, null, new VideoPickerAlbumLoader(this), 3);
    }
}
