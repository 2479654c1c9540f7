/*
 * Supplies the default demo panel code length as an untyped, lazily evaluated value.
 */
package app.login.state

import config.DemoConstants

internal val DefaultModeProvider: () -> Any = { DemoConstants.panelCodeLength }
