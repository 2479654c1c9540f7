package app.panel2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import I.n_2;
import Yd.a_2;
import app.inject.BaseFlowFragment;
import ce.e_2;
import ce.g_2;
import com.selvozo.tc.ui.home.panel.ScheduledPanelFragment;

/**
 * Base for Hilt-style injection: wraps the host context in a component-aware context and injects
 * the fragment on attach.
 */
public abstract class HiltFragment extends BaseFlowFragment {

	/** Constructor for subclasses. */
	public HiltFragment() {
	}

	/** Constructor for subclasses. */
	public HiltFragment(@LayoutRes int contentLayoutId) {
		super(contentLayoutId);
	}

	public g_2.a_2 componentManager2;

	public boolean disableGetContext;

	@Override
	@Nullable
	public final Context A() {
		// Returns null only when the base context is null and disableGetContext is false;
		// otherwise it always returns the wrapper.
		if (super.A() == null && !disableGetContext) {
			return null;
		}
		ensureComponentManager();
		return componentManager2;
	}

	/**
	 * Builds the wrapper once from the current base context; later calls keep the first one.
	 */
	public final void ensureComponentManager() {
		if (componentManager2 == null) {
			componentManager2 = new g_2.a_2(super.A(), this);
			disableGetContext = a_2.a(super.A());
		}
	}

	@Override
	public final void P(@NonNull Activity activity) {
		super.P(activity);
		// The check passes only when no wrapper exists yet or the existing one wraps this same
		// activity.
		n_2.e(
				componentManager2 == null
						|| e_2.d(componentManager2) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
						+ " should not be retained.");
		ensureComponentManager();
		injectOnce();
	}

	@Override
	public final void Q(@NonNull Context context) {
		super.Q(context);
		ensureComponentManager();
		injectOnce();
	}

	@NonNull
	@Override
	public final LayoutInflater X(@Nullable Bundle savedInstanceState) {
		final LayoutInflater layoutInflater = super.X(savedInstanceState);
		// Cloning the inflater gives views inflated for this fragment the wrapped context.
		return layoutInflater.cloneInContext(
				new g_2.a_2(layoutInflater, this));
	}

	@Override
	public final void injectOnce() {
		// Both attach callbacks call this, and the flag keeps injection to a single run.
		if (!injected9) {
			injected9 = true;

			// Both casts assume this is a ScheduledPanelFragment and that b() yields a
			// ScheduledPanelInjector; otherwise they throw ClassCastException.
			ScheduledPanelFragment fragment = (ScheduledPanelFragment) this;
			ScheduledPanelInjector injector = (ScheduledPanelInjector) b();
			injector.inject(fragment);
		}
	}

	public boolean injected9 = false;

}
