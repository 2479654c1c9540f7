/*
 * When invoked, it registers SMS-code result handling on the fragment. The fragment also serves as
 * the receiver of the kind-0 SmsCodeSubmitHandler. The two shared logging objects are passed as
 * well.
 */
package permanent.detail.ui

import com.selvozo.crow.dialog.smscode.setResultListener
import com.selvozo.crow.home.zenvelix.permanent.detail.JupiterPermanentUserFragment
import kotlin.jvm.internal.Lambda

class SmsCodeDialogLauncher(
    private val fragment: JupiterPermanentUserFragment
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        setResultListener(
            fragment,
            SmsCodeSubmitHandler(fragment, 0),
            SmsCodeErrorLogger,
            CancelLogger
        )
    }
}
