/*
 * Holds an editor view model whose only additions to EditorViewModel are a state flow that starts
 * as an empty list and a boolean flag. Its four dependencies pass straight to the parent
 * constructor.
 */
package ixvelio.app.remove.melvovan.screen.editor.main.menu.sub.insertlayer.graphic;

import kotlin.collections.EmptyList;

import android.content.Context;

import app.image.BitmapUtils;
import app.image.PlanRepository;

import app.remove.viewmodel.EditorViewModel;

import integrity.ApiService;

import kotlinx.coroutines.flow.MutableStateFlow;
import flow.MutableStateFlows;

public final class GraphicCategoryController extends EditorViewModel {

  public final MutableStateFlow stateFlow = MutableStateFlows.create(EmptyList.INSTANCE);

  public boolean refreshing;

  public GraphicCategoryController(
    BitmapUtils bitmapUtils,
    PlanRepository planRepository,
    Context context,
    ApiService apiService
  ) {
    super(bitmapUtils, planRepository, context, apiService);
  }
}
