package ixvelio.app.remove.screen.crop;

import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.g1_2;

import integrity.ApiService;

import app.di2.SettingsFlow;

import history.UndoRedoStack;

import app.image.BitmapUtils;
import app.image.PlanRepository;

import jq.f1_2;
import jq.k1_2;
import jq.n1_2;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.remove.viewmodel.BaseCreditsViewModel;

public final class CropViewModel extends BaseCreditsViewModel {
    public final UndoRedoStack pool = new UndoRedoStack(2);
    public final MutableStateFlow uiState;

    public final f1_2 uriFlow;

    public CropViewModel(BitmapUtils bitmapUtils, PlanRepository planRepository, Context context, ApiService apiService) {
        super(bitmapUtils, planRepository, context, apiService);
        CropUiState cropUiState = new CropUiState(android.support.v4.media.session.b_2.j());
        this.uiState = k1_2.c(cropUiState);
        CropUriProducer uriProducer = new CropUriProducer(this, null);
        this.uriFlow = new f1_2(k1_2.u(new SettingsFlow(uriProducer), g1_2.i(this), n1_2.b, Uri.EMPTY));
    }

    @Override
    public final String getScreenName() {
        return "crop";
    }
}
