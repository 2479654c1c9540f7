/*
 * Opens one encrypted SharedPreferences file and reports failures as StorageError values. A master
 * key alias is fetched or created first from the given KeystoreSpecs. Only when that succeeds is
 * the file opened with the alias; a key failure skips opening entirely.
 */
package app.storage

import android.content.Context
import android.content.SharedPreferences
import app.crypto.keys.KeystoreFailure
import app.crypto.keys.KeystoreSpecs
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import result.ApiResult
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.ProviderException
import javax.inject.Inject

class EncryptedPrefsOpener
    @Inject
    constructor(
        private val context: Context,
    ) {
        // Both checked types are declared for Java callers because createMasterKey catches only
        // NullPointerException and ProviderException. A GeneralSecurityException or IOException
        // from getting the key therefore leaves as an exception, not a Failure.
        @Throws(IOException::class, GeneralSecurityException::class)
        fun openPreferences(keystoreSpecs: KeystoreSpecs): ApiResult<StorageError, SharedPreferences> =
            when (val masterKey = createMasterKey(keystoreSpecs)) {
                is ApiResult.Success ->
                    try {
                        ApiResult.Success(openEncryptedSharedPreferences(masterKey.value))
                    } catch (cause: GeneralSecurityException) {
                        // Errors from creating the file are wrapped by type, so callers can tell
                        // crypto errors from I/O errors.
                        ApiResult.Failure(StorageError.SecurityFailure(cause))
                    } catch (cause: IOException) {
                        ApiResult.Failure(StorageError.IoFailure(cause))
                    }

                is ApiResult.Failure -> ApiResult.Failure(StorageError.KeyFailure(masterKey.error.exception))
            }

        /** Gets or creates the master key alias, returning key store failures instead of throwing them. */
        private fun createMasterKey(keystoreSpecs: KeystoreSpecs): ApiResult<KeystoreFailure, String> =
            try {
                // getOrCreate returns the alias of an existing key, or generates one from the
                // supplied spec.
                ApiResult.Success(MasterKeys.getOrCreate(keystoreSpecs.aes256GcmSpec))
            } catch (cause: NullPointerException) {
                ApiResult.Failure(KeystoreFailure.NullPointerFailure(cause))
            } catch (cause: ProviderException) {
                ApiResult.Failure(KeystoreFailure.ProviderFailure(cause))
            }

        // Key names use deterministic AES256-SIV, so the same name maps to the same stored entry,
        // while values use AES256-GCM.
        private fun openEncryptedSharedPreferences(key: String): SharedPreferences =
            EncryptedSharedPreferences.create(
                PREFERENCES_FILE_NAME,
                key,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM,
            )

        private companion object {
            // Changing this name points the class at a different file, leaving earlier entries
            // unread.
            const val PREFERENCES_FILE_NAME = "login_cache_secured"
        }
    }
