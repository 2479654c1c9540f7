/*
 * Holds a user detail model, its action callbacks and a modifier, and on invoke renders
 * UserDetailScreen with each of them passed through unchanged. The class adds no logic or state of
 * its own, so behaviour lives in UserDetailScreen and in the code that builds the callbacks.
 */
package permanent.detail.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.crow.home.zenvelix.permanent.detail.Field
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel

internal class PermissionsScreenLambda(
    private val userDetailModel: PermanentUserDetailModel,
    private val onEditClick: () -> Unit,
    private val onFieldSelected: (Field) -> Unit,
    private val onRemoveClick: () -> Unit,
    private val onSaveClick: () -> Unit,
    private val onAddClick: () -> Unit,
    private val onResetClick: () -> Unit,
    private val onDismissRequest: () -> Unit,
    private val modifier: Modifier,
    private val changedFlags: Int
) {

    @Composable
    operator fun invoke() {
        // Named arguments keep the many same-typed () -> Unit callbacks from being swapped by
        // position.
        UserDetailScreen(
            userDetailModel = userDetailModel,
            onEditClick = onEditClick,
            onFieldSelected = onFieldSelected,
            onRemoveClick = onRemoveClick,
            onSaveClick = onSaveClick,
            onAddClick = onAddClick,
            onResetClick = onResetClick,
            onDismissRequest = onDismissRequest,
            modifier = modifier
        )
    }

}
