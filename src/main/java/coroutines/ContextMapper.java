/*
 * Fold step that rebuilds a coroutine context for a child: each element is added to the
 * accumulated context, and copyable elements are replaced by their copyForChild result.
 */
package coroutines;

import coroutinecontext.CoroutineCtx;
import functions.Function2;

public final class ContextMapper implements Function2 {
    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineCtx context = (CoroutineCtx) o;
        CoroutineCtx.CtxElement element = (CoroutineCtx.CtxElement) o1;
        if (element instanceof CopyableContextElement) {
            return context.plus(((CopyableContextElement) element).copyForChild());
        }
        return context.plus(element);
    }
}
