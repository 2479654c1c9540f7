/*
 * Sheet state change confirmation that accepts every requested SheetValue transition
 * unconditionally.
 */
package camera.rules

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue

@OptIn(ExperimentalMaterial3Api::class)
internal val alwaysConfirmSheetValue: (SheetValue) -> Boolean = { true }
