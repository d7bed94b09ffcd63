package app.collage;

import app.constants.StringConstants;
import kotlin.Unit;
import coroutines.Continuation2;
import errors.IllegalBranchException;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import app.image.MediaRepository;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.ui.popup.DefaultLoading;
import app.ui.popup.LoadingState;
import resources.StringResources;
import results.ResultUtils;
import kotlinx.coroutines.CoroutineScope;
import ixvelio.app.remove.network.model.CustomResult;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.util.List;

/**
 * Coroutine that loads templates for a MineBexViewModel and stores them. It fetches through
 * FetchTemplatesCoroutine, run via StringResources.withContext. On Success it groups the LUT items
 * by category, calls refresh on the repository DAO and then saves the fetched list; on Error it
 * passes the error to handleError. A run that finishes, on either path, ends by setting
 * loadingState to DefaultLoading. step records where to continue after each suspension.
 */
public final class LoadTemplatesAction extends SuspendLambda implements Function2
{
    /**
     * Keeps the Success across the refresh suspension so the save step can still read its data; it
     * is cleared before the save begins.
     */
    public CustomResult.Success successResult;
    /**
     * Starts at 0; any value outside 0 to 4 makes invokeSuspend throw IllegalStateException.
     */
    public int step;
    public final MineBexViewModel viewModel;

    public LoadTemplatesAction(MineBexViewModel mineBexViewModel, Continuation2 continuation)
    {
        super(2, continuation);
        this.viewModel = mineBexViewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation)
    {
        return new LoadTemplatesAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2)
    {
        // create makes a fresh instance for each call, so step and successResult start clean on
        // every run; the scope argument is only cast.
        return ((LoadTemplatesAction) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.step;
        Unit unit = Unit.INSTANCE;
        MineBexViewModel mineBexViewModel = this.viewModel;
        // Resumes at the saved step: 1 after fetching, 2 after refreshing, 3 after saving, 4 after handling an error
        updateLoadingState:
        {
            CustomResult customResult;
            saveTemplates:
            {
                switch (i)
                {
                    case 0:
                        ResultUtils.throwOnFailure(obj);
                        FetchTemplatesCoroutine fetchTemplatesCoroutine = new FetchTemplatesCoroutine(mineBexViewModel, null);
                        // step is set before the call, so if the fetch suspends, the resumption
                        // enters case 1 with the fetched result in obj.
                        this.step = 1;
                        obj = StringResources.withContext(fetchTemplatesCoroutine, this);
                        if (obj == coroutineSingletons)
                        {
                            return coroutineSingletons;
                        }
                        break;
                    case 1:
                        ResultUtils.throwOnFailure(obj);
                        break;
                    case 2:
                        // After refresh resumes, obj holds refresh's return value, so the Success
                        // is taken from the saved field instead.
                        customResult = this.successResult;
                        ResultUtils.throwOnFailure(obj);
                        break saveTemplates;
                    case 3:
                    case 4:
                        ResultUtils.throwOnFailure(obj);
                        break updateLoadingState;
                    default:
                        throw new IllegalStateException(StringConstants.illegalStateMessage);
                }
                customResult = (CustomResult) obj;
                if (!(customResult instanceof CustomResult.Success))
                {
                    if (!(customResult instanceof CustomResult.Error))
                    {
                        // A CustomResult that is neither Success nor Error ends the coroutine with
                        // this exception.
                        throw new IllegalBranchException(false, 20);
                    }
                    this.step = 4;
                    if (mineBexViewModel.handleError((CustomResult.Error) customResult, this) == coroutineSingletons)
                    {
                        return coroutineSingletons;
                    }
                    break updateLoadingState;
                }
                // Grouping runs in memory before any DAO call, so it happens even if refresh or
                // save later fails.
                MineBexViewModel.groupLutItemsByCategory(mineBexViewModel, (List) ((CustomResult.Success) customResult
                        ).getData());
                this.successResult = (CustomResult.Success) customResult;
                this.step = 2;
                obj = mineBexViewModel.repository3.dao.refresh(this);
                if (obj == coroutineSingletons)
                {
                    return coroutineSingletons;
                }
            }
            MediaRepository mediaRepository = mineBexViewModel.repository3;
            List list = (List) ((CustomResult.Success) customResult
                    ).getData();
            // Cleared before save can suspend, so the frame no longer holds the result while it
            // waits.
            this.successResult = null;
            this.step = 3;
            obj = mediaRepository.dao.save(list, this);
            if (obj == coroutineSingletons)
            {
                return coroutineSingletons;
            }
        }
        MutableStateFlow mutableStateFlow = mineBexViewModel.loadingState;
        LoadingState loadingState;
        Object expect;
        // Retries until compareAndSet matches the value it has just read, so the loop ends with
        // DefaultLoading stored even if other writers change the flow meanwhile.
        do
        {
            expect = mutableStateFlow.getValue();
            loadingState = (LoadingState) expect;
        } while (!mutableStateFlow.compareAndSet(expect, DefaultLoading.instance));
        return unit;
    }
}
