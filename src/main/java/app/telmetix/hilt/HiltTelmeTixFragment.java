package app.telmetix.hilt;

import I.n_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

import com.selvozo.crow.home.propertypanel.telmetix.TelmeTixFragment;

/**
 * Same lazy component and one-time injection as the other base fragment, but it injects through
 * TelmeTixInjector and has a constructor that takes a layout id.
 */
public abstract class HiltTelmeTixFragment extends a2.k implements fe.c_2 {

  public final Object componentLock = new Object();

  public volatile ce.e_2 componentManager;
  public boolean isHiltContext;
  public ce.g_2.a_2 componentContext;
  public boolean injected = false;

  public HiltTelmeTixFragment() {}

  public HiltTelmeTixFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final q0_2.b_2 f() {
    return be.a_2.b(this, super.f());
  }

  @Override
  public final Context A() {
    // Gives null only while there is no host context and no wrapper. After the first build, the
    // wrapper is returned even if the host context is gone.
    if (super.A() == null && !isHiltContext) {
      return null;
    }

    initComponentContext();
    return componentContext;
  }

  public final void initComponentContext() {
    // Keeps the first wrapper, so a later host context is never rewrapped.
    if (componentContext == null) {
      componentContext = new ce.g_2.a_2(super.A(), this);
      isHiltContext = Yd.a_2.a(super.A());
    }
  }

  @Override
  public final void P(Activity activity) {
    Y = true;
    ce.g_2.a_2 oldContext = componentContext;
    // Attaching again to a different activity fails this check.
    n_2.e(
            oldContext == null || ce.e_2.d(oldContext) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    initComponentContext();
    // Guarded so that P and Q together inject only once. The cast throws ClassCastException unless
    // this is a TelmeTixFragment.
    if (!injected) {
      injected = true;
      ((TelmeTixInjector) b()).injectTelmeTixFragment((TelmeTixFragment) this);
    }
  }

  @Override
  public final void Q(Context context) {
    super.Q(context);
    initComponentContext();
    if (!injected) {
      injected = true;
      ((TelmeTixInjector) b()).injectTelmeTixFragment((TelmeTixFragment) this);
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
    // Second null check inside the lock stops two threads from each creating a manager.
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
