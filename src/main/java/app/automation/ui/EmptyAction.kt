/*
 * No-argument lambda that returns Unit and has no other effect.
 */
package app.automation.ui

internal val EmptyAction = { Unit }
