package app.prefs;

public final class DelegatingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public PreferenceMigration scope;
  public Object result;
  public int label;
  public final PreferenceMigration source;

  public DelegatingContinuation(PreferenceMigration migration, kotlin.coroutines.Continuation completion) {
    super(completion);
    source = migration;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    this.result = object;
    // The top bit of label marks a resumption. The migration's migrate is re-entered with this frame
    // instead of the original arguments.
    label |= Integer.MIN_VALUE;
    return source.migrate(null, this);
  }
}
