/*
 * Action to delete the user of a given type at an index.
 */
package app.panel.user

data class DeletePanelUser(
    val index: Int,
    val userType: Int,
) : PanelUserAction()
