/*
 * Mutable holder for an accent's two colors as Long values, filled in by buildAccent.
 */
package app.theme

class AccentBuilder {
    var color: Long = 0L
    var negative: Long = 0L
}
