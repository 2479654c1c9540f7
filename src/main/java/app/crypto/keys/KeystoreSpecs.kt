/*
 * Gives keystore code one place to read the AndroidX MasterKeys default key generation spec.
 */
package app.crypto.keys

import android.security.keystore.KeyGenParameterSpec
import androidx.security.crypto.MasterKeys

object KeystoreSpecs {
  // AES-256 GCM key spec
  val aes256GcmSpec: KeyGenParameterSpec = MasterKeys.AES256_GCM_SPEC
}
