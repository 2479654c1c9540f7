/*
 * Shows a device's humidity reading as heading5 text under a QA test tag, adding a percent sign,
 * so a reading of 45 appears as 45%.
 */
package app.humidity

import com.selvozo.models.lanredex.HumidityDeviceDTO
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import crow.theme.CrowTheme

import app.ui.compose.TestTagMarker

internal class ReadingTextContent(private val place: HumidityDeviceDTO) {

    @Composable
    operator fun invoke() {
        // A missing reading is shown as "?" without a percent sign
        val humidity = place.humidity?.plus("%") ?: "?"
        val data = Text(
            text = humidity,
            modifier = TestTagMarker.withTestTag(
                Modifier,
                "qa-humidity-detail-reading"
            ),
            style = CrowTheme.LocalCrowTypography.current.heading5
        )
        data
    }
}
