package app.cachestore;

import c5.d_2;
import e5.c_2;
import q0.x_2;

public final class ReadContinuation extends c_2 {
    public Object result;
    public int label;
    public final x_2 this$0;

    /**
     * Each resume stores the result and sets the sign bit of label, then re-enters c with this
     * object.
     */
    public ReadContinuation(x_2 owner, d_2 completion) {
        super(completion);
        this.this$0 = owner;
    }

    @Override
    public final Object o(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.c(null, this);
    }
}
