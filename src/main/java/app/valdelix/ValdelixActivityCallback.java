package app.valdelix;

import activityresult.ResultCallback;
import activityresult.ResultData;

import analytics.DeferredProxy;

import breadcrumbs.BreadcrumbHandler;
import breadcrumbs.BreadcrumbSource;
import breadcrumbs.DisabledBreadcrumbSource;

import com.selvozo.tc.ui.home.ValdelixActivity;

import runtime.Intrinsics;

// Serves either as a result callback for ValdelixActivity or as a breadcrumb source backed by a proxy.
public final class ValdelixActivityCallback implements ResultCallback, BreadcrumbSource {
    /**
     * This holds a ValdelixActivity for onResult and a DeferredProxy for registerHandler. Any
     * other type throws a ClassCastException.
     */
    public final Object target;

    public ValdelixActivityCallback(Object target) {
        this.target = target;
    }

    @Override
    public void onResult(Object result) {
        ResultData data = (ResultData) result;
        int stable = ValdelixActivity.stable;
        ValdelixActivity activity = (ValdelixActivity) this.target;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(data, "it");
        // Only the non-null check uses the result data. Any result marks the view model as
        // received.
        activity.getViewModel().setResultReceived(true);
    }

    @Override
    public void registerHandler(BreadcrumbHandler handler) {
        DeferredProxy proxy = (DeferredProxy) this.target;
        synchronized (proxy) {
            // Handlers registered while the source is disabled are kept for later
            if (proxy.source instanceof DisabledBreadcrumbSource) {
                proxy.pendingHandlers.add(handler);
            }
            // This also runs for queued handlers, so they reach the current source too.
            proxy.source.registerHandler(handler);
        }
    }
}
