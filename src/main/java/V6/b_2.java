package V6;

import com.google.firebase.perf.FirebasePerfRegistrar;

import r6.t_2;
import r6.u_2;

// Factory that hands its captured value and the container to the registrar.
public final class b_2 implements r6.d_2 {
    public final Object s;

    public b_2(Object value) {
        s = value;
    }

    @Override
    public Object d(u_2 container) {
        // The captured value must be a t_2, or this cast throws ClassCastException.
        return FirebasePerfRegistrar.b((t_2) s, container);
    }
}
