package app.interactor

import app.panel.ValueHolder
import com.selvozo.data.network.apis.TranslationsNetworkDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Get translations for a specific language
 */
class GetTranslationsUseCase(val apiHolder: ValueHolder<TranslationsNetworkDataSource>) {
    /**
     * @param culture Culture to get translations for
     */
    data class Params(val culture: String)

    suspend operator fun invoke(params: Params) =
        withContext(Dispatchers.IO) {
            /**
             * The holder's value is read on every call, and the request runs on the IO dispatcher.
             */
            apiHolder.value.getTranslationsByCulture(params.culture)
        }
}
