package emailverified;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import app.dalsatro.EmailVerifiedInjector;

/**
 * Hilt base of {@link EmailNotVerifiedFragment}: wraps its context and injects it once when attached.
 */
public abstract class AlertEditHandler extends DialogFragment implements GeneratedComponentManagerHolder {
    public volatile FragmentComponentManager componentManagerInstance;
    public final Object componentLock = new Object();
    public ContextWrapper componentManager;
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: volatile makes the unlocked read see a fully built instance, and
        // the second check stops two threads from each creating one.
        if (componentManagerInstance == null) {
            synchronized (componentLock) {
                if (componentManagerInstance == null) {
                    componentManagerInstance = new FragmentComponentManager(this);
                }
            }
        }
        return componentManagerInstance;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public boolean disableGetContextFix;

    @Override
    public final Context getContext() {
        // With no host context and the flag off, this returns null rather than wrapping nothing.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentManager;
    }

    public final void initializeComponentContext() {
        // The wrapper is built once; later calls keep the first one.
        if (componentManager == null) {
            componentManager =
                    FragmentComponentManager.createContextWrapper(
                            super.getContext(),
                            /* fragment= */ this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentManager;
        // This passes on first attach or when the same activity attaches again; a different
        // activity fails it.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(/* context= */ contextWrapper)
                        == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        // Both attach overloads reach this point, so the flag limits injection to once per
        // instance.
        if (!injected) {
            injected = true;
            ((EmailVerifiedInjector) generatedComponent()).injectEmailNotVerified((EmailNotVerifiedFragment) (Object) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        if (!injected) {
            injected = true;
            ((EmailVerifiedInjector) generatedComponent()).injectEmailNotVerified((EmailNotVerifiedFragment) (Object) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(
                        /* base= */ inflater, /* fragment= */ this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    public boolean injected = false;

}
