package accountbase;

import android.content.ContextWrapper;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;


import account.AccountHomeInjector;
import com.selvozo.crow.account.presentation.ui.information.AccountInformationFragment;


/**
 * Base of {@link AccountInformationFragment} that wraps its context and injects it once when attached.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManagerHolder {

  // Lazily-created component manager
  public volatile FragmentComponentManager componentManager;

  /**
   * Used only by getComponentManager; final, so all threads synchronize on one object.
   */
  public final Object componentLock = new Object();

  public ContextWrapper componentContext;

  public boolean disableGetContextFix;

  // Ensures the fragment is injected only once
  public boolean injected = false;

  public BaseFragment() {
    super();
  }

  public BaseFragment(
          int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void onAttach(Activity activity) {
    // The superclass attach runs first
    super.onAttach(activity);
    // A second attach must come from the same activity, because the wrapper is never rebuilt for a
    // new one.
    ContextWrapper context = componentContext;
    Preconditions.checkState(
            context == null || FragmentComponentManager.findActivity(context) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments"
                    + " should not be retained.");

    initializeComponentContext();
    // Both attach overloads share this guard, so whichever runs first injects. The flag is set first, so
    // an injection that throws is not retried.
    if(!injected) {
      injected = true;
      // Throws ClassCastException if the component does not implement this injector.
      AccountHomeInjector injector = (AccountHomeInjector) generatedComponent();
      injector.injectAccountInformation((AccountInformationFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    // Runs before wrapping, since initializeComponentContext reads super.getContext().
    super.onAttach(context);
    initializeComponentContext();
    if(!injected) {
      injected = true;
      AccountHomeInjector injector = (AccountHomeInjector) generatedComponent();
      injector.injectAccountInformation((AccountInformationFragment) this);
    }
  }

  /**
   * Only the first call captures the base context and the fix flag; later calls change nothing.
   */
  public final void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Returns null while the base has no context, unless the fix is disabled; then it returns the
   * stored wrapper.
   */
  @Override
  public final Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  // Creates the component manager on first use with double-checked locking
  @Override
  public final FragmentComponentManager componentManager() {
    // The volatile read lets this unlocked check see a fully built manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }
}
