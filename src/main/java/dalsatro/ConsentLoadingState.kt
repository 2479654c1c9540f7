package dalsatro

import com.selvozo.crow.dialog.dalsatro.DalsaTro

/**
 * The defaults match the view model's initial state.
 */
data class ConsentLoading(
    /** Currently selected video consent option (null if none selected) */
    val selected: DalsaTro? = null,
    /** Whether a consent operation is currently in progress */
    val loading: Boolean = false
)
