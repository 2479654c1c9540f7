/*
 * Both onAttach overloads first build the wrapped context once, then inject the fragment once by
 * casting the generated component to LocationFragmentInjector. getContext() and the layout
 * inflater hand out wrapper contexts built for this fragment, and DefaultViewModelFactories wraps
 * the default ViewModel factory. The component manager is created lazily with double-checked
 * locking on componentLock, so generatedComponent() may be called from any thread.
 */
package app.hilt.location;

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



import com.selvozo.crow.home.settings.location.LocationAndDirectionsSettingsFragment;

/**
 * Base for a fragment whose dependencies come from a lazily built FragmentComponentManager and whose
 * context is wrapped for that component.
 */
public abstract class LocationSettingsFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    public boolean componentContextInjected;
    public boolean injected = false;
    /**
     * volatile so a thread that passes the unlocked null check in componentManager() sees a fully
     * built manager.
     */
    public volatile FragmentComponentManager component;
    public final Object componentLock = new Object();

    public LocationSettingsFragmentBase() {
        super();
    }

    public LocationSettingsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // With no host context, null is returned unless componentContextInjected is true, in which
        // case the wrapper built earlier is still returned.
        if (super.getContext() == null && !componentContextInjected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeated attach must come from the activity the existing wrapper was built on, because
        // the wrapper is never rebuilt.
        Preconditions.checkState(
                componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initComponentContext();
        // injected keeps injection to a single call even when both onAttach overloads run; the
        // casts require the component to implement LocationFragmentInjector and this instance to
        // be a LocationAndDirectionsSettingsFragment.
        if (!injected) {
            injected = true;
            ((LocationFragmentInjector) generatedComponent())
                    .injectLocationSettings((LocationAndDirectionsSettingsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((LocationFragmentInjector) generatedComponent())
                    .injectLocationSettings((LocationAndDirectionsSettingsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with a wrapper context so views inflated for this fragment see
        // that context rather than the plain host one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Checked again under the lock so two racing threads create only one manager.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new FragmentComponentManager(this);
                }
            }
        }
        return component;
    }

    public final void initComponentContext() {
        // Runs once; componentContextInjected records whether the host context was a Hilt context,
        // and getContext() reads it.
        if (componentContext == null) {
            // super.getContext() is used because this class's getContext() calls
            // initComponentContext(), which would recurse.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            componentContextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
