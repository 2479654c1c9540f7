/*
 * Three-argument handler whose mode, set at construction, picks the action. Mode 0 passes the
 * throwable cause to a CancellationAction, and any other mode releases a permit on a
 * PermitSemaphore. Both paths return Unit. The target is cast according to mode, so a mismatched
 * target fails with ClassCastException.
 */
package coroutines;

import kotlin.Unit;

import coroutinecontext.CoroutineCtx;
import functions.TriFunction;
import sync.CancellationAction;
import sync.PermitSemaphore;

public final class HandlerInvoker implements TriFunction {
    public final int mode;
    public final Object target;

    @Override
    public final Object apply(Object cause, Object value, Object context) {
        int i = this.mode;
        Throwable th = (Throwable) cause;
        switch (i) {
            case 0:
                CoroutineCtx coroutineCtx = (CoroutineCtx) context;
                ((CancellationAction) this.target).invoke(th);
                return Unit.INSTANCE;
            default:
                Unit unit = (Unit) value;
                CoroutineCtx coroutineCtx2 = (CoroutineCtx) context;
                ((PermitSemaphore) this.target).release();
                return Unit.INSTANCE;
        }
    }

    public HandlerInvoker(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }

}
