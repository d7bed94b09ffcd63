/*
 * Captures the arguments of seven composables so Compose can replay them as a (Composer, Int)
 * function. Three untyped slots, a Modifier and a changed-flag mask are kept in final fields. A
 * variant number decides which composable invoke calls and how each slot is cast back. The
 * dedicated constructors fix variants 2, 4 and 5, while the two generic ones take the variant from
 * the caller, so their slot types must match that case's casts or invoke throws
 * ClassCastException.
 */
package app.remove.dispatch;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import auth.DisplayUtils;
import components.ButtonHelpers;
import deals.LimitedDealBanner;
import app.home.LimitedDealState;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import loader.LoaderSection;
import loading.LoaderState;
import model.Album;
import model.Service;
import app.onboarding.WalkthroughViewModel;
import app.picker.ui.PickerScreensKt;
import sections.PlanSections;
import ixvelio.app.remove.network.model.EnhanceVideoTask;
import app.video.EnhanceVideoViewModel;

import java.util.List;

public final class EnhanceVideoContent implements Function2 {
    public final int variant;
    /**
     * Holds the Modifier handed to the target composable, not a Composer; the Composer always
     * comes from invoke's first argument.
     */
    public final Modifier composer;
    /**
     * Changed-flag mask from the original call; each case ORs in 1 and passes it through
     * updateChangedFlags before replaying.
     */
    public final int changedFlags;
    /**
     * Slot read as Function0 by variants 0, 1, 2, 4 and 5, as Album by variant 3 and as Service by
     * the default branch.
     */
    public final Object first;
    /**
     * Slot read as SetBooleanPrefCoroutine (0), WalkthroughViewModel (1), EnhanceVideoViewModel
     * (2), Function1 (3 and 4), LimitedDealState (5) or c0.j1_2 (default).
     */
    public final Object content;
    /**
     * Slot read as Function0 by variants 0, 1 and 5, EnhanceVideoTask by 2, List by 3, LoaderState
     * by 4 and Function1 by the default branch.
     */
    public final Object second;

    /**
     * Generic constructor whose second argument is typed Function. It fits variants 0, 1 and the
     * default branch, where the second slot is cast to a function type.
     */
    public EnhanceVideoContent(Object obj, Function function, Modifier modifier, Object obj2, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = function;
        this.composer = modifier;
        this.content = obj2;
        this.changedFlags = i;
    }

    /**
     * Generic constructor with an untyped second slot, which fits variant 3, where that slot is
     * read as a List.
     */
    public EnhanceVideoContent(Object obj, Object obj2, Object obj3, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.content = obj3;
        this.composer = modifier;
        this.changedFlags = i;
    }

    /**
     * Fixes variant 4, putting the LoaderState into second and the Function0 into first; case 4
     * reads them in that layout.
     */
    public EnhanceVideoContent(LoaderState loaderState, Function0 function0, Function1 function1, Modifier modifier, int i) {
        this.variant = 4;
        this.second = loaderState;
        this.first = function0;
        this.content = function1;
        this.composer = modifier;
        this.changedFlags = i;
    }

    /**
     * Fixes variant 5 with the deal state in content and the two callbacks in first, then second.
     * Case 5 passes first before second, so the callback order is kept.
     */
    public EnhanceVideoContent(LimitedDealState limitedDealState, Function0 function0, Function0 function02, Modifier modifier, int i) {
        this.variant = 5;
        this.content = limitedDealState;
        this.first = function0;
        this.second = function02;
        this.composer = modifier;
        this.changedFlags = i;
    }

    /**
     * Fixes variant 2 and takes the Modifier first, matching the first parameter of
     * PlanSections.EnhanceVideoSection.
     */
    public EnhanceVideoContent(Modifier modifier, EnhanceVideoTask enhanceVideoTask, EnhanceVideoViewModel enhanceVideoViewModel, Function0 function0, int i) {
        this.variant = 2;
        this.composer = modifier;
        this.second = enhanceVideoTask;
        this.content = enhanceVideoViewModel;
        this.first = function0;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.variant) {
            case 0:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                DisplayUtils.DisplayFlow((Function0) this.first, (Function0) this.second, (SetBooleanPrefCoroutine) this.content, this.composer, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ButtonHelpers.ScreenSection((Function0) this.first, (Function0) this.second, this.composer, (WalkthroughViewModel) this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                EnhanceVideoViewModel enhanceVideoViewModel = (EnhanceVideoViewModel) this.content;
                Function0 function0 = (Function0) this.first;
                PlanSections.EnhanceVideoSection(this.composer, (EnhanceVideoTask) this.second, enhanceVideoViewModel, function0, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 3:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function1 function1 = (Function1) this.content;
                Modifier modifier = this.composer;
                PickerScreensKt.SelectedCountTab((Album) this.first, (List) this.second, function1, modifier, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 4:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function1 function12 = (Function1) this.content;
                Modifier modifier2 = this.composer;
                LoaderSection.show((LoaderState) this.second, (Function0) this.first, function12, modifier2, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            case 5:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function0 function02 = (Function0) this.second;
                Modifier modifier3 = this.composer;
                LimitedDealBanner.show((LimitedDealState) this.content, (Function0) this.first, function02, modifier3, composer, iUpdateChangedFlags4);
                return Unit.INSTANCE;
            // Handles variant 6 and any value not matched above, calling u0.b0_2.e with the
            // Service, Function1, Modifier and c0.j1_2 slots.
            default:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Modifier modifier4 = this.composer;
                u0.b0_2.e((Service) this.first, (Function1) this.second, modifier4, (c0.j1_2) this.content, composer, iUpdateChangedFlags5);
                return Unit.INSTANCE;
        }
    }
}
