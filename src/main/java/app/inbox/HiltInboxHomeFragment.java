package app.inbox;

import I.n_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

import com.selvozo.crow.home.inbox.InboxHomeFragment;

/** Hilt-compatible base class for fragments that inject their own dependencies. */
public abstract class HiltInboxHomeFragment extends androidx.fragment.app.c_2 implements fe.c_2 {
    public HiltInboxHomeFragment() {}

    @Override
    public final Context A() {
        // Returns null when there is neither a parent context nor the fallback flag to justify a
        // wrapper.
        if (super.A() == null && !useFallbackContext) return null;
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void P(Activity activity) {
        Y = true;
        ce.g_2.a_2 caller = contextWrapper;
        Context testActivity = caller == null ? null : ce.e_2.d(caller);
        // Reattaching with a different activity than the one the existing wrapper was built for
        // fails here instead of reusing the stale wrapper.
        n_2.e(caller == null || testActivity == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // P and Q share this flag, so the component check runs only on the first attach.
        if (!injected) {
            injected = true;
            // The cast throws if b() does not return an InboxHomeComponent, which surfaces a
            // missing binding at attach time.
            InboxHomeComponent component = (InboxHomeComponent) b();
            InboxHomeFragment fragment = (InboxHomeFragment) this;
            // Nothing to inject; this only fails fast when the component is missing.
            component.getClass();
        }
    }

    @Override
    public final void Q(Context context) {
        super.Q(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            InboxHomeComponent component = (InboxHomeComponent) b();
            InboxHomeFragment fragment = (InboxHomeFragment) this;
            // Nothing to inject; this only fails fast when the component is missing.
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater result = super.X(savedInstanceState);
        // Inflated views receive a context wrapper tied to this fragment.
        return result.cloneInContext(new ce.g_2.a_2(result, this));
    }

    @Override
    public final Object b() {
        return q().b();
    }

    @Override
    public final ce.e_2 q() {
        // Double-checked locking on componentLock. The volatile field keeps a half-built manager
        // from being seen.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ce.e_2(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final q0_2.b_2 f() {
        return be.a_2.b(this, super.f());
    }

    public final void ensureContextWrapper() {
        // The wrapper is created once and kept afterwards, which is why P checks that the activity
        // has not changed.
        if (contextWrapper == null) {
            Context parentContext = super.A();
            contextWrapper = new ce.g_2.a_2(parentContext, this);
            useFallbackContext = Yd.a_2.a(super.A());
        }
    }

    public HiltInboxHomeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public ce.g_2.a_2 contextWrapper;
    public boolean useFallbackContext;
    public volatile ce.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
}
