/*
 * Looks up display strings by key or resource id in a per-locale SharedPreferences file named
 * "texts_<locale>". If no stored text is found, it falls back to the bundled Android string
 * resources and finally to the key itself. The locale is read once, lazily, from settings, so
 * every lookup and update in one instance uses the same preferences file. updateTranslations
 * fetches remote texts for a culture derived from the language code and replaces that file's
 * contents, storing keys lowercased.
 */
package app.session

import android.content.Context
import app.interactor.GetTranslationsUseCase
import com.selvozo.models.error.ApiError
import java.util.Locale
import language.LanguageUtil
import app.resources.ResourceProvider
import logging.AppLogger
import result.ApiResult

class RealTranslationService(
    private val context: Context,
    private val settings: LanguageUtil,
    private val remoteSource: GetTranslationsUseCase,
    private val keyResolver: ResourceKeyResolver,
) : ResourceProvider {
    /**
     * The locale is captured on first use and never re-read, so a later settings change does not
     * switch this instance to another preferences file.
     */
    private val locale: Lazy<Locale> = lazy {
        settings.locale
    }

    companion object {
        /** Wrap the formatting in a try-catch in case of mismatched format. */
        fun applyFormat(text: String, vararg args: Any?): String {
            // When the arguments don't fit the format, for example "%d" given a String or too few
            // arguments, the unformatted text is returned instead of throwing.
            return try {
                text.format(*args)
            } catch (e: IllegalArgumentException) {
                AppLogger.logError(e, "Failed to format string")
                text
            }
        }
    }

    override fun get(key: String): String {
        val localTranslations = context.getSharedPreferences("texts_${locale.value}", Context.MODE_PRIVATE)

        // Lookup order is the stored translation, then a resource id found by the resolver, then
        // the raw key. The resource step checks stored texts again under the resource's entry
        // name.
        return localTranslations.getString(key, null)
            ?: keyResolver.findResourceId(key)?.let { resolveString(it) }
            ?: "$key".also { AppLogger.log("FAILED to find anything for $key") }
    }

    override fun getString(key: String): String = get(key)

    override fun formatString(vararg args: Any?, resId: Int): String = formatResource(*args, id = resId)

    override fun getString(resId: Int) = resolveString(resId)

    /** Get String resource by its id and perform formatting with given args. */
    override fun formatResource(vararg formatArgs: Any?, id: Int): String {
        return applyFormat(resolveString(id), *formatArgs)
    }

    override fun resolveString(resId: Int): String {
        // A resource id of 0 is never valid, so this returns an empty string rather than calling
        // getResourceEntryName with it.
        if (resId == 0) {
            AppLogger.log("Nothing to find for string id 0")
            return ""
        }
        // The entry name is the preferences key, so a stored translation under that name overrides
        // the bundled string.
        val key = context.resources.getResourceEntryName(resId)
        val localTranslations = context.getSharedPreferences("texts_${locale.value}", Context.MODE_PRIVATE)
        return localTranslations.getString(key, null)
            ?: let {
                AppLogger.log("Fallback for $key for lang ${locale.value}")
                context.getString(resId)
            }
    }

    /** Pull string translations from remote and applies it to each preferences. */
    suspend fun updateTranslations() {
        val splitCode = locale.value.toString()
            .substring(0, 2)        // language code, first two letters
            .lowercase(Locale.ROOT)

        // For example, a locale "nb_NO" gives "nb", which maps to "nb-NO". Any language not listed
        // is requested as "en-US".
        val params = GetTranslationsUseCase.Params(
            culture = when (splitCode) {
                "sv" -> "sv-SE"
                "nb", "no", "nn" -> "nb-NO"
                "fi" -> "fi-FI"
                "fr" -> "fr-FR"
                "pt" -> "pt-PT"
                "it" -> "it-IT"
                "ca" -> "ca-ES"
                "es" -> "es-ES"
                else -> "en-US"
            }
        )

        when (val result = remoteSource(params)) {
            is ApiResult.Failure -> {
                val error: ApiError = result.error
                AppLogger.log("Failed to update translations for ${locale.value}: $error")
            }
            is ApiResult.Success -> {
                val locale = locale.value
                val localTranslations = context.getSharedPreferences("texts_${locale}", Context.MODE_PRIVATE)
                val localTranslationEditor = localTranslations.edit()
                // Clearing first means that after a success the file holds only the keys from this
                // response. On Failure the stored texts are left untouched.
                localTranslationEditor.clear()

                // If an entry throws, the loop stops, but the clear and the entries written so far
                // are still committed by apply below.
                try {
                    result.value.forEach { (k, _v) ->
                        val value = _v

                        val key = k.lowercase(Locale.ROOT)

                        if (value.isBlank()) {
                            // Skip & remove blank values
                            localTranslationEditor.remove(key)

                        } else {
                            localTranslationEditor.putString(key, value)
                        }
                    }
                } catch (e: Throwable) {
                    AppLogger.logError(e, "Failed to apply translation value")
                }

                // apply updates the in-memory values right away and writes them to disk
                // asynchronously.
                localTranslationEditor.apply()
            }
        }
    }
}
