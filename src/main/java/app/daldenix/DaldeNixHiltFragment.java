/*
 * Base fragment that builds a Hilt component for itself on demand and injects its fields as a
 * DaldeNixFragment the first time it is attached. ensureComponentContext lazily wraps the host
 * context, and getContext and the layout inflater hand out that component-aware wrapper.
 * componentManager creates one FragmentComponentManager under double-checked locking. The injected
 * flag keeps injection to a single run even when both onAttach overloads fire, and the view-model
 * factory is wrapped so Hilt can supply view models.
 */
package app.daldenix;

import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvozo.crow.home.daldenix.DaldeNixFragment;






/**
 * Hilt base class that injects {@link DaldeNixFragment} once it is attached.
 */
public abstract class DaldeNixHiltFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unlocked null check in componentManager sees a fully published manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock;
    public ContextWrapper componentContext;
    /**
     * Taken from the Hilt flag when the wrapper is made; when true, getContext keeps returning the
     * wrapper even after the fragment's own context becomes null.
     */
    public boolean contextInjected;
    /**
     * Guards the inject call so fields are injected at most once per instance.
     */
    public boolean injected;

    public DaldeNixHiltFragment() {
        this.componentLock = new Object();
        this.injected = false;
    }

    public DaldeNixHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentLock = new Object();
        this.injected = false;
    }

    public final void ensureComponentContext() {
        if (componentContext == null) {
            // Made once and then kept, so a later attach to a different activity is caught by the
            // check in onAttach(Activity) instead of silently rewrapping.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Context getContext() {
        // A detached fragment reports null unless the flag chose to keep handing out the wrapper.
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
        // Fails when a wrapper already exists for another activity, meaning this fragment instance
        // outlived its earlier attachment.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!injected) {
            // Set before injecting, so whichever onAttach overload runs second for the same attach
            // skips injection.
            injected = true;
            ((DaldeNixInjector) generatedComponent()).inject((DaldeNixFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        if (!injected) {
            injected = true;
            ((DaldeNixInjector) generatedComponent()).inject((DaldeNixFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a component wrapper so views this fragment inflates see the
        // Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default one, so non-Hilt view models still resolve
        // through it.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile field plus the lock means only one FragmentComponentManager is ever created, even
        // when first calls race.
        if (componentManager == null) {
            Object obj = componentLock;
            synchronized (obj) {
                // Second check inside the lock: a thread that waited here finds the manager
                // already set and reuses it.
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }
}
