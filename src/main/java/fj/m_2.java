package fj;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.scope.Scope;

import kotlin.reflect.KClass;

/**
 * Helpers the shrinker merged under this name, written from their callers: a Compose painter of a
 * drawable resource read with the caller's composer, and a view model resolved by Koin.
 */
public final class m_2 {
    private m_2() {
    }

    /** The painter of drawable resource {@code id}. */
    public static Painter w(int id, Composer composer, int changed) {
        return PainterResources_androidKt.painterResource(id, composer, changed);
    }

    /** The view model of {@code type} in {@code store}, created by Koin from {@code scope} when absent. */
    public static <T extends ViewModel> T A(KClass<T> type, ViewModelStore store, CreationExtras extras, Scope scope) {
        return GetViewModelKt.resolveViewModel(type, store, null, extras, null, scope, null);
    }
}
