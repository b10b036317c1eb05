/*
 * Adapts a source Flow so that collecting it collects the source into a PositionedCollector built
 * from the downstream collector and this flow's fixed index.
 */
package app.cachestore;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class IndexedCollector implements Flow {
    public final Flow collector;
    /**
     * Set once at construction and handed to every PositionedCollector that collect creates.
     */
    public final int index;

    public IndexedCollector(Flow source, int index) {
        this.collector = source;
        this.index = index;
    }

    @Override
    public final Object collect(kotlinx.coroutines.flow.FlowCollector downstream, Continuation continuation) {
        // Downstream is wrapped in a PositionedCollector given this index; suspension passes
        // through, otherwise Unit.
        Object result = this.collector.collect(new PositionedCollector(downstream, this.index), continuation);
        return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
