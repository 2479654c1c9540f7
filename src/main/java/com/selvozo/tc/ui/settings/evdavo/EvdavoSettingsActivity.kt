/*
 * Shows the panel's smartplugs as a list, with one item per plug labelled by its label and
 * clickable through a listener built from that plug. The view model's loading flag switches
 * between the list and a loader, and its errors go to showApiError. All three observers are
 * registered in onCreate after the content view is set, and they follow the activity's lifecycle.
 */
package com.selvozo.tc.ui.settings.evdavo

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.inject.InjectableActivity
import app.binding.AbstractItemListBinding
import com.selvozo.tc.R
import com.selvozo.tc.databinding.SmartplugItemBinding
import dagger.hilt.android.AndroidEntryPoint
import evdavo.SmartplugClickListener
import evdavo.SmartplugItemView
import evdavo.EvdavoViewModel

@AndroidEntryPoint
class EvdavoSettingsActivity : InjectableActivity(R.string.evdavo, 10) {

    /**
     * LazyThreadSafetyMode.NONE drops locking, and the binding is inflated on first access, which
     * is the with(binding) call in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { AbstractItemListBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<EvdavoViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) = with(binding) {
        super.onCreate(savedInstanceState)
        setContentView(root)

        // Inside with(binding), this is the binding, so the callback gets the
        // AbstractItemListBinding whose list and loader it toggles.
        viewModel.isLoading.observe(this@EvdavoSettingsActivity, ToggleVisibilityCallback(this))
        viewModel.error.observe(this@EvdavoSettingsActivity, Observer(::showApiError))

        // Each panel update rebuilds the whole list. When evdavo is null, the list stays
        // empty.
        viewModel.panel.observe(this@EvdavoSettingsActivity, Observer { panel ->
            list.clear()
            panel.evdavo?.forEach { smartplug ->
                SmartplugItemView(this@EvdavoSettingsActivity).also {
                    // attachToRoot is true, so the inflated layout becomes a child of the item
                    // view, and the returned binding is used only to set the name.
                    val viewBinding = SmartplugItemBinding.inflate(
                            LayoutInflater.from(this@EvdavoSettingsActivity), it, true
                    )

                    viewBinding.name.text = smartplug.label

                    it.setOnClickListener(SmartplugClickListener(this@EvdavoSettingsActivity, smartplug))

                    list.addItem(it)
                }
            }
        })
    }
}
