/*
 * Maps a V_2 descriptor to a new list holding the Q0_3() result of each element of its t()
 * collection, in iteration order. The class holds no state, so the single INSTANCE serves every
 * caller.
 */
package app.reflect.descriptors;

import Je.V_2;

import app.collections.o_2;

import java.util.ArrayList;
import java.util.Iterator;

public final class ClassSupertypeNeighbors implements xf.a_2.c_2 {
    public static final ClassSupertypeNeighbors INSTANCE = new ClassSupertypeNeighbors();

    @Override
    // xf.a_2.c_2
    public final Iterable a(Object obj) {
        kotlin.reflect.jvm.internal.impl.descriptors.a_2 classifierDescriptor = (V_2) obj;
        int classInitTrigger = hf.c_2.a_5;
        Iterable iterable = (Iterable) classifierDescriptor.t();
        ArrayList arrayList = new ArrayList(o_2.z(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Each element of t() must be a V_2, or this cast throws.
            arrayList.add(((V_2) it.next()).Q0_3());
        }
        return arrayList;
    }
}
