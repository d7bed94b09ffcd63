/*
 * Click handler that runs one of three behaviours picked by $r8$classId, with its captured values
 * held in the generic fields f$0 to f$3, whose meaning differs per case. Id 0 opens the video
 * enhancer for a task, id 1 logs a share event and offers a saved image through a share chooser,
 * and any other id, which the four-argument constructor sets as 2, selects a pager page and
 * forwards its item. Callers must store values of the types each case casts to, or invoke fails
 * with ClassCastException.
 */
package app.remove.callbacks;

import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.compose.ComposerChangedFlags;
import app.pager.NavHostState;
import app.remove.viewmodel.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import n7.j0_2;

import ixvelio.app.remove.data.SaveImageResult;
import ixvelio.app.remove.network.model.EnhanceVideoTask;
import ixvelio.app.remove.screen.video.enhance.VideoEnhancerActivity;

public final class ClickActions implements Function0 {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;
    public final Object f$3;

    /**
     * Fixes the id at 2 and places the pager state in f$2 and the nav state in f$1, matching the
     * casts in the default case.
     */
    public ClickActions(f0.e_2 pagerState, Function0 onSelect, Function1 onItem, NavHostState navState) {
        this.$r8$classId = 2;
        this.f$1 = navState;
        this.f$2 = pagerState;
        this.f$0 = onSelect;
        this.f$3 = onItem;
    }

    /**
     * The caller chooses the id, so f$0 to f$3 must match that case's casts; f$2 is declared as
     * Context, which case 1 narrows to BaseActivity.
     */
    public ClickActions(Object f0, Object f1, Context f2, Object f3, int classId) {
        this.$r8$classId = classId;
        this.f$0 = f0;
        this.f$1 = f1;
        this.f$2 = f2;
        this.f$3 = f3;
    }

    @Override
    public final Object invoke() {
        switch($r8$classId) {
            case 0:
                Function0 $onNavigate = (Function0) f$0;
                $onNavigate.invoke();
                EnhanceVideoTask $task = (EnhanceVideoTask) f$1;
                // A completed task sets the MutableState in f$3 to true; the enhancer activity is
                // started whether or not the task is completed.
                if ($task.isCompleted()) {
                    ((MutableState) f$3).setValue(true);
                }
                int requestCode = VideoEnhancerActivity.defaultCode;
                Context context = (Context) f$2;
                context.startActivity(ComposerChangedFlags.createEnhancerIntent(context, $task));
                String taskId = $task.getTaskId();
                // A null task id is logged as an empty string, so the pair value is never null.
                if (taskId == null) {
                    taskId = "";
                }
                com.bumptech.glide.c_2.h(new kotlin.Pair("task_id", taskId));
                return Unit.INSTANCE;
            case 1:
                new Bundle();
                Bundle bundle = new Bundle();
                String sessionId = (String) f$0;
                // Both ids fall back to empty strings, so the event bundle always carries both
                // keys.
                bundle.putString("session_id", sessionId != null ? sessionId : "");
                String imageId = (String) f$1;
                bundle.putString("image_id", imageId != null ? imageId : "");
                wf.a_2.a().logEvent("POPUP_SAVED_IMAGE_CLICK_SHARE", bundle);
                SaveImageResult result = (SaveImageResult) f$3;
                // With no result or no saved URI the event is still logged, but no chooser opens.
                Uri savedUri = result != null ? result.getSavedUri() : null;
                BaseActivity activity = (BaseActivity) f$2;
                if (savedUri != null) {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM", savedUri);
                    intent.setType("image/*");
                    // The chooser has a null title and lets the user pick which app receives the
                    // image stream.
                    activity.startActivity(Intent.createChooser(intent, null));
                }
                return Unit.INSTANCE;
            default:
                // The pager's current page is written to the nav selection first, then used as the
                // index for the item lookup.
                int page = ((f0.e_2) f$2).j();
                NavHostState navState = (NavHostState) f$1;
                navState.selection.b(page);
                Object item = ((j0_2) navState.items.getValue()).get(page);
                // A null item skips both callbacks; otherwise onSelect in f$0 runs before onItem
                // in f$3 receives the item.
                if (item != null) {
                    ((Function0) f$0).invoke();
                    ((Function1) f$3).invoke(item);
                }
                return Unit.INSTANCE;
        }
    }
}
