/*
 * Tags a keystore exception as a null-pointer or provider failure, exposing it through one shared
 * property.
 */
package app.crypto.keys

import java.security.ProviderException

sealed class KeystoreFailure {
    abstract val exception: Exception

    class NullPointerFailure(override val exception: NullPointerException) : KeystoreFailure()
    class ProviderFailure(override val exception: ProviderException) : KeystoreFailure()
}
