/*
 * Resumption frame for a suspending function over an Orbit syntax. It holds the resumed result, a
 * saved boolean in Z$0 and the source, sets label's top bit to mark the resumption, and then calls
 * B1 again with itself.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import e5.f_2;

public final class FlagStepContinuation extends ContinuationImpl {
  public boolean Z$0;
  public Object result;
  public int label;
  public org.orbitmvi.orbit.syntax.Syntax source;

  protected FlagStepContinuation() {
    super(null);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return f_2.B1(null, false, null, this);
  }
}
