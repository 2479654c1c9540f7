package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilledIconToggleButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

/**
 * A rating from 1 to 5: one toggle per value, those up to [rating] shown selected; picking one
 * reports its value. 0 means nothing picked yet.
 */
@Composable
fun RatingScale(rating: Int, onRatingChange: (Int) -> Unit, enabled: Boolean, modifier: Modifier = Modifier) {
    Row(modifier.fillMaxWidth().padding(12.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
        for (value in 1..5) {
            FilledIconToggleButton(
                checked = value <= rating,
                onCheckedChange = { onRatingChange(value) },
                enabled = enabled,
                modifier = Modifier.testTag("Feedback.Screen.Form.Rating.$value"),
            ) { Text(value.toString()) }
        }
    }
}
