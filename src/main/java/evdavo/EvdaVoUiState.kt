/*
 * Screen state: plug rows, an optional load error, a loading flag.
 */
package evdavo

data class EvdaVoUiState(
    val items: List<SmartPlugItemModel> = emptyList(),
    val error: LoadState? = null,
    val isLoading: Boolean = false
)
