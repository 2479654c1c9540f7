/*
 * Failure type for panel id lookups; Empty stands for a null first value from the panels flow.
 */
package wifi.panelid

abstract class PanelIdResult {
    object Empty : PanelIdResult()
}
