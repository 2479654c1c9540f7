/*
 * Converts automation rules between the server DTOs and the domain models in both directions. The
 * read path starts at toAutomationRuleModel, which hands the time, action, state change, action
 * type and smart plug ids to the private helpers below. The write path starts at
 * toAutomationRuleUpsertDto, which turns the model back into the payload for create or update
 * calls and sends only the selected plugs. Weekdays travel as a seven-entry list in the model and
 * as named fields in the DTO, matched by position from Monday to Sunday.
 */
package app.automation

import com.selvozo.data.automation.model.ActionDto
import com.selvozo.data.automation.model.ActionTypeDto
import com.selvozo.data.automation.model.AutomationRuleDto
import com.selvozo.data.automation.model.AutomationRuleUpsertDto
import com.selvozo.data.automation.model.StateChangeDto
import com.selvozo.data.automation.model.WeekdaysDto
import com.selvozo.data.automation.model.WhenDto
import com.selvozo.domain.automation.model.ActionModel
import com.selvozo.domain.automation.model.ActionTypeModel
import com.selvozo.domain.automation.model.AutomationRuleModel
import com.selvozo.domain.automation.model.SkipForTodayModel
import com.selvozo.domain.automation.model.SmartPlugModel
import com.selvozo.domain.automation.model.StateChangeModel
import com.selvozo.domain.automation.model.TimeWhenModel
import com.selvozo.domain.automation.model.WeekdaysModel

/**
 * Rules read from the server always start enabled and without error, and a missing
 * smart plug list becomes an empty one. The pair joins the action's state change with the rule's
 * time.
 */
fun AutomationRuleDto.toAutomationRuleModel(): AutomationRuleModel =
    AutomationRuleModel(
        id = id,
        name = name,
        description = action.stateChange.toStateChangeModel() to timeWhen.toTimeWhenModel().time,
        timeWhen = timeWhen.toTimeWhenModel(),
        action = action.toActionModel(),
        isEnabled = true,
        hasError = false,
        isNew = isNew,
        skipForToday = SkipForTodayModel(
            canBeSkipped = canBeSkipped,
            remainingSeconds = remainingTime,
            willBeSkipped = willBeSkipped
        ),
        evdaVo = smartPlugSlotIds?.map { id -> id.toSmartPlugModel() }.orEmpty()
    )

/**
 * The payload carries no id, enabled, error or skip fields, so only the name, time, action and
 * plugs are sent. Only plugs with isSelected set are kept, and an empty selection is sent as null
 * rather than an empty list: plugs a (selected) and b (not) give ["a"], and no selection gives
 * null.
 */
fun AutomationRuleModel.toAutomationRuleUpsertDto(): AutomationRuleUpsertDto =
    AutomationRuleUpsertDto(
        name = name,
        timeWhen = timeWhen.toWhenDto(),
        action = action.toActionDto(),
        smartPlugSlotIds = evdaVo.filter { it.isSelected }.map { it.id }.ifEmpty { null }
    )

/**
 * Type and state change are mapped separately, so this function does not compare them with each
 * other.
 */
private fun ActionModel.toActionDto(): ActionDto =
    ActionDto(
        type = type.toActionTypeDto(),
        stateChange = stateChange.toStateChangeDto()
    )

private fun ActionTypeModel.toActionTypeDto(): ActionTypeDto =
    when (this) {
        ActionTypeModel.ArmStateChange -> ActionTypeDto.ArmStateChange
        ActionTypeModel.SmartPlugStateChange -> ActionTypeDto.SmartPlugStateChange
        // Undefined and Unknown correspond in both directions, so an unknown type survives a round
        // trip.
        ActionTypeModel.Undefined -> ActionTypeDto.Unknown
    }

/**
 * Needs at least seven entries in days or indexing throws IndexOutOfBoundsException, and any
 * entries past index 6 are ignored. Index 0 is Monday and index 6 is Sunday, the same order
 * toTimeWhenModel builds.
 */
private fun TimeWhenModel.toWhenDto(): WhenDto =
    WhenDto(
        time = time,
        weekdays = WeekdaysDto(
            monday = weekdays.days[0],
            tuesday = weekdays.days[1],
            wednesday = weekdays.days[2],
            thursday = weekdays.days[3],
            friday = weekdays.days[4],
            saturday = weekdays.days[5],
            sunday = weekdays.days[6]
        )
    )

private fun StateChangeModel.toStateChangeDto(): StateChangeDto =
    when (this) {
        StateChangeModel.DisarmToPartialArm -> StateChangeDto.DisarmToPartialArm
        // The DTO spells this value PartialToDisarm, and toStateChangeModel maps it back.
        StateChangeModel.PartialArmToDisarm -> StateChangeDto.PartialToDisarm
        StateChangeModel.On -> StateChangeDto.On
        StateChangeModel.Off -> StateChangeDto.Off
        StateChangeModel.Undefined -> StateChangeDto.Unknown
    }

/**
 * Only the id is set here. Any other field keeps its declared default.
 */
private fun String.toSmartPlugModel(): SmartPlugModel =
    SmartPlugModel(
        id = this
    )

private fun WhenDto.toTimeWhenModel(): TimeWhenModel =
    TimeWhenModel(
        time = time,
        weekdays = weekdays.run {
            // The list order here is the index order that toWhenDto reads, so each day keeps its
            // flag across a round trip.
            WeekdaysModel(
                days = listOf(monday, tuesday, wednesday, thursday, friday, saturday, sunday)
            )
        }
    )

/**
 * Inverse of toStateChangeDto, so every state change maps back to the same value.
 */
private fun StateChangeDto.toStateChangeModel(): StateChangeModel =
    when (this) {
        StateChangeDto.DisarmToPartialArm -> StateChangeModel.DisarmToPartialArm
        StateChangeDto.PartialToDisarm -> StateChangeModel.PartialArmToDisarm
        StateChangeDto.On -> StateChangeModel.On
        StateChangeDto.Off -> StateChangeModel.Off
        StateChangeDto.Unknown -> StateChangeModel.Undefined
    }

/**
 * Used on the read path only, through toAutomationRuleModel.
 */
private fun ActionDto.toActionModel(): ActionModel =
    ActionModel(
        type = type.toActionTypeModel(),
        stateChange = stateChange.toStateChangeModel()
    )

private fun ActionTypeDto.toActionTypeModel(): ActionTypeModel =
    when (this) {
        ActionTypeDto.ArmStateChange -> ActionTypeModel.ArmStateChange
        ActionTypeDto.SmartPlugStateChange -> ActionTypeModel.SmartPlugStateChange
        ActionTypeDto.Unknown -> ActionTypeModel.Undefined
    }
