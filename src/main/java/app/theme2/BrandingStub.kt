package app.theme2

import android.app.Activity
import android.content.Context
import app.auth2.Auth0Conf
import app.branding.Branding

/**
 * Used by JupiterThemeContent when no branding is passed. Every member throws NotImplementedError,
 * so it only works while nothing calls into BrandingLocal.
 */
class BrandingStub : Branding {
    override fun getAppearance(): Auth0Conf {
        TODO("Not yet implemented")
    }

    override fun <T> select(sectorAlarm: () -> T, phonewatch: () -> T) : T {
        TODO("Branding injection is needed. For UI test or Previews, you might use LocalBrandingStub")
    }

    override fun getBrandName(): String {
        TODO("Branding injection is needed. For UI test or Previews, you might use LocalBrandingStub")
    }

    override fun initialize(context : Context) {
        TODO("Branding injection is needed. For UI test or Previews, you might use LocalBrandingStub")
    }

    override fun login(session: Activity, username: String) {
        TODO("Branding injection is needed. For UI test or Previews, you might use LocalBrandingStub")
    }

}
