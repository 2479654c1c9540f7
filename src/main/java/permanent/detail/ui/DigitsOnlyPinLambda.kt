/*
 * Builds a text-change handler that forwards a typed PIN only when every character is a digit and
 * the length stays within codeLength.
 */
package permanent.detail.ui

import android.text.TextUtils
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.SystemAccess

internal fun digitsOnlyPinLambda(userModel: PermanentUserDetailModel, f: (SystemAccess) -> Unit): (String) -> Unit =
    { code ->
        if (TextUtils.isDigitsOnly(code) && code.length <= userModel.systemAccess.codeLength) {
            // With codeLength 4, "12a" and "12345" are dropped while "123" passes. An empty string
            // also passes, so the field can be cleared.
            f(userModel.systemAccess.copy(pinCode = code))
        }
    }
