/*
 * Emits its one stored contacts event into the given shared flow each time it is invoked.
 */
package onboarding.contacts

import kotlinx.coroutines.flow.MutableSharedFlow

class CollectStateCoroutine(
    private val collector: MutableSharedFlow<ContactsEvent>,
    private val event: ContactsEvent
) {
    suspend operator fun invoke() {
        collector.emit(event)
    }
}
