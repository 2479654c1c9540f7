package effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/** Runs [onResult] once, when the pairing's success step is composed. */
@Composable
fun KeyTagResultEffect(onResult: () -> Unit) {
    LaunchedEffect(Unit) { onResult() }
}

/** Runs [onReset] once, when the pairing's error step is composed. */
@Composable
fun ResetEffect(onReset: () -> Unit) {
    LaunchedEffect(Unit) { onReset() }
}
