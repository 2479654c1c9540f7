package com.selvozo.crow.home.settings.property

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.selvozo.crow.R
import kotlinx.coroutines.launch

internal fun PropertySettingsFragment.handleOnClick(option: PropertySettingsOption) {
    // The when covers every sealed subtype, so adding a PropertySettingsOption subtype will not
    // compile until it gets a branch here.
    when (option) {
        is PropertySettingsOption.Name -> {
            // The destination reads the panel name from the "name" argument.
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
            // Opens the URI with ACTION_VIEW each time locationDirectionsUri emits while the view
            // lifecycle is active.
            lifecycleScope.launch {
                viewModel.locationDirectionsUri.observe(viewLifecycleOwner) { uri ->
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, uri,
                        ),
                    )
                }
            }
        }
        is PropertySettingsOption.VideoPrivacy -> {
            findNavController().navigate(
                R.id.propertySettingsVideoPrivacyFragment,
                Bundle().apply { putString("name", option.name) },
            )
        }
        is PropertySettingsOption.BrameNia -> {
            findNavController().navigate(
                R.id.propertySettingsBrameNiaFragment,
                Bundle().apply { putString("backButtonLabel", option.name) },
            )
        }
    }
}
