/*
 * Hilt-style base over BaseFlowFragment. Each onAttach wraps the host context in a fragment-bound
 * ContextWrapper and then calls injectOnce. On its first call only, injectOnce casts the inherited
 * generatedComponent() to AppUsersInjector and injects this as an AppUsersFragment.
 */
package app.ui.users;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.content.ContextWrapper;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

import app.inject.BaseFlowFragment;

import com.selvozo.tc.ui.settings.users.AppUsersFragment;

public abstract class AppUsersBaseFragment extends BaseFlowFragment {
    /**
     * Context wrapper served by getContext; created on first attach and kept for the rest of the
     * instance's life.
     */
    public ContextWrapper componentManager7;

    public boolean disableGetContextFix;

    public AppUsersBaseFragment() {}

    @Override
    public final Context getContext() {
        // Example: before any attach, the host context is null and the flag is false, so null is
        // returned. After detach, the wrapper comes back only if the flag read at wrapper creation
        // was true.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentManager7;
    }

    public final void initializeComponentContext() {
        if (componentManager7 == null) {
            componentManager7 =
                    FragmentComponentManager.createContextWrapper(
                            super.getContext(),
                            /* fragment= */ this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentManager7;
        // Throws when an existing wrapper belongs to a different activity than the one now
        // attaching.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(/* context= */ contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initializeComponentContext();
        injectOnce();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectOnce();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(
                        /* base= */ inflater, /* fragment= */ this));
    }

    @Override
    public final void injectOnce() {
        // The flag goes up before injecting, so repeated calls from either onAttach skip both the
        // cast and the inject.
        if (!injected16) {
            injected16 = true;
            ((AppUsersInjector) generatedComponent())
                .injectAppUsers((AppUsersFragment) (Object) this);
        }
    }

    public boolean injected16 = false;

    public AppUsersBaseFragment(int layoutId) {
        super(layoutId);
    }
}
