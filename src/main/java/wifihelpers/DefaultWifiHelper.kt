package wifihelpers

import loading.LoadingDelay

/**
 * Shows each of the four Wi-Fi loading steps for two seconds.
 */
class DefaultWifiHelper : LoadingDelay {
    override val delayDurationPerItem: Long = 2000L
}
