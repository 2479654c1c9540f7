package wifihelpers

import loading.LoadingDelay

/**
 * The loaders' step delay: ten seconds a step, as the disconnect loader waits between its steps.
 */
class DefaultWifiHelper : LoadingDelay {
    override val delayDurationPerItem: Long = 10_000L
}
