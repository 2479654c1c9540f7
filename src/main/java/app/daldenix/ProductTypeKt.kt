/*
 * Maps each ProductType to what is used to show it: a fixed display name, a title string, an icon
 * drawable and an accessibility content-description string. Every function is a when expression
 * with no else branch, so the compiler demands a branch for each ProductType case, and a new case
 * will not compile until all four functions cover it. AppType.People and AppType.Settings appear
 * in the same matches, so they are ProductType values too.
 */
package app.daldenix

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selvozo.crow.R
import com.selvozo.models.product.AppType
import com.selvozo.models.product.ProductType

/**
 * Returns literal strings rather than resources, so these names do not follow the device language.
 * For example, Temperature yields "Temperature" here, R.string.temperature_title from titleResId
 * and R.string.temperature_product_type from contentDescriptionResId.
 */
public fun ProductType.displayName(): String = when (this) {
    AppType.People             -> "People"
    AppType.Settings           -> "Settings"
    is ProductType.Lock        -> "Lock"
    is ProductType.SmartPlug   -> "EvdaVo"
    ProductType.Automations    -> "Automations"
    ProductType.History        -> "History"
    ProductType.Humidity       -> "Humidity"
    ProductType.Magnets        -> "Magnets"
    ProductType.Photo          -> "Camera"
    ProductType.Temperature    -> "Temperature"
    ProductType.Video          -> "Video"
}

@StringRes
public fun ProductType.titleResId(): Int = when (this) {
    AppType.People             -> R.string.people_title
    AppType.Settings           -> R.string.settings_menu_item
    is ProductType.Lock        -> R.string.lock_home_screen_title
    is ProductType.Photo       -> R.string.camera_title
    is ProductType.SmartPlug   -> R.string.smart_plugs_title_text
    ProductType.Automations    -> R.string.automations_label
    ProductType.History        -> R.string.home_page_history
    ProductType.Humidity       -> R.string.humidity_title
    ProductType.Magnets        -> R.string.magnet_back_button_title
    ProductType.Temperature    -> R.string.temperature_title
    ProductType.Video          -> R.string.video_title
}

@DrawableRes
public fun ProductType.iconResId(): Int = when (this) {
    AppType.People             -> R.drawable.sc_users_icon
    AppType.Settings           -> R.drawable.sc_setting_icon
    is ProductType.Lock        -> R.drawable.sc_lock_icon
    is ProductType.Photo       -> R.drawable.sc_photo_icon
    is ProductType.SmartPlug   -> R.drawable.sc_smart_plug
    ProductType.Automations    -> R.drawable.sc_automations_icon
    ProductType.History        -> R.drawable.sc_history_icon
    ProductType.Humidity       -> R.drawable.sc_humidity_vector
    ProductType.Magnets        -> R.drawable.sc_magnets_icon
    ProductType.Temperature    -> R.drawable.sc_temperature_icon
    ProductType.Video          -> R.drawable.sc_video_icon
}

@StringRes
public fun ProductType.contentDescriptionResId(): Int = when (this) {
    AppType.People             -> R.string.people_title
    AppType.Settings           -> R.string.settings_product_type
    is ProductType.Lock        -> R.string.lock_home_screen_title
    is ProductType.Photo       -> R.string.camera_product_type
    is ProductType.SmartPlug   -> R.string.smart_plugs_product_type
    ProductType.Automations    -> R.string.automations_product_type
    ProductType.History        -> R.string.history_product_type
    ProductType.Humidity       -> R.string.humidity_product_type
    ProductType.Magnets        -> R.string.magnets_product_type
    ProductType.Temperature    -> R.string.temperature_product_type
    ProductType.Video          -> R.string.video_product_type
}
