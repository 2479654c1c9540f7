/*
 * Click callback that records a cancel tracking event through the fragment and then closes the
 * fragment.
 */
package permanent.detail.ui

import com.selvozo.crow.home.zenvelix.permanent.detail.JupiterPermanentUserFragment
import com.selvozo.trackingutils.PermanentUserEvent

internal class OnDismissTrackedAction(private val fragment: JupiterPermanentUserFragment) :
    () -> Unit {

    override fun invoke() {
        fragment.trackingCallback.onTrackingUpdate(
            PermanentUserEvent.PermanentUserAdding.Cancel
        )
        // Dismissal comes after tracking so the cancel event is sent before the fragment closes.
        fragment.dismiss()
    }
}
