package qualedor;

import android.net.Uri;
import android.widget.ImageView;

import androidx.core.app.q0;

import app.listeners.c2_2;

import j5.d0_2;
import j5.f0_2;
import j5.s_2;
import j5.u_2;
import j5.v_2;
import j5.x_2;
import j5.y_2;
import j5.z_2;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import jf.w0_2;

import app.util2.e0_2;

import app.ui.popup.ProgressLoading;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RestorePreviewUpdater extends SuspendLambda implements Function2 {
    public final QualeDorResultFragment viewModel;
    public Object state;

    public RestorePreviewUpdater(QualeDorResultFragment qualeDorResultFragment2, Continuation continuation) {
        super( 2, continuation);
        this.viewModel = qualeDorResultFragment2;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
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
        String real = restorationUiModel.editBitmapFilePath;
        if (real == null) {
            real = "";
        }
        a9.q_2 imageLoader = a9.a_2.a(imageView.getContext());
        l9.i_2 imageRequestBuilderInternal = new l9.i_2(imageView.getContext());
        imageRequestBuilderInternal.c = real;
        imageRequestBuilderInternal.g(imageView);
        imageLoader.b(imageRequestBuilderInternal.a());
        ProgressLoading progressLoading = restorationUiModel.progressLoading;
        // The still preview is hidden once a video is ready and nothing is loading.
        imageView.setVisibility((progressLoading == null && restorationUiModel.getVideoPath().length() != 0) ? 8 : 0);
        String videoPath = restorationUiModel.getVideoPath();
        if (videoPath.length() != 0) {
            e0_2 e0 = this.viewModel.player;

            if (e0 == null || e0.T0().o() <= 0) {
                q0 q0Var = this.viewModel.player;
                if (q0Var != null) {
                    d0_2 media = d0_2.g;
                    s_2 mediaItem = new s_2();
                    c2_2 mediaItemDrm = new c2_2();
                    List emptyList = Collections.emptyList();
                    w0_2 emptyDrmManager = w0_2.e;
                    z_2 loadPolicy = z_2.c;
                    Uri uri = Uri.parse(videoPath);
                    boolean booleanValue = mediaItemDrm.e == null || ((UUID) mediaItemDrm.d) != null;
                    m5.a_2.j(booleanValue);
                    v_2 config2 = null;
                    y_2 localConfiguration;
                    if (uri != null) {
                        localConfiguration = new y_2(uri, null, (UUID) mediaItemDrm.d != null ? new v_2(mediaItemDrm) : config2, null, emptyList, null, emptyDrmManager, null);
                    } else {
                        localConfiguration = null;
                    }
                    x_2 config3 = new x_2(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38F,
                            -3.4028235E38F);
                    String mediaType = "";
                    f0_2 empty = f0_2.I;

                    q0Var.H0(new d0_2(mediaType, new u_2(mediaItem), localConfiguration, config3, empty, loadPolicy));
                }
                e0_2 e0Var = this.viewModel.player;
                if (e0Var != null) {
                    e0Var.f1();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
