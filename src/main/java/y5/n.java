/*
 * During class initialization, passes m_2.p with 3 to e5.f_2.o, then stores it in a as a
 * Function3.
 */
package y5;

public abstract class n {
    public static final kotlin.jvm.functions.Function3 a;

    static {
        m_2 transform = m_2.p;
        e5.f_2.o(3, transform);
        a = transform;
    }
}
