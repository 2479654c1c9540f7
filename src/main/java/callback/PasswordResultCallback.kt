package callback

import app.inject.PasswordResult

/** Receives the password dialog's result: the entered password or a cancel. */
fun interface PasswordResultCallback {
    operator fun invoke(result: PasswordResult)
}
