package com.selvozo.crow.onboarding.contacts.add

import flows.ActionFlow

/**
 * Holds one fixed event; every collect() call sends that same event.
 */
internal class ViewModelFlowCollector(
    private val flow: ActionFlow,
    private val eventSink: OnBoardingAddContactEvent,
) {
    // Passes the captured event on to the flow.
    suspend fun collect() {
        this.flow.send(eventSink = this.eventSink)
    }
}
