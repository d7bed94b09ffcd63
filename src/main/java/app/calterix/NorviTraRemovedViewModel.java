/*
 * Editor view model that mirrors a processed image by launching background work in its
 * viewModelScope. mirror records the mirrored flag and the period. It then starts an
 * ApplyRetouchContinuation if no result bitmap exists yet; otherwise it cancels any tracked job
 * and starts a FilterCompositeContinuation. Results are exposed read-only through result, and
 * selectedTab starts on EditorTab.Adjust.
 */
package app.calterix;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.lifecycle.ViewModelKt;

import app.ui.callbacks.ActionCallback2;

import app.remove.viewmodel.EditorViewModel;

import kotlinx.coroutines.Job;
import coroutines.CoroutineBuilders;

import java.util.Stack;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import flow.MutableStateFlows;
import kotlinx.coroutines.flow.MutableStateFlow;

import app.image.PlanRepository;

import app.image.BitmapUtils;

import ixvelio.app.remove.norvitra.screen.removebg.NorviTraRemovedImageData;

import integrity.ApiService;


public final class NorviTraRemovedViewModel extends EditorViewModel {
    public NorviTraRemovedImageData imageData;
    public Bitmap sourceBitmap;
    public Bitmap resultBitmap;
    public boolean mirrored;
    public Job processingJob;
    /**
     * Holds 100 until mirror supplies a value.
     */
    public int period = 100;
    /**
     * Starts as null; result is its read-only view.
     */
    public final MutableStateFlow _result = MutableStateFlows.create(null);
    public final StateFlow result = FlowKt.asStateFlow(_result);
    public final StateFlow selectedTab;

    public NorviTraRemovedViewModel(BitmapUtils bitmapUtils, PlanRepository planRepository, Context context, ApiService api) {
        super(bitmapUtils, planRepository, context, api);
        Boolean falseValue = Boolean.FALSE;
        MutableStateFlows.create(falseValue);
        MutableStateFlows.create(falseValue);
        MutableStateFlow tabFlow = MutableStateFlows.create(EditorTab.Adjust);
        this.selectedTab = FlowKt.asStateFlow(tabFlow);
        kotlin.LazyKt.lazy(new ActionCallback2(9));
        new Stack<>();
        new Stack<>();
    }

    /**
     * The retouch job launched when resultBitmap is null is not stored in processingJob, so
     * cancelAndRelaunch does not cancel it.
     */
    public final void mirror(int period) {
        this.mirrored = true;
        this.period = period;
        if (this.resultBitmap == null) {
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new ApplyRetouchContinuation(this, null), 3);
        } else {
            cancelAndRelaunch();
        }
    }

    /**
     * The previous filter job is asked to stop before the new one starts. The new job is stored so
     * that the next call can cancel it in turn.
     */
    public final void cancelAndRelaunch() {
        Job callbackHolder = this.processingJob;
        if (callbackHolder != null) {
            callbackHolder.cancel(null);
        }
        this.processingJob = CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, null, new FilterCompositeContinuation(this, null), 3);
    }

}
