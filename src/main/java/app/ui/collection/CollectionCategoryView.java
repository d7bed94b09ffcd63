package app.ui.collection;


import android.content.Context;

import androidx.lifecycle.g1_2;

import app.image.BitmapUtils;
import app.image.PlanRepository;

import app.remove.viewmodel.EditorViewModel;

import gq.i0_2;

import integrity.ApiService;

import jq.k1_2;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * A view model, despite its name. It extends EditorViewModel, starts uiState at kotlin.collections.EmptyList.INSTANCE and launches
 * LoadCategoriesSuspend from its constructor.
 */
public final class CollectionCategoryView extends EditorViewModel {
    public final MutableStateFlow uiState = k1_2.c(kotlin.collections.EmptyList.INSTANCE);

    public CollectionCategoryView(BitmapUtils bitmapUtils, PlanRepository planRepository, Context context, ApiService apiService) {
        super(bitmapUtils, planRepository, context, apiService);
        i0_2.x(g1_2.i(this), null, null, new LoadCategoriesSuspend(this, null), 3);
    }
}
