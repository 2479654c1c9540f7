package app.branding

import android.app.Activity
import android.content.Context
import app.auth2.Auth0Conf

/**
 * What differs between the two brands the app is built for: their sign-in settings, their name,
 * a choice between two values, their start-up and the hand-over of a signed-in user to the
 * brand's video app.
 */
interface Branding {

    /** The brand's sign-in settings. */
    fun getAppearance(): Auth0Conf

    /** [first] for the first brand, [second] for the other. */
    fun <T> select(first: () -> T, second: () -> T): T

    fun getBrandName(): String

    fun initialize(context: Context)

    /** Opens the brand's video app from [session], signed in as [username]. */
    fun login(session: Activity, username: String)
}
