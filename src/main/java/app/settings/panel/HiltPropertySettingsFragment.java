/*
 * Abstract Hilt base that gives PropertySettingsFragment its dependencies. Whichever onAttach
 * overload runs first builds a context wrapper, creates the fragment component manager if it is
 * missing and calls PropertySettingsFragmentInjector once. The injector call casts this object to
 * PropertySettingsFragment, so only that subclass can extend this base. The context, the layout
 * inflater and the ViewModel factory handed out are all routed through Hilt's fragment helpers.
 */
package app.settings.panel;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;
import dagger.hilt.internal.Preconditions;

import com.selvozo.crow.home.settings.property.PropertySettingsFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * A fragment that inherits from this one will have injected dependencies.
 */
public abstract class HiltPropertySettingsFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on first need by initContextWrapper and kept for the fragment's lifetime; it is what
   * getContext returns and what onAttach(Activity) checks.
   */
  public ContextWrapper contextWrapper;

  /**
   * True when Hilt's fragment getContext fix is disabled. getContext then keeps returning the
   * cached wrapper after the base context becomes null.
   */
  public boolean contextWrapped;

  /**
   * Written only inside the synchronized block of componentManager; volatile makes that write
   * visible to the unsynchronized read.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Guards injection: the flag flips before the injector runs, so the second onAttach callback of
   * the same attach does nothing.
   */
  public boolean injected = false;

  public HiltPropertySettingsFragment() {
  }

  @Override
  public final Context getContext() {
    // Returns null when there is no base context, except when the flag is set, in which case the
    // cached wrapper is still returned.
    if (super.getContext() == null && !contextWrapped) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects reattaching this instance to a different activity, since its wrapper and component
    // were built for the first; a null wrapper means first attach and always passes.
    Preconditions.checkState(contextWrapper == null
        || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
        + " retained.");
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((PropertySettingsFragmentInjector) this.generatedComponent()).injectPropertySettings((PropertySettingsFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    if (!injected) {
      injected = true;
      ((PropertySettingsFragmentInjector) this.generatedComponent()).injectPropertySettings((PropertySettingsFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater gets its own new wrapper around the inflater's context, tied to this fragment.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
    // Lazy creation with a double check, so only one manager is ever stored even when several
    // threads call at once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public final void initContextWrapper() {
    // Runs its body only while no wrapper exists; the flag is read from the same base context at
    // that moment.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextWrapped = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Same setup as the default constructor; the id is only forwarded to Fragment.
   */
  public HiltPropertySettingsFragment(int contentLayoutId) {
    super(contentLayoutId);
  }
}
