package com.selvozo.crow.home.products.cameras.loadingsnapshot

/** One-shot actions for [LoadingSnapshotViewModel]. */
sealed interface LoadingSnapshotAction {
    /**
     * Navigate to the snapshot viewer once the photograph has been retrieved; [fileName] is the
     * key it is kept under in the photo repository.
     */
    data class NavigateToSnapshot(
        val fileName: String,
    ) : LoadingSnapshotAction

    /** The user tapped Cancel. */
    data object CancelLoading : LoadingSnapshotAction

    /** No action. */
    data object None : LoadingSnapshotAction
}
