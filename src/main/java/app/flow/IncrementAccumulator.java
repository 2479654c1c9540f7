/*
 * Fold step that returns the Integer accumulator plus one and ignores the element.
 */
package app.flow;

import kotlin.jvm.functions.Function2;

public final class IncrementAccumulator implements Function2 {
    @Override
    public final Object invoke(Object n, Object element) {
        return (Integer) n + 1;
    }
}
