/*
 * Stores a call to one of six composable functions so Compose can run it again later with a
 * Composer. Each constructor records its target in index and keeps the call's arguments in the six
 * arg slots and in flags. invoke switches on index, casts the slots back to the target's parameter
 * types and forwards them together with the Composer. The slot an argument lands in differs
 * between constructors, so change a constructor and its matching invoke branch together.
 */
package app.norvitra.ui;

import java.util.List;

import app.account.UiState;
import buttons.ButtonHelpers;
import changes.ComposerChangedFlags;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.helpers.ComposeHelpers;
import app.home.HomeUiState;
import homeui.HomeComposables;
import modes.ScreenMode;
import androidx.compose.ui.Modifier;
import navigation.NavHostState;
import app.passport.ui.PlanOption;
import app.compose.render.MotionState;
import androidx.compose.runtime.Composer;
import screens.NavigationComposables;
import shared.SharedComposables;
import ixvelio.app.remove.norvitra.data.PassportTemplate;
import kotlin.Unit;
import templates.TemplateState;

public final class PassportActionLambda implements Function2 {
    /**
     * Selects the target. The typed constructors set 0, 2, 4 and 5, while 1 and 3 come from the
     * general constructor. Any value outside 0 to 4 runs the home-content branch.
     */
    public final int index;

    public final Object arg0;

    public final Object arg1;

    public final Object arg2;

    public final Object arg3;

    public final Object arg4;

    public final Object arg5;

    /**
     * Changed bitmask from the original call. invoke ORs in bit 0 before handing it to
     * updateChangedFlags, so 6 becomes 7.
     */
    public final int flags;

    public PassportActionLambda(MotionState motionState, HomeUiState homeUiState, Function1 function1, Function0 function0, Function0 function02, Modifier modifier, int i) {
        index = 5;
        arg0 = motionState;
        arg4 = homeUiState;
        arg3 = function1;
        arg1 = function0;
        arg2 = function02;
        arg5 = modifier;
        flags = i;
    }

    public PassportActionLambda(RemoveBackgroundViewModel removeBackgroundViewModel, Function0 function0, Function1 function1, Function0 function02, Function0 function03, Function0 function04, int i) {
        index = 0;
        arg0 = removeBackgroundViewModel;
        arg1 = function0;
        arg3 = function1;
        arg2 = function02;
        arg4 = function03;
        arg5 = function04;
        flags = i;
    }

    /**
     * General constructor: the arguments go to arg0 through arg5 in order, and the caller supplies
     * index. Branch 1 reads them as template, plan, template state, callback, modifier and list.
     * Branch 3 reads a screen mode, two Function0, a Function1 and two more Function0.
     */
    public PassportActionLambda(Object obj, Object obj2, Object obj3, Function1 function1, Object obj4, Object obj5, int i, int index) {
        this.index = index;
        arg0 = obj;
        arg1 = obj2;
        arg2 = obj3;
        arg3 = function1;
        arg4 = obj4;
        arg5 = obj5;
        flags = i;
    }

    /**
     * The UiState is placed in arg0 and the Modifier in arg3, which is where branch 4 reads them
     * back.
     */
    public PassportActionLambda(Function0 function0, Function0 function02, Function0 function03, Function0 function04, UiState uiState, Modifier modifier, int i) {
        index = 4;
        arg1 = function0;
        arg2 = function02;
        arg4 = function03;
        arg5 = function04;
        arg0 = uiState;
        arg3 = modifier;
        flags = i;
    }

    /**
     * The screen mode goes to arg2 and the Long to arg4, and branch 2 reads the same slots.
     */
    public PassportActionLambda(NavHostState navHostState, ScreenMode screenMode, Long value, Function0 function0, Function1 function1, Modifier modifier, int i) {
        index = 2;
        arg0 = navHostState;
        arg2 = screenMode;
        arg4 = value;
        arg1 = function0;
        arg3 = function1;
        arg5 = modifier;
        flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (index) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                android.support.v4.media.session.b_2.e((RemoveBackgroundViewModel) arg0, (Function0) arg1, (Function1) arg3, (Function0) arg2, (Function0) arg4, (Function0) arg5, composer, ComposerChangedFlags.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ComposeHelpers.templateContent((PassportTemplate) arg0, (PlanOption) arg1, (TemplateState) arg2, (Function1) arg3, (Modifier) arg4, (List) arg5, composer2, ComposerChangedFlags.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                NavigationComposables.navigationHost((NavHostState) arg0, (ScreenMode) arg2, (Long) arg4, (Function0) arg1, (Function1) arg3, (Modifier) arg5, composer3, ComposerChangedFlags.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                SharedComposables.screenHeader((ScreenMode) arg0, (Function0) arg1, (Function0) arg2, (Function1) arg3, (Function0) arg4, (Function0) arg5, composer4, ComposerChangedFlags.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                ButtonHelpers.actionButtons((Function0) arg1, (Function0) arg2, (Function0) arg4, (Function0) arg5, (UiState) arg0, (Modifier) arg3, composer5, ComposerChangedFlags.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                HomeComposables.homeContent((MotionState) arg0, (HomeUiState) arg4, (Function1) arg3, (Function0) arg1, (Function0) arg2, (Modifier) arg5, composer6, ComposerChangedFlags.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
