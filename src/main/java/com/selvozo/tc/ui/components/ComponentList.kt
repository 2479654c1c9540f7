/*
 * Shows a panel's components in two tables, extras and kits, followed by cost totals. On each
 * resume the screen hides every section, shows a loader, launches a fetch for the login's panel
 * and clears both tables. When the fetch succeeds, each non-empty table is filled row by row and
 * the summary is shown. When it fails, the API error is shown instead.
 */
package com.selvozo.tc.ui.components

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TableRow
import androidx.lifecycle.lifecycleScope
import sector.api.PanelService
import base.BaseActivity
import databinding.ComponentListBinding
import databinding.ExtraRowBinding
import databinding.KitRowBinding
import extensions.hide
import extensions.show
import kotlin.LazyThreadSafetyMode
import app.inject.ScreenClickListener
import result.ApiResult

class ComponentList : BaseActivity() {

    /**
     * This is lateinit, so it must be assigned before the first onResume, or the fetch throws
     * UninitializedPropertyAccessException.
     */
    lateinit var panelService: PanelService

    /**
     * The binding is inflated on first access in onCreate. LazyThreadSafetyMode.NONE skips
     * locking, which holds while only the main thread touches the binding.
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

         // Every resume returns the screen to its loading state, because the components are
         // fetched again each time.
         with(binding) {

            kits.hide()

            extras.hide()

            summary.hide()

            componentsLoader.show()
        }

        // The block runs once the lifecycle reaches at least CREATED, and it is suspended while
        // the lifecycle is below that state.
        lifecycleScope.launchWhenCreated {
            when (val result = panelService.getComponents(login.panelId)) {

                is ApiResult.Success -> {
                    val components = result.value

                    binding.componentsLoader.hide()

                    // An empty list leaves its section hidden from the reset in onResume.
                    if (!components.extras.isEmpty()) {
                        binding.extras.show()

                        components.extras.forEach { extra ->
                            val listener = TableRow(this@ComponentList)

                            // The row's cells are inflated into a table row, which is then added
                            // to the table.
                            ExtraRowBinding.inflate(LayoutInflater.from(this@ComponentList), listener, true).apply {
                                name.text = extra.name
                                installationFee.text = extra.installationFee
                                monthlyCost.text = extra.monthlyCost
                                // The count gets an x suffix, so a count of 3 shows as "3x".
                                count.text = String.format("%sx", extra.count)

                                binding.extrasTable.addView(listener)
                            }
                        }
                    }

                    if (!components.kits.isEmpty()) {
                        binding.kits.show()

                        components.kits.forEach { kit ->
                            val listener = TableRow(this@ComponentList)

                            // Kit rows have no count cell, unlike extra rows.
                            KitRowBinding.inflate(LayoutInflater.from(this@ComponentList), listener, true).apply {
                                name.text = kit.name
                                installationFee.text = kit.installationFee
                                monthlyCost.text = kit.monthlyCost

                                binding.kitsTable.addView(listener)
                            }
                        }
                    }

                    // The totals arrive already formatted in the response and are shown unchanged.
                    binding.totalMonthlyCost.text = components.monthlyCost

                    binding.totalInstallationFee.text = components.installationFee

                    binding.summary.show()
                }

                is ApiResult.Failure ->
                    showApiError(result.error)
            }
        }

        // Drop rows from an earlier load; fresh ones are added once the components arrive
        binding.extrasTable.removeAllViews()
        binding.kitsTable.removeAllViews()
    }
}
