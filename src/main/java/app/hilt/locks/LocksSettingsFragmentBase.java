package app.hilt.locks;

import app.lazylayout.Checks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.BaseFlowFragment;
import managers.ComponentManager;
import managers.ContextWrappers.ComponentContextWrapper;
import contexts.ContextChecker;

import com.selvozo.tc.ui.settings.locks.LocksSettingsFragment;

/**
 * Same context wrapping and one-time injection as the location base, using the inherited
 * getComponent().
 */
public abstract class LocksSettingsFragmentBase extends BaseFlowFragment {
    public boolean injected = false;
    public ComponentContextWrapper componentContext;
    public boolean componentContextInjected;

    public LocksSettingsFragmentBase() {
        super();
    }

    public LocksSettingsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context A() {
        if (super.A() == null && !componentContextInjected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            componentContext = new ComponentContextWrapper(super.A(), this);
            componentContextInjected = ContextChecker.isHiltContext(super.A());
        }
    }

    @Override
    public final void P(Activity activity) {
        super.P(activity);
        // Fails if reattached to an activity other than the one the existing wrapper unwraps to.
        Checks.check(
                componentContext == null
                        || ComponentManager.unwrap(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initComponentContext();
        injectOnce();
    }

    @Override
    public final void Q(Context context) {
        super.Q(context);
        initComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater inflater = super.X(savedInstanceState);
        return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
    }

    /**
     * The flag is set before the injector runs, so injection never repeats, not even when the
     * first attempt throws.
     */
    @Override
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            LocksSettingsFragmentInjector injector = (LocksSettingsFragmentInjector) getComponent();
            injector.injectLocksSettingsFragment((LocksSettingsFragment) this);
        }
    }
}
