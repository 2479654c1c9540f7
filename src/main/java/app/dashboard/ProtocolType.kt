package app.dashboard

/**
 * Protocol types, each identified by a string label.
 */
sealed class ProtocolType(
        val label: String,
) {
    /**
     * The label is the protocol's short name.
     */
    data object SasProtocol : ProtocolType("SAS")

    data object TcProtocol : ProtocolType("TC")
}
