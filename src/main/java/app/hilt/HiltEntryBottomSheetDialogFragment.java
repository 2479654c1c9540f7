/*
 * Gives bottom sheet dialog fragments their graph: a FragmentComponentManager is created lazily
 * under a lock, and its component reaches the subclass's inject. Both onAttach overloads build the
 * context wrapper first and then inject, and the injected flag makes the later callback do
 * nothing. getContext and onGetLayoutInflater hand out component-backed contexts, so views and
 * lookups made through them reach the same graph.
 */
package app.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * The Hilt-style base that the written bottom sheet bases share: it wraps the fragment's context in the
 * component's and hands the component to {@link #inject(Object)} once, on whichever attach runs first.
 * Each entry point's base only says which injector method takes it.
 */
public abstract class HiltEntryBottomSheetDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
    public ContextWrapper componentContext;
    /**
     * Volatile so that the double-checked creation in componentManager publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * True when FragmentGetContextFix is disabled for this context; getContext then keeps
     * returning the wrapper while the base context is null.
     */
    public boolean contextReady;
    /**
     * Set before inject runs, so the second attach callback, or a nested call, cannot inject
     * again.
     */
    public boolean injected;

    public HiltEntryBottomSheetDialogFragment() {
    }

    public HiltEntryBottomSheetDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Injects this fragment through the graph's injector for it.
     */
    protected abstract void inject(Object component);

    public final void ensureComponentContext() {
        // The wrapper is built once; later attaches reuse it, which the check in
        // onAttach(Activity) relies on.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextReady = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach, the base context is null; null is returned unless the
        // flag above keeps the old wrapper.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            inject(generatedComponent());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = this.componentContext;
        // A reattach must find the same activity the wrapper was built for; otherwise the check
        // throws.
        Preconditions.checkState(componentContextWrapper == null || FragmentComponentManager.findActivity(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated with this clone get a context wrapped over the component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again inside the lock, so two threads racing past the first check create
                // one manager only.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }
}
