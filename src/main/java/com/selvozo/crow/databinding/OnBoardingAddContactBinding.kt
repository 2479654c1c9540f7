/*
 * Binds the add contact form and ties its Add button to the view model's LiveData. Set
 * lifecycleOwner before viewModel: the viewModel setter registers its observers only when an owner
 * exists, and otherwise just stores the model. The two observers apply the same rule from opposite
 * sides. Whichever LiveData changes, Add ends up enabled only when canSubmit is true and loading
 * is not true.
 */
package com.selvozo.crow.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioGroup
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputLayout
import com.selvozo.crow.R
import com.selvozo.crow.onboarding.contacts.add.OnBoardingAddContactViewModel

/**
 * Binding of R.layout.on_boarding_add_contact. Its view model variable enables Add only while the
 * form is complete and nothing loads (canSubmit, loading).
 */
class OnBoardingAddContactBinding private constructor(
    private val rootView: View,
    val name: TextInputLayout,
    val surname: TextInputLayout,
    val mobileNumber: TextInputLayout,
    val roleSelection: RadioGroup,
    val cancelButton: Button,
    val addButton: Button,
) : ViewBinding {

    override fun getRoot(): View = rootView

    var lifecycleOwner: LifecycleOwner? = null

    var viewModel: OnBoardingAddContactViewModel? = null
        set(value) {
            field = value
            // A model set while lifecycleOwner is null is stored but never observed. Setting the
            // owner later registers nothing.
            val owner = lifecycleOwner ?: return
            // Example: canSubmit turns true while loading holds true, so Add stays disabled. When
            // loading then turns false, the second observer enables Add.
            value?.canSubmit?.observe(owner) { addButton.isEnabled = it && value.loading.value != true }
            value?.loading?.observe(owner) { addButton.isEnabled = !it && value.canSubmit.value == true }
        }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): OnBoardingAddContactBinding {
            val root = inflater.inflate(R.layout.on_boarding_add_contact, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(rootView: View): OnBoardingAddContactBinding = OnBoardingAddContactBinding(
            rootView,
            rootView.findViewById(R.id.name),
            rootView.findViewById(R.id.surname),
            rootView.findViewById(R.id.mobileNumber),
            rootView.findViewById(R.id.roleSelection),
            rootView.findViewById(R.id.cancelButton),
            rootView.findViewById(R.id.addButton),
        )
    }
}
