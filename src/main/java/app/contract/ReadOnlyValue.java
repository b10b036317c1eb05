package app.contract;

import l5.l_2;

/**
 * Combines ValueHolder with l_2 and declares no members of its own.
 */
public interface ReadOnlyValue extends ValueHolder, l_2 {
}
