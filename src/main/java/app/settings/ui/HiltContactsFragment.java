/*
 * Base class that ties the contacts fragment to Hilt. Attaching wraps the host context, then
 * injects the fragment a single time through the object returned by generatedComponent().
 * getContext and onGetLayoutInflater expose wrapped contexts, so lookups made from the fragment go
 * through the component. The injected and contextWrapped flags carry attach state from one call to
 * the next.
 */
package app.settings.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.inject.BaseFlowFragment;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;

import com.selvozo.tc.ui.settings.ContactsFragment;

public abstract class HiltContactsFragment extends BaseFlowFragment {
    /**
     * Built once by ensureComponentManager from super.getContext() and not reset on detach. That
     * is why getContext also checks super.getContext() before handing it out.
     */
    public ContextWrapper componentManager;

    /**
     * Returns null only while super.getContext() is null and no wrapped context was recorded; otherwise
     * returns the lazily built manager.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextWrapped) {
            return null;
        } else {
            ensureComponentManager();
            return componentManager;
        }
    }

    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled when the wrapper is built.
     * When true, getContext still returns the wrapper after super.getContext() becomes null.
     */
    public boolean contextWrapped;
    public boolean injected = false;

    public HiltContactsFragment() {
    }

    public HiltContactsFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Holds only when no manager exists yet, or when FragmentComponentManager.findActivity of the existing one is the activity
        // passed here.
        Preconditions.checkState(componentManager == null
                        || FragmentComponentManager.findActivity(componentManager) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        ensureComponentManager();
        injectOnce();
    }

    /**
     * Under AndroidX, super.onAttach(context) calls onAttach(Activity) when the host has an
     * activity. In that case the wrapper is built and injection is done before the next two calls,
     * which then find nothing to do.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater in a new component context wrapper that is not cached.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void injectOnce() {
        if (!injected) {
            injected = true;
            ((app.settings.contacts.ContactsFragmentInjector) generatedComponent()).injectContacts((ContactsFragment) this);
        }
    }

    public final void ensureComponentManager() {
        if (componentManager == null) {
            componentManager =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
}
