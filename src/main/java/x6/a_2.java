package x6;

/**
 * The app's logger instance, which the error handlers check before they report through p2.f_2; it
 * holds no state.
 */
public final class a_2 {
    public static final a_2 a = new a_2();

    private a_2() {
    }
}
