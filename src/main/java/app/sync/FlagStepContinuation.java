package app.sync;

import e5.c_2;
import e5.f_2;

public final class FlagStepContinuation extends c_2 {
  public boolean Z$0;
  public Object result;
  public int label;
  public u6.a_2 source;

  protected FlagStepContinuation() {
    super(null);
  }

  @Override
  public final Object o(Object $result) {
    this.result = $result;
    // The top bit of label marks a resumption before B1 is re-entered with this frame.
    this.label |= Integer.MIN_VALUE;
    return f_2.B1(null, false, null, this);
  }
}
