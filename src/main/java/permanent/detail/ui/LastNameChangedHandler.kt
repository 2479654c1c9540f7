/*
 * Turns a last-name text edit into a full UserName update by copying the model's current userName
 * with only lastName replaced, then passing it to updateUser.
 */
package permanent.detail.ui

import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.UserName

internal class LastNameChangedHandler(
    private val model: PermanentUserDetailModel,
    private val updateUser: (UserName) -> Unit,
) : (String) -> Unit {
    override fun invoke(name: String) {
        updateUser(model.userName.copy(lastName = name))
    }
}
