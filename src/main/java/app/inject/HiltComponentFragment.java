package app.inject;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

public abstract class HiltComponentFragment extends androidx.fragment.app.c_2 implements fe.c_2 {
    public ce.g_2.a_2 contextWrapper;
    public final Object componentLock;
    public volatile ce.e_2 componentManager;
    public boolean injected = false;
    public boolean usesHiltContext;

    public HiltComponentFragment() {
        this.componentLock = new Object();
    }

    public HiltComponentFragment(int i) {
        super(i);
        this.componentLock = new Object();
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
    public Context A() {
        // Returns null while no base context exists and the Hilt flag is unset. Otherwise it
        // always returns the wrapper, creating it if needed.
        if (super.A() == null && !this.usesHiltContext) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public final ce.e_2 q() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ce.e_2(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void ensureContext() {
        // The wrapper is built once from the first base context. Later attaches keep it, and P
        // checks that it still belongs to the same activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = new ce.g_2.a_2(super.A(), this);
            this.usesHiltContext = Yd.a_2.a(super.A());
        }
    }

    @Override
    public void P(Activity activity) {
        boolean sameActivity;
        this.Y = true;
        ce.g_2.a_2 wrapper = this.contextWrapper;
        // sameActivity is false only when a wrapper exists and belongs to a different activity. A
        // first attach, with no wrapper, always passes the check.
        if (wrapper != null && ce.e_2.d(wrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }
        I.n_2.e(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    @Override
    public void Q(Context context) {
        super.Q(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater X(Bundle bundle) {
        LayoutInflater inflater = super.X(bundle);
        // Cloning the inflater onto a fragment-bound wrapper gives views inflated here that
        // context, not the bare activity.
        return inflater.cloneInContext(new ce.g_2.a_2(inflater, this));
    }

    public void injectOnce() {
        // Both attach paths reach this; the flag limits injection to once per instance. The cast
        // requires a BaseFlowFragment.
        if (!this.injected) {
            this.injected = true;
            ((ResultCallback) b()).injectBaseFlowFragment((BaseFlowFragment) this);
        }
    }
}
