/*
 * No-op ActivityViewHooks used by the start screen preview; it composes nothing and leaves the
 * server button unchanged.
 */
package com.selvozo.ui.start

import android.widget.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import hooks.ActivityViewHooks

class StartViewHooks : ActivityViewHooks {
    @Composable
    override fun ComposeContent(modifier: Modifier) {
    }

    override fun bindServerButton(serverButton: Button) {
    }
}
