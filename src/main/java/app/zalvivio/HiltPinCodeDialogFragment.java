package app.zalvivio;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;


/**
 * Hilt base of PinCodeDialogFragment: a lazy fragment component, and one injection through
 * ZalviVioInjector on the first attach.
 */
public abstract class HiltPinCodeDialogFragment extends DialogFragment implements GeneratedComponentManagerHolder {

  public final Object componentLock = new Object();

  public volatile FragmentComponentManager componentManager;
  public boolean isHiltContext;
  public ContextWrapper componentContext;
  public boolean injected = false;

  public HiltPinCodeDialogFragment() {}

  public HiltPinCodeDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Context getContext() {
    // Gives null only while there is no host context and no wrapper. After the first build, the
    // wrapper is returned even if the host context is gone.
    if (super.getContext() == null && !isHiltContext) {
      return null;
    }

    initComponentContext();
    return componentContext;
  }

  public final void initComponentContext() {
    // Keeps the first wrapper, so a later host context is never rewrapped.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper oldContext = componentContext;
    // Attaching again to a different activity fails this check.
    Preconditions.checkState(
            oldContext == null || FragmentComponentManager.findActivity(oldContext) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    initComponentContext();
    // Guarded so that both onAttach callbacks together inject only once. The cast throws ClassCastException unless
    // this is a PinCodeDialogFragment.
    if (!injected) {
      injected = true;
      ((ZalviVioInjector) generatedComponent()).injectPinCodeDialog((PinCodeDialogFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((ZalviVioInjector) generatedComponent()).injectPinCodeDialog((PinCodeDialogFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Second null check inside the lock stops two threads from each creating a manager.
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
