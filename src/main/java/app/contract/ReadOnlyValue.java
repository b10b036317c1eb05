package app.contract;

import kotlin.jvm.functions.Function1;

/**
 * Combines ValueHolder with Function1 and declares no members of its own.
 */
public interface ReadOnlyValue extends ValueHolder, Function1 {
}
