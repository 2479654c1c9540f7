/*
 * Returns a fixed-size list of four P(...) results on the held module, for StandardNames l, n, o
 * and m in that order; each call re-reads k().
 */
package app.reflect.lookup;

import Je.C_2;

import java.util.Arrays;

public final class ClassIdListProvider implements ue.a_2 {

    public final BuiltInsHolder builtIns;

    @Override
    public final Object invoke() {
        return Arrays.asList(new C_2[]{this.builtIns.k().P(StandardNames.l), this.builtIns.k().P(StandardNames.n), this.builtIns.k().P(StandardNames.o), this.builtIns.k().P(StandardNames.m)});
    }

    public ClassIdListProvider(BuiltInsHolder builtIns) {
        this.builtIns = builtIns;
    }
}
