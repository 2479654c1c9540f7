/*
 * Maps a CallableMemberDescriptor to its t() collection, first swapping it for its a() result when
 * useOriginal is set. A null descriptor, or a null collection, yields v_2.s instead.
 */
package app.reflect.descriptors;

import app.collections.v_2;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

public final class OverriddenDescriptorNeighbors implements xf.a_2.c_2 {
    public final boolean useOriginal;

    public OverriddenDescriptorNeighbors(boolean useOriginal) {
        this.useOriginal = useOriginal;
    }

    @Override
    // xf.a_2.c_2
    public final Iterable a(Object obj) {
        CallableMemberDescriptor callableMemberDescriptor = (CallableMemberDescriptor) obj;
        if (this.useOriginal) {
            // A null input stays null here and ends in the v_2.s fallback.
            callableMemberDescriptor = callableMemberDescriptor != null ? callableMemberDescriptor.a() : null;
        }
        Collection overridden = callableMemberDescriptor != null ? callableMemberDescriptor.t() : null;
        // Callers receive v_2.s rather than null when no collection is available.
        return overridden == null ? v_2.s : (Iterable) overridden;
    }
}
