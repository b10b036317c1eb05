package y;

/** Colour blending helper state: a per-thread scratch array for colour-space conversions. */
public final class a_2 {
  public static final ThreadLocal<double[]> a = new ThreadLocal<>();

  private a_2() {
  }
}
