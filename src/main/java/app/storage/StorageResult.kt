/*
 * Holds either an opened SharedPreferences or the StorageError explaining why opening failed.
 */
package app.storage

import android.content.SharedPreferences

sealed class StorageResult {
    data class Failure(
        val throwable: StorageError,
    ) : StorageResult()

    data class Success(
        val sharedPreferences: SharedPreferences,
    ) : StorageResult()
}
