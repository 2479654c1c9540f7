package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.c_2;
import androidx.lifecycle.q0_2;

import app.di.component.ComponentHolder;
import app.lazylayout.Checks;

import com.selvozo.crow.home.products.doorswindows.chime.ChimeFragment;

import components.ComponentManager;
import components.FragmentContextWrapper.ComponentContextWrapper;
import contextfix.ContextChecker;
import viewmodels.HiltViewModelFactories;

/**
 * Base for ChimeFragment. It builds its component lazily and injects the fragment once, on
 * whichever attach callback runs first.
 */
public abstract class HiltChimeFragment extends c_2 implements ComponentHolder {
    public ComponentContextWrapper componentContext;
    public boolean keepContextAfterDetach;
    public volatile ComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injectionDone = false;

    @Override
    public final Context A() {
        // without an attached context the wrapper is only returned when the checker allowed it
        if (super.A() == null && !this.keepContextAfterDetach) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public final void P(Activity activity) {
        this.Y = true;
        ComponentContextWrapper contextWrapper = this.componentContext;
        boolean z = false;
        // A repeated attach must bring the same activity. A different one means the fragment was
        // retained across activities, which the check rejects.
        if (contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity) {
            z = true;
        }
        Checks.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        // Both attach callbacks reach this point, so the flag keeps injection to a single run.
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((ChimeFragmentInjector) generatedComponent()).injectChimeFragment((ChimeFragment) this);
        }
    }

    @Override
    public final void Q(Context context) {
        super.Q(context);
        initComponentContext();
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((ChimeFragmentInjector) generatedComponent()).injectChimeFragment((ChimeFragment) this);
        }
    }

    @Override
    public final LayoutInflater X(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.X(bundle);
        // Inflated views get a wrapper tied to this fragment, so views built from it can reach its
        // component.
        return onGetLayoutInflater.cloneInContext(new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final q0_2.b_2 f() {
        // The Hilt factory wraps the default one, so view models are built through the component.
        return HiltViewModelFactories.getFragmentFactory(this, super.f());
    }

    @Override
    public final ComponentManager componentManager() {
        // Double-checked locking. The field is volatile, so a manager built under the lock is seen
        // fully by other threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void initComponentContext() {
        // Built only once. Later calls keep the first wrapper and the first checker verdict.
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper(super.A(), this);
            this.keepContextAfterDetach = ContextChecker.check(super.A());
        }
    }

    public HiltChimeFragment() {
    }

    public HiltChimeFragment(int i) {
        super(i);
    }
}
