package y5;

/**
 * Base of the shared flows whose slots (c_2) are allocated and freed against it.
 */
public abstract class b_2 {
}
