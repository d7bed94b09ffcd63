/*
 * View model extending EditorViewModel with three MutableStateFlow fields created through k1_2.c.
 * Error and result start as null, and loading starts as Boolean.FALSE. Error and loading are also
 * exposed through an f1_2 built around each mutable flow, while result has no such wrapper.
 */
package app.ui.state;

import android.content.Context;

import app.remove.viewmodel.EditorViewModel;

import app.image.BitmapUtils;
import app.image.PlanRepository;

import jq.f1_2;
import jq.k1_2;
import kotlinx.coroutines.flow.MutableStateFlow;

import integrity.ApiService;

public final class PhotoEditorViewModel extends EditorViewModel {
    public final MutableStateFlow _errorState;
    public final f1_2 errorState;
    public final MutableStateFlow _loadingState;
    public final f1_2 loadingState;
    public final MutableStateFlow _resultState;

    public PhotoEditorViewModel(BitmapUtils bitmapUtils, PlanRepository planRepository, Context context, ApiService apiService) {
        super(bitmapUtils, planRepository, context, apiService);

        // One local supplies each initial value in turn, so each flow is created before the local
        // is reassigned.
        Object defaultResult = null;
        _errorState = k1_2.c(defaultResult);
        errorState = new f1_2(_errorState);
        
        defaultResult = Boolean.FALSE;
        _loadingState = k1_2.c(defaultResult);
        loadingState = new f1_2(_loadingState);
        
        defaultResult = null;
        _resultState = k1_2.c(defaultResult);
    }
}
