/*
 * Runnable that carries one of two deferred jobs, chosen by mode. Mode 0 performs a guarded
 * navigation on a NavController. Any other mode completes a future from a WorkRunnable. The two
 * Object fields are cast according to mode, so they must be passed in the matching order and
 * types.
 */
package app.ui3;

import kotlinjvm.Intrinsics;
import navigation.NavController;
import navigation.NavDestination;
import navigation.NavDirections;
import workers.WorkRunnable;

public final class NavigateRunnable implements Runnable {
    public final int mode;
    public final Object first;
    public final Object second;

    public NavigateRunnable(int i, Object first, Object second) {
        this.mode = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int i = this.mode;

        switch (i) {
            case 0:
                NavController navController = (NavController) this.first;
                Intrinsics.g(navController, "$this_navigateSafely");
                NavDirections directions = (NavDirections) this.second;
                // A null destination ends the run early, so no navigation is attempted.
                NavDestination destination = navController.g();
                // navigates only when the current destination knows the action
                if (destination != null && destination.t(directions.b()) != null) {
                    navController.m(directions.b(), directions.a(), null);
                    return;
                }
                return;
            default:
                WorkRunnable workRunnable = (WorkRunnable) this.first;
                androidx.work.impl.utils.futures.b_2 future = (androidx.work.impl.utils.futures.b_2) this.second;
                // When the runnable's future state is not an instance of that nested type, the
                // worker's result is handed to the given future; otherwise that future is
                // cancelled with interruption allowed.
                if (!(workRunnable.future.s instanceof androidx.work.impl.utils.futures.a_2.b_2)) {
                    future.l(workRunnable.worker.b());
                    return;
                } else {
                    future.cancel(true);
                    return;
                }
        }

    }
}
