/*
 * Tells MiniAppEvent whether a mini app was opened or left.
 */
package com.selvozo.trackingutils

sealed class MiniAppAction {
    data object Open : MiniAppAction()
    data object Leave : MiniAppAction()
}
