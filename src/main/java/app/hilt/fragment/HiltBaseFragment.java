/*
 * Gives a fragment a Hilt component and injects it once it is attached. componentManager() creates
 * the FragmentComponentManager on first use, and generatedComponent() reads the component from it.
 * Both onAttach overloads take that component and inject the fragment as a PinEntryFragment.
 * getContext() and onGetLayoutInflater() hand out contexts wrapped for this fragment. The context
 * wrapper is built on the first attach and kept in componentContext for later calls.
 */
package app.hilt.fragment;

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

public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManagerHolder {

  /**
   * Held only while the manager is first created, so two threads cannot each build one.
   */
  public final Object componentLock = new Object();

  /**
   * Volatile so a thread that reads it without taking the lock sees a fully built manager.
   */
  public volatile FragmentComponentManager componentManager;
  /**
   * Set from the context-fix flag when the wrapper is built; while it is true, getContext() keeps
   * returning the wrapper after super.getContext() becomes null.
   */
  public boolean isHiltContext;
  public ContextWrapper componentContext;
  public boolean injected = false;

  public HiltBaseFragment() {
    super(2131492976);
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Builds the factory from this fragment together with the factory the base class would return.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Null comes back only when there is no host context and the flag is off. If the flag is on,
    // the wrapper already exists, so the init call below never wraps a null base.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }

    initComponentContext();
    return componentContext;
  }

  public final void initComponentContext() {
    // The wrapper is built only once and reused on every later call, including a second attach.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before initComponentContext so that the check sees the wrapper from an earlier attach
    // rather than a fresh one.
    ContextWrapper oldContext = componentContext;
    // Passes only when no wrapper exists yet or the activity found from it is this same activity.
    // Re-attaching to another activity fails here.
    Preconditions.checkState(
        oldContext == null || FragmentComponentManager.findActivity(oldContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initComponentContext();
    // The injected flag stops both onAttach callbacks from injecting when both run. The cast throws unless
    // this is a PinEntryFragment.
    if (!injected) {
      injected = true;
      ((MainFragmentInjector) generatedComponent()).injectMainFragment((PinEntryFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((MainFragmentInjector) generatedComponent()).injectMainFragment((PinEntryFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see a context wrapped for this fragment instead of the
    // host's plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The unlocked read skips the lock once the manager exists. The second check inside stops a
    // thread that waited on the lock from replacing a manager that another thread has just
    // created.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }

    return componentManager;
  }
}
