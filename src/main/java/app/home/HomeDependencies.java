package app.home;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class HomeDependencies {
    public static final StaticProvidableCompositionLocal navigatorSlot =
            new StaticProvidableCompositionLocal(new MissingDependencyThrower(0));
    public static final StaticProvidableCompositionLocal analyticsSlot =
            new StaticProvidableCompositionLocal(new MissingDependencyThrower(1));
}
