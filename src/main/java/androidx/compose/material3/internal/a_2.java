/*
 * Adapts the lifecycle observer interface E_2 to a single-argument function, passing each event
 * delivered to e on to the stored function and ignoring the owner.
 */
package androidx.compose.material3.internal;

import androidx.lifecycle.Lifecycle;

import functions.Function1;

public final class a_2 implements androidx.lifecycle.E_2 {
    public final Function1 s;

    public a_2(Function1 s) {
        this.s = s;
    }

    @Override // androidx.lifecycle.E_2
    public final void e(androidx.lifecycle.G_2 owner, Lifecycle.Event event) {
        this.s.invoke(event);
    }
}
