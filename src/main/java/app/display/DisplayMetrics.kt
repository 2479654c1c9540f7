package app.display

/**
 * The screen as the composables need it: one value for portrait, another for landscape.
 */
interface DisplayMetrics {

    /** [portrait] while the screen is in portrait, else [landscape]. */
    fun <T> select(portrait: () -> T, landscape: () -> T): T
}
