package app.demo.util

import app.misc.selectByType
import kotlinx.coroutines.delay

/**
 * Waits as long as a demo call pretends the network takes.
 */
suspend fun demoDelay(millis: Long) {
    delay(millis)
}

/**
 * Runs first for the house panel and second for the summer cabin ("2"), as selectByType does.
 */
fun <T> forPanel(panelId: String, first: () -> T, second: () -> T): T =
    panelId.selectByType(first, second)
