package app.activity;

import android.os.Bundle;

import androidx.lifecycle.q0_2;

/** Hilt-compatible base class for activities that inject their own dependencies. */
public abstract class InjectableActivity extends j.e_2 implements fe.c_2 {
    public volatile ce.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        // Injection is registered here and runs once the context becomes available.
        z(new ContextAvailableListener(this, 0));
    }

    // The layout resource is fixed; the argument is not used.
    public InjectableActivity(int contentLayoutId) {
        super(2131492894);
        z(new ContextAvailableListener(this, 0));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved-state holder is only set when the application is an fe.b_2. Otherwise it stays
        // null, which onDestroy allows for.
        if (getApplication() instanceof fe.b_2) {
            savedStateHolder = q().d();
            if (savedStateHolder.s == null) {
                savedStateHolder.s = (i2.c_2) g();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (savedStateHolder != null) {
            // Drops the holder's reference so it is not kept past this activity's destruction.
            savedStateHolder.s = null;
        }
    }

    @Override
    public final Object b() {
        return q().b();
    }

    @Override
    public final ce.a_2 q() {
        // Double-checked locking. Because componentManager is volatile, other threads see a fully
        // built instance.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ce.a_2(this);
                }
            }
        }
        return componentManager;
    }

    public Df.d_2 savedStateHolder;

    @Override
    public final q0_2.b_2 f() {
        return be.a_2.a(this, super.f());
    }
}
