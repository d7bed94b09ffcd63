/*
 * Coroutine body that turns the current cut-out result into a new editing template and hands it to
 * RemoveBgViewModel. It reads removedImageState from the HomeViewModel and builds one concept and
 * an aspect ratio from the cut-out's origin box. When an image Uri was supplied and can be
 * resolved, it also adds a background image sized against that box. The template goes to
 * applyNewTemplate together with the two flags captured at construction. When no cut-out state
 * exists, nothing is applied.
 */
package app.removebg.template;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.util.Size;

import app.async.AppUtils;
import app.image.AppConfig;
import app.image.BitmapUtils;
import app.melvovan.home.HomeViewModel;

import app.result.ResultUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import app.concept.ConceptBuilder;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.functions.Function2;

import java.util.List;

import ixvelio.app.remove.data.RemoveBgConfig;
import ixvelio.app.remove.melvovan.data.template.AspectRatio;
import ixvelio.app.remove.melvovan.data.template.Background;
import ixvelio.app.remove.melvovan.data.template.Concept;
import ixvelio.app.remove.melvovan.data.template.Image;
import ixvelio.app.remove.melvovan.data.template.Template;
import ixvelio.app.remove.melvovan.screen.removebg.RemovedImageData;

import kotlin.Unit;

public final class BuildTemplateContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Receives the finished template, and also gives access to the HomeViewModel that holds the
     * cut-out state and the image repository.
     */
    public final RemoveBgViewModel repository;
    public final Uri $imageUri;
    /**
     * Both flags are passed through unchanged to applyNewTemplate.
     */
    public final boolean $replaceExisting;
    public final boolean $notifyListeners;

    public BuildTemplateContinuation(RemoveBgViewModel removeBgViewModel, Uri uri, boolean z, boolean z2, Continuation continuation) {
        super(2, continuation);
        this.repository = removeBgViewModel;
        this.$imageUri = uri;
        this.$replaceExisting = z;
        this.$notifyListeners = z2;
    }

    /**
     * Copies all captured values into a fresh instance tied to the given continuation, so each
     * launch runs with its own state.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new BuildTemplateContinuation(
                this.repository,
                this.$imageUri,
                this.$replaceExisting,
                this.$notifyListeners,
                continuation
        );
    }

    /**
     * Runs the body at once on a new instance and returns Unit; the body has no suspension point,
     * so it finishes within this call.
     */
    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        BuildTemplateContinuation buildTemplateContinuation = (BuildTemplateContinuation) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        buildTemplateContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any state is read.
        ResultUtils.throwOnFailure(obj);
        RemoveBgViewModel removeBgViewModel = this.repository;
        HomeViewModel homeViewModel = removeBgViewModel.getHomeViewModel();
        RemovedImageData removedImageData = (RemovedImageData) homeViewModel.removedImageState.getValue();
        Background background = null;
        Template template = null;
        if (removedImageData != null) {
            Rect originBox = removedImageData.getOriginBox();
            int width = originBox.width();
            int height = originBox.height();
            // Width and height come straight from the origin box; for example, a 300 by 400 box
            // gives AspectRatio(300, 400), which shapes both the concept and the template.
            AspectRatio aspectRatio2 = new AspectRatio(width, height);
            Concept build = ConceptBuilder.build(removedImageData, aspectRatio2);

            // Timestamp string, taken once per run, that fills the template's first argument.
            String valueOf = String.valueOf(System.currentTimeMillis());
            Uri uri = this.$imageUri;
            if (uri != null) {
                Rect originBox2 = removedImageData.getOriginBox();
                int width2 = originBox2.width();
                int height2 = originBox2.height();
                AspectRatio aspectRatio3 = new AspectRatio(width2, height2);
                AppConfig appConfig = AppConfig.INSTANCE;
                RemoveBgConfig removeBgConfig = AppConfig.getRemoveBgConfig();
                // Uses the premium dimension when AppUtils.ensureSynced returns true and the free
                // dimension otherwise, then passes it with the image Uri to resolveUri.
                int freeDimension =
                        AppUtils.ensureSynced() ? removeBgConfig.getPremiumDimension() : removeBgConfig.getFreeDimension();
                Uri uri2 = homeViewModel.imageRepository.resolveUri(uri, freeDimension);
                // If resolution yields null, the template is still built, just without a
                // background.
                if (uri2 != null) {
                    String path = uri2.getPath();
                    Bitmap bitmap = BitmapUtils.decodeBitmapFromPath(path == null ? "" : path);
                    // The decoded bitmap's width-to-height ratio and the origin box's dimensions
                    // go in, and the returned size becomes the background image's width and
                    // height.
                    Size size = com.bumptech.glide.e_2.G((float) bitmap.getWidth() / bitmap.getHeight(),
                            aspectRatio3.getWidth(), aspectRatio3.getHeight());
                    String imagePath = uri2.getPath();
                    float imageWidth = size.getWidth();
                    float imageHeight = size.getHeight();
                    Image image = new Image(imagePath, null, imageWidth, imageHeight, 2, null);
                    background = new Background(null, image, null, null, null, null, 61, null);
                }
            }
            List concepts = com.facebook.internal.o0_2.Z(build);
            template = new Template(
                    valueOf, null, null, null, null, null, null, aspectRatio2, background,
                    concepts, null, null, 3198, null
            );
        }
        // Null only when no cut-out state was present.
        if (template != null) {
            removeBgViewModel.applyNewTemplate(
                    template,
                    $replaceExisting,
                    $notifyListeners
            );
        }
        return Unit.INSTANCE;

    }
}
