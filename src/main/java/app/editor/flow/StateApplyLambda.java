/*
 * Applies one RemoveObjectUiModel emission to the remove-object screen. create stores the emitted
 * state and invoke runs the body once. When the state has detected objects, they are pushed into
 * the brush pad and the auto AI tool list, and the suggested ids are selected. After that the view
 * model's flow is updated with its suggestions removed. Then, on every emission, it may log a
 * suggestion event, sets both tooltips, applies the wire and text masks, refreshes the activity
 * and syncs the switch and plan badge with isVelvaVelEnabled.
 */
package app.editor.flow;

import adapters.DetectObjectAdapter;

import analytics.AnalyticsProvider;

import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import results.ResultUtils;

import ixvelio.app.remove.customview.AutoAiToolView;
import ixvelio.app.remove.customview.VelvaVelSwitchView;
import ixvelio.app.remove.network.model.DetectObjectModel;
import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity;
import ixvelio.app.remove.screen.removeobj.brushview.IxveLioPadView;

import app.async.AppUtils;

import app.editor.ui.LazyViewStub;

public final class StateApplyLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create; invokeSuspend dereferences it, so an instance must come from create before it
     * runs.
     */
    public Object state;
    public final RemoveObjectActivity activity;

    public StateApplyLambda(RemoveObjectActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        StateApplyLambda lambda = new StateApplyLambda(activity, completion);
        lambda.state = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object second) {
        // The emitted value must be a RemoveObjectUiModel, or the cast throws.
        StateApplyLambda lambda = (StateApplyLambda) create((RemoveObjectUiModel) value, (Continuation) second);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons singleton = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        RemoveObjectUiModel state = (RemoveObjectUiModel) this.state;
        List objects = state.getDetectedObjects();
        RemoveObjectActivity activity = this.activity;
        // A null list skips the whole block. An empty list still clears the pad's objects, the
        // tool list and the adapter, and still rewrites the flow.
        if (objects != null) {
            int stable = RemoveObjectActivity.DEFAULT_INDEX;
            IxveLioPadView pad = activity.getBinding().brushView;
            pad.setDetectedObjects(objects);
            List ids = state.getSuggestedObjectIds();
            // The suggested ids are marked selected on the pad before the tool list is rebuilt.
            pad.setMaskIdsSelected(ids, true);
            AutoAiToolView view = activity.getBinding().autoAiToolView;
            // clear then addAll replaces the contents. The tool view and its adapter each keep
            // their own list, so both are refilled.
            view.objects.clear();
            view.objects.addAll((Collection) objects);
            DetectObjectAdapter adapter = view.adapter;
            adapter.items.clear();
            adapter.items.addAll((Collection) objects);
            // Removed and selected flags come from the adapter's mask-id sets, so the marks carry
            // over to the freshly added models; this must come before notifyDataSetChanged.
            for (DetectObjectModel model : (ArrayList<DetectObjectModel>) adapter.items) {
                model.setRemoved(adapter.removedMaskIds.contains(model.getRequiredMaskId()));
            }
            for (DetectObjectModel model : (ArrayList<DetectObjectModel>) adapter.items) {
                model.setSelected(adapter.selectedMaskIds.contains(model.getRequiredMaskId()));
            }
            adapter.notifyDataSetChanged();
            view.updateSelectAllState();
            // toSet drops duplicate ids before they are selected in the tool view.
            view.selectByMaskIds(kotlin.collections.CollectionsKt.toSet((Iterable) ids), true);
            MutableStateFlow mutableStateFlow = activity.getViewModel().getUiModelFlow();
            Object existingValue;
            // Retries until the copied state is stored atomically
            do {
                // Built from the newest flow value, not from this.state, so fields changed by
                // others since this emission are kept.
                existingValue = mutableStateFlow.getValue();
            } while (!mutableStateFlow.compareAndSet(existingValue, RemoveObjectScreenTasksKt.withoutSuggestions((RemoveObjectUiModel) existingValue)));
        }
        // Becomes true only if the auto AI tooltip stub exists, is inflated and is VISIBLE; a
        // missing stub or view gives false.
        Boolean boxed = null;
        LazyViewStub autoAiTooltip = activity.getAutoAiTooltip();
        if (autoAiTooltip != null) {
            View view2 = autoAiTooltip.getInflatedView();
            if (view2 != null) {
                boxed = view2.getVisibility() == View.VISIBLE;
            }
            boxed = AppUtils.orFalse(boxed);
        }
        boolean autoAiVisibility = AppUtils.orFalse(boxed);
        boolean shouldShowSuggestionMessage = state.getShouldShowSuggestionMessage();
        // The launch event is logged only when a suggestion is to be shown and the tooltip is not
        // already visible, so emissions that arrive while it is shown log nothing more.
        if (!autoAiVisibility && shouldShowSuggestionMessage) {
            Pair[] params = new Pair[2];
            params[0] = new Pair("session_id", activity.getSessionId());
            params[1] = new Pair("suggestion_type", "Object");
            Bundle bundle = com.bumptech.glide.c_2.h(params);
            AnalyticsProvider provider = AnalyticsProvider.getInstance();
            provider.analytics.zzy("REMOVE_OBJECT_SUGGESTION_FOUND_LAUNCH", bundle);
        }
        // The same stub as above, fetched again; its shown state follows the flag even when no
        // event was logged.
        LazyViewStub suggestionTooltip = activity.getAutoAiTooltip();
        if (suggestionTooltip != null) {
            suggestionTooltip.setShown(shouldShowSuggestionMessage);
        }
        LazyViewStub tooltip = activity.getRemovalTooltip();
        if (tooltip != null) {
            tooltip.setShown(state.getShouldShowVelvaVelSettingTooltip());
        }
        String field = state.getWireMask();
        // A null mask leaves the brush view's current wire mask untouched.
        if (field != null) {
            activity.getBinding().brushView.setWireMask(field);
            // The mask stays visible until the state marks it removed.
            activity.getBinding().brushView.setWireMaskVisibility(!state.isWireRemoved());
        }
        String field2 = state.getTextMask();
        if (field2 != null) {
            activity.getBinding().brushView.setTextMask(field2);
            activity.getBinding().brushView.setTextMaskVisibility(!state.isTextRemoved());
        }
        // The activity refreshes only after every view above has been updated.
        activity.refreshState();
        VelvaVelSwitchView velvaVelSwitch = activity.getBinding().velvaVelSwitchView;
        boolean enabled = state.isVelvaVelEnabled();
        velvaVelSwitch.setVelvaVelChecked(enabled);
        // The badge shows PRO when the switch is on and FREE otherwise.
        PlanType planType = PlanType.PRO;
        if (!enabled) {
            planType = PlanType.FREE;
        }
        activity.getBinding().planBadge.setType(planType);
        return Unit.INSTANCE;
    }
}
