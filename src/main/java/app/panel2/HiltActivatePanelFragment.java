package app.panel2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.BaseFlowFragment;
import app.lazylayout.Checks;
import com.selvozo.tc.ui.home.panel.ActivatePanelFragment;
import components.ComponentManager;
import components.ViewComponents.ComponentContextWrapper;
import contextfix.ContextChecker;

/**
 * Wraps the context and injects the ActivatePanelFragment subclass once; unlike the c_2-based
 * bases, this one calls super.P and injects through inject().
 */
public abstract class HiltActivatePanelFragment extends BaseFlowFragment {
	public ComponentContextWrapper hiltContext;

	public boolean contextInjected;

	public boolean injected = false;

	public HiltActivatePanelFragment() {
	}

	public HiltActivatePanelFragment(int layoutId) {
		super(layoutId);
	}

	@Override
	public final Context A() {
		// Returns null only while the base has no context and the wrapper check has not passed.
		if (super.A() == null && !contextInjected) {
			return null;
		}
		this.ensureContext();
		return this.hiltContext;
	}

	@Override
	public final void P(Activity activity) {
		super.P(activity);
		var hiltContext = this.hiltContext;
		// If this fragment is re-attached to a different activity, this check fails.
		Checks.checkState(hiltContext == null
			|| ComponentManager.findActivity(hiltContext) == activity, "onAttach called multiple times with different Context! "
			+ "Hilt Fragments should not be retained.");
		this.ensureContext();
		this.inject();
	}

	@Override
	public final void Q(Context context) {
		super.Q(context);
		this.ensureContext();
		this.inject();
	}

	public final void ensureContext() {
		// The wrapper is built once and kept, even if the base context changes.
		if (this.hiltContext == null) {
			final Context context = super.A();
			this.hiltContext = new ComponentContextWrapper(context, this);
			this.contextInjected = ContextChecker.check(super.A());
		}

	}

	@Override
	public final void inject() {
		// The flag makes repeated attach calls a no-op.
		if (!this.injected) {
			this.injected = true;
			var injector = (ActivatePanelInjector)this.getComponent();
			var activatePanelFragment = (ActivatePanelFragment)this;
			injector.inject(activatePanelFragment);
		}

	}

	@Override
	public final LayoutInflater X(Bundle bundle) {
		LayoutInflater inflater = super.X(bundle);
		return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
	}
}
