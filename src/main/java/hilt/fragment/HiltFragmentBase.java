/*
 * Fragment base that gives a SmartPlugSettingsFragment its dependency component and a wrapped
 * context. The component manager is created lazily, once per instance. The wrapper is made on
 * first need from the host context, and getContext returns it and the layout inflater is cloned
 * over it. Either onAttach overload builds the wrapper and then injects the fragment through the
 * generated component the first time only. The default view-model factory is also routed through
 * the component's fragment factory.
 */
package hilt.fragment;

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


import com.selvozo.crow.home.products.evdavo.settings.SmartPlugSettingsFragment;

public abstract class HiltFragmentBase extends Fragment implements GeneratedComponentManagerHolder {
   /**
    * Taken from the get-context fix flag when the wrapper is made, and decides whether getContext
    * may still return the wrapper once the host context is gone.
    */
   public boolean contextChecked;
   public volatile FragmentComponentManager component;
   public final Object componentLock;
   /**
    * Made once and reused for the life of the instance, so onAttach(Activity) rejects a later
    * attach to a different activity.
    */
   public ContextWrapper componentContext;
   public boolean injected;

   public HiltFragmentBase() {
      this.componentLock = new Object();
      this.injected = false;
   }

   public HiltFragmentBase(int contentLayoutId) {
      super(contentLayoutId);
      this.componentLock = new Object();
      this.injected = false;
   }

   @Override
   public final Context getContext() {
      // With no host context, getContext returns null unless the flag stored in contextChecked is
      // true, in which case it goes on to return the wrapper.
      if (super.getContext() == null && !this.contextChecked) {
         return null;
      }
      this.ensureComponentContext();
      return this.componentContext;
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper ctx = this.componentContext;
      boolean sameActivity = true;
      // A wrapper made for one activity must not be reused for another, so a mismatch fails the
      // check below with IllegalStateException.
      if (ctx != null && FragmentComponentManager.findActivity(ctx) != activity) {
         sameActivity = false;
      }

      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      // The flag keeps injection to a single run, even if both onAttach overloads are called.
      if (!this.injected) {
         this.injected = true;
         ((SmartPlugSettingsInjector)this.generatedComponent()).injectSmartPlugSettingsFragment((SmartPlugSettingsFragment)this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.ensureComponentContext();
      // Same once-only injection as the Activity overload, with no check that the host is the same
      // activity.
      if (!this.injected) {
         this.injected = true;
         ((SmartPlugSettingsInjector)this.generatedComponent()).injectSmartPlugSettingsFragment((SmartPlugSettingsFragment)this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Cloning the inflater over a component wrapper gives views inflated by this fragment that
      // wrapper as their context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object generatedComponent() {
      return this.componentManager().generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final FragmentComponentManager componentManager() {
      // This is double-checked locking, so at most one FragmentComponentManager is created. The field must
      // stay volatile for the unlocked read.
      if (this.component == null) {
         synchronized (this.componentLock) {
            if (this.component == null) {
               this.component = new FragmentComponentManager(this);
            }
         }
      }
      return this.component;
   }

   /**
    * Does nothing once the wrapper exists, so the first call must come while the host context is
    * available for that context to be wrapped.
    */
   public final void ensureComponentContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.contextChecked = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
