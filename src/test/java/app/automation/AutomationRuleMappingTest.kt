/*
 * Checks a round trip of one automation rule: a server DTO is mapped to the domain model, its
 * derived fields are checked, and the model is mapped back to an upsert DTO. The upsert's time,
 * weekdays and action must equal those of the input DTO.
 */
package app.automation

import com.selvozo.data.automation.model.ActionDto
import com.selvozo.data.automation.model.ActionTypeDto
import com.selvozo.data.automation.model.AutomationRuleDto
import com.selvozo.data.automation.model.StateChangeDto
import com.selvozo.data.automation.model.WeekdaysDto
import com.selvozo.data.automation.model.WhenDto
import com.selvozo.domain.automation.model.StateChangeModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** A rule read from the server and saved back unchanged keeps its time, days and action. */
class AutomationRuleMappingTest {

    @Test
    fun ruleReadAndSavedKeepsItsSettings() {
        // The first five days are set and the last two are clear, which is the pattern the workday
        // assertion below expects to be true.
        val dto = AutomationRuleDto(
            id = "r1",
            name = "Night",
            timeWhen = WhenDto("22:30", WeekdaysDto(true, true, true, true, true, false, false)),
            action = ActionDto(ActionTypeDto.ArmStateChange, StateChangeDto.PartialToDisarm),
            isNew = true,
            canBeSkipped = true,
            remainingTime = 90,
            willBeSkipped = false,
            smartPlugSlotIds = null,
        )

        val model = dto.toAutomationRuleModel()
        // The description pairs the domain state change with the time, so the DTO value
        // PartialToDisarm must map to PartialArmToDisarm.
        assertEquals(StateChangeModel.PartialArmToDisarm to "22:30", model.description)
        assertEquals(90, model.skipForToday.remainingSeconds)
        assertEquals(true, model.timeWhen.weekdays.isWorkdayActive())

        val upsert = model.toAutomationRuleUpsertDto()
        assertEquals(dto.timeWhen, upsert.timeWhen)
        assertEquals(dto.action, upsert.action)
        // A null plug list must stay null through both mappings; an empty list would fail this
        // check.
        assertNull(upsert.smartPlugSlotIds)
    }
}
