package app.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.BaseFlowFragment;

import I.n_2;

import Yd.a_2;

import ce.e_2;
import ce.g_2;

import com.selvozo.tc.ui.settings.SecurityQuestion2Fragment;

public abstract class HiltSecurityQuestion2Fragment extends BaseFlowFragment {
    public g_2.a_2 componentManager;

    /**
     * Returns null only while super.A() is null and contextWrapped is false; otherwise builds the
     * manager on first use and returns it.
     */
    @Override
    public final Context A() {
        if (super.A() == null && !this.contextWrapped) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    public boolean contextWrapped;
    public boolean injected = false;

    public HiltSecurityQuestion2Fragment() {
    }

    public HiltSecurityQuestion2Fragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void P(Activity activity) {
        super.P(activity);
        // Passes only when no manager exists yet, or when e_2.d of the existing one is this
        // activity.
        n_2.e(componentManager == null
                        || e_2.d(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final void Q(Context context) {
        super.Q(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater inflater = super.X(savedInstanceState);
        // A new g_2.a_2 is made per call and is not kept in componentManager.
        return inflater.cloneInContext(
                new g_2.a_2(inflater, this));
    }

    @Override
    public final void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so both P and Q may call this and injection still
            // runs at most once. The concrete class must be SecurityQuestion2Fragment.
            injected = true;
            ((SecurityQuestion2Injector) b()).inject((SecurityQuestion2Fragment) this);
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager =
                    new g_2.a_2(super.A(), this);
            contextWrapped = a_2.a(super.A());
        }
    }
}
