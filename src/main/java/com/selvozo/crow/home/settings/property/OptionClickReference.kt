/*
 * Routes each property settings option to its screen: four kinds navigate with the panel name in a
 * bundle, while LocationDirections hands off to PropertySmsCodeCoroutine instead.
 */
package com.selvozo.crow.home.settings.property

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.selvozo.crow.R
import app.settings.panel.PropertySmsCodeCoroutine

internal fun PropertySettingsFragment.handleOnClick(option: PropertySettingsOption) {
    // Covers all five PropertySettingsOption subtypes, so adding a subtype means adding a branch
    // here.
    when (option) {
        is PropertySettingsOption.Name -> {
            // The destination reads the panel name under the "name" key.
            findNavController().navigate(
                R.id.propertySettingsNameFragment, Bundle().apply { putString("name", option.name) },
            )
        }
        is PropertySettingsOption.SecurityQuestions -> {
            findNavController().navigate(
                R.id.propertySettingsSecurityQuestionsFragment,
                Bundle().apply { putString("name", option.name) },
            )
        }
        is PropertySettingsOption.LocationDirections -> {
            // The directions open with the SMS code the user confirms in the code dialog.
            PropertySmsCodeCoroutine(this, option.name).run()
        }
        is PropertySettingsOption.VideoPrivacy -> {
            findNavController().navigate(
                R.id.propertySettingsVideoPrivacyFragment,
                Bundle().apply { putString("name", option.name) },
            )
        }
        is PropertySettingsOption.BrameNia -> {
            // Unlike the other branches, the name goes under "backButtonLabel", so this
            // destination must read that key.
            findNavController().navigate(
                R.id.propertySettingsBrameNiaFragment,
                Bundle().apply { putString("backButtonLabel", option.name) },
            )
        }
    }
}
