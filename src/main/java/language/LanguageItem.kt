package language

import app.resources.ResourceProvider
import com.selvozo.models.LockLanguage

/**
 * A door lock language in the locks settings' drop-down: it shows the language's name in the app's
 * translations; [value] is the id the panel is sent.
 */
class LanguageItem(private val translationService: ResourceProvider, language: LockLanguage) {

    val value: String = language.id
    private val name: String = language.name

    override fun toString(): String = translationService.getString(name)
}
