package y5;

public interface j_2 extends x5.c_2 {
    /**
     * Returns a flow with merged context, capacity and policy; implementations may return
     * themselves.
     */
    x5.c_2 a(c5.h_2 context, int capacity, w5.a_2 onBufferOverflow);
}
