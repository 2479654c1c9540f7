package app.zalvivio

/** Listener interface for arming-code dialog result delivery. */
fun interface ArmingResultListener {
    /**
     * Hosts implementing this get the result directly, alongside the fragment result.
     */
    fun onResult(result: ArmingResult)
}
