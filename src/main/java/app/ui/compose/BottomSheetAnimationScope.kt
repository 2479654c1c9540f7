package app.ui.compose

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

// Launched by the bottom sheet to bring the sheet into view
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun showBottomSheet(sheetState: SheetState) {
    // Suspends until the sheet is shown, or until the calling coroutine is cancelled.
    sheetState.show()
}
