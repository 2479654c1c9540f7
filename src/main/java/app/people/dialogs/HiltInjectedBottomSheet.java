/*
 * Base bottom sheet that wires Hilt injection into EditContactDialogJupiterFragment. On attach it
 * builds a context wrapper once through FragmentComponentManager. It then takes the generated
 * component from a lazily created manager, casts it to EditContactDialogJupiterFragmentInjector
 * and injects this instance, once per instance. getContext, onGetLayoutInflater and the default
 * ViewModel factory all hand out Hilt-aware wrappers. Because this is cast to
 * EditContactDialogJupiterFragment, that subclass is the one this base can attach as.
 */
package app.people.dialogs;

import android.content.ContextWrapper;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.selvozo.crow.home.people.contacts.contact.edit.EditContactDialogJupiterFragment;

public abstract class HiltInjectedBottomSheet extends BottomSheetDialogFragment
        implements GeneratedComponentManagerHolder
{
    /**
     * Null until ensureContextWrapper first runs; afterwards it is what getContext returns.
     */
    public ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the wrapper even after the fragment's own context has
     * gone null.
     */
    public boolean contextInjected;
    /**
     * Volatile is needed for the double-checked locking in componentManager(); without it another thread could
     * see a half-built instance.
     */
    public volatile FragmentComponentManager componentManager;
    /**
     * Monitor used only for the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads so that injection runs once per instance.
     */
    public boolean injectionDone = false;

    public HiltInjectedBottomSheet() {
    }

    public HiltInjectedBottomSheet(int contentLayoutId) {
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
            // The wrapper is built from the host context as it stands at first use.
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // Read only while the wrapper is being created, so the flag is fixed at that moment.
            contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // On first attach the wrapper is null and the check passes; on a later attach, the
        // activity behind the existing wrapper must be the new activity or the check fails with
        // this message.
        Preconditions.checkState(
                componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained."
        );
        // Runs after super.onAttach, so super.getContext() is already set when the wrapper is
        // built.
        ensureContextWrapper();
        // Whichever onAttach overload runs first injects; the other one sees the flag and skips.
        if (!injectionDone) {
            injectionDone = true;
            ((EditContactDialogJupiterFragmentInjector) generatedComponent()).injectEditContactDialogJupiter((EditContactDialogJupiterFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injectionDone) {
            injectionDone = true;
            ((EditContactDialogJupiterFragmentInjector) generatedComponent()).injectEditContactDialogJupiter((EditContactDialogJupiterFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a wrapped context gives inflated views a context tied to this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first call here creates the manager through componentManager().
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory is layered over the factory the base class would otherwise use.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unlocked read skips the lock once the manager exists, and
        // the second read under the lock stops two threads both creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }
}
