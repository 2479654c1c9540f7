package loading

/**
 * How long each step of the Wi-Fi connect and disconnect loaders stays on screen, in milliseconds.
 */
interface LoadingDelay {
    val delayDurationPerItem: Long
}
