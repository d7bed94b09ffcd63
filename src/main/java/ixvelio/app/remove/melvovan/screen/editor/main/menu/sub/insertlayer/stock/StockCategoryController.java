/*
 * Editor view model holding a stock repository, two list state flows that both start empty, a
 * search flag and a query that starts as an empty string. On construction it launches a coroutine
 * that runs loadCollectionsFlow with this instance.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.stock;

import kotlin.collections.EmptyList;

import android.content.Context;

import app.image.BitmapUtils;
import app.image.PlanRepository;

import app.remove.viewmodel.EditorViewModel;

import integrity.ApiService;

import kotlinx.coroutines.flow.MutableStateFlow;
import flow.MutableStateFlows;

import melvovan.StockRepository;

public final class StockCategoryController extends EditorViewModel {

  public final MutableStateFlow loadingState = MutableStateFlows.create(EmptyList.INSTANCE);
  public final StockRepository stockRepository;
  public final MutableStateFlow resultsState = MutableStateFlows.create(EmptyList.INSTANCE);

  public boolean searching;
  public String query = "";

  public StockCategoryController(
    StockRepository stockRepository,
    BitmapUtils bitmapUtils,
    PlanRepository planRepository,
    Context context,
    ApiService apiService
  ) {
    super(bitmapUtils, planRepository, context, apiService);
    // The repository is stored before the launch below, so the instance handed to
    // loadCollectionsFlow already has it. The field initializers have also run by this point,
    // since Java runs them right after the super call.
    this.stockRepository = stockRepository;
    // the stock tab opens on the collections, which load as the view model is made
    launchInScope(scopeOf(this), null, null,
        (kotlin.jvm.functions.Function2<Object, Object, Object>) (scope, continuation) ->
            LoadCollectionsFlowLambdaKt.loadCollectionsFlow(this, (kotlin.coroutines.Continuation) continuation), 3);
  }

}
