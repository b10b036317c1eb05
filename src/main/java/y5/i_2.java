package y5;

/**
 * Every context call goes to i unchanged, and h only holds the throwable passed in.
 */
public final class i_2 implements c5.h_2 {
    public final Throwable h;
    public final c5.h_2 i;

    public i_2(c5.h_2 context, Throwable cause) {
        this.h = cause;
        this.i = context;
    }

    @Override
    public final Object C(Object initial, l5.p_2 operation) {
        return this.i.C(initial, operation);
    }

    @Override
    public final c5.f_2 H(c5.g_2 key) {
        return this.i.H(key);
    }

    @Override
    public final c5.h_2 q(c5.h_2 other) {
        return this.i.q(other);
    }

    @Override
    public final c5.h_2 v(c5.g_2 key) {
        return this.i.v(key);
    }
}
