package app.ui.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

public abstract class HiltBaseFragment extends a2.k implements fe.c_2 {
    public volatile ce.e_2 componentManagerInstance;
    public final Object componentLock = new Object();
    public ce.g_2.a_2 componentManager;
    @Override
    public final ce.e_2 q() {
        // Double-checked locking: volatile makes the unlocked read see a fully built instance, and
        // the second check stops two threads from each creating one.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = new ce.e_2(this);
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public final Object b() {
        return q().b();
    }

    public boolean disableGetContextFix;

    @Override
    public final Context A() {
        // With no host context and the flag off, this returns null rather than wrapping nothing.
        if (super.A() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    public final void initializeComponentContext() {
        // The wrapper is built once; later calls keep the first one.
        if (componentManager == null) {
            componentManager =
                    new ce.g_2.a_2(
                            super.A(),
                            /* fragment= */ this);
            disableGetContextFix = Yd.a_2.a(super.A());
        }
    }

    @Override
    public final void P(Activity activity) {
        // marks the attach as handled without calling the base implementation
        Y = true;
        ce.g_2.a_2 contextWrapper = componentManager;
        // This passes on first attach or when the same activity attaches again; a different
        // activity fails it.
        I.n_2.e(
                contextWrapper == null
                        || ce.e_2.d(/* context= */ contextWrapper)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        // Both attach overloads reach this point, so the flag limits injection to once per
        // instance.
        if (!injected) {
            injected = true;
            ((FragmentInjector) b()).injectFragment((NotificationDialogFragment) (Object) this);
        }
    }

    @Override
    public final void Q(Context context) {
        super.Q(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) b()).injectFragment((NotificationDialogFragment) (Object) this);
        }
    }

    @Override
    public final LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater inflater = super.X(savedInstanceState);
        return inflater.cloneInContext(
                new ce.g_2.a_2(
                        /* base= */ inflater, /* fragment= */ this));
    }

    @Override
    public final q0_2.b_2 f() {
        return be.a_2.b(
                this,
                super.f());
    }

    public boolean injected = false;

}
