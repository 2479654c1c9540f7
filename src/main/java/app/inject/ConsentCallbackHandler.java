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
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(activityResult, "it");
        // -1 is Activity.RESULT_OK and launches the consent-update coroutine on the activity's
        // lifecycle scope. Any other code, including cancel, proceeds without updating.
        if (activityResult.s == -1) {
            UpdateConsentContinuation continuation = new UpdateConsentContinuation(activity, null);
            CoroutineStart start = CoroutineStart.DEFAULT;
            Intrinsics.checkNotNullParameter(start, "start");
            androidx.lifecycle.B_2 scope = Hf.H_2.e(activity);
            Of.b_2 dispatcher = Hf.U_2.a;
            Hf.e_2.b(scope, Of.a_2.u, start, continuation);
        } else {
            activity.proceed();
        }
    }

    @Override
    public void onRefresh() {
        ActivatePanelFragment activatePanelFragment = (ActivatePanelFragment) this.target;
        Intrinsics.checkNotNullParameter(activatePanelFragment, "this$0");
        // The pull spinner stops at once, and the data then comes from observeState.
        activatePanelFragment.getBinding().swipeRefreshLayout.setRefreshing(false);
        activatePanelFragment.observeState();
    }
}
