package com.selvozo.crow.onboarding.contacts.add

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Holds one fixed event; every collect() call sends that same event.
 */
internal class ViewModelFlowCollector(
    private val flow: MutableSharedFlow<OnBoardingAddContactEvent>,
    private val eventSink: OnBoardingAddContactEvent,
) {
    // Passes the captured event on to the flow.
    suspend fun collect() {
        this.flow.emit(this.eventSink)
    }
}
