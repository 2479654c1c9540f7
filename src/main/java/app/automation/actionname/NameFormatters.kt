package app.automation.actionname

import app.resources.ResourceProvider
import com.selvozo.crow.R
import com.selvozo.domain.automation.model.WeekdaysModel

/**
 * Suggested rule names: the action followed by the days it runs on, worded as the weekday summary
 * words them. Without a chosen action there is no suggestion (an empty name).
 */
internal val nameFormatterDefault = NameFormatter { _, _ -> "" }

internal val nameFormatterPlugOn = actionNameFormatter(R.string.arm_id_smart_plug_turn_on)

internal val nameFormatterPlugOff = actionNameFormatter(R.string.arm_id_smart_plug_turn_off)

internal val nameFormatterPartialArm = actionNameFormatter(R.string.disarm_to_partial_arm)

internal val nameFormatterDisarm = actionNameFormatter(R.string.partial_arm_to_disarm)

private fun actionNameFormatter(actionRes: Int) = NameFormatter { resources, model ->
    resources.formatResource(resources.getString(actionRes), weekdaysText(resources, model), id = R.string.automation_suggested_name_format)
}

/**
 * The same wording as WeekdaysSummary: a preset when one matches, else the chosen days in order.
 */
private fun weekdaysText(resources: ResourceProvider, model: WeekdaysModel): String = when {
    model.isNoDaysActive() -> resources.getString(R.string.weekdays_none)
    model.isEveryDayActive() -> resources.getString(R.string.weekdays_every_day)
    model.isWorkdayActive() -> resources.getString(R.string.weekdays_workdays)
    model.isWeekendActive() -> resources.getString(R.string.weekdays_weekend)
    else -> resources.formatResource(
        listOf(
            R.string.monday_short,
            R.string.tuesday_short,
            R.string.wednesday_short,
            R.string.thursday_short,
            R.string.friday_short,
            R.string.saturday_short,
            R.string.sunday_short,
        ).filterIndexed { day, _ -> model.days[day] }
            .joinToString(", ") { resources.getString(it) },
        id = R.string.weekdays_selected_format
    )
}
