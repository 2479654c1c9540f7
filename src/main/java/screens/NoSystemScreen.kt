package screens

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.session.RealTranslationService
import com.selvozo.crow.R

/**
 * The screen of an account without a system: what to do, the customer service number to call,
 * and a logout button.
 */
@Composable
fun createView(
    translationService: RealTranslationService,
    customerServiceNumber: String,
    logoutButtonListener: () -> Unit,
) {
    Text(translationService.getString(R.string.no_system_title), Modifier.padding(24.dp))
    Text(translationService.formatResource(customerServiceNumber, id = R.string.no_system_description), Modifier.padding(horizontal = 24.dp))
    Button(onClick = logoutButtonListener, modifier = Modifier.padding(24.dp)) {
        Text(translationService.getString(R.string.button_logout))
    }
}
