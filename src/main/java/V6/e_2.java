/*
 * Factory holding seven providers; each get() reads every provider once and builds a new c_2 from
 * the results, so nothing is cached here.
 */
package V6;

import Y6.f_2;
import Y6.g_2;
import Y6.h_2;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

public final class e_2 implements dagger.internal.c_2 {
    public final Y6.c_2 a;
    public final Y6.e_2 b;
    public final Y6.d_2 c;
    public final h_2 d;
    public final f_2 e;
    public final Y6.b_2 f;
    public final g_2 g;

    public e_2(Y6.c_2 appProvider, Y6.e_2 configResolverProvider, Y6.d_2 transportFactoryProvider, h_2 gaugeConfigProvider, f_2 remoteConfigProvider, Y6.b_2 appStateProvider, g_2 sessionManagerProvider) {
        this.a = appProvider;
        this.b = configResolverProvider;
        this.c = transportFactoryProvider;
        this.d = gaugeConfigProvider;
        this.e = remoteConfigProvider;
        this.f = appStateProvider;
        this.g = sessionManagerProvider;
    }

    @Override
    public final Object get() {
        // Arguments are positional: b and d are both cast to M6.b_2, so swapping them still
        // compiles but passes the values to the wrong constructor slots.
        return new c_2((j6.e_2) this.a.get(), (M6.b_2) this.b.get(), (N6.g_2) this.c.get(), (M6.b_2) this.d.get(), (RemoteConfigManager) this.e.get(), (X6.a_2) this.f.get(), (SessionManager) this.g.get());
    }
}
