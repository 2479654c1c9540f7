/*
 * Shows the onboarding contact list and wires its view model to the screen. setupBinding does all
 * of the wiring. The contact list, error events, validation errors and allowed contact types flow
 * from the view model into the adapter, a snackbar, an error view and the add button. The next,
 * back and switch panel buttons lead to other destinations. The SMS code dialog and the
 * add-contact sheet report back through listeners registered here.
 */
package com.selvozo.crow.onboarding.contacts.list

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.selvozo.crow.R
import com.selvozo.crow.databinding.OnBoardingContactsFragmentBinding
import com.selvozo.crow.dialog.smscode.setResultListener
import com.selvozo.crow.home.people.contacts.ContactListeners
import com.selvozo.crow.home.people.contacts.ContactUsersListAdapter
import com.selvozo.crow.home.people.contacts.submitData
import com.selvozo.models.people.ContactPerson
import com.selvozo.ui.sticky.StickyHeadersLinearLayoutManager
import app.ui3.ItemSpacingDecoration
import app.ui3.smsCodeErrorMessageId
import decoration.ContactsDividerDecoration
import decoration.ContactsSectionDecoration
import extensions.hide
import extensions.show
import viewbinding.viewBinding
import homescreen.HomeViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import onboarding.AddContactClickListener
import onboarding.ContactsBaseFragment
import onboarding.contacts.ValidationErrorFlowCollector
import onboarding.contacts.ContactsResultHandler
import onboarding.contacts.add.ActionOutcome
import onboarding.contacts.ErrorSnackbarAction
import onboarding.contacts.OnBoardingContactsViewModel
import onboarding.contacts.SmsCodeSubmitAction
import app.property.panel.bindExpandClick
import ui.snackbar.SnackbarStyler

class OnBoardingContactsFragment : ContactsBaseFragment(R.layout.on_boarding_contacts_fragment) {

    val binding: OnBoardingContactsFragmentBinding by viewBinding(OnBoardingContactsFragmentBinding::bind)
    /**
     * Scoped to the onBoardingContactsNav graph, so every destination in that graph shares this
     * instance.
     */
    val contactsViewModel: OnBoardingContactsViewModel by hiltNavGraphViewModels(R.id.onBoardingContactsNav)
    /**
     * Activity-scoped, so it is the same instance the home screen gets from activityViewModels.
     */
    private val switchPanelViewModel: HomeViewModel by activityViewModels()

    override fun setupBinding() {

        // Clicks and drags do nothing on this screen.
        val listRecyclerAdapter = ContactUsersListAdapter(
            ContactListeners(
                clickListener = { _, _ -> },
                onTouchStart = { },
            ),
            translator = translationService,
        )

        //Observers

        //Contacts list events
        contactsViewModel.contacts.observe(viewLifecycleOwner) { viewLifecycleOwner.lifecycleScope.launch { listRecyclerAdapter.submitData(it) } }
        //Contacts list errors
        contactsViewModel.errorEvents.asLiveData().observe(viewLifecycleOwner) { err ->
            binding.snackbarView.let {
                // smsCodeErrorMessageId turns the error event into a string resource id, which
                // getText resolves for the message.
                Snackbar.make(it, it.resources.getText(smsCodeErrorMessageId(err)), Snackbar.LENGTH_LONG).apply {
                    SnackbarStyler.applyStyle(this)
                    show()
                }
            }
        }

        //Contacts validation: show the error and hide it again after ten seconds
        var hideJob: Job? = null
        binding.errorMessage = flow {
            // Only left values pass, and each one makes the error view visible before it reaches
            // the collector. The collector is given this flow's own collector, and this block
            // emits nothing itself, so errorMessage only receives what that collector emits.
            contactsViewModel.validation.mapNotNull { it.leftOrNull() }.onEach { binding.error.show() }
                .collect(ValidationErrorFlowCollector(this, this@OnBoardingContactsFragment))
        }.onEach {
            // Launched in the view's scope so the hide is cancelled with the view and never
            // touches a destroyed binding. Each emission starts a new timer and cancels the
            // earlier one.
            hideJob?.cancel()
            hideJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(10000L)
                // Only the view is hidden. The last errorMessage value stays in the binding until
                // a new one is emitted.
                binding.error.hide()
            }
        }.asLiveData(viewLifecycleOwner.lifecycleScope.coroutineContext)

        //Contact Recycler view list
        binding.recycler.apply {
            // Typed with the adapter class, which lets it get sticky header positions from
            // ContactUsersListAdapter.
            layoutManager = StickyHeadersLinearLayoutManager<ContactUsersListAdapter>(requireContext())
            addItemDecoration(ItemSpacingDecoration(resources, 2131099827))
            addItemDecoration(ContactsSectionDecoration(resources))
            addItemDecoration(ContactsDividerDecoration(resources, R.color.night))
            adapter = listRecyclerAdapter
        }

        // Each emission replaces the add button's listener, so the listener always holds the
        // latest type list. Until the first emission, this code sets no listener on the button.
        contactsViewModel.maxedOut.observe(viewLifecycleOwner, ::handleContactType)

        binding.switchPanelButton.switchButton.bindExpandClick(switchPanelViewModel, viewLifecycleOwner) {
            findNavController().navigate(
                ActionOnlyNavDirections(R.id.action_onBoardingContactsFragment_to_switchPanelBottomSheetDialogFragment)
            )
        }

        binding.navInclude.apply {
            next.setOnClickListener { findNavController().navigate(ActionOnlyNavDirections(R.id.action_contacts_to_directions)) }
            back.setOnClickListener { findNavController().navigateUp() }
        }

        //Sets up the sms code dialog every time the fragment is started
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs the block each time the view reaches STARTED and cancels it when the view drops
            // below STARTED, so the listener is registered again after every restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                setResultListener(
                    SmsCodeSubmitAction(this@OnBoardingContactsFragment),
                    ErrorSnackbarAction(this@OnBoardingContactsFragment),
                )
            }
        }

        // The add sheet's result: a contact added is confirmed, and the list is read again with a new SMS code.
        setFragmentResultListener("add-contact-user-dialog-result") { _, result ->
            ContactsResultHandler(this)(if (result.getBoolean("success-or-cancel")) ActionOutcome.Success else ActionOutcome.Cancelled)
        }

        //bind the view model
        binding.viewModel = contactsViewModel
        // Without a lifecycle owner, the binding would not observe LiveData such as errorMessage,
        // and the views would not update.
        binding.lifecycleOwner = viewLifecycleOwner
    }

    private fun handleContactType(types: List<ContactPerson.Type>) {
        // The listener gets this fragment and the types, and opening the add sheet is left to it.
        binding.addButton.setOnClickListener(AddContactClickListener(this, types))
    }
}
