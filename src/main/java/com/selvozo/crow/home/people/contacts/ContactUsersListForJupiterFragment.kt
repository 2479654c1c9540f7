package com.selvozo.crow.home.people.contacts

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.addCallback
import androidx.annotation.StringRes
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import viewbinding.viewBinding
import app.ui.fragments.FragmentClickListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.selvozo.crow.R
import app.databinding3.ContactUsersFragmentBindingBase as ContactUsersListFragmentBinding
import com.selvozo.crow.home.people.models.ContactUserItemModel
import com.selvozo.crow.home.people.models.ContactUsersModel
import com.selvozo.ui.sticky.StickyHeadersLinearLayoutManager
import app.contacts.nav.ContactUsersFragmentBase
import app.contacts.nav.ContactsListCallback
import app.contacts.nav.ContactsRefreshClickListener
import app.contacts.nav.ContactsResetListener
import app.contacts.nav.DismissClickListener
import app.contacts.nav.NavigateToEditContactDialog
import app.contacts.nav.NavigateToViewContactDialog
import app.contacts.nav.SmsCodeClickListener
import app.contacts.nav.SmsCodeConfirmListener
import app.contacts.nav.ToolbarDestinationListener
import decorations.ListInsetDecoration
import decoration.ContactsSectionDecoration as ListItemDecoration
import dagger.hilt.EntryPoints
import zenvelix.viewmodel.ZenveLixViewModel
import messaging.MessagingRepository as LazyValueHolder
import app.worker.WorkerInjector as ValueProvider
import ui.snackbar.SnackbarStyler
import app.session.RealTranslationService
import app.ui3.postNavigate
import app.ui3.ItemSpacingDecoration
import app.ui3.smsCodeErrorMessageId
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.ui3.addOnDestinationChangedListener

/**
 * Shows a contact list fed by the activity-wide view model, sends a tapped contact to the view or
 * edit dialog depending on edit mode, and asks before leaving while the adapter reports changes.
 */
class ContactUsersListForJupiterFragment : ContactUsersFragmentBase(R.layout.contact_users_list_fragment) {

    /**
     * These three fields are not set in this class, so they must be assigned before viewModel is
     * first read, because its factory lambda reads contactUsersViewModelFactory and
     * peopleComponentHandler.
     */
    lateinit var contactUsersViewModelFactory: ContactUsersListViewModel.Factory
    lateinit var peopleComponentHandler: LazyValueHolder
    lateinit var getTranslation: RealTranslationService

    /**
     * Assigned in onViewCreated before any drag can start, since both the drag lambda and the
     * contact observer use it.
     */
    private lateinit var itemTouchHelper: ItemTouchHelper
    val binding: ContactUsersListFragmentBinding by viewBinding(ContactUsersListFragmentBinding::bind)

    /**
     * Scoped to the activity, so the contact flow, loading state and event state are shared with
     * that activity's other fragments instead of being rebuilt for each fragment.
     */
    val sharedViewModel: ZenveLixViewModel by activityViewModels()

    /**
     * The factory is built on first access and gives the list view model the shared contact flow,
     * the loading state and the source fetched through the entry point on peopleComponentHandler.
     */
    val viewModel: ContactUsersListViewModel by viewModels {
        ContactUsersListViewModelFactory(
            contactUsersViewModelFactory,
            sharedViewModel.contactUsersFlow,
            sharedViewModel.isLoading,
            EntryPoints.get(peopleComponentHandler, ValueProvider::class.java).fetchSource()
        )
    }

    /**
     * Kept as one field so that the instance added in onViewCreated is the same one showExitDialog
     * removes.
     */
    val toolbarListener = ToolbarDestinationListener(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        findNavController()
            .addOnDestinationChangedListener(viewLifecycleOwner, toolbarListener)

        // The first lambda handles a tap on a contact, and the second starts a drag of the given
        // view holder through itemTouchHelper.
        val listeners = ContactListeners(
            { contact: ContactUserItemModel, position: Int ->
                if (viewModel.contactEdit.value == true) {
                    // The edit dialog needs the whole contacts model and the tapped position,
                    // while the view dialog needs only the contact.
                    val data: ContactUsersModel = viewModel.contactUsersPublic.value!!
                    findNavController().postNavigate(
                        NavigateToEditContactDialog(
                            data,
                            contact,
                            position
                        )
                    )

                } else {
                    findNavController().postNavigate(
                        NavigateToViewContactDialog(
                            contact
                        )
                    )
                }

            },
            { viewHolder ->
                itemTouchHelper.startDrag(viewHolder)
            }
        )

        // A new adapter is made for each view creation, and the refresh, confirm, reset, drag and
        // back handlers below all get this same instance.
        val adapter = ContactUsersListAdapter(listeners, getTranslation)

        binding.emptyIcon.setOnClickListener(ContactsRefreshClickListener(adapter, this))

        // Tied to viewLifecycleOwner, so the back callback goes away with the view and each new
        // view registers one with its own adapter.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            showExitDialog(adapter)
        }

