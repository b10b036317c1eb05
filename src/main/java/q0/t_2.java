/*
 * A fold step over a coroutine context: starting from a Boolean, the result stays true once any
 * element is a CopyableThreadContextElement.
 */
package q0;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CopyableThreadContextElement;

/**
 * The context fold step that y5.h_2 uses: true once an element is a CopyableThreadContextElement.
 */
public final class t_2 implements Function2 {
    public static final t_2 n = new t_2();

    @Override
    public final Object invoke(Object found, Object element) {
        return (Boolean) found || element instanceof CopyableThreadContextElement;
    }
}
