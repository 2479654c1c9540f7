package app.wifi.injection;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

import app.lazylayout.Checks;
import com.selvozo.crow.home.settings.wifi.ConnectingLoaderFragment;
import components.GeneratedComponentManagerHolder;
import contexts.ContextChecker;
import managers.ComponentManager;
import managers.FragmentContextWrapper;
import viewmodels.HiltViewModelFactories;

/**
 * Base of {@link ConnectingLoaderFragment} that wraps its context and injects it once when attached.
 */
public abstract class HiltConnectingLoaderFragment extends com.google.android.material.bottomsheet.c_2 implements GeneratedComponentManagerHolder {

  // Lazily-created component manager
  public volatile ComponentManager componentManager;

  /**
   * Used only by getComponentManager; final, so all threads synchronize on one object.
   */
  public final Object componentLock = new Object();

  // Ensures the fragment is injected only once
  public boolean injected = false;

  public FragmentContextWrapper.ComponentContextWrapper componentContext;

  public boolean disableGetContextFix;

  public HiltConnectingLoaderFragment() {
    super();
  }

  public HiltConnectingLoaderFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void P(
          Activity activity) {
    // Marks the attach as handled without calling the superclass
    Y = true;
    // A second attach must come from the same activity, because the wrapper is never rebuilt for a
    // new one.
    FragmentContextWrapper.ComponentContextWrapper context = componentContext;
    Checks.checkState(
            context == null || ComponentManager.unwrapContext(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");

    initializeComponentContext();
    // P and Q share this guard, so whichever attach runs first injects. The flag is set first, so
    // an injection that throws is not retried.
    if (!injected) {
      injected = true;
      // Throws ClassCastException if the component does not implement this injector.
      ConnectingLoaderFragmentInjector injector = (ConnectingLoaderFragmentInjector) getComponent();
      injector.inject((ConnectingLoaderFragment) this);
    }
  }

  @Override
  public final void Q(Context context) {
    // Runs before wrapping, since initializeComponentContext reads super.A().
    super.Q(context);
    initializeComponentContext();
    if (!injected) {
      injected = true;
      ConnectingLoaderFragmentInjector injector = (ConnectingLoaderFragmentInjector) getComponent();
      injector.inject((ConnectingLoaderFragment) this);
    }
  }

  /**
   * Only the first call captures the base context and the fix flag; later calls change nothing.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new FragmentContextWrapper.ComponentContextWrapper(super.A(), this);
      disableGetContextFix = ContextChecker.isGetContextFixDisabled(super.A());
    }
  }

  /**
   * Returns null while the base has no context, unless the fix is disabled; then it returns the
   * stored wrapper.
   */
  @Override
  public final Context A() {
    if (super.A() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater X(Bundle savedInstanceState) {
    LayoutInflater inflater = super.X(savedInstanceState);
    return inflater.cloneInContext(new FragmentContextWrapper.ComponentContextWrapper(inflater, this));
  }

  @Override
  public final q0_2.b_2 f() {
    return HiltViewModelFactories.wrapFactory(
            this,
            super.f());
  }

  // Creates the component manager on first use with double-checked locking
  @Override
  public final ComponentManager getComponentManager() {
    // The volatile read lets this unlocked check see a fully built manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object getComponent() {
    return getComponentManager().getComponent();
  }
}
