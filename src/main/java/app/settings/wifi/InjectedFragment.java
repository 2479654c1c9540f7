package app.settings.wifi;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import fragments.BaseFragment;
import app.lazylayout.Checks;
import app.di.component.ComponentHolder;
import viewmodels.HiltViewModelFactories;
import components.ComponentManager;
import components.FragmentContextWrapper;
import com.selvozo.tc.ui.settings.wifi.WifiConnectFragment;
import contexts.ContextChecker;

/**
 * Base for WifiConnectFragment. It injects the fragment once on attach and gives out a context
 * wrapper that holds the component, so lookups through getContext() reach this fragment's
 * component.
 */
public abstract class InjectedFragment extends BaseFragment implements ComponentHolder {
    public FragmentContextWrapper.ComponentContextWrapper contextWrapper;
    public boolean contextWrapperNeeded;
    public boolean injected;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();

    public InjectedFragment() {
        // layout resource of the connect dialog
        super(2131493112);
        this.injected = false;
    }

    @Override
    public final Context getContext() {
        // Before attach, super.getContext() is null. This returns null unless an earlier init
        // decided a wrapper is needed. In every other case it builds and returns the wrapper.
        if (super.getContext() == null && !this.contextWrapperNeeded) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper.ComponentContextWrapper(super.getContext(), this);
            // Set only once, when the wrapper is created, from the base context at that moment.
            // Until the first init it stays false.
            this.contextWrapperNeeded = ContextChecker.needsContextWrapper(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        this.calledOnAttach = true;
        // A second attach must unwrap to the same activity. Reattaching a retained instance to a
        // new activity fails here, because the wrapper still holds the old context.
        Checks.check(this.contextWrapper == null || ComponentManager.unwrapActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        // Both onAttach overloads can run for one attach. This flag keeps field injection to a
        // single run.
        if (!this.injected) {
            this.injected = true;
            ((WifiFragmentInjector) getComponent()).injectWifiFragment((WifiConnectFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            ((WifiFragmentInjector) getComponent()).injectWifiFragment((WifiConnectFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the component wrapper, so views inflated for this fragment
        // see its component through their context.
        return inflater.cloneInContext(new FragmentContextWrapper.ComponentContextWrapper(inflater, this));
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt view models resolve through this factory. Other view models fall back to the
        // default factory.
        return HiltViewModelFactories.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ComponentManager getComponentManager() {
        // Double-checked locking. The volatile field makes a finished instance visible to other
        // threads, and the lock ensures only one ComponentManager is ever stored.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }
}
