/*
 * Prepares the enhance view model for the image at the temp path, then starts a 2x enhance. Zoom
 * options depend on whether the larger of the two numbers loaded for the image equals the allowed
 * maximum. The result path is stored, and the path is emitted first to the original-image state
 * and then to the before-image state. label records which emit was reached, so a resume continues
 * after it.
 */
package enhance;

import kotlin.collections.MapsKt;

import app.async.AppUtils;

import app.image.AppConfig;
import app.image.BitmapUtils;

import result.ResultUtils;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function2;


import kotlin.Pair;
import kotlin.Unit;

public final class LoadModelsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before start, 1 after the original-image emit, 2 after the before-image emit; any other
     * value throws.
     */
    public int label;
    public final EnhanceImageViewModel owner;

    public LoadModelsCoroutine(EnhanceImageViewModel enhanceImageViewModel, Continuation completion) {
        super(2, completion);
        this.owner = enhanceImageViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new LoadModelsCoroutine(this.owner, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadModelsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Object unit = Unit.INSTANCE;
        EnhanceImageViewModel enhanceImageViewModel = this.owner;
        if (i == 0) {
            ResultUtils.throwOnFailure(obj);
            Pair loadImageFromPath = BitmapUtils.Companion.loadImageFromPath(BitmapUtils.Companion.getTempImagePath());
            // Takes the premium limit when ensureSynced returns true and the standard limit
            // otherwise; a null limit falls back to 3000.
            Integer premiumMaxSupportedImageSize = AppUtils.INSTANCE.ensureSynced() ? AppConfig.INSTANCE.getEnhanceImageConfig().getPremiumMaxSupportedImageSize() : AppConfig.INSTANCE.getEnhanceImageConfig().getStandardMaxSupportedImageSize();
            if (premiumMaxSupportedImageSize == null) {
                premiumMaxSupportedImageSize = new Integer(3000);
            }
            int intValue = premiumMaxSupportedImageSize.intValue();
            // A null pair counts as 0 for both numbers, so a missing image never matches a
            // positive limit and gets the identity options.
            int max = Integer.max(loadImageFromPath != null ? ((Number) loadImageFromPath.getFirst()).intValue() : 0, loadImageFromPath != null ? ((Number) loadImageFromPath.getSecond()).intValue() : 0);
            // Example: with the 3000 fallback and numbers 3000 and 2000, max is 3000, so 2 maps to
            // 1 and 4 maps to 2. With 2500 and 2000, 2 maps to 2 and 4 maps to 4.
            if (max == intValue) {
                Pair[] tuples = {new Pair(new Integer(2), new Integer(1)), new Pair(new Integer(4), new Integer(2))};
                enhanceImageViewModel.setZoomOptions(MapsKt.mapOf(tuples));
            } else {
                Pair[] tuple2s = {new Pair(new Integer(2), new Integer(2)), new Pair(new Integer(4), new Integer(4))};
                enhanceImageViewModel.setZoomOptions(MapsKt.mapOf(tuple2s));
            }
            enhanceImageViewModel.setResultImagePath(BitmapUtils.Companion.getTempImagePath());
            String tempImagePath = BitmapUtils.Companion.getTempImagePath();
            // label is set before the emit, so a resume enters the label-1 branch and falls
            // through to the before-image emit.
            this.label = 1;
            enhanceImageViewModel.getOriginalImageState().emit(tempImagePath, this);
            if (unit == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i == 1) {
            ResultUtils.throwOnFailure(obj);
        } else if (i == 2) {
            // Resumed after the before-image emit; only the enhance start is left.
            ResultUtils.throwOnFailure(obj);
            enhanceImageViewModel.startEnhance(2);
            return unit;
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        MutableStateFlow mutableStateFlow = enhanceImageViewModel.getBeforeImageState();
        String tempImagePath2 = BitmapUtils.Companion.getTempImagePath();
        this.label = 2;
        mutableStateFlow.emit(tempImagePath2, this);
        if (unit == coroutineSingletons) {
            return coroutineSingletons;
        }
        enhanceImageViewModel.startEnhance(2);
        return unit;
    }
}
