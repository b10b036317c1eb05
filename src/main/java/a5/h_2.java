package a5;

/**
 * The shrunk collection helpers that this code calls under a5.h_2, handed on to Kotlin's own.
 */
public final class h_2 {
    private h_2() {
    }

    /** The size of a collection, or 10 for any other iterable. */
    public static int o2(Iterable<?> iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
