/*
 * Hilt-enabled Fragment base. It builds the fragment's component manager lazily and wraps the
 * attach context in a Hilt context wrapper, which getContext and the layout inflater hand out. It
 * injects the fragment once on attach: both onAttach overloads run ensureContext before
 * injectOnce. injectOnce needs the component to implement ResultCallback and the fragment to be a
 * BaseFlowFragment.
 */
package app.inject;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class HiltComponentFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;
    public final Object componentLock;
    public volatile FragmentComponentManager componentManager;
    public boolean injected = false;
    /**
     * Set together with the wrapper from the Hilt flag; it decides whether getContext keeps
     * answering after detach.
     */
    public boolean usesHiltContext;

    public HiltComponentFragment() {
        this.componentLock = new Object();
    }

    public HiltComponentFragment(int i) {
        super(i);
        this.componentLock = new Object();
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
    public Context getContext() {
        // Before the first attach, super is null and usesHiltContext is false, so the result is
        // null. After detach with the fix disabled, usesHiltContext is true, so the old wrapper
        // comes back. With the fix enabled, the result is null again.
        if (super.getContext() == null && !this.usesHiltContext) {
            return null;
        }
        ensureContext();
        return this.contextWrapper;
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

    public final void ensureContext() {
        // The wrapper is built once from the first base context. Later attaches keep it, and onAttach
        // checks that it still belongs to the same activity.
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        boolean sameActivity;
        super.onAttach(activity);
        ContextWrapper wrapper = this.contextWrapper;
        // On the first attach there is no wrapper, so the check passes. Later, a wrapper left from
        // an earlier attach must point to this same activity; a retained fragment re-attached
        // elsewhere fails.
        if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fragment.onAttach(Context) may itself call onAttach(Activity), so these calls can run
        // twice; ensureContext and injectOnce both ignore repeats.
        ensureContext();
        injectOnce();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a Hilt wrapper lets views inflated for this fragment reach the
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public void injectOnce() {
        if (!this.injected) {
            // The flag is set first, then injection runs, so repeat calls and retries after a
            // failure are both skipped.
            this.injected = true;
            ((ResultCallback) generatedComponent()).injectBaseFlow((BaseFlowFragment) this);
        }
    }
}
