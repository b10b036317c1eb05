package app.cachestore;

import c5.d_2;
import x5.c_2;

public final class IndexedCollector implements c_2 {
    public final c_2 collector;
    public final int index;

    public IndexedCollector(x5.g_2 source, int index) {
        this.collector = source;
        this.index = index;
    }

    @Override
    public final Object b(x5.d_2 downstream, d_2 continuation) {
        // Downstream is wrapped in a PositionedCollector given this index; suspension passes
        // through, otherwise z4.i_2.a.
        Object result = this.collector.b(new PositionedCollector(downstream, this.index), continuation);
        return result == d5.a_2.COROUTINE_SUSPENDED ? result : z4.i_2.a;
    }
}
