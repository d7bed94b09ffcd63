/*
 * Supplies composable content for the account info screen as a two-argument function object that
 * takes a composer and a change-flag integer. Kind 0 builds three AccountInfoAction callbacks tied
 * to the activity and hands them to ButtonHelpers.accountInfoContent. Any other kind wraps a fresh
 * kind-0 instance with e_2.c and renders it through ThemeTextStyles.styledLabel, so the non-zero
 * path nests the kind-0 content. Both paths return Unit.
 */
package app.account;

import app.ui.components.ButtonHelpers;

import ixvelio.app.remove.screen.account.AccountInfoActivity;

import app.ui.theme.ThemeTextStyles;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import e1.e_2;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class AccountInfoComposable implements Function2 {
    /**
     * 0 selects the action content; every other value selects the styled wrapper.
     */
    public final int kind;
    public final AccountInfoActivity activity;

    public AccountInfoComposable(AccountInfoActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerRef, Object changedFlags) {
        switch (this.kind) {
            case 0:
            {
                Composer composer = (Composer)composerRef;
                // Content is skipped only when the two low bits of changedFlags equal 2 and
                // composer.getSkipping() is true. For example, flags 6 give 6 & 3 = 2 and can skip, while
                // flags 0 or 1 always build content.
                if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Each action is built inside its own R and p(false) pair with a distinct key.
                    // A new AccountInfoAction is created only when composer.f reports true for the
                    // activity or composer.rememberedValue() returns the Composer.Companion.getEmpty() value. Otherwise the object
                    // returned by G() is used as is.
                    composer.startReplaceGroup(937895913);
                    AccountInfoActivity activity = this.activity;
                    boolean changed = composer.changed(activity);
                    Object cache1 = composer.rememberedValue();
                    Object empty = Composer.Companion.getEmpty();
                    if (changed || cache1 == empty) {
                        cache1 = new AccountInfoAction(activity, 0);
                        composer.updateRememberedValue(cache1);
                    }
                    Function0 action0 = (Function0)cache1;
                    composer.endReplaceGroup();

                    composer.startReplaceGroup(937904579);
                    boolean changed1 = composer.changed(activity);
                    Object cache2 = composer.rememberedValue();
                    if (changed1 || cache2 == empty) {
                        cache2 = new AccountInfoAction(activity, 1);
                        composer.updateRememberedValue(cache2);
                    }
                    Function0 action1 = (Function0)cache2;
                    composer.endReplaceGroup();

                    composer.startReplaceGroup(937908905);
                    boolean changed2 = composer.changed(activity);
                    Object cache3 = composer.rememberedValue();
                    if (changed2 || cache3 == empty) {
                        cache3 = new AccountInfoAction(activity, 2);
                        composer.updateRememberedValue(cache3);
                    }
                    Function0 action2 = (Function0)cache3;
                    composer.endReplaceGroup();

                    ButtonHelpers.accountInfoContent(action0, action1, action2, null, null, composer, 0);
                }
                return Unit.INSTANCE;
            }

            default:
            {
                Composer composer = (Composer)composerRef;
                if ((((Number)changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ThemeTextStyles.styledLabel(
                        false,
                        e_2.c(
                            -258229303,
                            new AccountInfoComposable(this.activity, 0),
                            composer),
                        composer,
                        48,
                        1);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
