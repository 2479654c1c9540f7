package app.alarm.compose

import android.graphics.drawable.Drawable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import arming.textRes
import com.selvozo.jupiter.models.PropertyPresentationModel
import home.viewmodel.ColorConfig

/** The home's property header: the panel's name, its arm state and status label. */
object PropertyViewComposer {

    /**
     * Shows [model] in [brameNiaButtonColors]; when the account has more panels, a menu button
     * beside the name runs [onMenuClick]. The arm state and status label stand on the status colour,
     * in the name's colour; the status label takes the warning colour when it warns.
     */
    @Composable
    fun composePropertyView(
        model: PropertyPresentationModel,
        drawable: Drawable?,
        brameNiaButtonColors: ColorConfig,
        onMenuClick: () -> Unit,
    ) {
        Column(modifier = Modifier.fillMaxWidth().background(brameNiaButtonColors.background).padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = model.propertyName, style = AppTheme.typography.heading4, color = brameNiaButtonColors.property)
                if (model.multipleProperties) {
                    IconButton(onClick = onMenuClick, modifier = Modifier.testTag("Property.Menu")) {
                        Icon(Icons.Filled.ArrowDropDown, contentDescription = null, tint = brameNiaButtonColors.icon)
                    }
                }
            }
            // The status colour is the state's background; its texts take the name's colour.
            Column(modifier = Modifier.background(brameNiaButtonColors.status, RoundedCornerShape(8.dp)).padding(horizontal = 8.dp, vertical = 4.dp)) {
                Text(text = stringResource(model.armState.textRes()), style = AppTheme.typography.bodyNormal, color = brameNiaButtonColors.property)
                if (model.info.infoText.isNotEmpty()) {
                    Text(
                        text = model.info.infoText,
                        style = AppTheme.typography.bodySmall,
                        color = if (model.info.warning) brameNiaButtonColors.warning else brameNiaButtonColors.property,
                    )
                }
            }
        }
    }
}
