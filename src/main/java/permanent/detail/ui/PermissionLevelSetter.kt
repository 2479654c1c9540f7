/*
 * Adapts a permission callback to a Boolean function that always requests ADMINISTRATOR, whatever
 * the checked value.
 */
package permanent.detail.ui

import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermissionLevel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.UserPermissions

class PermissionLevelSetter(
  private val onPermissionChange: (
    PermissionLevel,
  ) -> Unit,
) : Function1<Boolean, Unit> {
  public override operator fun invoke(checked: Boolean) {
    onPermissionChange(PermissionLevel(UserPermissions.ADMINISTRATOR))
  }
}
