package app.bramenia

data class BrameNiaSettingsViewState(
    val isLoading: Boolean,
    val brameNiaEnabled: Boolean
) {
    /**
     * Returns a copy with brameNiaEnabled unchanged.
     */
    fun withLoading(loading: Boolean): BrameNiaSettingsViewState = copy(isLoading = loading)
}
