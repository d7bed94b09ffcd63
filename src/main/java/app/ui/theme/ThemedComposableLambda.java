package app.ui.theme;

import base.UnitValue;

import functions.BinaryFunction;

import recompose.ComposerChangedFlags;

import runtime.UiComposer;

import ui.UiModifier;

public final class ThemedComposableLambda implements BinaryFunction {
  public final boolean enabled;
  public final UiModifier modifier;
  public final int changedFlags;
  public final int defaultFlags;

  public ThemedComposableLambda(boolean enabled,
                                UiModifier modifier,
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
        (UiComposer) composer,
        ComposerChangedFlags.update(changedFlags | 1),
        defaultFlags);
    return UnitValue.instance;
  }
}
