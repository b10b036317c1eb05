package app.contract;

/**
 * A holder whose value is read by calling get().
 */
public interface ValueSupplier extends ValueHolder, l5.a_2 {
  Object get();
}
