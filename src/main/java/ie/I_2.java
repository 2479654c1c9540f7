/*
 * Static set helpers that each return a fresh LinkedHashSet, keeping the receiver's iteration
 * order and leaving the receiver unchanged: r drops one matching element, s appends all elements
 * of an iterable, and t appends a single element. The initial capacity of each result is derived
 * from an expected element count.
 */
package ie;

import com.google.android.gms.internal.measurement.h0_2;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import ve.k;

public final class I_2 extends h0_2
{
    protected I_2() {
        super(0);
    }

    public static LinkedHashSet r(Set set, Object obj)
    {
        k.g(set, "<this>");
        int size = E_2.l(set.size());
        LinkedHashSet linkedHashSet = new LinkedHashSet<>(size);
        // Records whether the match has been dropped yet, so later elements for which k.b holds
        // are still copied.
        boolean z = false;
        // skips only the first element equal to obj
        for (Object object : set)
        {
            boolean bool;
            if (!z && k.b(object, obj)) {
                z = true;
                bool = false;
            }
            else {
                bool = true;
            }
            if (bool) linkedHashSet.add(object);
        }
        return linkedHashSet;
    }

    public static LinkedHashSet s(Set set, Iterable iterable)
    {
        Integer obj = null;
        k.g(set, "<this>");
        int linkedHashSet = 0;
        k.g(iterable, "elements");
        if (iterable instanceof Collection)
        {
            Collection collection = (Collection) iterable;
            int size = collection.size();
            obj = Integer.valueOf(size);
        }
        // Expected count: for a Collection it is both sizes added, for example 3 + 4 = 7; for any
        // other Iterable it is twice the set size, for example 3 * 2 = 6.
        if (obj != null) {
            int i = obj.intValue();
            int size3 = set.size();
            linkedHashSet = i + size3;
        } else {
            int size3 = set.size();
            linkedHashSet = size3 * 2;
        }
        int l = E_2.l(linkedHashSet);
        LinkedHashSet linkedHashSet2 = new LinkedHashSet<>(l);
        // Receiver elements go in first, so they keep their order ahead of the appended ones.
        linkedHashSet2.addAll((Collection) set);
        r_2.D(linkedHashSet2, iterable);
        return linkedHashSet2;
    }

    public static LinkedHashSet t(Set set, Object var)
    {
        k.g(set, "<this>");
        // One extra slot is counted for var.
        LinkedHashSet linkedHashSet = new LinkedHashSet<>(E_2.l(set.size() + 1));
        linkedHashSet.addAll((Collection) set);
        // If var is already present, add leaves the set and its order unchanged.
        linkedHashSet.add(var);
        return linkedHashSet;
    }
}
