package ixvelio.app.remove.screen.crop;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.g1_2;

import integrity.ApiService;

import app.di2.SettingsFlow;

import app.history.UndoRedoStack;

import app.image.BitmapUtils;
import app.image.PlanRepository;

import jq.f1_2;
import jq.k1_2;
import jq.n1_2;
import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import app.remove.viewmodel.BaseCreditsViewModel;

public final class CropViewModel extends BaseCreditsViewModel {
    public final UndoRedoStack pool = new UndoRedoStack(2);
    public final MutableStateFlow uiState;

    public final f1_2 uriFlow;

    /** The image's and the crop's frames after the turns and mirrors the menu asked (the merged crop callback). */
    public final CropTransformer transformer = new CropTransformer();
    public final MutableStateFlow<CropState> state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(
            new CropState(OriginalCropRatio.ORIGINAL, transformer.cropArea(), transformer.imageArea(), 0, false));

    public CropViewModel(BitmapUtils bitmapUtils, PlanRepository planRepository, Context context, ApiService apiService) {
        super(bitmapUtils, planRepository, context, apiService);
        UiState cropUiState = new UiState(menuItems());
        this.uiState = k1_2.c(cropUiState);
        CropUriProducer uriProducer = new CropUriProducer(this, null);
        this.uriFlow = new f1_2(k1_2.u(new SettingsFlow(uriProducer), g1_2.i(this), n1_2.b, Uri.EMPTY));
    }

    /**
     * The crop menu of the first state: rotate and flip, then the free and original ratios and the
     * fixed ones (avatar, post, story). The shrunk list method (b_2.j()) is gone; the order is a guess.
     */
    private static List<CropItem> menuItems() {
        return Arrays.asList(RotateCropRatio.ROTATE, FlipCropRatio.FLIP, FreeCropRatio.FREE,
                OriginalCropRatio.ORIGINAL, AvaCropRatio.AVA, PostCropRatio.POST, StoryCropRatio.STORY);
    }

    @Override
    public final String getScreenName() {
        return "crop";
    }
}
