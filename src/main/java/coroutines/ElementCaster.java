/*
 * Function that narrows a context element to DispatcherElement and returns null for any other
 * element, so callers can filter elements by that type.
 */
package coroutines;

import coroutinecontext.CoroutineCtx;
import functions.Function1;

public final class ElementCaster implements Function1 {
    @Override
    public final Object invoke(Object o) {
        CoroutineCtx.CtxElement element = (CoroutineCtx.CtxElement) o;
        if (element instanceof DispatcherElement) {
            return (DispatcherElement) element;
        }
        return null;
    }
}
