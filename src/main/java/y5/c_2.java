/*
 * Declares two abstract methods taking a b_2: one returns a boolean, and the other returns an
 * array of Continuation.
 */
package y5;

public abstract class c_2 {
    public abstract boolean a(b_2 slot);

    public abstract kotlin.coroutines.Continuation[] b(b_2 slot);
}
