/*
 * Receives non-empty lists of limit violations from a flow and turns each list into a single
 * message string for another collector. Each violation maps to a translated resource string chosen
 * by the ordinal of its contact type, with the bound to show passed as the format argument. The
 * head and the tail are mapped by the same rules, then joined and forwarded, so each incoming list
 * yields one emitted string unless the mapping throws.
 */
package onboarding.contacts

import arrow.core.NonEmptyList
import app.session.RealTranslationService
import com.selvozo.crow.R
import com.selvozo.models.people.ContactPerson
import com.selvozo.crow.onboarding.contacts.list.OnBoardingContactsFragment
import kotlinx.coroutines.flow.FlowCollector
import validation.LimitViolation

/**
 * Formatter that converts contact validation errors into a single
 * human-readable message.
 *
 * The first error and the remaining errors are joined with a ". " separator,
 * and a non-empty result ends with a period.
 */

class ValidationErrorFlowCollector(
    private val upstream: FlowCollector<String?>,
    private val fragment: OnBoardingContactsFragment,
) : FlowCollector<NonEmptyList<LimitViolation<ContactPerson.Type>>> {
    /**
     * Runs once per incoming list. The translation service is cast to RealTranslationService, so
     * any other implementation ends in a ClassCastException.
     */
    override suspend fun emit(value: NonEmptyList<LimitViolation<ContactPerson.Type>>) {
        // Keeping the head/tail split in a new NonEmptyList means the joined message always starts
        // with the first violation.
        val formatted = NonEmptyList(
            head = run {
                val error = value.head
                when (error) {
                    is LimitViolation.OutOfRange -> {
                        val type =
                            error.type
                        val count = error.count
                        val max = error.max
                        // The lower bound min is held as available and is shown only in the
                        // too-few message.
                        val available = error.min
                        val result =
                            fragment.translationService as RealTranslationService

                        // Branches follow the ordinal of the contact type
                        when (type.ordinal) {
                            // Ordinal 0 is the only type with two messages. With count 5 and max
                            // 3, it shows the too-many text with 3. With count 1 and max 3, it
                            // shows the too-few text with min. A count equal to max also takes the
                            // too-few branch.
                            0 -> {
                                if (count > max) result.formatResource(
                                    *arrayOf(max),
                                    id = R.string.address_has_too_many_location_lat_long_error
                                )
                                else result.formatResource(
                                    *arrayOf(available),
                                    id = R.string.address_too_few_available_location_lat_long_error
                                )
                            }

                            // Ordinals 1 and 2 always report the maximum, whether count is above
                            // max or below min.
                            1 -> {
                                result.formatResource(
                                    *arrayOf(max),
                                    id = R.string.address_has_too_many_city_options_error,
                                )
                            }

                            // Any ordinal above 2 reaches NoWhenBranchMatchedException, which
                            // escapes emit and ends collection of the flow.
                            2 -> {
                                result.formatResource(
                                    *arrayOf(max),
                                    id = R.string.address_has_too_many_buildings_error,
                                )

                            }

                            else -> throw NoWhenBranchMatchedException()
                        }

                    }
                }
            },
            tail = value.tail.map { error ->
                when (error) {
                    is LimitViolation.OutOfRange -> {
                        // This is the same mapping as for the head, so a change to one branch must
                        // be mirrored here to keep the messages consistent.
                        val type =
                            error.type
                        val count = error.count
                        val max = error.max
                        val available = error.min
                        val result =
                            fragment.translationService as RealTranslationService

                        // Branches follow the ordinal of the contact type
                        when (type.ordinal) {
                            0 -> {
                                if (count > max) result.formatResource(
                                    *arrayOf(max),
                                    id = R.string.address_has_too_many_location_lat_long_error
                                )
                                else result.formatResource(
                                    *arrayOf(available),
                                    id = R.string.address_too_few_available_location_lat_long_error
                                )
                            }

                            1 -> {
                                result.formatResource(
                                    *arrayOf(max),
                                    id = R.string.address_has_too_many_city_options_error,
                                )
                            }

                            2 -> {
                                result.formatResource(
                                    *arrayOf(max),
                                    id = R.string.address_has_too_many_buildings_error,
                                )

                            }

                            else -> throw NoWhenBranchMatchedException()
                        }

                    }
                }
            }
        )

        // For example, messages "A" and "B" join to "A. B", and the next line makes it "A. B.".
        val joined = formatted.joinToString(separator = ". ")
        // Append a trailing period to a non-empty message
        val message = if (joined.isNotEmpty()) "$joined." else joined
        // Despite its name, upstream is the collector that receives the finished message, one
        // string per incoming list.
        upstream.emit(message)
    }
}
