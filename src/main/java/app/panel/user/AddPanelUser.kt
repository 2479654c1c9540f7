/*
 * Action asking for a new panel user, with an index, code and name.
 */
package app.panel.user

data class AddPanelUser(
    val index: Int,
    val userType: Int,
    val panelCode: String,
    val name: String,
) : PanelUserAction()
