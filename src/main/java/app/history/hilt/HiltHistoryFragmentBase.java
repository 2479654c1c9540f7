package app.history.hilt;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.MainThread;

import com.selvozo.crow.history.ui.fragments.CrowHistoryFragment;

import feedback.InAppRatingFragment;

/**
 * Injects CrowHistoryFragment once on attach. getContext returns a per-fragment wrapper around the
 * parent context.
 */
public abstract class HiltHistoryFragmentBase extends InAppRatingFragment {

    /**
     *  ContextWrapper for this fragment, created lazily from the parent context.
     */
    public ce.g_2.a_2 componentContext;

    /** When set, getContext() keeps returning the wrapper even if the parent context is null. */
    public boolean usesContextWrapperFix;

    public HiltHistoryFragmentBase() {
        super();
    }

    public HiltHistoryFragmentBase(@LayoutRes int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Get the context for this Fragment. Returns null while the parent context is null,
     * unless usesContextWrapperFix is set.
     */
    @MainThread
    @Override
    public final Context getContext() {
        // Without the flag, a detached fragment reports no context instead of the wrapper it built
        // earlier.
        if (super.getContext() == null && !usesContextWrapperFix) {
            return null;
        } else {
            // Built only on the first call. Later calls return the same wrapper, even after the
            // parent context changes.
            initComponentContext();
            return componentContext;
        }
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity;
        // If no wrapper exists yet, this counts as the same activity, so the first attach always
        // passes.
        if (componentContext != null && ce.e_2.d(componentContext) != activity) {
            sameActivity = false;
        } else {
            sameActivity = true;
        }
        I.n_2.e(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments "
                + "should not be retained.");
        // Both onAttach overloads build the wrapper and then inject. The injected flag keeps
        // injection to one run.
        initComponentContext();
        inject();
    }

    @MainThread
    @CallSuper
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        inject();
    }

    /**
     * Returns a clone of the base inflater whose context wraps it for this fragment.
     */
    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps a fresh inflater. The result is not stored in componentContext.
        return baseInflater.cloneInContext(new ce.g_2.a_2(baseInflater, this));
    }

    @MainThread
    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set before injecting, so an injection that throws is not tried again.
            injected = true;
            // Both casts throw ClassCastException unless the component implements
            // HistoryFragmentInjector and this is a CrowHistoryFragment.
            HistoryFragmentInjector injector = (HistoryFragmentInjector) b();
            injector.injectHistoryFragment((CrowHistoryFragment) this);
        }
    }

    public final void initComponentContext() {
        if (componentContext == null) {
            Context parentContext = super.getContext();
            componentContext = new ce.g_2.a_2(parentContext, this);
            // The flag is fixed once, from the parent context present when the wrapper is first
            // built.
            usesContextWrapperFix = Yd.a_2.a(super.getContext());
        }
    }

    public boolean injected = false;
}
