/*
 * Serializable sealed base; its subclasses must share this package and module.
 */
package app.panel.user

import java.io.Serializable

sealed class PanelUserAction : Serializable
