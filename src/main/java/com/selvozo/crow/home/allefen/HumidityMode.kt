/*
 * Enumerates humidity modes, each carrying the string resource that describes it.
 */
package com.selvozo.crow.home.allefen

import androidx.annotation.StringRes
import com.selvozo.crow.R

enum class HumidityMode(@StringRes val description: Int) {
    Property(R.string.humidity_property),
    Sections(R.string.sections_default),
    Places(R.string.humidity_places);
}
