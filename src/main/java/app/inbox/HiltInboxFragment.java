package app.inbox;

import I.n_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

import com.selvozo.crow.home.inbox.CrowInboxFragment;

/** Hilt-compatible base class for fragments that inject their own dependencies. */
public abstract class HiltInboxFragment extends androidx.fragment.app.c_2 implements fe.c_2 {
    public HiltInboxFragment() {}

    @Override
    public final Context A() {
        // With no parent context and no fallback flag there is nothing to wrap, so null is
        // returned.
        if (super.A() == null && !useFallbackContext) return null;
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void P(Activity activity) {
        Y = true;
        ce.g_2.a_2 caller = contextWrapper;
        Context testActivity = caller == null ? null : ce.e_2.d(caller);
        // A wrapper built for one activity must not be reused with another. Attaching to a
        // different activity fails here.
        n_2.e(caller == null || testActivity == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        // Both P and Q can inject, and the flag restricts injection to whichever of them runs
        // first.
        if (!injected) {
            injected = true;
            InboxHomeInjector component = (InboxHomeInjector) b();
            component.inject((CrowInboxFragment) this);
        }
    }

    @Override
    public final void Q(Context context) {
        super.Q(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            InboxHomeInjector component = (InboxHomeInjector) b();
            component.inject((CrowInboxFragment) this);
        }
    }

    @Override
    public final LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater result = super.X(savedInstanceState);
        // Views inflated by this fragment get a context wrapped around the fragment.
        return result.cloneInContext(new ce.g_2.a_2(result, this));
    }

    @Override
    public final Object b() {
        return q().b();
    }

    @Override
    public final ce.e_2 q() {
        // Double-checked locking. The volatile field makes a fully built manager visible to other
        // threads.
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
        // The wrapper is built only once. Later calls keep the first one, and P rejects attachment
        // to a different activity.
        if (contextWrapper == null) {
            Context parentContext = super.A();
            contextWrapper = new ce.g_2.a_2(parentContext, this);
            useFallbackContext = Yd.a_2.a(super.A());
        }
    }

    public HiltInboxFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public ce.g_2.a_2 contextWrapper;
    public boolean useFallbackContext;
    public volatile ce.e_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
}
