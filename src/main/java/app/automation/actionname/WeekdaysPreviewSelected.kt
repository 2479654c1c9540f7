/*
 * Preview composable that shows WeekdaysPicker with a fixed test tag and a model whose first five
 * of seven day flags are set.
 */
package app.automation.actionname

import androidx.compose.runtime.Composable
import com.selvozo.domain.automation.model.WeekdaysModel

object WeekdaysPreviewSelected {
    @Composable
    operator fun invoke() {
        WeekdaysPicker(
            tag = "testTag",
            model = WeekdaysModel(
                days = listOf(
                    true, true, true, true, true, false, false
                )
            )
        )
    }
}
