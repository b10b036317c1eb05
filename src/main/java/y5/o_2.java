package y5;

public final class o_2 implements x5.d_2 {
    public final w5.r_2 h;

    public o_2(w5.r_2 channel) {
        this.h = channel;
    }

    @Override
    public final Object c(Object value, c5.d_2 continuation) {
        // Each value goes to h.l; suspension passes through, otherwise z4.i_2.a.
        Object result = this.h.l(value, continuation);
        d5.a_2 suspended = d5.a_2.COROUTINE_SUSPENDED;
        return result == suspended ? result : z4.i_2.a;
    }
}
