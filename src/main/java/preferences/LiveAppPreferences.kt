package preferences

import android.content.SharedPreferences
import com.selvozo.models.product.ProductType

/** The signed-in user's live app settings per product, and the store they and the orderings live in. */
interface LiveAppPreferences {

    fun sharedPreferences(): SharedPreferences

    fun settingsFor(productType: ProductType): LiveAppSettings

    fun saveSettings(settings: LiveAppSettings)

    fun preferenceKey(productType: ProductType): String
}
