/*
 * Passes the role type to the assisted factory whenever ViewModelProvider asks for a view model.
 */
package com.selvozo.crow.onboarding.contacts.add

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.selvozo.models.people.ContactPerson

@Suppress("UNCHECKED_CAST")
class ViewModelFactory(
    private val factory: OnBoardingAddContactViewModel.Factory,
    private val type: ContactPerson.Type,
) : ViewModelProvider.Factory {
    /**
     * modelClass is not checked; every request yields a view model built for type.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        factory.create(type) as T
}
