/*
 * Provides the two pieces of account toolbar content as shared function objects. Kind 0 passes the
 * account settings label string to m4_2.b. Any other kind passes the back-arrow drawable from
 * m_2.w to z0_2.a. Both return Unit and hold no state beyond their kind, so the two static
 * instances are reused.
 */
package app.account;

import jg.f1_2;

import ixvelio.app.remove.R;

import t0.m4_2;
import t0.z0_2;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import fj.m_2;

import kotlin.jvm.functions.Function2;

public final class ToolbarContent implements Function2 {
    public static final ToolbarContent titleContent = new ToolbarContent(0);
    public static final ToolbarContent backIconContent = new ToolbarContent(1);
    public final int kind;

    public ToolbarContent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerRef, Object changedFlags) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerRef;
                // Same check as the other composables here: when the two low bits of changedFlags
                // are 2 and composer.getSkipping() is true, composer.skipToGroupEnd() runs instead of the text call.
                // Flags 2 or 6 qualify; flags 0 or 1 do not.
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    m4_2.b(
                        f1_2.I(R.string.setting_label_account, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070
                    );
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerRef;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    z0_2.a(
                        m_2.w(R.drawable.ic_baseline_arrow_back_24, composer, 6),
                        null, null, 0L, composer, 48, 12
                    );
                }
                return Unit.INSTANCE;
            }
        }
    }
}
