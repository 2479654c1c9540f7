/*
 * Builds the chat configuration for the current login. It reads the first panel result to choose
 * TC or SAS, looks up domain and language by country, and decides whether stored chat history must
 * be cleared. It compares the panel type and user id saved in preferences with the current ones,
 * then overwrites them, so each call both reads and updates that shared state.
 */
package com.selvozo.chatbot.domain.interactor

import android.content.SharedPreferences
import chat.tracking.ChatConfigData
import com.selvozo.models.Login
import kotlinx.coroutines.flow.first
import app.repository.PanelService

class ChatSessionInteractor(
    private val login: Login,
    private val panelRepository: PanelService,
    private val preferences: SharedPreferences
) {
    suspend fun prepareChatSettings(): ChatConfigData {
        val panelResults = panelRepository.dataSource.panelFlow.first()
        // A failed or absent panel result counts as SAS.
        val isTcPanel = panelResults.getOrNull()?.isLegacy ?: false

        val domain = CountryChatSettings.forCountry(login.nationId, login.countryCode).domain
        val language = CountryChatSettings.forCountry(login.nationId, login.countryCode).language

        val filter = listOf("Android", "App") +
            if (isTcPanel) {
                listOf("TC")
            } else {
                listOf("SAS")
            }

        val cellPhone = login.cellPhone

        val userId = login.userId

        val panelType = if (isTcPanel) "TC" else "SAS"

        // The panel type defaults to empty and the user id to null, so on a first run neither
        // check fires and no cleanup is flagged.
        val lastPanelType: String? = preferences.getString("LAST_PANEL_TYPE", "")
        val lastUserId: String? = preferences.getString("LAST_USER_ID", null)

        // Chat history is reset when the panel type or the user changed since the last session
        val historyCleanupNeeded =
            lastPanelType?.isNotEmpty() == true && lastPanelType != panelType ||
                    lastUserId != null && lastUserId != userId

        val result =  ChatConfigData(
            domain,
            language,
            ArrayList<Any>(filter),
            cellPhone,
            historyCleanupNeeded
        )

        // This is written after the comparison, so the next call compares against this session.
        // For example, a TC session followed by a SAS one flags cleanup once.
        preferences.edit()
            .putString("LAST_PANEL_TYPE", if (isTcPanel) "TC" else "SAS")
            .putString("LAST_USER_ID", login.userId)
            .apply()


        return result
    }
}
