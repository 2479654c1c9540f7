/*
 * Base dialog fragment that wires Hilt injection: it wraps the host context in a component-aware
 * ContextWrapper, injects the fragment once on first attach, and hands out a lazily created
 * FragmentComponentManager. getContext and both onAttach overloads share one cached wrapper, while
 * onGetLayoutInflater wraps each inflater it returns. Injection casts the component to
 * ArmDialogInjector and this to ArmDialogFragment, so a subclass that is not an ArmDialogFragment
 * fails with a ClassCastException on attach.
 */
package app.hilt.fragment;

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

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;


public abstract class InjectableFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    /**
     * Set before the injector call, so whichever onAttach overload runs second skips injection.
     */
    public boolean injected = false;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManagerCache;
    /**
     * Created on the first initContextWrapper call and reused afterwards.
     */
    public ContextWrapper contextWrapper;
    /**
     * Read from the Hilt flag on the raw context at the moment the wrapper is created.
     */
    public boolean usesHiltContext;

    @Override
    public final Context getContext() {
        // Before attachment super.getContext() is null, so null is returned unless the flag says
        // to return the wrapper anyway.
        if (super.getContext() == null && !usesHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final void initContextWrapper() {
        // Only the first call builds the wrapper; later calls keep it even if super.getContext()
        // changes.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.contextWrapper;
        boolean z = false;
        // A repeat attach is allowed only to the activity the existing wrapper was built for; any
        // other activity fails the state check.
        if (componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity) {
            z = true;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Inject only once, from whichever attach callback runs first.
        if (!this.injected) {
            this.injected = true;
            ((ArmDialogInjector) generatedComponent()).injectArmDialog((ArmDialogFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((ArmDialogInjector) generatedComponent()).injectArmDialog((ArmDialogFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Each inflater returned is a clone whose context is a fresh component wrapper around the
        // original inflater.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass default factory through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The volatile field plus the lock ensure that only one FragmentComponentManager is created, even
        // when several threads ask at once.
        if (this.componentManagerCache == null) {
            synchronized (this.componentLock) {
                if (this.componentManagerCache == null) {
                    this.componentManagerCache = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManagerCache;
    }
}
