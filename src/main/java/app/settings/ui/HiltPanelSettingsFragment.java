/*
 * Base class that connects the panel settings fragment to Hilt. On attach, it builds a
 * ContextWrapper over the host context and injects the fragment once through the
 * PanelSettingsFragmentInjector cast from generatedComponent(). The overridden getContext and
 * onGetLayoutInflater return wrapped contexts. Each override shown is final, so subclasses cannot
 * bypass this set-up.
 */
package app.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.BaseFlowFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import com.selvozo.tc.ui.settings.PanelSettingsFragment;

public abstract class HiltPanelSettingsFragment extends BaseFlowFragment {
    /**
     * Created at most once from the context present on first use, and kept across detach.
     * getContext decides whether to expose it.
     */
    public ContextWrapper componentManager;

    /**
     * Returns null only while super.getContext() is null and contextWrapped is false; otherwise builds the
     * manager on first use and returns it.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextWrapped) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    /**
     * Captured from FragmentGetContextFix.isFragmentGetContextFixDisabled at the moment the
     * wrapper is built. getContext reads it to keep returning the wrapper once the host context is
     * gone.
     */
    public boolean contextWrapped;
    public boolean injected = false;

    public HiltPanelSettingsFragment() {
    }

    public HiltPanelSettingsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes only when no manager exists yet, or when FragmentComponentManager.findActivity of the existing one is this
        // activity.
        Preconditions.checkState(componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }

    /**
     * Usually the entry point, because AndroidX calls onAttach(Activity) from inside
     * super.onAttach(context) when there is a host activity. The two calls below then repeat work
     * that is already done and change nothing.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // A new component context wrapper is made per call and is not kept in componentManager.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void injectOnce() {
        // injected is never cleared in this class, so a detach followed by a reattach keeps the
        // first injection instead of injecting again.
        if (!injected) {
            injected = true;
            ((PanelSettingsFragmentInjector) generatedComponent()).inject((PanelSettingsFragment) this);
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
