/*
 * Draws the page body as a column. It holds a headline with the user's full name, then either an
 * info card or a single system-access toggle, then an optional PIN panel. A confirmation dialog is
 * drawn outside the column. What appears depends on showSystemAccess, on the model's system-access
 * state and on the showFirstNameDialog flag. That flag is shared with the toggle action and with
 * the dialog's confirm and dismiss actions. Changes to the toggle and the PIN field go out through
 * onAccessChange via handler objects. remember holds the local PIN visibility, focus and
 * FocusRequester state.
 */
package permanent.detail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.ui.card.InfoCard
import app.ui.compose.AppTextField
import app.ui.compose.ItemGrid
import app.ui.compose.ListItemModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import com.selvozo.crow.home.zenvelix.permanent.detail.model.SystemAccess
import com.selvozo.crow.home.zenvelix.permanent.detail.model.fullName
import com.selvozo.crow.home.zenvelix.permanent.detail.model.hasSystemAccess
import com.selvozo.crow.home.zenvelix.permanent.detail.model.isOwner
import kotlinx.collections.immutable.persistentListOf
import kotlin.jvm.internal.Lambda

/** Content of the permanent user detail JupiterPage. */
class PermanentUserPageContent2(
    private val showFirstNameDialog: MutableState<Boolean>,
    private val model: PermanentUserDetailModel,
    private val theme: AppTheme,
    private val onAccessChange: (SystemAccess) -> Unit,
    private val showSystemAccess: Boolean,
    private val isLocked: Boolean
) : Lambda<Unit>(3), Function3<F.j_2, Composer, Int, Unit> {

    @Composable
    override fun invoke(scope: F.j_2, composer: Composer, flags: Int) {
        // The body is skipped only when the flags masked with 0x51 equal 16 and the composer is
        // skipping. For example, flags 16 skips, while flags 17 masks to 17 and redraws.
        if (flags and 0x51 != 16 || !composer.skipping) {
            Column {
                Text(
                    text = theme.stringResource(2131953013, model.fullName()),
                    modifier = Modifier.padding(top = 24.dp),
                    style = theme.typography.headlineSmall
                )
                // Without system-access mode the page shows only an info card. In that mode a
                // toggle takes the card's place.
                if (!showSystemAccess) {
                    InfoCard(
                        Modifier.padding(top = 24.dp).fillMaxWidth(),
                        composableLambda(composer, 1133139793, true, InfoCardContent(theme))
                    )
                } else {
                    val title = theme.stringResource(2131953033)
                    val hasSystemAccess = model.hasSystemAccess()
                    // The toggle can be changed only when the model allows administering people
                    // and model.isOwner() is false.
                    val enabled = model.canAdministerPeople && !model.isOwner()
                    ItemGrid(
                        persistentListOf(
                            ListItemModel.Toggle(
                                title,
                                hasSystemAccess,
                                SystemAccessToggleAction(onAccessChange, model, showFirstNameDialog),
                                enabled,
                                content = PermanentUserComposables.systemAccessItemContent
                            )
                        ),
                        Modifier.padding(top = 24.dp)
                    )
                }
                // When system-access mode is off, the PIN panel is always shown. When the mode is
                // on, it is shown only while the model reports system access, so switching access
                // off hides it.
                if (!showSystemAccess || model.hasSystemAccess()) {
                    Column(
                        modifier = Modifier.padding(top = 24.dp)
                            .clip(RoundedCornerShape(12.dp))
                            .background(theme.colors.background.secondary, RectangleShape)
                            .fillMaxWidth()
                            .padding(16.dp)
                    ) {
                        Text(
                            text = theme.stringResource(2131953015, model.systemAccess.codeLength),
                            style = theme.typography.headlineSmall
                        )
                        // Two digit runs are passed: 1..n, and 9 down to 10-n. With codeLength 4
                        // these are 1,2,3,4 and 9,8,7,6. With codeLength 0 both runs are empty.
                        Text(
                            text = theme.stringResource(
                                2131953018,
                                joinDigits(1..model.systemAccess.codeLength),
                                joinDigits(9 downTo (10 - model.systemAccess.codeLength))
                            ),
                            modifier = Modifier.padding(top = 8.dp),
                            style = theme.typography.bodyLarge
                        )
                        // These three values survive recomposition at this position. The PIN
                        // starts hidden and unfocused, and the same FocusRequester is attached to
                        // the field and handed to the trailing content.
                        val pinHidden = remember { mutableStateOf(true) }
                        val focusRequester = remember { FocusRequester() }
                        val pinFocused = remember { mutableStateOf(false) }
                        // A missing PIN shows as an empty field.
                        val pinCode = model.systemAccess.pinCode ?: ""
                        // Empty while focused, one bullet per digit while editable, else a hint text
                        var placeholder = ""
                        if (pinFocused.value) {
                            placeholder = ""
                        } else if (showSystemAccess && !isLocked) {
                            // Adds one bullet per code digit, so codeLength 4 gives four bullets
                            // and codeLength 0 leaves the placeholder empty.
                            for (digit in 1..model.systemAccess.codeLength) {
                                placeholder += "\u2022"
                            }
                        } else {
                            placeholder = theme.stringResource(2131953014, model.systemAccess.codeLength)
                        }
                        // The field needs focusRequester in its chain, or focus requests through
                        // it never reach the field. The remembered PinFocusChangedHandler updates
                        // pinFocused, which chooses the placeholder above on the next composition.
                        val fieldModifier = Modifier.fillMaxWidth()
                            .padding(top = 12.dp)
                            .focusRequester(focusRequester)
                            .onFocusChanged(remember { PinFocusChangedHandler(pinFocused) })
                        // When pinHidden is true, the digits are masked with
                        // PasswordVisualTransformation; when it is false, they show as typed.
                        val visualTransformation =
                            if (pinHidden.value) PasswordVisualTransformation() else VisualTransformation.None
                        val systemAccess = model.systemAccess
                        // The error state needs both system access and a PIN error. The message
                        // below depends only on the error, so it can appear while isError is
                        // false.
                        val isError = systemAccess.hasSystemAccess && systemAccess.pinCodeError != null
                        val errorAccess = model.systemAccess
                        val pinCodeError = errorAccess.pinCodeError
                        // The error's msg is used as a string resource, formatted with codeLength.
                        // When there is no error, the message is null.
                        val errorMessage = if (pinCodeError != null) {
                            theme.stringResource(pinCodeError.msg, errorAccess.codeLength)
                        } else {
                            null
                        }
                        // Each text change goes to PinCodeChangeHandler, which holds the model and
                        // onAccessChange. The numeric password keyboard is requested.
                        AppTextField(
                            pinCode,
                            PinCodeChangeHandler(model, onAccessChange),
                            fieldModifier,
                            placeholder = placeholder,
                            trailingIcon = composableLambda(
                                composer,
                                882021885,
                                true,
                                PinCodeTrailingContent(
                                    showSystemAccess,
                                    model,
                                    theme,
                                    pinFocused,
                                    focusRequester,
                                    pinHidden
                                )
                            ),
                            isError = isError,
                            visualTransformation = visualTransformation,
                            errorMessage = errorMessage,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword)
                        )
                    }
                }
            }
            // The dialog is drawn whenever the shared flag is true and receives the user's first
            // name.
            if (showFirstNameDialog.value) {
                val firstName = model.userName.firstName
                // The dismiss action is created once and bound to the shared flag. The confirm
                // action is rebuilt on each composition with the current model and onAccessChange.
                val onDismiss = remember { DismissDialogAction(showFirstNameDialog) }
                ConfirmationDialog(
                    firstName,
                    onDismiss,
                    ConfirmDialogAction(onAccessChange, model, showFirstNameDialog)
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
