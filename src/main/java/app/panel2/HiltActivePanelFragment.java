/*
 * Hilt base for ActivePanelFragment. A Hilt context wrapper replaces the plain context and is
 * built lazily. On the first attach, the generated component is cast to ActivePanelInjector and
 * injects this fragment. Inflaters are cloned onto a wrapper too, so inflated views share that
 * context.
 */
package app.panel2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.BaseFlowFragment;
import dagger.hilt.internal.Preconditions;
import com.selvozo.tc.ui.home.panel.ActivePanelFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Wraps the context and injects the ActivePanelFragment subclass once; unlike the Fragment-based bases,
 * this one calls super.onAttach and injects through injectOnce().
 */
public abstract class HiltActivePanelFragment extends BaseFlowFragment {
	/**
	 * Built once by ensureComponentManager and then returned by every getContext call that gets
	 * past the null check.
	 */
	public ContextWrapper hiltContext;

	/**
	 * Copied from the FragmentGetContextFix flag. When false, getContext returns null as soon as
	 * the base context is gone.
	 */
	public boolean contextInjected;

	/**
	 * Set before injecting, so a second onAttach call skips the injection.
	 */
	public boolean injected = false;

	public HiltActivePanelFragment() {
	}

	public HiltActivePanelFragment(int layoutId) {
		super(layoutId);
	}

	@Override
	public final Context getContext() {
		if (super.getContext() == null && !contextInjected) {
			return null;
		}
		this.ensureComponentManager();
		return this.hiltContext;
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		var hiltContext = this.hiltContext;
		// Re-attaching to a different activity than the one behind the existing wrapper fails here
		// with IllegalStateException.
		Preconditions.checkState(hiltContext == null
			|| FragmentComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! "
			+ "Hilt Fragments should not be retained.");
		this.ensureComponentManager();
		this.injectOnce();
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		this.ensureComponentManager();
		this.injectOnce();
	}

	public final void ensureComponentManager() {
		if (this.hiltContext == null) {
			final Context context = super.getContext();
			this.hiltContext = FragmentComponentManager.createContextWrapper(context, this);
			this.contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}

	}

	@Override
	public final void injectOnce() {
		if (!this.injected) {
			this.injected = true;
			var injector = (ActivePanelInjector)this.generatedComponent();
			var activePanelFragment = (ActivePanelFragment)this;
			injector.inject(activePanelFragment);
		}

	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}
}
