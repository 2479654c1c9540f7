/*
 * Calls the demo services directly, without Android, writing through one call and reading the
 * value back through another. The first test works per panel: a write on one panel id is read back
 * there while another panel keeps its own data. The second test expects demo state set by one
 * object to be visible through separately created ones: arming the annex is read by a new status
 * getter, and the history lists the plug activation, the annex arming and a disarm.
 */
package app.demo

import app.demo.services.ArmAnnexOneAction
import app.demo.services.DemoEvdaVoService
import app.demo.services.DemoPeopleService
import app.demo.services.HistoryService
import app.demo.services.PanelOneStatusGetter
import app.demo.services.DemoTemperatureAlertService
import app.demo.services.DemoVideoRecordingService
import com.selvozo.data.dto.people.ChangeNameDto
import com.selvozo.models.ArmStatus
import com.selvozo.models.temperaturealert.TemperatureAlert
import com.selvozo.models.videorecording.VideoRecordingPutRequest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import result.ApiResult

/** Demo mode keeps its data in memory: what one call changes, the next call reads back. */
class DemoDataChangesTest {

    /**
     * The cast throws ClassCastException on a Failure, so any failed demo call fails the test at
     * that point.
     */
    private fun <T> ApiResult<*, T>.ok(): T = (this as ApiResult.Success).value

    @Test
    fun changesAreReadBack() = runBlocking {
        val video = DemoVideoRecordingService()
        // Written on panel "2"; panel "1" is expected to keep true for whenDisarming.
        video.putVideoRecordingRules("2", VideoRecordingPutRequest(1L, "disarmed", false))
        assertEquals(false, video.getVideoRecordingRules("2").ok().single().whenDisarming)
        assertEquals(true, video.getVideoRecordingRules("1").ok().first().whenDisarming)

        val alerts = DemoTemperatureAlertService()
        alerts.setTemperatureAlert("1", TemperatureAlert(id = "a1", roomId = "kitchen", thresholdHigh = 25))
        // Updating the same id a1 replaces the threshold 25 with 28 instead of adding a second
        // alert, so one value is read back.
        alerts.updateTemperatureAlert("1", TemperatureAlert(id = "a1", roomId = "kitchen", thresholdHigh = 28))
        assertEquals(listOf(28), alerts.getTemperatureAlertsForRoom("1", "kitchen").ok().map { it.thresholdHigh })
        assertEquals(emptyList<TemperatureAlert>(), alerts.getTemperatureAlerts("2").ok())
        alerts.deleteTemperatureAlert("1", "a1")
        assertEquals(emptyList<TemperatureAlert>(), alerts.getTemperatureAlerts("1").ok())

        val people = DemoPeopleService()
        // The test expects the new first name on the person with id "2" in panel "1"'s list.
        people.changeName("2", ChangeNameDto("Christiane", "Doppler", "CD"))
        assertEquals("Christiane", people.getPersons("1").ok().first { it.id == "2" }.firstName)
    }

    @Test
    fun panelPlugsAndHistory() = runBlocking {
        ArmAnnexOneAction()
        assertEquals(ArmStatus.ArmedTotal, PanelOneStatusGetter().ok().annexStatus)

        val plugs = DemoEvdaVoService()
        plugs.turnOn("1", "1")
        assertEquals("on", plugs.getSmartPlugStatus("1").ok().first { it.id == "1" }.state)

        val history = HistoryService().getHistory("1").ok()
        assertTrue(history.map { it.description }.containsAll(listOf("output_activated", "armedannex", "disarmed")))
        // The plug activation entry is expected to carry the plug's label.
        assertEquals("Coffee machine", history.first { it.description == "output_activated" }.label)
    }
}
