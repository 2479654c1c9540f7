/*
 * Resolves a name passed to invoke into a class descriptor: it takes the module from
 * BuiltInsHolder.k(), reaches a scope through P(StandardNames.l).u(), and looks the name up with
 * the FROM_BUILTINS location. No path returns null: a null scope goes to BuiltInsHolder.fail(11),
 * and a missing or non-class descriptor raises AssertionError.
 */
package app.reflect.lookup;

import Me.E_2;

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation;
import kotlin.reflect.jvm.internal.impl.name.c_2;
import kotlin.reflect.jvm.internal.impl.name.f_2;

public final class BuiltinClassLookup implements ue.l_2 {

    public final BuiltInsHolder builtIns;

    @Override
    public final Object invoke(Object obj) {
        f_2 name = (f_2) obj;
        E_2 module = this.builtIns.k();
        c_2 builtInsPackage = StandardNames.l;
        kf.i_2 scope = module.P(builtInsPackage).u();
        if (scope == null) {
            BuiltInsHolder.fail(11);
            // If fail returns, throw null raises a NullPointerException, so this path still never
            // continues.
            throw null;
        }
        NoLookupLocation location = NoLookupLocation.FROM_BUILTINS;
        Je.d_2 descriptor = ((kf.a_2) scope).g(name, location);
        if (descriptor == null) {
            throw new AssertionError("Built-in class " + builtInsPackage.c(name) + " is not found");
        }
        if (descriptor instanceof Je.b_2) {
            return (Je.b_2) descriptor;
        }
        throw new AssertionError("Must be a class descriptor " + name + ", but was " + descriptor);
    }

    public BuiltinClassLookup(BuiltInsHolder builtIns) {
        this.builtIns = builtIns;
    }
}
