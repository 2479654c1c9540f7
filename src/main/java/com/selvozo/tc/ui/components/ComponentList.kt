package com.selvozo.tc.ui.components

import Hf.H_2
import android.os.Bundle
import android.view.LayoutInflater
import sector.api.PanelService
import base.BaseActivity
import base.ExtraListener
import base.KitListener
import databinding.ComponentListBinding
import databinding.ExtraRowBinding
import databinding.KitRowBinding
import extensions.gone
import extensions.visible
import kotlin.LazyThreadSafetyMode
import app.inject.ScreenClickListener
import result.ApiResult

class ComponentList : BaseActivity() {

    lateinit var panelService: PanelService

    /**
     * NONE skips locking, so binding must only be touched from the main thread.
     */
    private val binding: ComponentListBinding by lazy(LazyThreadSafetyMode.NONE) {
        ComponentListBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        with(binding) {

            backButton.setOnClickListener(ScreenClickListener(this@ComponentList, 2))
        }
    }

    override fun onResume() {
        super.onResume()

         // Runs on every resume, so the screen shows the loader instead of old data while
         // components are fetched again.
         with(binding) {

            kits.gone()

            extras.gone()

            summary.gone()

            componentsLoader.visible()
        }

        H_2.e(this).b {
            when (val result = panelService.getComponents(panel().panelId)) {

                is ApiResult.Success -> {
                    val components = result.value

                    binding.componentsLoader.gone()

                    // An empty list leaves its whole section hidden.
                    if (!components.extras.isEmpty()) {
                        binding.extras.visible()

                        components.extras.forEach { extra ->
                            val listener = ExtraListener(this@ComponentList)

                            // The row is inflated into the listener view, which then becomes a
                            // table row.
                            ExtraRowBinding.inflate(LayoutInflater.from(this@ComponentList), listener, true).apply {
                                name.text = extra.name
                                installationFee.text = extra.installationFee
                                monthlyCost.text = extra.monthlyCost
                                // A count of 3 shows as "3x".
                                count.text = String.format("%sx", extra.count)

                                binding.extrasTable.addRow(listener)
                            }
                        }
                    }

                    if (!components.kits.isEmpty()) {
                        binding.kits.visible()

                        components.kits.forEach { kit ->
                            val listener = KitListener(this@ComponentList)

                            KitRowBinding.inflate(LayoutInflater.from(this@ComponentList), listener, true).apply {
                                name.text = kit.name
                                installationFee.text = kit.installationFee
                                monthlyCost.text = kit.monthlyCost

                                binding.kitsTable.addRow(listener)
                            }
                        }
                    }

                    // Totals are shown even when both lists are empty.
                    binding.totalMonthlyCost.text = components.monthlyCost

                    binding.totalInstallationFee.text = components.installationFee

                    binding.summary.visible()
                }

                is ApiResult.Failure ->
                    showError(result.error)
            }
        }

        // Drop rows from an earlier load; fresh ones are added once the components arrive
        binding.extrasTable.clearRows()
        binding.kitsTable.clearRows()
    }
}
