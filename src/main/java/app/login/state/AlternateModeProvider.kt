/*
 * Supplies the alternate demo panel code length as an untyped, lazily evaluated value.
 */
package app.login.state

import config.DemoConstants

internal val AlternateModeProvider: () -> Any = { DemoConstants.alternatePanelCodeLength }
