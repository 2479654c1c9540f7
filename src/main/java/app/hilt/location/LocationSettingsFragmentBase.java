package app.hilt.location;

import app.lazylayout.Checks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

import app.di.component.ComponentHolder;
import managers.ComponentManager;
import managers.ContextWrappers.ComponentContextWrapper;
import contexts.ContextChecker;
import viewmodels.HiltViewModelFactories;

import com.selvozo.crow.home.settings.location.LocationAndDirectionsSettingsFragment;

/**
 * Base for a fragment whose dependencies come from a lazily built ComponentManager and whose
 * context is wrapped for that component.
 */
public abstract class LocationSettingsFragmentBase extends androidx.fragment.app.c_2 implements ComponentHolder {
    public ComponentContextWrapper componentContext;
    public boolean componentContextInjected;
    public boolean injected = false;
    public volatile ComponentManager component;
    public final Object componentLock = new Object();

    public LocationSettingsFragmentBase() {
        super();
    }

    public LocationSettingsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context A() {
        // Returns null only when there is no host context and the wrapper was not marked as made
        // from a Hilt context; otherwise the wrapper is built on first use.
        if (super.A() == null && !componentContextInjected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final void P(Activity activity) {
        Y = true;
        // Fails if the fragment is attached a second time to a different activity than the one its
        // existing wrapper unwraps to.
        Checks.check(
                componentContext == null
                        || ComponentManager.unwrap(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                + "Hilt Fragments should not be retained.");
        initComponentContext();
        // P and Q can both run, so the flag keeps the fragment from being injected twice.
        if (!injected) {
            injected = true;
            ((LocationFragmentInjector) getComponent())
                    .injectLocationSettings((LocationAndDirectionsSettingsFragment) this);
        }
    }

    @Override
    public final void Q(Context context) {
        super.Q(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            ((LocationFragmentInjector) getComponent())
                    .injectLocationSettings((LocationAndDirectionsSettingsFragment) this);
        }
    }

    @Override
    public final LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater inflater = super.X(savedInstanceState);
        // Inflater is cloned so views inflated here get the component wrapper as their context.
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    @Override
    public final q0_2.b_2 f() {
        // The default factory is handed to HiltViewModelFactories, which builds the factory this
        // fragment returns.
        return HiltViewModelFactories.createFactory(
                this, super.f());
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().get();
    }

    @Override
    public final ComponentManager getComponentManager() {
        // Double-checked locking; component is volatile so a thread that skips the lock still sees
        // a fully built manager.
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new ComponentManager(this);
                }
            }
        }
        return component;
    }

    public final void initComponentContext() {
        // Runs once; componentContextInjected records whether the host context was a Hilt context,
        // and A() reads it.
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.A(), this);
            componentContextInjected = ContextChecker.isHiltContext(super.A());
        }
    }
}
