/*
 * Draws the name-entry column as a composable function of ColumnScope, with a greeting heading
 * above first-name and last-name fields. Each field shows the model's current value and error
 * message. Each field's change handler rebuilds the whole UserName and sends it through
 * updateUser. The caller therefore owns the state and recomposes this content with a new model.
 */
package permanent.detail.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import com.selvozo.crow.R
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.UserName

class PermanentUserPageContent3(
    private val context: AppTheme,
    private val model: PermanentUserDetailModel,
    private val updateUser: (UserName) -> Unit,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(page: ColumnScope) {
        Column(modifier = Modifier) {
            // The 24 dp top padding separates the greeting from whatever sits above the column.
            Text(
                text = context.stringResource(R.string.title_hi),
                modifier = Modifier.padding(top = 24.dp),
                style = context.typography.heading4
            )
            // The same string resource serves as both label and content description. The
            // supporting text is the error's msg, or null when firstNameError is null.
            NameTextField(
                R.string.title_enter_first_name, model.userName.firstName,
                R.string.title_enter_first_name, FirstNameChangedHandler(model, updateUser),
                model.userName.firstNameError?.msg
            )
            // The last-name field mirrors the first-name field; LastNameChangedHandler changes
            // only lastName, so firstName is carried over from the model.
            NameTextField(
                R.string.title_enter_last_name, model.userName.lastName,
                R.string.title_enter_last_name, LastNameChangedHandler(model, updateUser),
                model.userName.lastNameError?.msg
            )
        }
    }
}
