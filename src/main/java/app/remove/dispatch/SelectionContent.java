/*
 * Replays seven composables as a (Composer, Int) function, holding their arguments in five untyped
 * slots plus a changed-flag mask. Each constructor stores the arguments in a slot layout that
 * matches one case of invoke, and the variant decides which composable is called and how each slot
 * is cast back. Slots are read by type, not by name: for example composer holds a Modifier in most
 * cases but a Function1 in case 2. A slot whose type does not fit the chosen case fails with
 * ClassCastException only when invoke runs.
 */
package app.remove.dispatch;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.account.AccountViewModel;
import auth.DisplayUtils;
import components.ButtonHelpers;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.onboarding.WalkthroughUiState;
import app.norvitra.ui.NorviTraHomeViewModel;
import app.picker.ui.PickerScreensKt;
import ixvelio.app.remove.screen.picker.data.SelectionType;

import java.util.List;

public final class SelectionContent implements Function2 {
    /**
     * 0 to 5 each have a case; 6 and any other value reach the default branch.
     */
    public final int variant;
    /**
     * Mask from the original call; every case ORs in 1 and passes it through updateChangedFlags
     * before the call.
     */
    public final int changedFlags;
    /**
     * Read as Modifier by variants 0, 1, 3, 4, 5 and default, and as Function1 by variant 2.
     */
    public final Object composer;
    /**
     * Read as Function0 by 0, 3 and default, WalkthroughUiState by 1, String by 2 and 4, and List
     * by 5.
     */
    public final Object data;
    /**
     * Read as Function0 by 0, 1, 3 and default, String by 2, List by 4 and SelectionType.Multiple
     * by 5.
     */
    public final Object extra;
    /**
     * Read as Function0 in every case except 2, where it holds the List.
     */
    public final Object onConfirm;
    /**
     * Read as Function0 (0), f0.e_2 (1), Function1 (2, 4 and 5), NorviTraHomeViewModel (3) or
     * AccountViewModel (default).
     */
    public final Object selectionType;

    /**
     * Generic constructor that takes the variant from the caller. Its slot order fits variant 0,
     * with four Function0 values and a Modifier, and variant 2, with a List, two Strings and two
     * Function1 values.
     */
    public SelectionContent(Object obj, Object obj2, Object obj3, Function function, Object obj4, int i, int i2) {
        this.variant = i2;
        this.onConfirm = obj;
        this.extra = obj2;
        this.data = obj3;
        this.selectionType = function;
        this.composer = obj4;
        this.changedFlags = i;
    }

    /**
     * Fixes variant 5, putting the Function0 in onConfirm and the Function1 in selectionType as
     * case 5 expects.
     */
    public SelectionContent(SelectionType.Multiple multiple, List list, Function0 function0, Function1 function1, Modifier modifier, int i) {
        this.variant = 5;
        this.extra = multiple;
        this.data = list;
        this.onConfirm = function0;
        this.selectionType = function1;
        this.composer = modifier;
        this.changedFlags = i;
    }

    /**
     * Fixes variant 6, which invoke handles in its default branch; the AccountViewModel goes into
     * selectionType.
     */
    public SelectionContent(Function0 function0, Function0 function02, Function0 function03, Modifier modifier, AccountViewModel accountViewModel, int i) {
        this.variant = 6;
        this.onConfirm = function0;
        this.extra = function02;
        this.data = function03;
        this.composer = modifier;
        this.selectionType = accountViewModel;
        this.changedFlags = i;
    }

    /**
     * Fixes variant 3 with the three callbacks in onConfirm, extra and data, which case 3 passes
     * on in that order.
     */
    public SelectionContent(Modifier modifier, NorviTraHomeViewModel norviTraHomeViewModel, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.variant = 3;
        this.composer = modifier;
        this.selectionType = norviTraHomeViewModel;
        this.onConfirm = function0;
        this.extra = function02;
        this.data = function03;
        this.changedFlags = i;
    }

    /**
     * Fixes variant 4, putting the List and String into extra and data, which are read back as the
     * second and third arguments.
     */
    public SelectionContent(Modifier modifier, List list, String str, Function0 function0, Function1 function1, int i) {
        this.variant = 4;
        this.composer = modifier;
        this.extra = list;
        this.data = str;
        this.onConfirm = function0;
        this.selectionType = function1;
        this.changedFlags = i;
    }

    /**
     * Fixes variant 1, putting the WalkthroughUiState into data and the f0.e_2 value into
     * selectionType.
     */
    public SelectionContent(WalkthroughUiState walkthroughUiState, f0.e_2 boundaryState, Function0 function0, Function0 function02, Modifier modifier, int i) {
        this.variant = 1;
        this.data = walkthroughUiState;
        this.selectionType = boundaryState;
        this.onConfirm = function0;
        this.extra = function02;
        this.composer = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (this.variant) {
            case 0:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function0 function0 = (Function0) this.selectionType;
                Modifier modifier = (Modifier) this.composer;
                DisplayUtils.DisplayPrompt((Function0) this.onConfirm, (Function0) this.extra, (Function0) this.data, function0, modifier, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function0 function02 = (Function0) this.extra;
                Modifier modifier2 = (Modifier) this.composer;
                ButtonHelpers.ProcessSection((WalkthroughUiState) this.data, (f0.e_2) this.selectionType, (Function0) this.onConfirm, function02, modifier2, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                a.a_2.d((List) this.onConfirm, (String) this.extra, (String) this.data, (Function1) this.selectionType, (Function1) this.composer, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function0 function03 = (Function0) this.extra;
                Function0 function04 = (Function0) this.data;
                android.support.v4.media.session.b_2.d((Modifier) this.composer, (NorviTraHomeViewModel) this.selectionType, (Function0) this.onConfirm, function03, function04, composer, iUpdateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function0 function05 = (Function0) this.onConfirm;
                Function1 function1 = (Function1) this.selectionType;
                android.support.v4.media.session.b_2.b((Modifier) this.composer, (List) this.extra, (String) this.data, function05, function1, composer, iUpdateChangedFlags5);
                return Unit.INSTANCE;
            case 5:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags6 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Function1 function12 = (Function1) this.selectionType;
                Modifier modifier3 = (Modifier) this.composer;
                PickerScreensKt.MultipleSelectionGuide((SelectionType.Multiple) this.extra, (List) this.data, (Function0) this.onConfirm, function12, modifier3, composer, iUpdateChangedFlags6);
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags7 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Modifier modifier4 = (Modifier) this.composer;
                AccountViewModel accountViewModel = (AccountViewModel) this.selectionType;
                ButtonHelpers.ActionButtons((Function0) this.onConfirm, (Function0) this.extra, (Function0) this.data, modifier4, accountViewModel, composer, iUpdateChangedFlags7);
                return Unit.INSTANCE;
        }
    }
}
