package loading

/**
 * How long each step of the Wi-Fi loaders is shown.
 */
interface LoadingDelay {
    val delayDurationPerItem: Long
}
