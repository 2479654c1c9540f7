/*
 * Failure callback for SMS code results that ignores every failure.
 */
package app.contacts.nav

import com.selvozo.crow.dialog.smscode.SmsCodeResult

object SmsCodeResultNoOp : Function1<SmsCodeResult.Failure, Unit> {
    override fun invoke(p1: SmsCodeResult.Failure) {
    }
}
