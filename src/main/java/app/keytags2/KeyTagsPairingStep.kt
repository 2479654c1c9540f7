package app.keytags2

internal sealed class KeyTagsPairingStep {
    /**
     * The request was delivered but the status check reported the key tag as not paired.
     */
    data object Error : KeyTagsPairingStep()

    // The pairing request is being sent to the panel
    data object InProgress : KeyTagsPairingStep()

    // Not yet pairing
    data object Initial : KeyTagsPairingStep()

    // The Key Tag request has been sent to the panel and it was successfully delivered
    data object PairingAnimation : KeyTagsPairingStep()

    // The Key Tag request has been sent to the panel and it failed to deliver
    data object PairingError : KeyTagsPairingStep()

    // Not yet pairing, but the user has selected a color
    data object ReadyToStartPairing : KeyTagsPairingStep()
    /**
     * The status check reported the key tag as paired.
     */
    data object Success : KeyTagsPairingStep()
}
