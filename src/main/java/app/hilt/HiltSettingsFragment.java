/*
 * Base class that hooks the settings fragment into Hilt. On attach, it wraps the host context in a
 * component-aware ContextWrapper and then injects the fragment once through the
 * SettingsFragmentInjector obtained from generatedComponent(). getContext and onGetLayoutInflater
 * hand out wrapped contexts, so lookups made from the fragment go through the component. The
 * generated component comes from a FragmentComponentManager that is created lazily under a lock.
 * View models get a Hilt-aware default factory layered over the inherited one.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import app.settings.general.SettingsFragmentInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import com.selvozo.crow.home.settings.SettingsFragment;

import feedback.InAppRatingFragment;

public abstract class HiltSettingsFragment extends InAppRatingFragment implements GeneratedComponentManagerHolder {
    /**
     * Wrapped host context, built once by ensureComponentManager and never cleared in this class.
     * Despite its name, it is a ContextWrapper and not the FragmentComponentManager held in the
     * next field.
     */
    public ContextWrapper componentManager;
    /**
     * Volatile so that the double-checked creation in componentManager() publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager fragmentComponentManager;

    /**
     * Yields null only while super.getContext() is null and no wrapped context was recorded; otherwise
     * returns the manager, building it on first need.
     */
    @Override
    public final Context getContext() {
        // Example: after detach, super.getContext() is null. With contextWrapped false, this
        // returns null even though componentManager still holds the old wrapper.
        if (super.getContext() == null && !this.contextWrapped) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    /**
     * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, taken when the
     * wrapper is first built. While it is true, getContext keeps returning the wrapper after the
     * host context is gone.
     */
    public boolean contextWrapped;
    public boolean injected = false;

    public HiltSettingsFragment() {
    }

    public HiltSettingsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes only when no manager exists yet, or when the activity found from the existing one is this same
        // activity, as the message states.
        Preconditions.checkState(componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }

    /**
     * AndroidX Fragment.onAttach(Context) calls onAttach(Activity) when the host has an activity,
     * so both overrides usually run during one attach. By the time the calls below run, the
     * wrapper and injection already exist, and both calls do nothing.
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
        // A fresh wrapper on every call; it is not stored in componentManager.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so repeated onAttach calls never inject twice.
            injected = true;
            ((SettingsFragmentInjector) generatedComponent()).injectSettings((SettingsFragment) this);
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (fragmentComponentManager == null) {
            synchronized (this) {
                if (fragmentComponentManager == null) {
                    fragmentComponentManager = new FragmentComponentManager(this);
                }
            }
        }
        return fragmentComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }
}
