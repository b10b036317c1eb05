package app.prefs;

public final class DelegatingContinuation extends e5.c_2 {
  public PreferenceMigration scope;
  public Object result;
  public int label;
  public final PreferenceMigration source;

  public DelegatingContinuation(PreferenceMigration migration, c5.d_2 completion) {
    super(completion);
    source = migration;
  }

  @Override
  public final Object o(Object object) {
    this.result = object;
    // The top bit of label marks a resumption. The migration's b is re-entered with this frame
    // instead of the original arguments.
    label |= Integer.MIN_VALUE;
    return source.b(null, this);
  }
}
