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

import com.selvozo.tc.ui.settings.ContactsFragment;

public abstract class HiltContactsFragment extends BaseFlowFragment {
    public g_2.a_2 componentManager;

    /**
     * Returns null only while super.A() is null and no wrapped context was recorded; otherwise
     * returns the lazily built manager.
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

    public HiltContactsFragment() {
    }

    public HiltContactsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void P(Activity activity) {
        super.P(activity);
        // Holds only when no manager exists yet, or when e_2.d of the existing one is the activity
        // passed here.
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
        // Each call wraps the inflater in a new g_2.a_2 that is not cached.
        return inflater.cloneInContext(
                new g_2.a_2(inflater, this));
    }

    @Override
    public final void injectOnce() {
        if (!injected) {
            // The flag is set first, so a later P or Q call cannot inject again. The concrete
            // class must be ContactsFragment.
            injected = true;
            ((ContactsFragmentInjector) b()).inject((ContactsFragment) this);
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
