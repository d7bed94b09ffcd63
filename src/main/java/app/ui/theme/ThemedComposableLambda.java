/*
 * Restart callback for ThemeTextStyles.styledLabel: it stores the call's arguments and flags so
 * the runtime can compose the label again with them.
 */
package app.ui.theme;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import recompose.ComposerChangedFlags;

import androidx.compose.runtime.Composer;


public final class ThemedComposableLambda implements Function2 {
  public final boolean enabled;
  public final Function2 modifier;
  public final int changedFlags;
  public final int defaultFlags;

  public ThemedComposableLambda(boolean enabled,
                                Function2 modifier,
                                int changedFlags,
                                int defaultFlags) {
    this.enabled = enabled;
    this.modifier = modifier;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  @Override
  public final Object invoke(Object composer, Object integer) {
    ThemeTextStyles.styledLabel(enabled,
        modifier,
        (Composer) composer,
        ComposerChangedFlags.update(changedFlags | 1),
        defaultFlags);
    return Unit.INSTANCE;
  }
}
