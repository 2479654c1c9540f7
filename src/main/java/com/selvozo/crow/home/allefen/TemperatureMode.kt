/*
 * Enumerates temperature modes, each paired with the string resource that describes it.
 */
package com.selvozo.crow.home.allefen

import androidx.annotation.StringRes
import com.selvozo.crow.R

enum class TemperatureMode(@StringRes val description: Int) {
    Property(R.string.property),
    Sections(R.string.sections),
    Places(R.string.places);
}
