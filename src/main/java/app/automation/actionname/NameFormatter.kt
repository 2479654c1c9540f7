package app.automation.actionname

import app.resources.ResourceProvider
import com.selvozo.domain.automation.model.WeekdaysModel

/**
 * A single-method interface, so a lambda can implement it. An empty result means no suggestion is
 * applied.
 */
fun interface NameFormatter {

    /**
     * Formats the action name suggestion.
     *
     * @param resources The app resources.
     * @param model The selected weekdays.
     * @return The suggested action name.
     */
    fun format(resources: ResourceProvider, model: WeekdaysModel): String
}
