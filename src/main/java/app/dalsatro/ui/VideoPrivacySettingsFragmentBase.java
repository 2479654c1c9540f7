package app.dalsatro.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

import com.selvozo.crow.home.settings.dalsatro.VideoPrivacySettingsFragment;

/**
 * Base for the video privacy fragment that wraps its context and injects dependencies once.
 */
public abstract class VideoPrivacySettingsFragmentBase extends androidx.fragment.app.c_2 implements fe.c_2 {
	public ce.g_2.a_2 contextWrapper;
	public boolean isHiltContext;
	public volatile ce.e_2 componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	@Override
	public final Context A() {
		// Null only without a host context when the wrapper was never marked needed; otherwise the
		// wrapper is created on demand and returned.
		if (super.A() == null && !this.isHiltContext) {
			return null;
		}
		initContextWrapper();
		return this.contextWrapper;
	}

	public VideoPrivacySettingsFragmentBase() {
	}

	public VideoPrivacySettingsFragmentBase(int i) {
		super(i);
	}

	@Override
	public final Object b() {
		return q().b();
	}

	@Override
	public final q0_2.b_2 f() {
		return be.a_2.b(this, super.f());
	}

	@Override
	public final ce.e_2 q() {
		// Double-checked locking: the volatile field and componentLock make concurrent first
		// callers share one instance.
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new ce.e_2(this);
				}
			}
		}
		return this.componentManager;
	}

	@Override
	public final void Q(Context context) {
		super.Q(context);
		initContextWrapper();
		// Q and P can both run on attach; the flag keeps injection to one run per instance.
		if (!this.injected) {
			this.injected = true;
			((VideoPrivacySettingsInjector) b()).injectFragment((VideoPrivacySettingsFragment) this);
		}
	}

	public final void initContextWrapper() {
		if (this.contextWrapper == null) {
			Context context = super.A();
			this.contextWrapper = new ce.g_2.a_2(context, this);
			// Set together with the wrapper and never recomputed afterwards.
			this.isHiltContext = Yd.a_2.a(super.A());
		}
	}

	@Override
	public final void P(Activity activity) {
		this.Y = true;
		ce.g_2.a_2 contextWrapper = this.contextWrapper;
		// Fails if the fragment reattaches to an activity other than the one the wrapper was built
		// from.
		I.n_2.e(contextWrapper == null || ce.e_2.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		if (!this.injected) {
			this.injected = true;
			((VideoPrivacySettingsInjector) b()).injectFragment((VideoPrivacySettingsFragment) this);
		}
	}

	@Override
	public final LayoutInflater X(Bundle bundle) {
		LayoutInflater inflater = super.X(bundle);
		// Inflated views get the wrapped context through the cloned inflater.
		return inflater.cloneInContext(new ce.g_2.a_2(inflater, this));
	}
}
