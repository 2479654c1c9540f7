/*
 * Contract for reading stored login credentials and for erasing them.
 */
package app.auth

import com.selvozo.authentication.data.model.CredentialsModel

interface CredentialsStore {
    fun getCredentials(): CredentialsModel
    fun clearCredentials()
}
