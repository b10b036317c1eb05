package y5;

import u5.x_2;

public final class r_2 implements x5.d_2 {
    public final c5.h_2 h;
    public final Object i;
    public final q_2 j;

    public r_2(x5.d_2 downstream, c5.h_2 context) {
        this.h = context;
        // The n value is computed once from the context, not for each emitted value.
        this.i = w2.b_2.n(context);
        this.j = new q_2(downstream, null);
    }

    @Override
    public final Object c(Object value, c5.d_2 continuation) {
        // Each value runs q_2 under context h via g2.
        Object result = x_2.g2(this.h, value, this.i, this.j, continuation);
        return result == d5.a_2.COROUTINE_SUSPENDED ? result : z4.i_2.a;
    }
}
