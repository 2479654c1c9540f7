package app.people.dialogs;

import I.n_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

import ce.e_2;
import ce.g_2;

import com.selvozo.crow.home.people.contacts.contact.edit.EditContactDialogJupiterFragment;

/**
 * Only EditContactDialogJupiterFragment may extend this, because both attach paths cast this to it
 * and a cast on any other subclass throws ClassCastException.
 */
public abstract class HiltInjectedBottomSheet extends com.google.android.material.bottomsheet.c_2
        implements fe.c_2
{
    public g_2.a_2 componentContext;
    public boolean contextInjected;
    /**
     * Volatile is needed for the double-checked locking in q(); without it another thread could
     * see a half-built instance.
     */
    public volatile e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    public HiltInjectedBottomSheet() {
    }

    public HiltInjectedBottomSheet(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context A() {
        // Null is returned only when super.A() is null and contextInjected is false; otherwise the
        // wrapper is built on demand.
        if (super.A() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    public final void ensureContextWrapper() {
        // The wrapper is created once; later calls reuse it even if super.A() changes.
        if (componentContext == null) {
            Context context = super.A();
            componentContext = new g_2.a_2(context, this);
            contextInjected = Yd.a_2.a(super.A());
        }
    }

    @Override
    public final void P(Activity activity) {
        // marks the superclass attach as called
        Y = true;
        g_2.a_2 componentContextWrapper = this.componentContext;
        // The check passes only when no wrapper exists yet or the wrapper traces back to this same
        // activity.
        n_2.e(
                componentContextWrapper == null || e_2.d(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        ensureContextWrapper();
        // The flag is shared with Q, so injection runs once whichever attach path runs first.
        if (!injectionDone) {
            injectionDone = true;
            ((EditContactDialogJupiterFragmentInjector) b()).injectEditContactDialogJupiter((EditContactDialogJupiterFragment) this);
        }
    }

    @Override
    public final void Q(Context context) {
        super.Q(context);
        ensureContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            ((EditContactDialogJupiterFragmentInjector) b()).injectEditContactDialogJupiter((EditContactDialogJupiterFragment) this);
        }
    }

    @Override
    public final LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater inflater = super.X(savedInstanceState);
        // A fresh wrapper is made on each call around the inflater.
        return inflater.cloneInContext(new g_2.a_2(inflater, this));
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
    public final e_2 q() {
        if (componentManager == null) {
            // The second null check inside the lock stops two threads each creating an instance.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new e_2(this);
                }
            }
        }
        return componentManager;
    }
}
