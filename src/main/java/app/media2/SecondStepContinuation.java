/*
 * Resumption frame for a suspending function. It stores the resumed result, sets label's top bit
 * to mark the resumption, and calls I0 again with itself.
 */
package app.media2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondStepContinuation extends ContinuationImpl {
  public int label;
  public Object result;

  protected SecondStepContinuation() {
    super(null);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return e5.f_2.I0(null, null, null, this);
  }
}
