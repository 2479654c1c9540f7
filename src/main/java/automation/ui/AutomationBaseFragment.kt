/*
 * Base for automation screens. It shares one AutomationRulesViewModel across every fragment that
 * resolves it from the addAutomationFragment back stack entry. Once the view exists, it subscribes
 * ArmingStateObserver to that view model's pending actions. It also offers a dialog builder whose
 * texts go through the injected translation service. The observers and collectors in this package
 * reach the view model only through getViewModel.
 */
package automation.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.hilt.lifecycle.viewmodel.HiltViewModelFactory
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.fragment.NavHostFragment
import app.automation.rules3.AutomationRulesViewModel
import app.automation.rules3.ViewModelAction
import app.session.RealTranslationService
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selvozo.crow.R
import javax.inject.Inject

open class AutomationBaseFragment : PanelApi() {

    @Inject
    lateinit var translationService: RealTranslationService

    /**
     * Resolved on first use because the nav controller is only reachable once the fragment sits in
     * its host. The Navigation library throws if addAutomationFragment is not on the back stack at
     * that moment.
     */
    private val backstackEntry by lazy {
        NavHostFragment.findNavController(this)
            .getBackStackEntry(R.id.addAutomationFragment)
    }

    // View model scoped to the navigation graph's back stack entry
    private val viewModelProvider by ViewModelLazy(
        viewModelClass = AutomationRulesViewModel::class,
        storeProducer = { backstackEntry.viewModelStore },
        factoryProducer = {
            HiltViewModelFactory(
                requireActivity(),
                backstackEntry.defaultViewModelProviderFactory
            )
        },
        extrasProducer = { backstackEntry.defaultViewModelCreationExtras }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observer is bound to viewLifecycleOwner, so it follows the view's lifetime rather
        // than the fragment's.
        with(getViewModel()) {
            pendingActionFlow.observe(
                viewLifecycleOwner,
                ArmingStateObserver(this@AutomationBaseFragment)
            )
        }
    }

    fun getViewModel(): AutomationRulesViewModel {
        return viewModelProvider
    }

    /**
     * The title and negative button are always shown. The message, positive and neutral parts
     * appear only when their resource id is non-null. For example, passing just titleRes and
     * negativeRes gives a dialog with a title and one button. Every text is resolved through
     * translationService rather than the fragment's own resources.
     */
    fun showAlertDialog(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int? = null,
        @StringRes positiveRes: Int? = null,
        positiveAction: ViewModelAction? = null,
        @StringRes neutralRes: Int? = null,
        neutralAction: ViewModelAction.Retry? = null,
        @StringRes negativeRes: Int,
        negativeAction: ViewModelAction.Dismiss? = null
    ) {
        val builder = MaterialAlertDialogBuilder(
            requireContext(),
            R.style.AppAlertDialog
        )

        builder.setTitle(translationService.resolveString(titleRes))

        messageRes?.let {
            builder.setMessage(translationService.resolveString(it))
        }

        // A positiveAction passed without positiveRes is dropped, because the button is never
        // created. The same holds for neutralAction below.
        positiveRes?.let {
            builder.setPositiveButton(
                translationService.resolveString(it),
                PositiveClickListener(positiveAction, this)
            )
        }

        neutralRes?.let {
            builder.setNeutralButton(
                translationService.resolveString(it),
                NegativeClickListener(neutralAction, this)
            )
        }

        // The negative button is added unconditionally. Its action may be null, which leaves the
        // listener without an action.
        builder.setNegativeButton(
            translationService.resolveString(negativeRes),
            NeutralClickListener(negativeAction, this)
        )

        builder.show()
    }
}
