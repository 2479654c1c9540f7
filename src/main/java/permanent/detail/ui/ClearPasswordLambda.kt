/*
 * Builds a handler that lowers a boolean flag and reports the user's system access with isPinSet
 * cleared.
 */
package permanent.detail.ui

import androidx.compose.runtime.MutableState
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.SystemAccess

/**
 * The flag is cleared first, then the callback gets a copy of the captured userModel's
 * systemAccess.
 */
internal fun clearPasswordLambda(callback: (SystemAccess) -> Unit, userModel: PermanentUserDetailModel, f: MutableState<Boolean>): () -> Unit =
    {
        f.value = false
        callback(userModel.systemAccess.copy(isPinSet = false))
    }
