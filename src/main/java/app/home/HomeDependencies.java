/*
 * Declares composition locals for the home navigator and home analytics. Both use a
 * MissingDependencyThrower default, so reading either one without a provider above it fails with
 * an IllegalStateException naming the missing dependency.
 */
package app.home;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class HomeDependencies {
    public static final ProvidableCompositionLocal<HomeNavigator> navigatorSlot =
            CompositionLocalKt.staticCompositionLocalOf(new MissingDependencyThrower(0));
    public static final ProvidableCompositionLocal<HomeAnalytics> analyticsSlot =
            CompositionLocalKt.staticCompositionLocalOf(new MissingDependencyThrower(1));
}
