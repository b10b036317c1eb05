package app.exif.jobs;

import l5.l_2;
import m5.g_2;
import v6.a_2;
import e5.f_2;
import app.editor.ImageSummaries;

import java.util.List;

public final class ImageSummariesReducer extends g_2 implements l_2 {
    public final int kind;
    public final List items;

    public ImageSummariesReducer(int i, List list) {
        super(1);
        this.kind = i;
        this.items = list;
    }

    @Override
    public final Object l(Object obj) {
        int i = this.kind;
        List list = this.items;
        // Kind 0 replaces only imageSources in MainState. Mask 6 keeps legacyImageSelection and
        // loading from the old state. Any other kind replaces ImageSummaries wholesale with the
        // given list.
        switch (i) {
            case 0:
                a_2 reduceScope = (a_2) obj;
                f_2.z("$this$reduce", reduceScope);
                return MainState.copy$default((MainState) reduceScope.a, list, false, 6);
            default:
                a_2 reduceScope2 = (a_2) obj;
                f_2.z("$this$reduce", reduceScope2);
                ((ImageSummaries) reduceScope2.a).getClass();
                f_2.z("imageSummaries", list);
                return new ImageSummaries(list);
        }
    }
}
