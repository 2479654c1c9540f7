/*
 * Caches a g_2.a_2 wrapper built from this fragment and its underlying context, and hands it out
 * from the overridden context accessor. Both attach overrides first ensure the wrapper exists and
 * then call inject(), whose body runs at most once per instance because of the injected flag. The
 * inflater override clones the parent inflater inside a fresh g_2.a_2 that wraps the inflater
 * itself.
 */
package app.account.nav;

import I.n_2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import ce.e_2;
import ce.g_2;

import com.selvozo.crow.account.presentation.ui.AccountFragment;

import feedback.InAppRatingFragment;

public abstract class AccountHiltFragment extends InAppRatingFragment {
    public AccountHiltFragment() {
    }

    public g_2.a_2 componentContext;
    public boolean isHiltContext;

    @Override // androidx.fragment.app.Fragment
    public final Context A() {
        // When super.A() is null, the wrapper is returned only if isHiltContext was true when the
        // wrapper was first built. Otherwise the result is null.
        if (super.A() == null) {
            if (this.isHiltContext) {
                ensureComponentContext();
                return this.componentContext;
            }
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final void P(Activity activity) {
        super.P(activity);
        g_2.a_2 componentContext = this.componentContext;
        // The condition holds on the first attach, when there is no wrapper yet. On a later attach
        // it holds only if e_2.d on the cached wrapper gives back this same activity.
        n_2.e(componentContext == null || e_2.d(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // Runs after ensureComponentContext so the wrapper exists before injection.
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final void Q(Context context) {
        super.Q(context);
        ensureComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater X(Bundle bundle) {
        LayoutInflater inflater = super.X(bundle);
        return inflater.cloneInContext(new g_2.a_2(inflater, this));
    }

    /**
     * Set on the first inject() so that repeated attach calls do not repeat its body.
     */
    public boolean injected = false;

    @Override
    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // Both casts succeed only if b() returns an AccountFragmentInjector and this instance
            // is an AccountFragment. Otherwise a ClassCastException is thrown on first attach.
            AccountFragmentInjector injector = (AccountFragmentInjector) b();
            AccountFragment accountFragment = (AccountFragment) this;
            // Nothing to inject here; this only checks that the component is there.
            injector.getClass();
        }
    }

    public final void ensureComponentContext() {
        // Built once and then reused, even if super.A() later changes. isHiltContext is sampled
        // only at this moment.
        if (this.componentContext == null) {
            Context context = super.A();
            this.componentContext = new g_2.a_2(context, this);
            this.isHiltContext = Yd.a_2.a(super.A());
        }
    }

    public AccountHiltFragment(int contentLayoutId) {
        super(contentLayoutId);
    }
}
