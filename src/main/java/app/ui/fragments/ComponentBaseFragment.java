/*
 * Base fragment, given layout 2131492936, that wraps its context and each layout inflater in a
 * ce.g_2.a_2 tied to this fragment, and serves b() from a lazily built ce.e_2. The attach
 * callbacks P (Activity) and Q (Context) both create the context wrapper and then run a one-time
 * injection step, so whichever fires first does the work.
 */
package app.ui.fragments;

import I.n_2;

import a2.k;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

public abstract class ComponentBaseFragment extends k implements fe.c_2 {

    public ce.g_2.a_2 componentContext;
    public boolean contextInjected;
    public volatile ce.e_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ComponentBaseFragment() {
        super(2131492936);
    }

    @Override
    public final Context A() {
        // Null only while the superclass has no context and contextInjected was never set;
        // otherwise the wrapper is built on demand and returned.
        if (super.A() == null && !contextInjected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = new ce.g_2.a_2(super.A(), this);
            contextInjected = Yd.a_2.a(super.A());
        }
    }

    @Override
    public final void P(Activity activity) {
        Y = true;
        ce.g_2.a_2 componentContextWrapper = componentContext;
        // The condition holds on first attach, when no wrapper exists, or when ce.e_2.d of the
        // existing wrapper is this same activity.
        n_2.e(componentContextWrapper == null || ce.e_2.d(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            // Nothing is injected into this fragment; the casts only check the component and fragment types.
            AlertStateInjector injector = (AlertStateInjector) b();
            AlertState alertState = (AlertState) this;
            injector.getClass();
        }
    }

    @Override
    public final void Q(Context context) {
        super.Q(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            AlertStateInjector injector = (AlertStateInjector) b();
            AlertState alertState = (AlertState) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater X(Bundle bundle) {
        LayoutInflater cloneInContext = super.X(bundle);
        // Each call wraps the new inflater in its own wrapper rather than reusing
        // componentContext.
        return cloneInContext.cloneInContext(new ce.g_2.a_2(cloneInContext, this));
    }

    @Override
    public final Object b() {
        return q().b();
    }

    @Override
    public final q0_2.b_2 f() {
        return be.a_2.b(this, super.f());
    }

    @Override
    public final ce.e_2 q() {
        // Double-checked locking: volatile makes the unlocked read see a fully built manager, and
        // the check inside the lock stops two threads from creating two.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ce.e_2(this);
                }
            }
        }
        return componentManager;
    }
}
