/*
 * No-argument lambda returning Unit; its body matches EmptyAction.
 */
package app.automation.ui

internal val UnitCallback = { Unit }
