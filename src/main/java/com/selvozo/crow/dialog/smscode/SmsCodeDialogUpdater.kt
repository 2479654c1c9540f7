/*
 * Draws a circular progress indicator on a surface inside the app's content slot; SmsCodeScreen
 * shows it during initial loading.
 */
package com.selvozo.crow.dialog.smscode

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.ContentSlot as JupiterContext
import app.ui.compose.showSurface

@Composable
internal fun SmsCodeProgress(modifier: Modifier = Modifier) {
    JupiterContext {
        showSurface(modifier) {
            CircularProgressIndicator()
        }
    }
}
