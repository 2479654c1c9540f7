/*
 * Uses the same lazy component and context-wrapping scheme as HiltInboxFragment, but the first
 * attach injects no members. It only casts generatedComponent() to InboxHomeComponent and this
 * fragment to InboxHomeFragment, so a wrong component or subclass fails at attach time.
 * contextWrapper is built once by ensureContextWrapper and then returned by getContext, while
 * onGetLayoutInflater wraps each inflater on its own. componentManager is created once under
 * componentLock and backs both generatedComponent and the view-model factory.
 */
package app.inbox;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.selvozo.crow.home.inbox.InboxHomeFragment;

/** Hilt-compatible base class for fragments that inject their own dependencies. */
public abstract class HiltInboxHomeFragment extends androidx.fragment.app.Fragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public HiltInboxHomeFragment() {}

    @Override
    public final Context getContext() {
        // Returns null only when there is no host context and useFallbackContext is false. In
        // every other case the shared wrapper is returned.
        if (super.getContext() == null && !useFallbackContext) return null;
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper caller = contextWrapper;
        // findActivity runs only on a wrapper that already exists. On the first attach caller is
        // null, so the check passes.
        Context testActivity = caller == null ? null : dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(caller);
        Preconditions.checkState(caller == null || testActivity == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            // Set before the casts, so a cast that fails is not tried again on a later attach.
            injected = true;
            // The cast throws if generatedComponent() does not return an InboxHomeComponent, which surfaces a
            // missing binding at attach time.
            InboxHomeComponent component = (InboxHomeComponent) generatedComponent();
            InboxHomeFragment fragment = (InboxHomeFragment) this;
            // Nothing to inject; this only fails fast when the component is missing.
            component.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // Same first-attach checks as the Activity overload, but without comparing activities.
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            InboxHomeComponent component = (InboxHomeComponent) generatedComponent();
            InboxHomeFragment fragment = (InboxHomeFragment) this;
            // Nothing to inject; this only fails fast when the component is missing.
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // The inflater copy is given a wrapper around its own context, so views it inflates
        // resolve through the fragment component.
        return result.cloneInContext(dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // Only a thread that saw null takes the lock. The inner check keeps two racing threads
            // from creating two managers.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt view models can be created for this fragment.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            // super.getContext is used because the overridden getContext calls this method, and it
            // would recurse while contextWrapper is still null.
            Context parentContext = super.getContext();
            contextWrapper = dagger.hilt.android.internal.managers.FragmentComponentManager.createContextWrapper(parentContext, this);
            // When this flag is true, getContext goes on returning the wrapper even after the host
            // context is gone.
            useFallbackContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public HiltInboxHomeFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Built once by ensureContextWrapper and never reset in this class, so a re-attach reuses it.
     */
    public ContextWrapper contextWrapper;
    public boolean useFallbackContext;
    /**
     * Volatile so that the double-checked creation in componentManager publishes a complete
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Turns true on the first attach, after which both onAttach overloads skip the component
     * check.
     */
    public boolean injected = false;
}
