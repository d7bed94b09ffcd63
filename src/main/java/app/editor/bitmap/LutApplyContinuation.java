/*
 * Resumption frame for LUTPresenter.applyLutAndAdjustments. When resumed, it stores the outcome in
 * result and sets label's sign bit to mark a resumption. It then calls the static method again
 * with presenter, two nulls and itself. Its other public fields are never read or written by this
 * class.
 */
package app.editor.bitmap;

import ixvelio.app.remove.network.model.LUTItem;

import app.editor.background.FilterState;

import app.editor.filter.LutCompositeFilter;

public final class LutApplyContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public Object result;

  public int label;

  public LUTItem lutItem;

  public FilterState lutCache;

  public LutCompositeFilter lutProcessor;

  public LUTPresenter savedPresenter;

  public final LUTPresenter presenter;

  public LutApplyContinuation(LUTPresenter presenter, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
    super(continuation);
    this.presenter = presenter;
  }

  @Override
  public final Object invokeSuspend(Object outcome) {
    this.result = outcome;
    this.label |= Integer.MIN_VALUE;
    return LUTPresenter.applyLutAndAdjustments(this.presenter, null, null, this);
  }
}
