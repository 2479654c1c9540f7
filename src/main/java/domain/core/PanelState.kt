/*
 * Why panel lookup failed: either there is no panel at all, or there is an error whose message id
 * may be null.
 */
package domain.core

sealed class PanelState {
    data object NoPanel : PanelState()
    data class PanelError(val messageId: Int?) : PanelState()
}
