package app.contract;

/**
 * Common supertype of the value holders: ValueSupplier is read by get(), ReadOnlyValue by invoke.
 */
public interface ValueHolder {
}
