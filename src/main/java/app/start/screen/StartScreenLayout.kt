/*
 * Lays out the signed-out start screen as one centred column and passes the sign-in and demo taps
 * back to the caller. Only the forgot-password link acts on its own, starting
 * ForgotPasswordActivity from the composition's context. The build's hooks draw last, full width,
 * below the demo button.
 */
package app.start.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import android.content.Intent
import com.selvozo.crow.R
import com.selvozo.tc.ui.forgot.ForgotPasswordActivity
import hooks.ActivityViewHooks

/**
 * The start screen of a signed-out user: the app's name, a button that signs in (with the link to
 * forgot password under it) and one that opens the demo, then whatever the build's [config] hooks add.
 */
@Composable
fun StartScreenLayout(
    modifier: Modifier = Modifier,
    config: ActivityViewHooks,
    onLoginClick: () -> Unit,
    onDemoClick: () -> Unit,
) {
    // Fills the available space inside a 24dp margin and centres the children both ways, so the
    // group sits mid-screen whatever its height.
    Column(
        modifier = modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        Text(
            text = stringResource(R.string.app_name),
            style = MaterialTheme.typography.headlineMedium,
        )
        Spacer(Modifier.height(48.dp))
        // Compose UI tests find the three buttons by the tags start_login, start_forgot_password
        // and start_demo.
        Button(
            onClick = onLoginClick,
            modifier = Modifier.fillMaxWidth().testTag("start_login"),
        ) {
            Text(stringResource(R.string.log_in))
        }
        // The password reset of an account that can't sign in (ForgotPasswordActivity).
        val context = LocalContext.current
        // The click lambda captures the context read during composition. The intent carries no
        // new-task flag, so that context has to be one that can start an activity.
        TextButton(
            onClick = { context.startActivity(Intent(context, ForgotPasswordActivity::class.java)) },
            modifier = Modifier.testTag("start_forgot_password"),
        ) {
            Text(stringResource(R.string.forgot_password_link))
        }
        // This 12dp gap is small next to the 48dp gap above the sign-in button, which keeps the
        // demo button close to the sign-in group.
        Spacer(Modifier.height(12.dp))
        OutlinedButton(
            onClick = onDemoClick,
            modifier = Modifier.fillMaxWidth().testTag("start_demo"),
        ) {
            Text(stringResource(R.string.start_demo))
        }
        config.ComposeContent(Modifier.fillMaxWidth())
    }
}
