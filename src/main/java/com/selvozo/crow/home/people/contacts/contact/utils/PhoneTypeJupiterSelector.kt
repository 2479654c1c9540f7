/*
 * Bottom sheet for choosing a phone type. It shows the states passed in its navigation args, and a
 * tap on one of three labels writes a SelectedPhoneType to the previous back stack entry's saved
 * state before closing. The first label only closes the sheet. The mode and index from the args
 * travel back with the chosen type, so the receiving screen can match the choice to the number it
 * was for.
 */
package com.selvozo.crow.home.people.contacts.contact.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.selvozo.crow.R
import app.databinding3.PhoneTypeBindingBase
import com.selvozo.crow.home.people.models.PhoneType
import com.selvozo.crow.home.people.models.SelectedPhoneType
import viewbinding.viewBinding
import app.phonetype.PhoneTypeJupiterSelectorArgs

class PhoneTypeJupiterSelector: BottomSheetDialogFragment() {

    private val binding by viewBinding(PhoneTypeBindingBase::bind)
    override fun getTheme(): Int {
        return R.style.CrowDialogBottomSheetStyle
    }
    private val args: PhoneTypeJupiterSelectorArgs by navArgs()



    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        val root = inflater.inflate(R.layout.select_phone_dialog,container,true)
        return root
    }


    override fun onViewCreated(view: View,savedInstanceState: Bundle?) {
        binding.setStates(args.selectedPhones)

        // The labels as the binding pairs them with the states: second HOME, third MOBILE, fourth
        // WORK; the first is the cancel text.
        binding.fourthLabel.setOnClickListener { returnSelectedType(PhoneType.WORK) }

        binding.thirdLabel.setOnClickListener { returnSelectedType(PhoneType.MOBILE) }
        binding.secondLabel.setOnClickListener { returnSelectedType(PhoneType.HOME) }
        binding.firstLabel.setOnClickListener { dismiss() }

    }

    /**
     * The previous back stack entry may be missing. In that case the safe calls skip the write,
     * nothing is returned, and the sheet still dismisses.
     */
    fun returnSelectedType(type: PhoneType) {
        val previousBackStackEntry = findNavController().previousBackStackEntry
        val savedStateHandle = previousBackStackEntry?.savedStateHandle
        // The key must equal the one the calling screen reads from its savedStateHandle. The args'
        // mode and index are copied unchanged, so only the type differs from what came in.
        savedStateHandle?.set("SELECTED_PHONE_TYPE", SelectedPhoneType(type, args.selectedPhones.mode, args.selectedPhones.index))
        dismiss()
    }

    }
