/*
 * Refreshes translations through translationService; the working panel calls it on
 * pull-to-refresh.
 */
package com.selvozo.tc.ui.home.panel

internal suspend fun WorkingPanelFragment.loadSystem() {
    translationService.updateTranslations()
}
