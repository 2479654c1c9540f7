/*
 * Base fragment that lazily builds its own Hilt component and injects its fields as a
 * NotificationSettingsFragment on first attach. The host context is wrapped once, on demand, and
 * that wrapper is what getContext and the layout inflater return. componentManager builds a single
 * FragmentComponentManager with double-checked locking so racing first calls share one. The
 * injected flag lets only the first of the two onAttach overloads inject, and the default
 * view-model factory is wrapped so Hilt can supply view models.
 */
package app.notifications.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvozo.crow.home.settings.notifications.NotificationSettingsFragment;

import android.content.ContextWrapper;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * Hilt base class that injects {@link NotificationSettingsFragment} once it is attached.
 */
public abstract class NotificationSettingsHiltFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so a thread skipping the lock in componentManager still sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public ContextWrapper componentContext;
    /**
     * Read from the Hilt flag when the wrapper is created; when true, getContext keeps returning
     * the wrapper after the fragment's own context is gone.
     */
    public boolean contextInjected;
    /**
     * Ensures the inject call runs at most once for this instance.
     */
    public boolean injected;

    public NotificationSettingsHiltFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public NotificationSettingsHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Only the first call wraps; keeping that wrapper lets onAttach(Activity) detect a
            // reattach to a different activity.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the flag chose to keep exposing the wrapper.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Throws if an existing wrapper belongs to another activity, meaning this instance was
        // kept across attachments.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            // Flag set first, so the other onAttach overload running for the same attach does not
            // inject again.
            injected = true;
            ((NotificationSettingsInjector) generatedComponent()).inject((NotificationSettingsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((NotificationSettingsInjector) generatedComponent()).inject((NotificationSettingsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning over a component wrapper gives views inflated by this fragment the Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory wraps the default one, so ordinary view models still resolve.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            Object obj = componentLock;
            synchronized (obj) {
                // Rechecked under the lock so a thread that waited reuses the manager another
                // thread just made.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }
}
