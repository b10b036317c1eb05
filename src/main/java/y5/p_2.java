package y5;

/**
 * Pairs continuation h with context i, which replaces its own; resuming goes straight to h.
 */
public final class p_2 implements c5.d_2, e5.d_2 {
    public final c5.d_2 h;
    public final c5.h_2 i;

    public p_2(c5.d_2 continuation, c5.h_2 context) {
        this.h = continuation;
        this.i = context;
    }

    @Override
    public final e5.d_2 f() {
        c5.d_2 continuation = this.h;
        // Returns h only when it also implements e5.d_2, else null.
        if (continuation instanceof e5.d_2) {
            return (e5.d_2) continuation;
        }
        return null;
    }

    @Override
    public final c5.h_2 h() {
        return this.i;
    }

    @Override
    public final void k(Object obj) {
        this.h.k(obj);
    }
}
