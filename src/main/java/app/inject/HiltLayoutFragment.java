package app.inject;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

public abstract class HiltLayoutFragment extends a2.k implements fe.c_2 {
    public ce.g_2.a_2 contextWrapper;
    public final Object componentLock;
    public volatile ce.e_2 componentManager;
    public boolean injected = false;
    public boolean usesHiltContext;

    public HiltLayoutFragment() {
        // Every subclass inherits this fixed layout resource.
        super(2131493059);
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
    public final Context A() {
        // Returns null while no base context exists and the Hilt flag is unset. Otherwise it
        // always returns the wrapper.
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
        if (this.contextWrapper == null) {
            this.contextWrapper = new ce.g_2.a_2(super.A(), this);
            this.usesHiltContext = Yd.a_2.a(super.A());
        }
    }

    @Override
    public final void P(Activity activity) {
        boolean sameActivity;
        this.Y = true;
        ce.g_2.a_2 wrapper = this.contextWrapper;
        // sameActivity is false only when a wrapper exists and belongs to another activity. The
        // first attach always passes.
        if (wrapper != null && ce.e_2.d(wrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }
        I.n_2.e(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // Both attach paths inline the same injection under one flag, so it runs once. This must
        // be a PasswordAccountDialog.
        if (!this.injected) {
            this.injected = true;
            ((PasswordDialogInjector) b()).inject((PasswordAccountDialog) this);
        }
    }

    @Override
    public final void Q(Context context) {
        super.Q(context);
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            ((PasswordDialogInjector) b()).inject((PasswordAccountDialog) this);
        }
    }

    @Override
    public final LayoutInflater X(Bundle bundle) {
        LayoutInflater inflater = super.X(bundle);
        // Views inflated here get the fragment-bound wrapper context.
        return inflater.cloneInContext(new ce.g_2.a_2(inflater, this));
    }
}
