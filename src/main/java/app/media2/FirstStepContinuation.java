/*
 * Resumption frame for a suspending function. It stores the resumed result, sets label's top bit
 * to mark the resumption, and calls H0 again with itself.
 */
package app.media2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FirstStepContinuation extends ContinuationImpl {
  public int label;
  public Object result;

  protected FirstStepContinuation() {
    super(null);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return e5.f_2.H0(null, null, null, this);
  }
}
