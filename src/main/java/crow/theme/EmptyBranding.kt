package crow.theme

import android.content.Context
import app.auth2.Auth0Config
import app.branding.BrandingProvider
import app.session.Session

class EmptyBranding : BrandingProvider {
    override fun <T> pick(firstBrand: () -> T, secondBrand: () -> T): T =
        TODO("Branding injection is needed. " +
                "For UI test or Previews, you might use LocalCrowBrandingEmpty")

    override fun config(): Auth0Config {
        TODO("Not yet implemented")
    }

    override fun brandName(): String =
        TODO("Branding injection is needed. " +
                "For UI test or Previews, you might use LocalCrowBrandingEmpty")

    override fun setup(context: Context): Unit =
        TODO("Branding injection is needed. " +
                "For UI test or Previews, you might use LocalCrowBrandingEmpty")

    override fun login(session: Session, username: String): Unit =
        TODO("Branding injection is needed. " +
                "For UI test or Previews, you might use LocalCrowBrandingEmpty")
}
