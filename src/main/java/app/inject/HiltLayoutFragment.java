/*
 * Hilt-enabled DialogFragment base with a fixed content layout. It lazily builds a
 * FragmentComponentManager and hands out a Hilt context wrapper from getContext and from a cloned
 * layout inflater. It injects itself once when attached, casting the component to
 * PasswordDialogInjector and itself to PasswordAccountDialog, so every instance must be a
 * PasswordAccountDialog. Every method here is final.
 */
package app.inject;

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

public abstract class HiltLayoutFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public final Object componentLock;
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    public boolean usesHiltContext;

    public HiltLayoutFragment() {
        // The layout id given to DialogFragment's constructor is inflated as the default content
        // view in onCreateView.
        super(com.selvozo.crow.R.layout.password_dialog_for_account);
        this.componentLock = new Object();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null only when detached and usesHiltContext is false; otherwise the wrapper is
        // built on demand and returned.
        if (super.getContext() == null && !this.usesHiltContext) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void ensureContext() {
        // The wrapper is built once, from the first base context; usesHiltContext records the Hilt
        // flag at that moment.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        boolean sameActivity;
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // Re-attaching to an activity other than the wrapper's own fails the precondition check.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        // Injection is inlined in both overloads behind the same flag, so whichever overload runs
        // first injects and the other skips.
        if (!this.injected) {
            this.injected = true;
            ((PasswordDialogInjector) generatedComponent()).injectPasswordAccountDialog((PasswordAccountDialog) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        if (!this.injected) {
            this.injected = true;
            ((PasswordDialogInjector) generatedComponent()).injectPasswordAccountDialog((PasswordAccountDialog) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for the dialog get a Hilt wrapper around the inflater's context, which
        // lets them reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
