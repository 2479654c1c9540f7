package app.temperature.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.c_2;
import androidx.lifecycle.ViewModelProvider;

import com.selvozo.crow.home.products.temperatures.details.TemperatureDetailsFragment;

import app.di.component.ComponentHolder;
import app.lazylayout.Checks;
import components.ComponentManager;
import components.ViewComponents.ComponentContextWrapper;
import contextfix.ContextChecker;
import viewmodels.HiltViewModelFactories;

/**
 * Wraps the context for the TemperatureDetailsFragment subclass and injects it once; the casts
 * require this to be that subclass and the component a TemperatureDetailsInjector.
 */
public abstract class HiltTemperatureDetailsFragment extends c_2 implements ComponentHolder {
	public volatile ComponentManager componentManager;

	public ComponentContextWrapper hiltContext;

	public boolean contextInjected;

	public boolean injected = false;

	public HiltTemperatureDetailsFragment() {
	}

	public HiltTemperatureDetailsFragment(int layoutId) {
		super(layoutId);
	}

	@Override
	public final Context A() {
		// Returns null only while the base has no context and the wrapper check has not passed;
		// otherwise it always returns the wrapper.
		if (super.A() == null && !contextInjected) {
			return null;
		}
		this.ensureContext();
		return this.hiltContext;
	}

	@Override
	public final void P(Activity activity) {
		// sets the base class's attach-called flag
		Y = true;
		var hiltContext = this.hiltContext;
		// The wrapper survives re-attach, so a later attach must resolve to the same activity or
		// checkState fails.
		Checks.checkState(hiltContext == null
			|| ComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! "
			+ "Hilt Fragments should not be retained.");
		this.ensureContext();
		// Both attach overloads share this flag, so injection runs at most once.
		if (!this.injected) {
			this.injected = true;
			var injector = (TemperatureDetailsInjector)this.getComponent();
			var temperatureDetailsFragment = (TemperatureDetailsFragment)this;
			injector.inject(temperatureDetailsFragment);
		}
	}

	@Override
	public final void Q(Context context) {
		super.Q(context);
		this.ensureContext();
		if (!this.injected) {
			this.injected = true;
			var injector = (TemperatureDetailsInjector)this.getComponent();
			var temperatureDetailsFragment = (TemperatureDetailsFragment)this;
			injector.inject(temperatureDetailsFragment);
		}
	}

	/**
	 * The wrapper is built once and kept; contextInjected records the check on that same base
	 * context.
	 */
	public final void ensureContext() {
		if (this.hiltContext == null) {
			final Context context = super.A();
			this.hiltContext = new ComponentContextWrapper(context, this);
			this.contextInjected = ContextChecker.check(super.A());
		}

	}

	@Override
	public final LayoutInflater X(Bundle bundle) {
		LayoutInflater inflater = super.X(bundle);
		// Views inflated through the clone see the wrapper, not the bare context.
		return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
	}

	@Override
	public final Object getComponent() {
		return this.getComponentManager().generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory f() {
		return HiltViewModelFactories.forFragment(this, super.f());
	}

	public final Object componentLock = new Object();

	@Override
	public final ComponentManager getComponentManager() {
		// componentManager is volatile, so the unlocked first read never sees a half-built
		// manager.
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
