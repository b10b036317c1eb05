package y5;

/**
 * A shared continuation with the empty context; resuming it does nothing.
 */
public final class k_2 implements c5.d_2 {
    public static final k_2 h = new k_2();

    @Override
    public final c5.h_2 h() {
        return c5.i_2.h;
    }

    @Override
    public final void k(Object obj) {
    }
}
