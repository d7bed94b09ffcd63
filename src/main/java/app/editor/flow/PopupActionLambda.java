/*
 * Carries out one popup action on the remove-object activity, picked by actionId, and returns
 * Unit. Ids 0 and 3 refresh the screen or clear detected objects, and 4 replaces the view model's
 * UI state with a copy. Ids 1, 2 and 5 log a click with the session id; 1 then finishes the
 * activity and 5 starts ResetSessionCoroutine. Any other id logs the revert-cancel event.
 */
package app.editor.flow;

import analytics.AnalyticsProvider;

import android.os.Bundle;

import androidx.lifecycle.g1_2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ixvelio.app.remove.screen.removeobj.RemoveObjectActivity;

public final class PopupActionLambda implements Function0 {
    /**
     * Chooses the branch in invoke; any value outside 0 to 5 falls to the default branch.
     */
    public final int actionId;
    public final RemoveObjectActivity activity;

    public PopupActionLambda(RemoveObjectActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        RemoveObjectActivity activity = this.activity;
        switch (actionId) {
            case 0: {
                int stable = RemoveObjectActivity.STABLE;
                activity.refreshState();
                return unit;
            }
            case 1: {
                int stable = RemoveObjectActivity.STABLE;
                String sessionId = activity.getSessionId();
                new Bundle();
                Bundle bundle = new Bundle();
                // Each click event carries just the session id, under the key session_id.
                bundle.putString("session_id", sessionId);
                AnalyticsProvider.getInstance().analytics.zzy("POPUP_BACK_CLICK_OK", bundle);
                // The back-confirm event is logged before the activity is closed.
                activity.finish();
                return unit;
            }
            case 2: {
                int stable = RemoveObjectActivity.STABLE;
                String sessionId = activity.getSessionId();
                new Bundle();
                Bundle bundle = new Bundle();
                bundle.putString("session_id", sessionId);
                AnalyticsProvider.getInstance().analytics.zzy("POPUP_BACK_CLICK_CANCEL", bundle);
                return unit;
            }
            case 3: {
                int stable = RemoveObjectActivity.STABLE;
                activity.getViewModel().clearDetectedObjects();
                return unit;
            }
            case 4: {
                int stable = RemoveObjectActivity.STABLE;
                MutableStateFlow mutableStateFlow = activity.getViewModel().uiModelFlow;
                Object existingValue;
                // Retries until the copied state is stored atomically
                do {
                    // Each try copies the value just read, so a change made by another writer
                    // between read and swap makes compareAndSet fail and the copy is built again
                    // from the newer value.
                    existingValue = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(existingValue, RemoveObjectUiModel.copy$default((RemoveObjectUiModel) existingValue, null, null, false, false, false, false, false, false, 1015)));
                return unit;
            }
            case 5: {
                int stable = RemoveObjectActivity.STABLE;
                String sessionId = activity.getSessionId();
                new Bundle();
                Bundle bundle = new Bundle();
                bundle.putString("session_id", sessionId);
                // The revert event is logged first; then the reset coroutine is built with the
                // view model and a null completion and handed to gq.i0_2.x.
                AnalyticsProvider.getInstance().analytics.zzy("POPUP_REVERT_CLICK_REVERT", bundle);
                RemoveObjectViewModel vm = activity.getViewModel();
                gq.i0_2.x(g1_2.i(vm), null, null, new ResetSessionCoroutine(vm, null), 3);
                return unit;
            }
            default: {
                int stable = RemoveObjectActivity.STABLE;
                String sessionId = activity.getSessionId();
                new Bundle();
                Bundle bundle = new Bundle();
                bundle.putString("session_id", sessionId);
                AnalyticsProvider.getInstance().analytics.zzy("POPUP_REVERT_CLICK_CANCEL", bundle);
                return unit;
            }
        }
    }
}
