package com.selvozo.crow.planned.presentation.ui.fragment

import android.view.View
import androidx.navigation.findNavController

/** Leaves the screen that holds [view]. */
class ViewNavigateUpAction(private val view: View) : () -> Unit {
    override fun invoke() {
        view.findNavController().navigateUp()
    }
}
