package app.contacts.nav;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

import com.selvozo.crow.home.people.contacts.ContactUsersListForJupiterFragment;

/**
 * Base for the contacts fragment that wraps its context and injects dependencies once.
 */
public abstract class ContactUsersFragmentBase extends androidx.fragment.app.c_2 implements fe.c_2 {
	public ce.g_2.a_2 contextWrapper;
	public boolean isHiltContext;
	public volatile ce.e_2 componentManager;
	public final Object componentLock = new Object();
	public boolean injected = false;

	@Override
	public final Context A() {
		// Null only when there is no host context and the wrapper was never marked needed;
		// otherwise the lazily built wrapper replaces the raw context.
		if (super.A() == null && !this.isHiltContext) {
			return null;
		}
		initContextWrapper();
		return this.contextWrapper;
	}

	public ContactUsersFragmentBase() {
	}

	public ContactUsersFragmentBase(int i) {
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
		// Double-checked locking: the volatile field plus componentLock give a single instance
		// under concurrent first calls.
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
		// Both attach paths reach this point; the flag keeps injection to one run.
		if (!this.injected) {
			this.injected = true;
			((ContactsFragmentInjector) b()).injectContactUsersListForJupiter((ContactUsersListForJupiterFragment) this);
		}
	}

	public final void initContextWrapper() {
		if (this.contextWrapper == null) {
			Context context = super.A();
			this.contextWrapper = new ce.g_2.a_2(context, this);
			// Computed only when the wrapper is first built.
			this.isHiltContext = Yd.a_2.a(super.A());
		}
	}

	@Override
	public final void P(Activity activity) {
		this.Y = true;
		ce.g_2.a_2 w = this.contextWrapper;
		// Fails when reattached to a different activity than the existing wrapper was built from.
		I.n_2.e(w == null || ce.e_2.d(w) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		if (!this.injected) {
			this.injected = true;
			((ContactsFragmentInjector) b()).injectContactUsersListForJupiter((ContactUsersListForJupiterFragment) this);
		}
	}

	@Override
	public final LayoutInflater X(Bundle bundle) {
		LayoutInflater inflater = super.X(bundle);
		// Cloning the inflater makes inflated views see the wrapped context.
		return inflater.cloneInContext(new ce.g_2.a_2(inflater, this));
	}
}
