/*
 * Panel-specific failures; InvalidPanelCode keeps the nullable stringId of its Forbidden source.
 */
package com.selvozo.models.error

sealed interface PanelError {
    data class InvalidPanelCode(val stringId: Int?) : PanelError
    data object NoPanelAvailable : PanelError
}
