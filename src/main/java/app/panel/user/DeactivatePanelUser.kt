/*
 * Action to deactivate the user of a given type at an index.
 */
package app.panel.user

data class DeactivatePanelUser(
    val index: Int,
    val userType: Int,
) : PanelUserAction()
