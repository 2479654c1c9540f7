/*
 * Fold step that merges a parent context with another context. Plain elements are added unchanged.
 * A copyable element is merged with any same-key element from the other context, and that partner
 * is then removed from the shared ObjectRef. After the fold, the ref holds only elements that
 * found no partner.
 */
package coroutines;

import coroutinecontext.CoroutineCtx;
import functions.Function2;
import kotlinjvm.ObjectRef;

public final class ContextMerger implements Function2 {
    public final ObjectRef remaining;
    public final boolean copyElements;

    public ContextMerger(ObjectRef ref, boolean z) {
        this.remaining = ref;
        this.copyElements = z;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CoroutineCtx context = (CoroutineCtx) o;
        CoroutineCtx.CtxElement element = (CoroutineCtx.CtxElement) o1;
        if (!(element instanceof CopyableContextElement)) {
            return context.plus(element);
        }
        ObjectRef ref = this.remaining;
        // an element with the same key on the other side is merged into this one and taken out of it
        CoroutineCtx.CtxElement other = ((CoroutineCtx) ref.s).get(element.getKey());
        if (other != null) {
            ref.s = ((CoroutineCtx) ref.s).minusKey(element.getKey());
            return context.plus(((CopyableContextElement) element).mergeForChild(other));
        }
        // Unmatched copyable elements are copied for the child only when copyElements is true;
        // otherwise the same instance is reused.
        boolean z = this.copyElements;
        CopyableContextElement copyable = (CopyableContextElement) element;
        return context.plus(z ? copyable.copyForChild() : copyable);
    }
}
