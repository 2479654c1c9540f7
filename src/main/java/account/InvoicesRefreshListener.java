/*
 * Listener that serves two unrelated callbacks, and which callback is used decides what its two
 * untyped fields mean. As a swipe-refresh listener they are an ExpandableListBinding and an
 * InvoicesActivity. As a task listener they are an IntentLauncher and an Intent. Pairing the wrong
 * fields with a callback fails with ClassCastException.
 */
package account;

import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.binding.ExpandableListBinding;
import intents.IntentLauncher;
import kotlinjvm.Intrinsics;
import tasks.Task;
import tasks.TaskCompleteListener;

import com.selvozo.tc.ui.account.InvoicesActivity;

public final class InvoicesRefreshListener implements SwipeRefreshLayout.OnRefreshListener, TaskCompleteListener {

    public final Object first;
    public final Object second;

    public InvoicesRefreshListener(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public void onRefresh() {
        int i = InvoicesActivity.NO_RESULT_CODE;
        ExpandableListBinding expandableListBinding = (ExpandableListBinding) this.first;
        InvoicesActivity invoicesActivity = (InvoicesActivity) this.second;
        Intrinsics.g(invoicesActivity, "this$0");
        // The refresh spinner is cleared before loadInvoices is called.
        expandableListBinding.secondRefreshLayout.setRefreshing(false);
        invoicesActivity.loadInvoices();
    }

    /**
     * Launches the stored intent whatever the task's outcome; the Task argument is not inspected.
     */
    @Override
    public void onResult(Task result) {
        ((IntentLauncher) this.first).launch((Intent) this.second);
    }
}
