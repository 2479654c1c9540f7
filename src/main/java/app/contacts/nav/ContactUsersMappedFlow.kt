/*
 * Adapts a stream of people results into a stream of booleans by wrapping the downstream
 * collector, so each upstream result is mapped and re-emitted one for one, in the same order.
 */
package app.contacts.nav

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import galretra.PeopleModel
import result.ApiResult
import com.selvozo.models.error.ApiError

// Maps each people result to whether the editing user may change video privacy settings
class ContactUsersMappedFlow(private val source: Flow<ApiResult<ApiError, PeopleModel>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val updateCollector = ContactUsersFlowCollector(collector)
        source.collect(updateCollector)
    }

    class ContactUsersFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<ApiResult<ApiError, PeopleModel>> {
        override suspend fun emit(value: ApiResult<ApiError, PeopleModel>) {
            // A failure maps to false, so downstream cannot tell a failed load from a user who
            // lacks the permission.
            val compatible = when (value) {
                is ApiResult.Success -> {
                    value.value.editingUser.canMakeVideoprivacySettings
                }
                is ApiResult.Failure -> {
                    value.error
                    false
                }
            }
            collector.emit(compatible)
        }
    }
}
