/*
 * Orbit reduce lambda with two behaviours chosen by kind: 0 swaps a new list into the current
 * MainState, and any other value replaces an ImageSummaries state with one built from the list.
 */
package app.exif.jobs;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.orbitmvi.orbit.syntax.IntentContext;
import e5.f_2;
import app.editor.ImageSummaries;

import java.util.List;

public final class ImageSummariesReducer extends Lambda implements Function1 {
    public final int kind;
    public final List items;

    public ImageSummariesReducer(int i, List list) {
        super(1);
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        List list = this.items;
        switch (i) {
            case 0:
                IntentContext reduceScope = (IntentContext) obj;
                f_2.z("$this$reduce", reduceScope);
                // Mask 6 sets bits 2 and 4, so legacyImageSelection and loading are kept from the
                // current state. Bit 1 is clear, so the list argument replaces imageSources, and
                // the false argument is ignored.
                return MainState.copy$default((MainState) reduceScope.getState(), list, false, 6);
            default:
                IntentContext reduceScope2 = (IntentContext) obj;
                f_2.z("$this$reduce", reduceScope2);
                ((ImageSummaries) reduceScope2.getState()).getClass();
                f_2.z("imageSummaries", list);
                return new ImageSummaries(list);
        }
    }
}
