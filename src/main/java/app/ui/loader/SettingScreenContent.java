/*
 * Composable content chosen by kind. Kind 0 emits the text of the setting_label_remover string.
 * Kind 1, and any other kind, draws an arrow vector. The vector is built on first use and cached
 * in the static g0_2.a_5, so later calls and both instances reuse the one image.
 */
package app.ui.loader;

import java.util.ArrayList;

import jg.f1_2;

import kotlin.jvm.functions.Function2;

import p1.w0_2;
import p1.x_2;

import ixvelio.app.remove.R;

import t0.m4_2;
import t0.z0_2;

import app.util5.g0_2;

import v1.j;
import v1.l_2;
import v1.m_2;
import v1.n_2;
import v1.u_2;
import v1.z_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class SettingScreenContent implements Function2 {
    /**
     * The two shared instances, referenced by SettingLambdas.
     */
    public static final SettingScreenContent removerScreen = new SettingScreenContent(0);
    public static final SettingScreenContent arrowBackIcon = new SettingScreenContent(1);
    public final int kind;

    public SettingScreenContent(int kind) {
        this.kind = kind;
    }

    @Override // mn.Function2
    public final Object invoke(Object composerObj, Object changedObj) {
        Unit unit = Unit.INSTANCE;
        int contentKind = this.kind;
        switch (contentKind) {
            case 0:
                Composer composer = (Composer) composerObj;
                // The body is skipped only when the low two bits of the changed flags equal 2 and
                // composer.getSkipping() returns true. Otherwise the label text is emitted.
                if ((((Number) changedObj).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    m4_2.b(f1_2.I(R.string.setting_label_remover, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                    break;
                }
            default:
                Composer composer2 = (Composer) composerObj;
                // The same skip rule as kind 0.
                if ((((Number) changedObj).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    v1.f_2 imageVector = g0_2.a_5;
                    // The vector is built only while the cache is null. Once built, it is kept.
                    if (imageVector == null) {
                        // Named "Outlined.ArrowBack", with a 24 by 24 size and viewport.
                        v1.e_2 imageVectorBuilder = new v1.e_2("Outlined.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int vectorDefault = v1.g0_2.a;
                        w0_2 fillBrush = new w0_2(x_2.b);
                        // Eleven path nodes are added, and their order defines the shape.
                        ArrayList arrayList = new ArrayList(32);
                        arrayList.add(new n_2(20.0f, 11.0f));
                        arrayList.add(new l_2(7.83f));
                        arrayList.add(new u_2(5.59f, -5.59f));
                        arrayList.add(new m_2(12.0f, 4.0f));
                        arrayList.add(new u_2(-8.0f, 8.0f));
                        arrayList.add(new u_2(8.0f, 8.0f));
                        arrayList.add(new u_2(1.41f, -1.41f));
                        arrayList.add(new m_2(7.83f, 13.0f));
                        arrayList.add(new l_2(20.0f));
                        arrayList.add(new z_2(-2.0f));
                        arrayList.add(j.c);
                        // The nodes become a path filled with a brush made from x_2.b.
                        v1.e_2.a(imageVectorBuilder, arrayList, fillBrush);
                        v1.f_2 build = imageVectorBuilder.b();
                        g0_2.a_5 = build;
                        imageVector = build;
                    }
                    z0_2.b(imageVector, null, null, 0L, composer2, 48, 12);
                    break;
                }
        }
        // Both branches return Unit.
        return unit;
    }
}
