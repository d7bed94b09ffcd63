/*
 * Coroutine body that resyncs a BeforeAfterVideoSlider. It seeks to the seekbar's current
 * progress, then recomputes the view sizes and the seekbar width from the zoom layout's engine.
 */
package app.slider;

import databinding.VideoBeforeAfterSliderLayoutBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import ixvelio.app.remove.screen.video.enhance.view.BeforeAfterVideoSlider;

public final class EngineInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BeforeAfterVideoSlider slider;

    public EngineInitializer(BeforeAfterVideoSlider beforeAfterVideoSlider, Continuation continuation) {
        super(2, continuation);
        this.slider = beforeAfterVideoSlider;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EngineInitializer(this.slider, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, carrying the same slider, and runs the
        // body at once; the scope argument is only cast.
        return ((EngineInitializer) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, before any view is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        BeforeAfterVideoSlider slider = this.slider;
        slider.seekToProgress(slider.binding.seekbar.getProgress());
        VideoBeforeAfterSliderLayoutBinding binding = slider.binding;
        slider.updateViewSizes(binding.zoomLayout.getEngine());
        slider.updateSeekBarWidth(binding.zoomLayout.getEngine());
        return Unit.INSTANCE;
    }
}
