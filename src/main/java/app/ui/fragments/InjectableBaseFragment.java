/*
 * Base fragment, given layout 2131492937, with the same context wrapping, inflater wrapping and
 * lazy ce.e_2 as ComponentBaseFragment, but whose one-time attach step calls
 * FragmentInjector.inject on this fragment. That step needs b() to return a FragmentInjector and
 * the runtime fragment to be an IconBadgeKt; otherwise the casts throw ClassCastException on
 * attach.
 */
package app.ui.fragments;

import I.n_2;

import a2.k;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

public abstract class InjectableBaseFragment extends k implements fe.c_2 {

    public ce.g_2.a_2 componentContext;
    public boolean contextInjected;
    public volatile ce.e_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public InjectableBaseFragment() {
        super(2131492937);
    }

    @Override
    public final Context A() {
        // Returns null before any base context exists unless Yd.a_2.a had set contextInjected;
        // later calls reuse one wrapper.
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
        // Re-attaching is accepted only with no wrapper yet or when ce.e_2.d of the wrapper is
        // this activity.
        n_2.e(componentContextWrapper == null || ce.e_2.d(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) b()).inject((IconBadgeKt) this);
        }
    }

    @Override
    public final void Q(Context context) {
        super.Q(context);
        ensureComponentContext();
        // Q and P share the injected flag, so inject runs once per fragment instance even when
        // both fire.
        if (!injected) {
            injected = true;
            ((FragmentInjector) b()).inject((IconBadgeKt) this);
        }
    }

    @Override
    public final LayoutInflater X(Bundle bundle) {
        LayoutInflater cloneInContext = super.X(bundle);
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
