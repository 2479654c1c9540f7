package app.humidity;

import android.content.ContextWrapper;
import androidx.fragment.app.Fragment;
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



import app.devices.DeviceSettingsInjector;
import com.selvozo.crow.home.products.humidity.HumiditySettingsFragment;


/**
 * Base for HumiditySettingsFragment. It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first.
 */
public abstract class HumiditySettingsBase extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    public boolean keepContextAfterDetach;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final Context getContext() {
        // without an attached context the wrapper is only returned when the checker allowed it
        if (super.getContext() == null && !this.keepContextAfterDetach) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean z = false;
        // A repeated attach must bring the same activity. A different one means the fragment was
        // retained across activities, which the check rejects.
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            z = true;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Both attach callbacks reach this point, so the flag keeps injection to a single run.
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((DeviceSettingsInjector) generatedComponent()).injectHumiditySettings((HumiditySettingsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((DeviceSettingsInjector) generatedComponent()).injectHumiditySettings((HumiditySettingsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a wrapper tied to this fragment, so views built from it can reach its
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The Hilt factory wraps the default one, so view models are built through the component.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking. The field is volatile, so a manager built under the lock is seen
        // fully by other threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initComponentContext() {
        // Built only once. Later calls keep the first wrapper and the first checker verdict.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.keepContextAfterDetach = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public HumiditySettingsBase() {
    }

    public HumiditySettingsBase(int i) {
        super(i);
    }
}
