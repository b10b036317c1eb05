/*
 * Joins ValueHolder with a zero-argument Kotlin function type and adds a get method that returns
 * an Object.
 */
package app.contract;

public interface ValueSupplier extends ValueHolder, kotlin.jvm.functions.Function0 {
  Object get();
}
