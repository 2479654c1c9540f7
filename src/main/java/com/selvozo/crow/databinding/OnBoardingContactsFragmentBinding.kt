package com.selvozo.crow.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.selvozo.crow.R
import onboarding.contacts.OnBoardingContactsViewModel

/**
 * Binding of R.layout.on_boarding_contacts_fragment: the panel switcher, the validation message,
 * the contact list, the add button and the back/next row, in the view the snackbars anchor to. Its
 * variables: the view model (the next button follows canContinue, the add button canAddContact)
 * and the validation message (shown in [error]).
 */
class OnBoardingContactsFragmentBinding private constructor(
    private val rootView: CoordinatorLayout,
    val snackbarView: CoordinatorLayout,
    internal val switchPanelButton: SwitchPanelButtonBinding,
    val error: TextView,
    val recycler: RecyclerView,
    val addButton: Button,
    val navInclude: NavigationButtons,
) : ViewBinding {

    /** The included row of the back and next buttons. */
    class NavigationButtons(val root: LinearLayout, val back: Button, val next: Button)

    override fun getRoot(): CoordinatorLayout = rootView

    var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            field = value
            viewModel = viewModel
            errorMessage = errorMessage
        }

    var viewModel: OnBoardingContactsViewModel? = null
        set(value) {
            field = value
            val owner = lifecycleOwner ?: return
            value?.canContinue?.observe(owner) { navInclude.next.isEnabled = it == true }
            value?.canAddContact?.observe(owner) { addButton.isEnabled = it == true }
        }

    var errorMessage: LiveData<String?>? = null
        set(value) {
            field = value
            val owner = lifecycleOwner ?: return
            value?.observe(owner) { error.text = it }
        }

    companion object {
        @JvmStatic
        fun bind(rootView: View): OnBoardingContactsFragmentBinding = OnBoardingContactsFragmentBinding(
            rootView as CoordinatorLayout,
            rootView.findViewById(R.id.snackbarView),
            SwitchPanelButtonBinding.bind(rootView.findViewById(R.id.switchPanelButton)),
            rootView.findViewById(R.id.error),
            rootView.findViewById(R.id.recycler),
            rootView.findViewById(R.id.addButton),
            NavigationButtons(
                rootView.findViewById(R.id.navInclude),
                rootView.findViewById(R.id.back),
                rootView.findViewById(R.id.next),
            ),
        )
    }
}
