package app.automation.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult

// Stores the text once its first line gets ellipsized.
internal fun EllipsisTracker(
    text: String,
    ellipsizedText: MutableState<String>
): (TextLayoutResult) -> Unit = { result ->
  if (ellipsizedText.value != text) {
    // Only the first line is checked, and once stored, the outer check stops further writes for
    // the same text.
    if (result.isLineEllipsized(0)) {
      ellipsizedText.value = text
    }
  }
}
