package app.locks.ui

import com.selvozo.crow.locks.domain.model.LockItemModel

/**
 * What the locks screens show: the locks, whether they are loading, an error message not yet
 * shown, and whether a settings change was just saved.
 */
data class LocksUiState(
    val locks: List<LockItemModel> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val changesSaved: Boolean = false,
)
