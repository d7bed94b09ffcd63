/*
 * Declares a static composition local whose default, used when no value is provided above in the
 * composition, comes from MineBexLayoutProvider(1).
 */
package ixvelio.app.remove.screen.picker;

import ixvelio.app.remove.screen.minebex.bottommenu.layout.MineBexLayoutProvider;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class PickerDefaults {
    public static final ProvidableCompositionLocal sharedTransformer = CompositionLocalKt.staticCompositionLocalOf(new MineBexLayoutProvider(1));
}
