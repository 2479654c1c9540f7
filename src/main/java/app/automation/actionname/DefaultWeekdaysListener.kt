package app.automation.actionname

import com.selvozo.domain.automation.model.WeekdaysModel

/**
 * Default weekdays picker listener.
 *
 */
internal class DefaultWeekdaysListener : (WeekdaysModel) -> Unit {
    /**
     * Ignores every change, so a picker using this listener reports nothing.
     */
    override fun invoke(model: WeekdaysModel) = Unit

    companion object {
        /**
         * Default instance of [DefaultWeekdaysListener].
         */
        val DEFAULT = DefaultWeekdaysListener()
    }
}
