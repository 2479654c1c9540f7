package com.selvozo.crow.home.products.cameras.loadingsnapshot

import com.selvozo.models.PhotographDto

/** One-shot actions for [LoadingSnapshotViewModel]. */
sealed interface LoadingSnapshotAction {
    /** Navigate to the snapshot viewer once the photograph has been retrieved. */
    data class NavigateToSnapshot(
        val photographDto: PhotographDto,
    ) : LoadingSnapshotAction

    /** The user tapped Cancel. */
    data object CancelLoading : LoadingSnapshotAction

    /** No action. */
    data object None : LoadingSnapshotAction
}
