/*
 * Pairs an integer id, resolved as a row title, with the action run on click.
 */
package app.settings.actions

class PanelUserItem(val panelUserId: Int, val onClick: () -> Unit)
