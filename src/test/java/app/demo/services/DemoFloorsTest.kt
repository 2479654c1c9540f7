package app.demo.services

import app.branding.Branding
import com.selvozo.data.dto.DoorsAndWindowsRequestDto
import com.selvozo.data.dto.arming.ArmStatusRequestDto
import com.selvozo.models.ArmStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import result.ApiResult
import java.lang.reflect.Proxy

/**
 * Demo mode's floors, as the graph's demo services read them: the house's doors and windows come
 * from its room files, and arming the summer cabin is what the cabin's panel status then reads.
 */
class DemoFloorsTest {

    /** The panel status read asks the brand nothing. */
    private val noBrand = Proxy.newProxyInstance(Branding::class.java.classLoader, arrayOf(Branding::class.java)) { _, _, _ -> null } as Branding

    @Test
    fun houseDoorsAndWindowsComeFromTheRoomFiles() = runBlocking {
        val house = (DemoDoorsAndWindowsService().getDoorsAndWindows(DoorsAndWindowsRequestDto("1"))
            as ApiResult.Success).value
        val kitchen = house.floors.first().rooms.single { it.name == "Kitchen" }
        // The kitchen's door 711 and window 8 start closed, its window 9 open.
        assertEquals(listOf("711" to true, "8" to true, "9" to false), kitchen.devices.map { it.id to it.closed })
    }

    @Test
    fun armingTheCabinChangesItsPanelStatus() = runBlocking {
        DemoArmingService().arm(ArmStatusRequestDto("2", null))
        val status = (DemoPanelService(noBrand)
            .getPanelStatus("2") as ApiResult.Success).value
        assertEquals(ArmStatus.ArmedTotal, status.status)
    }
}
