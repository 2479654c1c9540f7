package Ve;

import java.util.Collection;

import kotlin.reflect.jvm.internal.impl.types.C_2;

import ve.Intrinsics;

public final class r_2 implements xf.a_2.c_2 {
    /**
     * Single shared instance; the class holds no fields.
     */
    public static final r_2 a = new r_2();

    // Returns the supertypes of the given descriptor as a lazily mapped sequence.
    @Override
    public final Iterable a(Object value) {
        // The argument must be a Je.b_2, or the cast throws.
        Je.d_2 descriptor = (Je.b_2) value;
        // Reading this field makes sure w_2 is initialized.
        int initTrigger = w_2.p;
        Collection<C_2> supertypes = descriptor.n().b();
        Intrinsics.checkNotNullExpressionValue(supertypes, "getSupertypes(...)");
        // The mapping through u_2.s runs only as the result is iterated.
        zf.e_2 mapped = zf.r_2.A(ie.t_2.N((Iterable) supertypes), u_2.s);
        return new zf.n_2(mapped);
    }
}
