package preferences

import android.content.Context
import android.content.SharedPreferences
import com.selvozo.models.Login
import com.selvozo.models.product.ProductType

/** Keeps each user's live app settings in a preferences file of their own. */
class DefaultLiveAppPreferences(
    context: Context,
    login: Login,
) : LiveAppPreferences {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("live_app_preferences_${login.userId}", Context.MODE_PRIVATE)

    override fun sharedPreferences(): SharedPreferences = preferences

    override fun settingsFor(productType: ProductType): LiveAppSettings {
        val key = keyOf(productType)
        return LiveAppSettings(
            productType = productType,
            liveAppMode = preferences.getBoolean(preferenceKey(productType), false),
            orderType = preferences.getInt("${key}_ORDER_TYPE", 0),
        )
    }

    override fun saveSettings(settings: LiveAppSettings) {
        val key = keyOf(settings.productType)
        preferences.edit()
            .putBoolean(preferenceKey(settings.productType), settings.liveAppMode)
            .putInt("${key}_ORDER_TYPE", settings.orderType)
            .apply()
    }

    // The key of the live mode setting, which the products list listens for.
    override fun preferenceKey(productType: ProductType): String = "${keyOf(productType)}_LIVE_APP_MODE"

    // The locks and smart plugs a product carries don't change its key.
    private fun keyOf(productType: ProductType): String = productType::class.java.simpleName.uppercase()
}
