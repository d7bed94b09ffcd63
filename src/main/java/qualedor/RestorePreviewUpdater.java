/*
 * Coroutine body run for each emitted RestorationUiModel that updates the result fragment's
 * preview. It loads the edited bitmap file into the preview image and hides that image once a
 * video is ready and no progress is shown. It gives a video path to the fragment's player only
 * while the player holds no media.
 */
package qualedor;

import android.net.Uri;
import android.widget.ImageView;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import app.ui.popup.ProgressLoading;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RestorePreviewUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The result fragment whose binding and player this body updates.
     */
    public final QualeDorResultFragment viewModel;
    public Object state;

    public RestorePreviewUpdater(QualeDorResultFragment qualeDorResultFragment2, Continuation continuation) {
        super( 2, continuation);
        this.viewModel = qualeDorResultFragment2;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        RestorePreviewUpdater observeState = new RestorePreviewUpdater(this.viewModel, continuation);
        observeState.state = obj;
        return observeState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RestorePreviewUpdater observeState = (RestorePreviewUpdater) create((RestorationUiModel) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        observeState.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        RestorationUiModel restorationUiModel = (RestorationUiModel) this.state;
        ImageView imageView = (ImageView) this.viewModel.getBinding().previewImage;
        String real = restorationUiModel.getEditBitmapFilePath();
        if (real == null) {
            // A null path becomes an empty string so the image request still receives a non-null
            // value.
            real = "";
        }
        a9.q_2 imageLoader = a9.a_2.a(imageView.getContext());
        l9.i_2 imageRequestBuilderInternal = new l9.i_2(imageView.getContext());
        imageRequestBuilderInternal.c = real;
        imageRequestBuilderInternal.g(imageView);
        imageLoader.b(imageRequestBuilderInternal.a());
        ProgressLoading progressLoading = restorationUiModel.getProgressLoading();
        // The still preview is hidden once a video is ready and nothing is loading.
        imageView.setVisibility((progressLoading == null && restorationUiModel.getVideoPath().length() != 0) ? 8 : 0);
        String videoPath = restorationUiModel.getVideoPath();
        if (videoPath.length() != 0) {
            Player e0 = this.viewModel.player;

            // Media is set only when the player has no items, so later emissions with the same
            // path do not reload or re-prepare it; a null player skips both calls.
            if (e0 == null || e0.getMediaItemCount() <= 0) {
                Player q0Var = this.viewModel.player;
                if (q0Var != null) {
                    Uri uri = Uri.parse(videoPath);
                    q0Var.setMediaItem(MediaItem.fromUri(uri));
                }
                Player e0Var = this.viewModel.player;
                if (e0Var != null) {
                    // prepare runs after setMediaItem, so the player starts loading the item just
                    // set.
                    e0Var.prepare();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
