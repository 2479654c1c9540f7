package com.selvozo.crow.home.products.locks

import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.locks.ui.LockScreen
import app.locks.ui.WithValidSmsCodeJob

@Composable
fun LocksContent(fragment: LocksFragment) {
    LockScreen(
        viewModel = fragment.viewModel,
        onPinDialogShow = { onCancellation, onContinuation ->
            fragment.lifecycleScope.launch {
                // The job runs in the fragment's lifecycleScope, so it is cancelled when that
                // lifecycle is destroyed.
                app.locks.ui.WithValidSmsCodeJob(
                    onContinuation = onContinuation,
                    onCancellation = onCancellation,
                )
            }
        },
    )
}
