/*
 * Hilt base for the contacts fragment: it lazily builds one FragmentComponentManager, wraps the
 * host context through it, and injects the fragment the first time either onAttach overload runs.
 * getContext and both onAttach overloads go through initContextWrapper, which creates the wrapper
 * once and records the flag that lets getContext still return it when super.getContext() is null.
 * The component is cast to ContactsFragmentInjector and the fragment to
 * ContactUsersListForJupiterFragment, so an instance of any other type fails with
 * ClassCastException on attach.
 */
package app.contacts.nav;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import com.selvozo.crow.home.people.contacts.ContactUsersListForJupiterFragment;

public abstract class ContactUsersFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
	public android.content.ContextWrapper contextWrapper;
	public boolean isHiltContext;
	/**
	 * volatile plus the second null check inside componentLock make concurrent first calls share
	 * one manager.
	 */
	public volatile FragmentComponentManager componentManager;
	public final Object componentLock = new Object();
	/**
	 * Set before injecting, so repeated attaches never inject twice.
	 */
	public boolean injected = false;

	@Override
	public final Context getContext() {
		if (super.getContext() == null && !this.isHiltContext) {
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
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@Override
	public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	public final FragmentComponentManager componentManager() {
		if (this.componentManager == null) {
			synchronized (this.componentLock) {
				if (this.componentManager == null) {
					this.componentManager = new FragmentComponentManager(this);
				}
			}
		}
		return this.componentManager;
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		if (!this.injected) {
			this.injected = true;
			((ContactsFragmentInjector) generatedComponent()).injectContactUsersListForJupiter((ContactUsersListForJupiterFragment) this);
		}
	}

	public final void initContextWrapper() {
		if (this.contextWrapper == null) {
			Context context = super.getContext();
			// Created only once, so later attaches keep the wrapper built from the first context.
			this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
			this.isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		android.content.ContextWrapper w = this.contextWrapper;
		// A wrapper left from an earlier attach must belong to the same activity; attaching to a
		// different one fails this check.
		Preconditions.checkState(w == null || FragmentComponentManager.findActivity(w) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		if (!this.injected) {
			this.injected = true;
			((ContactsFragmentInjector) generatedComponent()).injectContactUsersListForJupiter((ContactUsersListForJupiterFragment) this);
		}
	}

	@Override
	public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
		LayoutInflater inflater = super.onGetLayoutInflater(bundle);
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}
}