        // saveEnabled decides whether emptyMessage, which carries the SmsCodeClickListener,
        // accepts clicks.
        viewModel.saveEnabled.observe(viewLifecycleOwner) {
            binding.emptyMessage.isEnabled = it!!
        }

        binding.emptyMessage
            .setOnClickListener(SmsCodeClickListener(adapter, this))

        // Created before the contact observer is registered, because that observer attaches it to
        // the list.
        itemTouchHelper = ItemTouchHelper(ContactsListCallback(adapter, this))

        viewModel.contactUsersPublic
            .observe(viewLifecycleOwner) { usersModel ->
                binding.countText.text = getTranslation.formatString(*arrayOf<Any>(usersModel.count), resId = 2131952954)
                // submitData runs in a coroutine on the view's lifecycle scope, so this work is
                // cancelled when the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch { adapter.submitData(usersModel) }
                // Runs on every emission, but ItemTouchHelper ignores a repeat attach to the same
                // RecyclerView.
                itemTouchHelper.attachToRecyclerView(binding.contactsList)
            }

        // When loading ends, the indicator is set to GONE, so it also gives up its space in the
        // layout.
        viewModel.showLoading.observe(viewLifecycleOwner) {
            binding.loadingIndicator.visibility = if (it!!) View.VISIBLE else View.GONE
        }

        // Gives the layout's binding expressions the view model, and binding.lifecycleOwner, set
        // further down, lets them follow LiveData changes.
        binding.setViewModel(viewModel)

        binding.contactsList.run {
            // The layout manager's type parameter is the adapter class, matching the adapter
            // assigned at the end of this block.
            layoutManager = StickyHeadersLinearLayoutManager<ContactUsersListAdapter>(requireContext())
            addItemDecoration(ItemSpacingDecoration(resources, 2131099827))
            addItemDecoration(ListItemDecoration(resources))
            addItemDecoration(ListInsetDecoration(resources, 2131100485))
            this.adapter = adapter
        }

        // smsCodeErrorMessageId turns each shared event state into a string resource id, and that
        // message is then shown as a snackbar.
        sharedViewModel.eventState.observe(viewLifecycleOwner) {
           showMessage(smsCodeErrorMessageId(it))
        }

        binding.lifecycleOwner = viewLifecycleOwner
        binding.addButton.setOnClickListener(FragmentClickListener(1, this))

        // The view dialog closes and hands back the contact to edit: the edit dialog opens here,
        // where the contact list and the contact's place in it are known.
        setFragmentResultListener("view-contact-dialog-result") { _, result ->
            val contact = result.getParcelable<ContactUserItemModel>("edit-contact") ?: return@setFragmentResultListener
            // The result is dropped when no contacts model is loaded, because the edit dialog
            // needs one.
            val data = viewModel.contactUsersPublic.value ?: return@setFragmentResultListener
            // The index counts only the ContactItem entries of adapter.items, and indexOfFirst
            // gives -1 when no entry's user equals the returned contact.
            val index = adapter.items.filterIsInstance<DataItem.ContactItem>().indexOfFirst { it.user == contact }
            findNavController().postNavigate(NavigateToEditContactDialog(data, contact, index))
        }
    }


    fun showMessage(@StringRes messageId: Int) {
        // The text is looked up through binding.root, so this must only be called while the view
        // exists.
        val snackbar = Snackbar.make(binding.root, binding.root.resources.getText(messageId), Snackbar.LENGTH_LONG)
        SnackbarStyler.applyStyle(snackbar)
        // Setting maxLines to 4 keeps longer error messages from being cut short.
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text).maxLines = 4
        snackbar.show()
    }

    /**
     * Both branches use the adapter's state, so callers pass the adapter built for the current
     * view.
     */
    fun showExitDialog(adapter: ContactUsersListAdapter) {
        // When adapter.isEmptyOrUnchanged is false, back opens a three-way dialog instead of leaving.
        if (!adapter.isEmptyOrUnchanged) {
            // The negative button only dismisses, while the positive and neutral buttons hand this
            // adapter and fragment to SmsCodeConfirmListener and ContactsResetListener.
            MaterialAlertDialogBuilder(requireContext(), 2132017155)
                .setTitle(2131952170)
                .setMessage(2131952168)
                .setNegativeButton(
                    2131951976,
                    DismissClickListener()
                )
                .setPositiveButton(
                    2131953184,
                    SmsCodeConfirmListener(adapter, this)
                )
                .setNeutralButton(
                    2131952169,
                    ContactsResetListener(adapter, this)
                )
                .show()
        } else {
            // The listener is removed before popping, so it does not react to the destination this
            // pop moves to. It is also removed when the view is destroyed, since each view creation
            // adds it again.
            findNavController()
                .removeOnDestinationChangedListener(
                    toolbarListener
                )
            // The fragment leaves only on this path, when the adapter is empty or unchanged.
            findNavController().popBackStack()
        }
    }

}
