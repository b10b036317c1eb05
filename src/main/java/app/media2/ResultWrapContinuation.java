package app.media2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultWrapContinuation extends ContinuationImpl {
  public CoroutineContext source;
  public Object result;
  public int label;

  protected ResultWrapContinuation() {
    super(null);
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    Object invoke = e5.f_2.p1(null, null, this);
    // The suspension marker must pass through unwrapped. Only a finished value is wrapped in a new
    // kotlin.Result.
    return invoke == CoroutineSingletons.COROUTINE_SUSPENDED ? invoke : e5.f_2.boxResult(invoke);
  }
}
