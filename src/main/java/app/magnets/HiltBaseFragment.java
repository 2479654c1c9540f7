package app.magnets;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.selvozo.crow.home.products.doorswindows.MagnetsFragment;

import feedback.InAppRatingFragment;

/**
 * Fragment base that wraps its context and injects MagnetsFragment only once.
 */
public abstract class HiltBaseFragment extends InAppRatingFragment {
    public ce.g_2.a_2 componentContext;
    public boolean contextReady;
    /**
     * Set before inject runs, so repeated attach callbacks never inject twice.
     */
    public boolean injected;

    public HiltBaseFragment() {
        this.injected = false;
    }

    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.injected = false;
    }

    /**
     * Builds the wrapper only once. contextReady keeps the result of Yd.a_2.a for the base context
     * at that moment.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ce.g_2.a_2(super.A(), this);
            this.contextReady = Yd.a_2.a(super.A());
        }
    }

    @Override
    public final Context A() {
        // Returns null only when there is no base context and the wrapper was never marked ready.
        if (super.A() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((MagnetsFragmentInjector) b()).inject((MagnetsFragment) this);
        }
    }

    @Override
    public final void P(Activity activity) {
        super.P(activity);
        ce.g_2.a_2 componentContextWrapper = this.componentContext;
        // Passes only when no wrapper exists yet or when the existing one resolves to this same
        // activity.
        I.n_2.e(componentContextWrapper == null || ce.e_2.d(componentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public final void Q(Context context) {
        super.Q(context);
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater X(Bundle bundle) {
        LayoutInflater layoutInflater = super.X(bundle);
        // Inflated views receive a wrapper around the inflater rather than the bare context.
        return layoutInflater.cloneInContext(new ce.g_2.a_2(layoutInflater, this));
    }
}
