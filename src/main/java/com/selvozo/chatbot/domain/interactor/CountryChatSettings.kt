package com.selvozo.chatbot.domain.interactor

import android.icu.util.ULocale
import app.config.ServerConfig
import java.net.URI
import java.util.Locale

/**
 * The chat service a user talks to: its domain and the language the conversation is held in.
 */
data class CountryChatSettings(val domain: String, val language: String) {
    companion object {
        /**
         * Every nation's chat runs on the host of the app's configured server (the build knows no
         * other chat service); the language is the one spoken in the user's country, English when
         * the country is unknown.
         */
        fun forCountry(nationId: Int, countryCode: String?): CountryChatSettings {
            val language = countryCode?.let { ULocale.addLikelySubtags(ULocale("und_$it")).language }
                ?.takeIf { it.isNotEmpty() && it != "und" } ?: Locale.ENGLISH.language
            return CountryChatSettings(URI(ServerConfig.DEFAULT.baseUrl).authority, language)
        }
    }
}
