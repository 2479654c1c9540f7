package coroutines;

import coroutinecontext.CoroutineCtx;
import functions.Function2;

/**
 * Fold step that starts from false, so an empty context yields false.
 */
public final class ShouldSkipReducer implements Function2 {
    // becomes true once any element of the context is a copyable element
    @Override
    public final Object invoke(Object o, Object o1) {
        boolean booleanValue = (Boolean) o;
        CoroutineCtx.CtxElement element = (CoroutineCtx.CtxElement) o1;
        return booleanValue || element instanceof CopyableContextElement;
    }
}
