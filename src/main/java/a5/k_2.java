package a5;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * The shrunk collection helper that y5 calls under a5.k_2.
 */
public final class k_2 {
    private k_2() {
    }

    /**
     * joinToString: bits 2, 4 and 32 of defaults take the default prefix, postfix and transform.
     */
    public static String O2(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return CollectionsKt.joinToString(items, separator, (defaults & 2) != 0 ? "" : prefix, (defaults & 4) != 0 ? "" : postfix, -1, "...", (defaults & 32) != 0 ? null : transform);
    }
}
