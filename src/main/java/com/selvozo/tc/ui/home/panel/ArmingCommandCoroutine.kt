/*
 * Waits until the fragment is started, then passes the command to armCommandRunner if one is set.
 */
package com.selvozo.tc.ui.home.panel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStateAtLeast
import com.selvozo.models.commands.CodeCommand

internal suspend fun ActivePanelFragment.runArmingCommand(command: CodeCommand) {
    withStateAtLeast(Lifecycle.State.STARTED) {
        armCommandRunner?.run(command)
    }
}
