package hilt.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.c_2;
import androidx.lifecycle.q0_2;

import app.di.component.ComponentHolder;
import app.lazylayout.Checks;
import com.selvozo.crow.home.products.evdavo.settings.SmartPlugSettingsFragment;
import contextfix.ContextChecker;
import factories.HiltViewModelFactories;
import managers.ComponentManager;
import managers.ViewComponents;

/**
 * Base for a Hilt fragment whose component injects a SmartPlugSettingsFragment. Any other subclass
 * fails the casts below with a ClassCastException.
 */
public abstract class HiltFragmentBase extends c_2 implements ComponentHolder {
   public boolean contextChecked;
   public volatile ComponentManager component;
   public final Object componentLock;
   public ViewComponents.ComponentContextWrapper componentContext;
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
   public final Context A() {
      // Returns null only when the inherited context is null and no check result has been
      // recorded. Otherwise it returns the wrapper, creating it if needed.
      if (super.A() == null && !this.contextChecked) {
         return null;
      }
      this.ensureComponentContext();
      return this.componentContext;
   }

   @Override
   public final void P(Activity activity) {
      this.Y = true;
      ViewComponents.ComponentContextWrapper ctx = this.componentContext;
      boolean sameActivity = true;
      // A wrapper already built for another activity means the fragment is being reattached
      // elsewhere, so checkState rejects it.
      if (ctx != null && ComponentManager.findActivity(ctx) != activity) {
         sameActivity = false;
      }

      Checks.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      // Both attach paths can run, and the flag makes injection happen at most once.
      if (!this.injected) {
         this.injected = true;
         ((SmartPlugSettingsInjector)this.getComponent()).injectSmartPlugSettingsFragment((SmartPlugSettingsFragment)this);
      }
   }

   @Override
   public final void Q(Context context) {
      super.Q(context);
      this.ensureComponentContext();
      if (!this.injected) {
         this.injected = true;
         ((SmartPlugSettingsInjector)this.getComponent()).injectSmartPlugSettingsFragment((SmartPlugSettingsFragment)this);
      }
   }

   @Override
   public final LayoutInflater X(Bundle savedInstanceState) {
      LayoutInflater inflater = super.X(savedInstanceState);
      // Views inflated from this inflater see a wrapper built from the inflater and this fragment.
      return inflater.cloneInContext(new ViewComponents.ComponentContextWrapper(inflater, this));
   }

   @Override
   public final Object getComponent() {
      return this.getComponentManager().getComponent();
   }

   @Override
   public final q0_2.b_2 f() {
      // The inherited value is passed to getFragmentFactory as the default to wrap.
      return HiltViewModelFactories.getFragmentFactory(this, super.f());
   }

   @Override
   public final ComponentManager getComponentManager() {
      // This is double-checked locking, so at most one ComponentManager is created. The field must
      // stay volatile for the unlocked read.
      if (this.component == null) {
         synchronized (this.componentLock) {
            if (this.component == null) {
               this.component = new ComponentManager(this);
            }
         }
      }
      return this.component;
   }

   public final void ensureComponentContext() {
      if (this.componentContext == null) {
         Context context = super.A();
         this.componentContext = new ViewComponents.ComponentContextWrapper(context, this);
         // This runs only on the first creation, so the check result is never refreshed
         // afterwards.
         this.contextChecked = ContextChecker.check(super.A());
      }

   }
}
