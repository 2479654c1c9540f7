package app.dashboard

/**
 * Protocol types, each identified by a string label.
 */
sealed class ProtocolType(
        val label: String,
) {
    /**
     * The label matches the object name exactly.
     */
    data object SAS : ProtocolType("SAS")

    data object TC : ProtocolType("TC")
}
