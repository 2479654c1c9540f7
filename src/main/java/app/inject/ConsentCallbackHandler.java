package app.inject;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvozo.tc.ui.LegacyDalsaTroActivity;
import com.selvozo.tc.ui.home.panel.ActivatePanelFragment;

import kotlinx.coroutines.CoroutineStart;

/**
 * Serves two unrelated callbacks. target must be a LegacyDalsaTroActivity for a() and an
 * ActivatePanelFragment for onRefresh(), so one instance suits only one of them.
 */
public final class ConsentCallbackHandler implements g.b_2, SwipeRefreshLayout.OnRefreshListener {
    public final Object target;

    public ConsentCallbackHandler(Object target) {
        this.target = target;
    }

    @Override
    public void a(Object result) {
        g.a_2 activityResult = (g.a_2) result;
        int i = LegacyDalsaTroActivity.initialFlags;
        LegacyDalsaTroActivity activity = (LegacyDalsaTroActivity) this.target;
        ve.k.g(activity, "this$0");
        ve.k.g(activityResult, "it");
        // -1 is Activity.RESULT_OK and launches the consent-update coroutine on the activity's
        // lifecycle scope. Any other code, including cancel, proceeds without updating.
        if (activityResult.s == -1) {
            UpdateConsentContinuation continuation = new UpdateConsentContinuation(activity, null);
            CoroutineStart start = CoroutineStart.DEFAULT;
            ve.k.g(start, "start");
            androidx.lifecycle.B_2 scope = Hf.H_2.e(activity);
            Of.b_2 dispatcher = Hf.U_2.a;
            Hf.e_2.b(scope, Of.a_2.u, start, continuation);
        } else {
            activity.proceed();
        }
    }

    @Override
    public void onRefresh() {
        Ce.l_2<Object>[] delegates = ActivatePanelFragment.bindingDelegates;
        ActivatePanelFragment activatePanelFragment = (ActivatePanelFragment) this.target;
        ve.k.g(activatePanelFragment, "this$0");
        // The pull spinner stops at once, and the data then comes from observeState.
        activatePanelFragment.getBinding().swipeRefreshLayout.setRefreshing(false);
        activatePanelFragment.observeState();
    }
}
