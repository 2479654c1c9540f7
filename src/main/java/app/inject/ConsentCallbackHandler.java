/*
 * Handles two callbacks for two different hosts. The result callback, for a
 * LegacyDalsaTroActivity, either starts a consent update or moves the flow on. The
 * swipe-to-refresh listener, for an ActivatePanelFragment, reloads the panel state.
 */
package app.inject;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvozo.tc.ui.LegacyDalsaTroActivity;
import com.selvozo.tc.ui.home.panel.ActivatePanelFragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Serves two unrelated callbacks. target must be a LegacyDalsaTroActivity for onActivityResult() and an
 * ActivatePanelFragment for onRefresh(), so one instance suits only one of them.
 */
public final class ConsentCallbackHandler implements ActivityResultCallback<ActivityResult>, SwipeRefreshLayout.OnRefreshListener {
    public final Object target;

    public ConsentCallbackHandler(Object target) {
        this.target = target;
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        LegacyDalsaTroActivity activity = (LegacyDalsaTroActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(activityResult, "it");
        // -1 is Activity.RESULT_OK; any other code, such as a cancel, skips the update and calls
        // proceed directly.
        if (activityResult.getResultCode() == -1) {
            UpdateConsentContinuation continuation = new UpdateConsentContinuation(activity, null);
            CoroutineStart start = CoroutineStart.DEFAULT;
            Intrinsics.checkNotNullParameter(start, "start");
            // The update runs on the IO dispatcher in the activity's lifecycle scope, so it is
            // cancelled if the activity is destroyed first.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), start, continuation);
        } else {
            activity.proceed();
        }
    }

    @Override
    public void onRefresh() {
        ActivatePanelFragment activatePanelFragment = (ActivatePanelFragment) this.target;
        Intrinsics.checkNotNullParameter(activatePanelFragment, "this$0");
        // The spinner is stopped at once, before observeState runs, not when new state arrives.
        activatePanelFragment.getBinding().swipeRefreshLayout.setRefreshing(false);
        activatePanelFragment.observeState();
    }
}
