/*
 * Each onAttach overload builds the wrapped context once and then calls injectOnce(), which
 * injects through the inherited generatedComponent(). getContext() returns that wrapper, and
 * inflated views get a wrapper built from the inflater.
 */
package app.hilt.locks;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;


import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.BaseFlowFragment;

import com.selvozo.tc.ui.settings.locks.LocksSettingsFragment;

/**
 * Same context wrapping and one-time injection as the location base, using the inherited
 * generatedComponent().
 */
public abstract class LocksSettingsFragmentBase extends BaseFlowFragment {
    public boolean injected = false;
    public ContextWrapper componentContext;
    public boolean componentContextInjected;

    public LocksSettingsFragmentBase() {
        super();
    }

    public LocksSettingsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Returns null only when the host context is gone and componentContextInjected is false;
        // otherwise it builds the wrapper if needed and returns it.
        if (super.getContext() == null && !componentContextInjected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            // super.getContext() avoids recursing through this class's getContext(), which calls
            // back into initComponentContext().
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a repeat attach comes from an activity other than the one the existing
        // wrapper belongs to.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void injectOnce() {
        // The flag makes repeated attaches skip injection; the casts need the component to
        // implement LocksSettingsFragmentInjector and this to be a LocksSettingsFragment, or they
        // throw ClassCastException.
        if (!injected) {
            injected = true;
            LocksSettingsFragmentInjector injector = (LocksSettingsFragmentInjector) generatedComponent();
            injector.injectLocksSettingsFragment((LocksSettingsFragment) this);
        }
    }
}
