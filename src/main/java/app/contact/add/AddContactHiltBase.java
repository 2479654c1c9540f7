package app.contact.add;

import I.n_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

import ce.e_2;
import ce.g_2;

import com.google.android.material.bottomsheet.c_2;
import com.selvozo.crow.home.people.contacts.contact.add.AddContactDialogJupiterFragment;

/**
 * Uses the same context wrapping as the account fragment base and also owns its component manager.
 */
public abstract class AddContactHiltBase extends c_2 implements fe.c_2 {
    public AddContactHiltBase() {
    }

    public g_2.a_2 componentContext;
    public boolean isHiltContext;

    @Override // androidx.fragment.app.Fragment
    public final Context A() {
        if (super.A() == null) {
            if (this.isHiltContext) {
                ensureComponentContext();
                return this.componentContext;
            }
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            Context context = super.A();
            this.componentContext = new g_2.a_2(context, this);
            this.isHiltContext = Yd.a_2.a(super.A());
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public final void P(Activity activity) {
        Y = true;
        g_2.a_2 componentContext = this.componentContext;
        // Re-attaching to a different activity fails here, because the existing wrapper keeps the
        // first activity.
        n_2.e(componentContext == null || e_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Whichever attach override runs first injects. The other sees the flag and skips it, so
        // injection happens at most once per instance.
        if (!this.injected) {
            this.injected = true;
            ((AddContactDialogEntryPoint) b()).injectAddContactDialogJupiter((AddContactDialogJupiterFragment) this);
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public final void Q(Context context) {
        super.Q(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((AddContactDialogEntryPoint) b()).injectAddContactDialogJupiter((AddContactDialogJupiterFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater X(Bundle bundle) {
        LayoutInflater inflater = super.X(bundle);
        return inflater.cloneInContext(new g_2.a_2(inflater, this));
    }

    @Override // fe.c_2
    public final Object b() {
        // The component comes from the manager, which q() creates on first use.
        return q().b();
    }

    @Override // androidx.fragment.app.Fragment
    public final q0_2.b_2 f() {
        return be.a_2.b(this, super.f());
    }

    public volatile e_2 componentManager;
    public final Object componentLock = new Object();

    @Override // fe.c_2
    public final e_2 q() {
        // Double-checked creation. The volatile field lets the unlocked read see a fully built
        // manager. The second check inside the lock stops two threads from each creating one.
        if (this.componentManager == null) {
            Object lock;
            lock = componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new e_2(this);
                }
            }
        }
        return this.componentManager;
    }

    public boolean injected = false;

    /**
     * Passes the layout id to the superclass, as the account fragment base does.
     */
    public AddContactHiltBase(int contentLayoutId) {
        super(contentLayoutId);
    }
}
