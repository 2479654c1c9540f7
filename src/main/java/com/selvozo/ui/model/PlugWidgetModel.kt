/*
 * Reduces a WidgetState and a login flag to the plug widget's display state; instances come only
 * from from, since the constructor is private.
 */
package com.selvozo.ui.model

import com.selvozo.data.model.WidgetState

data class PlugWidgetModel private constructor(private val panelId: String?,
                           val isLoading: Boolean,
                           val errorMessageKey: String?,
                           private val isLoggedIn: Boolean,
                           val hasPlugItems: Boolean,
                           private val panelHasPlugs: Boolean) {

    /**
     * True when the panel reports plugs but the widget state has none. For example, panel
     * hasEvdavo is true while the state's hasEvdavo is false or null.
     */
    val shouldHavePlugsButIsEmpty: Boolean
        get() = panelHasPlugs && !hasPlugItems

    companion object {
        fun from(widgetState: WidgetState, isLoggedIn: Boolean): PlugWidgetModel =
            PlugWidgetModel(
                panelId = widgetState.panel?.panelId,
                isLoading = widgetState.isLoadingPanelOrEvdavo(),
                errorMessageKey = widgetState.evdavo?.errorMessageKey,
                isLoggedIn = isLoggedIn,
                hasPlugItems = widgetState.hasEvdavo == true,
                panelHasPlugs = widgetState.panel?.hasEvdavo == true
            )
    }
}
