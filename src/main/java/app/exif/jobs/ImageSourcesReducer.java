package app.exif.jobs;

import l5.l_2;
import m5.g_2;
import v6.a_2;
import e5.f_2;

import java.util.List;

public final class ImageSourcesReducer extends g_2 implements l_2 {
    public final List imageSources;
    public final boolean legacyImageSelection;

    public ImageSourcesReducer(List list, boolean z) {
        super(1);
        this.imageSources = list;
        this.legacyImageSelection = z;
    }

    @Override
    public final Object l(Object obj) {
        // The previous MainState is only cast here, never read. The result takes the given sources
        // and legacy flag, and loading is always false.
        a_2 reduceScope = (a_2) obj;
        f_2.z("$this$reduce", reduceScope);
        ((MainState) reduceScope.a).getClass();
        List list = this.imageSources;
        f_2.z("imageSources", list);
        return new MainState(list, this.legacyImageSelection, false);
    }
}
