package app.media2;

public final class ResultWrapContinuation extends e5.c_2 {
  public c5.h_2 source;
  public Object result;
  public int label;

  protected ResultWrapContinuation() {
    super(null);
  }

  @Override
  public final Object o(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    Object invoke = e5.f_2.p1(null, null, this);
    // The suspension marker must pass through unwrapped. Only a finished value is wrapped in a new
    // z4.f_2.
    return invoke == d5.a_2.COROUTINE_SUSPENDED ? invoke : new z4.f_2(invoke);
  }
}
