/*
 * Hilt base for the Wi-Fi connect dialog. On first attach it wraps the host context in a
 * component-aware ContextWrapper, builds the fragment component lazily and injects itself as a
 * WifiConnectFragment. getContext and the layout inflater both hand out the wrapped context, and
 * view models come from the Hilt fragment factory.
 */
package app.settings.wifi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.DialogFragment;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import com.selvozo.tc.ui.settings.wifi.WifiConnectFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;

public abstract class InjectedFragment extends DialogFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    /**
     * Set from the library's getContext fix flag. When it is true, getContext returns the wrapper
     * even after the base context is gone.
     */
    public boolean contextWrapperNeeded;
    /**
     * Guards injection so it happens once per instance, whichever onAttach overload runs.
     */
    public boolean injected;
    /**
     * Created on first use under componentLock. Being volatile lets the double-checked null test
     * in componentManager see a fully built object.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();

    public InjectedFragment() {
        // layout resource of the connect dialog
        super(2131493112);
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextWrapperNeeded) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        // The wrapper is built only once and later attaches reuse it, which is why
        // onAttach(Activity) rejects a different activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextWrapperNeeded = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // The cast requires the concrete instance to be a WifiConnectFragment; any other subclass
        // fails here with ClassCastException.
        if (!this.injected) {
            this.injected = true;
            ((WifiFragmentInjector) generatedComponent()).injectWifiFragment((WifiConnectFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((WifiFragmentInjector) generatedComponent()).injectWifiFragment((WifiConnectFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater onto a component-aware wrapper, so views inflated by this fragment
        // see the Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
}
