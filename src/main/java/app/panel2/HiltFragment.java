/*
 * Provides a Hilt-aware fragment base. It wraps the attached context with
 * FragmentComponentManager, hands that wrapper out through getContext and the layout inflater, and
 * injects the fragment once. Both onAttach overloads build the wrapper before injecting, and
 * getContext builds it lazily if it is called first. The wrapper and the fix flag therefore come
 * from whatever base context exists at that first call.
 */
package app.panel2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.flags.FragmentGetContextFix;
import app.inject.BaseFlowFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import com.selvozo.tc.ui.home.panel.ScheduledPanelFragment;

public abstract class HiltFragment extends BaseFlowFragment {

	/** Constructor for subclasses. */
	public HiltFragment() {
	}

	/** Constructor for subclasses. */
	public HiltFragment(@LayoutRes int contentLayoutId) {
		super(contentLayoutId);
	}

	public ContextWrapper componentManager2;

	public boolean disableGetContext;

	@Override
	@Nullable
	public final Context getContext() {
		// Before attach the base context is null. Unless the get-context fix flag was read as
		// disabled, callers see null here instead of a wrapper.
		if (super.getContext() == null && !disableGetContext) {
			return null;
		}
		ensureComponentManager();
		return componentManager2;
	}

	public final void ensureComponentManager() {
		if (componentManager2 == null) {
			componentManager2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final void onAttach(@NonNull Activity activity) {
		super.onAttach(activity);
		// Throws IllegalStateException when the wrapper already belongs to a different activity.
		// This happens if the same instance is attached again after being retained.
		Preconditions.checkState(
				componentManager2 == null
						|| FragmentComponentManager.findActivity(componentManager2) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments"
						+ " should not be retained.");
		ensureComponentManager();
		injectOnce();
	}

	@Override
	public final void onAttach(@NonNull Context context) {
		super.onAttach(context);
		ensureComponentManager();
		injectOnce();
	}

	@NonNull
	@Override
	public final LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
		final LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
		// Views inflated through the returned inflater receive the Hilt wrapper instead of the
		// plain activity context.
		return layoutInflater.cloneInContext(
				FragmentComponentManager.createContextWrapper(layoutInflater, this));
	}

	@Override
	public final void injectOnce() {
		// Both onAttach overloads reach this method, so the flag limits injection to the first
		// attach.
		if (!injected9) {
			injected9 = true;

			// Both casts assume this is a ScheduledPanelFragment and that generatedComponent() yields a
			// ScheduledPanelInjector; otherwise they throw ClassCastException.
			ScheduledPanelFragment fragment = (ScheduledPanelFragment) this;
			ScheduledPanelInjector injector = (ScheduledPanelInjector) generatedComponent();
			injector.inject(fragment);
		}
	}

	public boolean injected9 = false;

}
