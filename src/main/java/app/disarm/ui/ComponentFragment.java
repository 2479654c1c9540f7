package app.disarm.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class ComponentFragment extends a2.k implements fe.c_2 {
    public ce.g_2.a_2 componentContext = null;
    public boolean disableGetContext;
    public final Object componentLock = new Object();
    /**
     * This is volatile so the unlocked read in q() never sees a partly built manager.
     */
    public volatile ce.e_2 componentManager;
    public boolean injected = false;

    @Override
    public final Context A() {
        // This returns null only when there is no base context and disableGetContext is false;
        // otherwise the wrapper is built on demand.
        if (super.A() == null && !disableGetContext) {
            return null;
        }

        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.A();
            componentContext = new ce.g_2.a_2(context, this);
            disableGetContext = Yd.a_2.a(super.A());
        }
    }

    @Override
    public final void P(Activity activity) {
        this.Y = true;
        ce.g_2.a_2 contextWrapper = this.componentContext;
        // Once wrapped, the fragment must reattach to the same activity, and a different one fails
        // this check.
        I.n_2.e(
                contextWrapper == null || ce.e_2.d(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeComponentContext();
        // Inject only once, on the first attach.
        if (!injected) {
            // P and Q share this flag, so whichever attach callback runs first injects and the
            // other skips.
            injected = true;
            ((FragmentInjector)b()).injectFragment((CheckPanelIsDisarmedDialogFragment) this);
        }
    }

    @Override
    public final void Q(Context context) {
        super.Q(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector)b()).injectFragment((CheckPanelIsDisarmedDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater X(Bundle bundle) {
        LayoutInflater inflater = super.X(bundle);
        // Views inflated from this inflater get the wrapping context, not the plain one.
        return inflater.cloneInContext(new ce.g_2.a_2(inflater, this));
    }

    @Override
    public final Object b() {
        return q().b();
    }

    @Override
    public final ViewModelProvider.Factory f() {
        return be.a_2.b(
                this, super.f());
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final ce.e_2 q() {
        if (componentManager == null) {
            Object lock;
            lock = componentLock;
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = new ce.e_2(this);
                }
            }
        }
        return componentManager;
    }
}
