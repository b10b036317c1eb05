/*
 * Orbit reduce lambda that replaces the whole MainState with the stored image sources and legacy
 * flag, always setting loading to false.
 */
package app.exif.jobs;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.orbitmvi.orbit.syntax.IntentContext;
import e5.f_2;

import java.util.List;

public final class ImageSourcesReducer extends Lambda implements Function1 {
    public final List imageSources;
    public final boolean legacyImageSelection;

    public ImageSourcesReducer(List list, boolean z) {
        super(1);
        this.imageSources = list;
        this.legacyImageSelection = z;
    }

    @Override
    public final Object invoke(Object obj) {
        IntentContext reduceScope = (IntentContext) obj;
        f_2.z("$this$reduce", reduceScope);
        ((MainState) reduceScope.getState()).getClass();
        List list = this.imageSources;
        f_2.z("imageSources", list);
        return new MainState(list, this.legacyImageSelection, false);
    }
}
