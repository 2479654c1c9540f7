package app.hilt.fragment;

import I.n_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

/**
 * Builds its component on first use and injects itself once, on whichever attach callback runs
 * first.
 */
public abstract class HiltBaseFragment extends androidx.fragment.app.c_2 implements fe.c_2 {

  public final Object componentLock = new Object();

  public volatile ce.e_2 componentManager;
  public boolean isHiltContext;
  public ce.g_2.a_2 componentContext;
  public boolean injected = false;

  public HiltBaseFragment() {
    super(2131492976);
  }

  @Override
  public final q0_2.b_2 f() {
    return be.a_2.b(this, super.f());
  }

  @Override
  public final Context A() {
    // Returns null only before any context exists. Once the wrapper is built, it is returned even
    // after the host context goes away.
    if (super.A() == null && !isHiltContext) {
      return null;
    }

    initComponentContext();
    return componentContext;
  }

  public final void initComponentContext() {
    // Built only once, so later calls keep the first wrapper even if the host context changes.
    if (componentContext == null) {
      componentContext = new ce.g_2.a_2(super.A(), this);
      isHiltContext = Yd.a_2.a(super.A());
    }
  }

  @Override
  public final void P(Activity activity) {
    Y = true;
    ce.g_2.a_2 oldContext = componentContext;
    // Passes only when no wrapper exists yet or ce.e_2.d of it gives this same activity.
    // Re-attaching to another activity fails here.
    n_2.e(
        oldContext == null || ce.e_2.d(oldContext) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initComponentContext();
    // The injected flag stops P and Q from both injecting when both run. The cast throws unless
    // this is a PinEntryFragment.
    if (!injected) {
      injected = true;
      ((MainFragmentInjector) b()).injectMainFragment((PinEntryFragment) this);
    }
  }

  @Override
  public final void Q(Context context) {
    super.Q(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((MainFragmentInjector) b()).injectMainFragment((PinEntryFragment) this);
    }
  }

  @Override
  public final LayoutInflater X(Bundle savedInstanceState) {
    LayoutInflater inflater = super.X(savedInstanceState);
    return inflater.cloneInContext(new ce.g_2.a_2(inflater, this));
  }

  @Override
  public final Object b() {
    return q().b();
  }

  @Override
  public final ce.e_2 q() {
    // Double-checked locking. The volatile field lets other threads see a fully built manager
    // without taking the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ce.e_2(this);
        }
      }
    }

    return componentManager;
  }
}
