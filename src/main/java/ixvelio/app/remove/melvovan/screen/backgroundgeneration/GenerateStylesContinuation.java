/*
 * A suspension frame for BackgroundGenerationViewModel.buildTemplates. When resumed, it stores the
 * result, sets the sign bit of label to mark a resume, and calls the static buildTemplates again
 * with the captured view model and itself. The owner, collection, iterator, concept, items and
 * style fields are slots that buildTemplates can fill with its locals between suspensions.
 */
package ixvelio.app.remove.melvovan.screen.backgroundgeneration;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import ixvelio.app.remove.melvovan.data.backgroundgeneration.BackgroundGenerationStyle;
import ixvelio.app.remove.melvovan.data.template.Concept;

import java.util.Collection;
import java.util.Iterator;

public final class GenerateStylesContinuation extends ContinuationImpl {

    public BackgroundGenerationViewModel owner;
    public Collection collection;
    public Iterator iterator;
    public Concept concept;
    public Object result;
    public int label;
    public Collection items;
    public BackgroundGenerationStyle style;
    public final BackgroundGenerationViewModel backgroundGenerationViewModel;

    public GenerateStylesContinuation(BackgroundGenerationViewModel backgroundGenerationViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.backgroundGenerationViewModel = backgroundGenerationViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return BackgroundGenerationViewModel.buildTemplates(backgroundGenerationViewModel, null, this);
    }
}
