/*
 * Base dialog fragment that gives the fragment a component-aware context and injects its
 * dependencies once. getContext and both onAttach overloads call initializeComponentContext, which
 * builds the context wrapper only the first time. generatedComponent goes through
 * componentManager(), which creates its manager once. Injection casts this to
 * CheckPanelIsDisarmedDialogFragment, so any other subclass fails with ClassCastException on first
 * attach.
 */
package app.disarm.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class ComponentFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext = null;
    public boolean disableGetContext;
    public final Object componentLock = new Object();
    /**
     * This is volatile so the unlocked read in componentManager() never sees a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before the first attach disableGetContext is still false, so this returns null; once the
        // flag is set true, the wrapper is returned even after detach.
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }

        initializeComponentContext();
        return componentContext;
    }

    public final void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            // Runs once, because componentContext stays non-null afterwards, so later attaches
            // reuse the wrapper built from the first host context.
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // The host context decides whether getContext keeps returning the wrapper after the
            // fragment loses its context.
            disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On first attach the wrapper is null and the check passes; a later attach to a different
        // activity throws, because the cached wrapper still points at the old one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeComponentContext();
        // Inject only once, on the first attach.
        if (!injected) {
            // Both onAttach callbacks share this flag, so whichever attach callback runs first injects and the
            // other skips.
            injected = true;
            ((FragmentInjector) generatedComponent()).injectCheckPanelIsDisarmedDialog((CheckPanelIsDisarmedDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((FragmentInjector) generatedComponent()).injectCheckPanelIsDisarmedDialog((CheckPanelIsDisarmedDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated with this clone see the wrapper as their context, not the plain host
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is passed on, so the returned factory can fall back to it.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final FragmentComponentManager componentManager() {
        // This unlocked check skips locking once the manager exists; the second check inside the
        // lock stops two racing threads from each building one.
        if (componentManager == null) {
            Object lock;
            lock = componentLock;
            synchronized(lock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }
}
