/*
 * Bottom-sheet picker that lists supported phone regions under localized country names, filters
 * them as the user types, and returns the chosen region to the calling fragment. The static show
 * registers a fragment-result listener on the caller and then navigates to the dialog. A tap on an
 * item pops the dialog and posts the region under the same request key and bundle key, and the
 * listener turns that into a PickerResult. The sorted full list built in onViewCreated is the base
 * that every search filters from.
 */
package com.selvozo.crow.dialog.countrycode

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import app.country.BaseBottomSheetDialogFragment
import app.country.CountryCodeItem
import app.decoration.ColorDividerDecoration
import app.decoration.DividerDecoration
import language.LanguageUtil
import app.phone.PhoneNumberHelper
import app.phone.PhoneNumberHelper.Region
import ui.binding.BindingRecyclerAdapter
import app.ui.components.onTextChanged
import app.ui3.ItemSpacingDecoration
import app.ui3.expandBottomSheet
import app.ui3.FragmentUtils.fillParentHeight
import app.ui3.navigateToId
import viewbinding.viewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.selvozo.crow.R
import app.databinding3.CountrySearchBinding
import app.databinding3.ItemTextBindingBase
import androidx.databinding.DataBindingUtil
import com.selvozo.crow.view.decoration.GroupedBackgroundItemDecor
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class CountryCodePickerDialog : BaseBottomSheetDialogFragment() {

    companion object {
        @JvmStatic
        fun show(fragment: Fragment, callback: (PickerResult) -> Unit) {

            // Must equal the key passed to setFragmentResult in onItemClick, or the result never
            // reaches this listener.
            val requestKey = "country-code-dialog-result"

            // Registered before navigating, so the listener is in place before the dialog can post
            // a result.
            fragment.setFragmentResultListener(requestKey) { _, bundle ->
                val region = bundle.getParcelable<Region>("country-code")

                // A bundle without a Region under "country-code" yields Failure rather than a null
                // region.
                val result =
                    region?.let {
                        PickerResult.Success(it)
                    } ?: PickerResult.Failure

                callback(result)
            }

            navigateToId(R.id.countryCodePickerDialog, fragment.findNavController())
        }

    }

    @Inject
    lateinit var phoneNumberHelper: PhoneNumberHelper

    @Inject
    lateinit var languageUtil: LanguageUtil

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.country_code_picker_dialog, container, true)
    }

    private val binding by viewBinding { CountrySearchBinding(DataBindingUtil.getDefaultComponent(), it) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bind the inflated view up front
        binding
        fillParentHeight()

        // Only the language is kept, so names follow languageUtil's language and not its region;
        // for example, region "DE" under language "en" displays as "Germany".
        val locale = Locale.Builder()
            .setLanguage(languageUtil.locale.language)
            .build()

        val countries = phoneNumberHelper.getSupportedRegions2()
            .map { country ->
                val countryLocale = Locale.Builder().setRegion(country.region).build()
                val displayCountry = countryLocale.getDisplayCountry(locale)

                CountryCodeItem(country, countryDisplayName = displayCountry)
            }
            .sortedWith(ItemComparator())

        val adapter = BindingRecyclerAdapter<CountryCodeItem, ItemTextBindingBase>(
            R.layout.country_code_picker_dialog_item,
            countries
        ) { item, _, _ ->
            setItemModel(item)
        }

        adapter.itemClickListener = object : BindingRecyclerAdapter.ItemClickListener<CountryCodeItem> {
            override fun onItemClick(item: CountryCodeItem) {
                val region = item.region

                // The dialog is popped before the result is set, and the caller's listener
                // receives the result once it is started again.
                findNavController().navigateUp()

                val requestKey = "country-code-dialog-result"
                setFragmentResult(
                    requestKey = requestKey,
                    bundleOf("country-code" to region)
                )
            }
        }

        binding.searchHint.setOnClickListener {
            findNavController().navigateUp()
        }

        val searchInput = binding.searchInput
        // Each change rebuilds the visible list from the full countries list, so deleting
        // characters widens the results again. For example, "+49" is trimmed to "49" and matches
        // codes that start with 49, while "ger" matches names that start with "Ger" in any case.
        searchInput.onTextChanged { term ->
            val items = when {
                // A null term shows everything, and an empty term also keeps every item, since
                // every string starts with the empty string.
                term == null -> countries
                else -> countries.filter { item ->
                    item.countryDisplayName.startsWith(term, ignoreCase = true) ||
                        item.region.countryCode.startsWith(term.trimStart('+'))
                }
            }

            adapter.items = items
            // A full refresh is used because the filtered list can differ from the previous one at
            // any position.
            adapter.notifyDataSetChanged()
        }

        val countryList = binding.countryList

        // group the background
        countryList.addItemDecoration(ItemSpacingDecoration(countryList.resources, R.dimen.spacing_wide))
        countryList.addItemDecoration(GroupedBackgroundItemDecor(0))

        // now separate items from one another
        countryList.addItemDecoration(DividerDecoration(countryList.resources))
        countryList.addItemDecoration(ColorDividerDecoration(countryList.resources, R.color.gray1))

        countryList.adapter = adapter
    }

    override fun getTheme(): Int {
        return R.style.EventListModalBottomSheetTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast fails if the base class returns a dialog that is not a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.expandBottomSheet()
        return dialog
    }

    /**
     * Uses plain String.compareTo, so names sort by character code and case-sensitively, not by
     * locale collation.
     */
    private class ItemComparator : Comparator<CountryCodeItem> {
        override fun compare(a1: CountryCodeItem, a2: CountryCodeItem): Int {
            return a1.countryDisplayName.compareTo(a2.countryDisplayName)
        }
    }

}
