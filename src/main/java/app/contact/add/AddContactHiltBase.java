/*
 * A bottom-sheet dialog base that wraps its context with
 * FragmentComponentManager.createContextWrapper and caches the wrapper in componentContext. On
 * first attach it casts the generated component to AddContactDialogEntryPoint and injects the
 * concrete AddContactDialogJupiterFragment. The component comes from a FragmentComponentManager
 * that is created lazily, once, under componentLock. getContext hands out the cached wrapper, and
 * the default ViewModel factory is wrapped by DefaultViewModelFactories.
 */
package app.contact.add;

import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.selvozo.crow.home.people.contacts.contact.add.AddContactDialogJupiterFragment;

public abstract class AddContactHiltBase extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManagerHolder {
    public AddContactHiltBase() {
    }

    public ContextWrapper componentContext;
    public boolean isHiltContext;

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // With no underlying context, the wrapper is returned only if isHiltContext was true at
        // wrapper creation. Otherwise this returns null.
        if (super.getContext() == null) {
            if (this.isHiltContext) {
                ensureComponentContext();
                return this.componentContext;
            }
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void ensureComponentContext() {
        // Runs once per instance. isHiltContext stores the isFragmentGetContextFixDisabled result
        // for the context present at that time.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.isHiltContext = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // checkState throws IllegalStateException when the fragment is reattached to an activity
        // other than the one the existing wrapper resolves to. A first attach, with no wrapper
        // yet, always passes.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // The injected flag limits injection to one call even when both onAttach overloads run.
        // The cast fails unless this is an AddContactDialogJupiterFragment.
        if (!this.injected) {
            this.injected = true;
            ((AddContactDialogEntryPoint) generatedComponent()).injectAddContactDialogJupiter((AddContactDialogJupiterFragment) this);
        }
    }

    @Override
    // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // Same one-time guard as the Activity overload, so whichever overload runs first performs
        // the injection.
        if (!this.injected) {
            this.injected = true;
            ((AddContactDialogEntryPoint) generatedComponent()).injectAddContactDialogJupiter((AddContactDialogJupiterFragment) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflation through this inflater sees a context wrapper tied to this fragment rather than
        // the bare parent context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override // GeneratedComponentManagerHolder
    public final Object generatedComponent() {
        // The component comes from the manager, which componentManager() creates on first use.
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass default factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Being volatile lets the unlocked null check see a fully built manager. The second check
     * inside the lock stops two threads from each creating one.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    @Override // GeneratedComponentManagerHolder
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            Object lock;
            lock = componentLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Shared by both onAttach overloads.
     */
    public boolean injected = false;

    public AddContactHiltBase(int contentLayoutId) {
        super(contentLayoutId);
    }
}
