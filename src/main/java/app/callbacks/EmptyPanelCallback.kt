/*
 * Implements PanelCallback without overriding anything, so it keeps only what the interface
 * provides.
 */
package app.callbacks

import loading.PanelCallback

class EmptyPanelCallback : PanelCallback
