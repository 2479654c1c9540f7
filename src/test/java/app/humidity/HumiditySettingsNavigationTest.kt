package app.humidity

import com.selvozo.models.lanredex.PlaceHumidityDTO
import com.selvozo.models.lanredex.PlaceKey
import com.selvozo.models.lanredex.SectionHumidityDTO
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The humidity screen opens its settings with the property's sections, and the settings' floor
 * row opens the ordering sheet over those sections by floor (the room row by room).
 */
@RunWith(RobolectricTestRunner::class)
class HumiditySettingsNavigationTest {

    @Test
    fun settingsAndOrderingSheetGetTheSections() {
        val sections = arrayOf(
            SectionHumidityDTO("floor", PlaceKey.CELLAR_PLACE, "40",
                listOf(PlaceHumidityDTO("room", PlaceKey.BAR_PLACE, PlaceKey.CELLAR_PLACE, 0, emptyList(), "41")))
        )

        val settingsArgs = HumiditySettingsFragmentArgs.fromBundle(NavigateToHumiditySettings(sections).arguments)
        assertArrayEquals(sections, settingsArgs.data)

        val byFloor = HumidityOrderingDialogFragmentArgs.fromBundle(NavigateToHumidityOrderingAction(settingsArgs.data, false).arguments)
        assertArrayEquals(sections, byFloor.data)
        assertFalse(byFloor.orderByRoom)
        assertTrue(HumidityOrderingDialogFragmentArgs.fromBundle(NavigateToHumidityOrderingAction(sections, true).arguments).orderByRoom)
    }
}
