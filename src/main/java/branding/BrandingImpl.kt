package branding

import android.app.Activity
import android.content.Context
import app.auth2.Auth0Conf
import app.branding.Branding
import logging.AppLogger

/**
 * The branding of [brandType]: its sign-in settings come from [auth0Config], and [select] takes
 * the first value for the default brand.
 */
class BrandingImpl(
    private val brandType: BrandType,
    private val options: BrandingOptions,
    private val auth0Config: Auth0Conf,
) : Branding {

    override fun getAppearance(): Auth0Conf = auth0Config

    override fun <T> select(first: () -> T, second: () -> T): T = when (brandType) {
        BrandType.Default -> first()
    }

    override fun getBrandName(): String = brandType.brandName

    override fun initialize(context: Context) {
        // The default brand needs no start-up beyond the sign-in settings it was built with.
        AppLogger.info("Branding ${brandType.brandName} initialized (options ${options.flags})")
    }

    override fun login(session: Activity, username: String) {
        // The default brand has no video app of its own to hand the user over to.
        AppLogger.info("No video app to open for ${brandType.brandName}")
    }
}
