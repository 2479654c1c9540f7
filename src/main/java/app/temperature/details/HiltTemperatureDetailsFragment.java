/*
 * Hilt base for a temperature details screen. The context wrapper and the component manager are
 * each created lazily and only once. On the first attach, through either onAttach overload, the
 * component is cast to DeviceDetailInjector and injectTemperatureDetails is called on this
 * fragment. Inflaters and the default ViewModel factory are routed through Hilt's wrapper and
 * factories.
 */
package app.temperature.details;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvozo.crow.home.products.temperatures.details.TemperatureDetailsFragment;

import android.content.ContextWrapper;
import app.devices.DeviceDetailInjector;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Wraps the context for the TemperatureDetailsFragment subclass and injects it once; the casts
 * require this to be that subclass and the component a DeviceDetailInjector.
 */
public abstract class HiltTemperatureDetailsFragment extends Fragment implements GeneratedComponentManagerHolder {
	/**
	 * Declared volatile so that componentManager's double-checked creation never exposes a partly
	 * built manager to another thread.
	 */
	public volatile FragmentComponentManager componentManager;

	public ContextWrapper hiltContext;

	/**
	 * Holds the FragmentGetContextFix flag. When it is false and the base context is null,
	 * getContext returns null rather than the wrapper.
	 */
	public boolean contextInjected;

	/**
	 * Shared by both onAttach overloads, so injectTemperatureDetails runs at most once per
	 * instance.
	 */
	public boolean injected = false;

	public HiltTemperatureDetailsFragment() {
	}

	public HiltTemperatureDetailsFragment(int layoutId) {
		super(layoutId);
	}

	@Override
	public final Context getContext() {
		if (super.getContext() == null && !contextInjected) {
			return null;
		}
		this.ensureContext();
		return this.hiltContext;
	}

	@Override
	public final void onAttach(Activity activity) {
		// sets the base class's attach-called flag
		super.onAttach(activity);
		var hiltContext = this.hiltContext;
		// An existing wrapper must belong to the same activity. Otherwise IllegalStateException is
		// thrown before any injection.
		Preconditions.checkState(hiltContext == null
			|| FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! "
			+ "Hilt Fragments should not be retained.");
		this.ensureContext();
		if (!this.injected) {
			this.injected = true;
			var injector = (DeviceDetailInjector)this.generatedComponent();
			var temperatureDetailsFragment = (TemperatureDetailsFragment)this;
			injector.injectTemperatureDetails(temperatureDetailsFragment);
		}
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		this.ensureContext();
		if (!this.injected) {
			this.injected = true;
			var injector = (DeviceDetailInjector)this.generatedComponent();
			var temperatureDetailsFragment = (TemperatureDetailsFragment)this;
			injector.injectTemperatureDetails(temperatureDetailsFragment);
		}
	}

	public final void ensureContext() {
		if (this.hiltContext == null) {
			final Context context = super.getContext();
			this.hiltContext = FragmentComponentManager.createContextWrapper(context, this);
			// Evaluated once, together with the wrapper, so the flag reflects the context that was
			// present at the first call.
			this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}

	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		// Cloning the inflater onto a fragment-bound wrapper gives inflated views the Hilt context
		// instead of the activity's.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final Object generatedComponent() {
		return this.componentManager().generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Puts Hilt's factory in front of the default one so that injected view models resolve for
		// this fragment.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	public final Object componentLock = new Object();

	@Override
	public final FragmentComponentManager componentManager() {
		// The first check avoids locking once the manager exists. The second check, under
		// componentLock, keeps two racing threads from each building one.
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
