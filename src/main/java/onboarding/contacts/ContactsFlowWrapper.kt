package onboarding.contacts

import app.security.SecurityEntry
import com.selvozo.crow.onboarding.contacts.list.OnBoardingContactsFragment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import mapping.MappingCollector
import mapping.MappingSource
import validation.ErrorCollection

/**
 * Wrapper that maps an upstream flow through one of two collectors.
 *
 * With [switching] 0, validation errors are turned into a human-readable
 * message by [ValidationErrorFlowCollector] using the fragment's translations;
 * otherwise values pass through [MappingCollector].
 */

class ContactsFlowWrapper(
    private val flow: Flow<*>,
    private val errorFormatter: Any?,
    private val switching: Int,
) : Flow<String?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<String?>) {
        // Both casts are unchecked. An errorFormatter of the wrong type throws ClassCastException
        // as soon as collection starts. A wrong flow element type fails only when an element
        // arrives.
        when (switching) {
            0 -> (flow as Flow<ErrorCollection<SecurityEntry, Iterable<SecurityEntry>>>).collect(
                ValidationErrorFlowCollector(collector, errorFormatter as OnBoardingContactsFragment)
            )

            else -> flow.collect(
                MappingCollector(collector, errorFormatter as MappingSource)
            )
        }
    }
}
