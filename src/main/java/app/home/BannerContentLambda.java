/*
 * Recomposition callback for the banner: it keeps every argument of one
 * MenuComposables.renderBanner call and, when invoked with a Composer, calls renderBanner again
 * with those same values. The second invoke argument is not read, and the result is always Unit.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import editor.menu.MenuComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import ui.ComposerChangedFlags;

public final class BannerContentLambda implements Function2 {

    public final boolean canDismissDialogOnReponseSuccess;
    public final boolean canDismissDialogOnCancelledRequest;
    public final Function0<Unit> onConfirmClicked;
    public final long approvalDialogTitle;
    public final long feedbackDialogMessage;
    public final Function0<Unit> onApprovalDialogNotSubscribeClicked;
    public final Function0<Unit> onApprovalDialogCancelClicked;
    public final Function0<Unit> onRetryButtonClicked;
    public final long approvalDialogYesMessage;

    public final Modifier approvalDialogMessageModifier;
    /**
     * Changed-flags value captured from the original call; invoke sets its low bit before passing
     * it on.
     */
    public final int $$dirty;

    /**
     * The message value is taken before the title, and both are forwarded to renderBanner in that
     * same order, so swapping them here or at the call site would exchange what renderBanner
     * receives in those two long slots.
     */
    public BannerContentLambda(boolean $canDismissDialogOnReponseSuccess2, boolean $canDismissDialogOnCancelledRequest2, Function0<Unit> $onConfirmClicked2, long $feedbackDialogMessage2, long $approvalDialogTitle2, Function0<Unit> $onApprovalDialogNotSubscribeClicked2, Function0<Unit> $onApprovalDialogCancelClicked2, Function0<Unit> $onRetryButtonClicked2, long $approvalDialogYesMessage2, Modifier $approvalDialogMessageModifier2, int $$dirty2) {
        canDismissDialogOnReponseSuccess = $canDismissDialogOnReponseSuccess2;
        canDismissDialogOnCancelledRequest = $canDismissDialogOnCancelledRequest2;
        onConfirmClicked = $onConfirmClicked2;
        feedbackDialogMessage = $feedbackDialogMessage2;
        approvalDialogTitle = $approvalDialogTitle2;
        onApprovalDialogNotSubscribeClicked = $onApprovalDialogNotSubscribeClicked2;
        onApprovalDialogCancelClicked = $onApprovalDialogCancelClicked2;
        onRetryButtonClicked = $onRetryButtonClicked2;
        approvalDialogYesMessage = $approvalDialogYesMessage2;
        approvalDialogMessageModifier = $approvalDialogMessageModifier2;
        $$dirty = $$dirty2;
    }

    
    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer)p1;
        // Sets the lowest bit before conversion, so a stored 6 becomes 7 while 7 stays 7, and
        // passes the converted flags on as renderBanner's last argument.
        int changed = ComposerChangedFlags.updateChangedFlags($$dirty | 1);
        MenuComposables.renderBanner(canDismissDialogOnReponseSuccess, canDismissDialogOnCancelledRequest,
                onConfirmClicked, feedbackDialogMessage,
                approvalDialogTitle, onApprovalDialogNotSubscribeClicked, onApprovalDialogCancelClicked, onRetryButtonClicked, approvalDialogYesMessage, approvalDialogMessageModifier, composer, changed);
        return Unit.INSTANCE;
    }
}
