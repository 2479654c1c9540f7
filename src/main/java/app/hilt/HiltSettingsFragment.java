package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import I.n_2;

import Yd.a_2;

import ce.e_2;
import ce.g_2;

import com.selvozo.crow.home.settings.SettingsFragment;

import feedback.InAppRatingFragment;

public abstract class HiltSettingsFragment extends InAppRatingFragment {
    public g_2.a_2 componentManager;

    /**
     * Yields null only while super.A() is null and no wrapped context was recorded; otherwise
     * returns the manager, building it on first need.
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

    public HiltSettingsFragment() {
    }

    public HiltSettingsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void P(Activity activity) {
        super.P(activity);
        // Passes only when no manager exists yet, or when e_2.d of the existing one is this same
        // activity, as the message states.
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
        // A fresh g_2.a_2 on every call; it is not stored in componentManager.
        return inflater.cloneInContext(
                new g_2.a_2(inflater, this));
    }

    @Override
    public final void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so repeated P or Q calls never inject twice.
            injected = true;
            ((SettingsFragmentInjector) b()).inject((SettingsFragment) this);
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
