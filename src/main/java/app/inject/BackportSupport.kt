/*
 * Exposes one mutable flag telling whether backport behaviour is on.
 */
package app.inject

interface BackportSupport {
    var isBackportEnabled: Boolean
}
