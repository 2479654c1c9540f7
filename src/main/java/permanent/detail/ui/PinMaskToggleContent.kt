/*
 * Draws the trailing control of a PIN field. While a PIN is required but none is entered and
 * isPinRequired is false, it shows a text button that moves focus to the field. Otherwise it shows
 * an icon that flips the mask flag f.
 */
package permanent.detail.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selvozo.crow.R
import com.selvozo.crow.home.zenvelix.permanent.detail.model.PermanentUserDetailModel
import app.theme2.AppTheme

@Composable
internal fun PinMaskToggleContent(
    pinRequired: Boolean,
    userModel: PermanentUserDetailModel,
    styles: AppTheme,
    isPinRequired: MutableState<Boolean>,
    focusRequester: FocusRequester,
    f: MutableState<Boolean>
) {
    // Example: pinRequired true, pinCode null and isPinRequired false give the text button. Any
    // non-null pinCode, even an empty one, gives the icon.
    if (pinRequired && userModel.systemAccess.pinCode == null && !isPinRequired.value) {
        // remember has no keys, so the click lambda is built once and keeps the first
        // focusRequester it received.
        Text(
            text = styles.stringResource(R.string.enter_pin_password_button).uppercase(),
            style = AppTheme.typography.bodyNormal,
            modifier = Modifier
                .clickable(onClick = remember { callbackInvokerLambda(focusRequester) })
                .padding(end = 12.dp)
        )
    } else {
        // The painter follows f.value, so each click swaps the icon. The test tag lets UI tests
        // find the button.
        Icon(
            modifier = Modifier
                .size(24.dp)
                .clickable(onClick = remember { toggleVisibilityLambda(f) })
                .testTag("ToggleMaskPasswordButton"),
            painter = painterResource(if (f.value) R.drawable.navigation_left_light_icon else R.drawable.navigation_left_dark_icon),
            contentDescription = null
        )
    }
}
