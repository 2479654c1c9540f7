/*
 * Base fragment that brings Hilt injection to AccountDeleteSuccessFragment. On attach it creates a
 * Hilt context wrapper once, obtains the generated component from a lazily built
 * FragmentComponentManager, casts it to AccountDeleteSuccessFragmentInjector and injects this
 * instance a single time. getContext, onGetLayoutInflater and the default ViewModel factory expose
 * Hilt-aware versions of the platform objects. The cast of this to AccountDeleteSuccessFragment
 * means that subclass is the one this base can attach as.
 */
package app.ui.alarm;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import com.selvozo.crow.account.presentation.ui.delete.AccountDeleteSuccessFragment;

public abstract class HiltInjectedFragment extends Fragment implements GeneratedComponentManagerHolder {
    /**
     * Volatile is needed for the double-checked locking in componentManager(); without it another thread could
     * see a half-built instance.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Null until ensureContextWrapper first runs; from then on getContext hands out this wrapper.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext still returns the wrapper after the fragment's own context becomes
     * null.
     */
    public boolean contextInjected;
    /**
     * Lock object used only for creating componentManager once.
     */
    public final Object componentLock = new Object();
    /**
     * Set before the injector call and never cleared, so a second attach does not inject again.
     */
    public boolean injectionDone = false;

    public HiltInjectedFragment() {
    }

    public HiltInjectedFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Null is returned only when super.getContext() is null and contextInjected is false; otherwise the
        // wrapper is built on demand.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        ensureContextWrapper();
        return componentContext;
    }

    public final void ensureContextWrapper() {
        // The wrapper is created once; later calls reuse it even if super.getContext() changes.
        if (componentContext == null) {
            Context context = super.getContext();
            // The wrapper captures the host context that is current at first use.
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Evaluated only during wrapper creation, so later calls do not refresh it.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // Passes when no wrapper exists yet; otherwise the activity found behind the existing
        // wrapper must be the one now attaching, or the check fails with this message.
        Preconditions.checkState(
                componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        // Called after super.onAttach so that super.getContext() is non-null when the wrapper is
        // first created.
        ensureContextWrapper();
        // The flag is shared with onAttach(Context), so injection runs once whichever attach path runs first.
        if (!injectionDone) {
            injectionDone = true;
            ((AccountDeleteSuccessFragmentInjector) generatedComponent()).injectAccountDeleteSuccess((AccountDeleteSuccessFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        // Same guard as in onAttach(Activity); without it, a fragment receiving both callbacks
        // would be injected twice.
        if (!injectionDone) {
            injectionDone = true;
            ((AccountDeleteSuccessFragmentInjector) generatedComponent()).injectAccountDeleteSuccess((AccountDeleteSuccessFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive a context wrapped around the inflater and linked to this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first call builds the manager through componentManager().
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked check skips synchronization once the manager exists; the locked recheck
        // keeps concurrent first callers from building two.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the factory the base Fragment would otherwise supply with Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
