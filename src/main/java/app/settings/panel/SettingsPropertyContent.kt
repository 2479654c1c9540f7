/*
 * Draws the property settings panel as a vertical column: a header with the panel name and a
 * subtitle formatted from the panel id, then a list of navigation rows. Each row is tied to a
 * display flag on SettingsModel, and the list keeps the rows in a fixed order. Every row gets a
 * click object built from the same propertyActions callback and the same model, so every option
 * choice goes back through that one callback. Test tags on the column, header, list and each row
 * let UI tests find them.
 */
package app.settings.panel

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import kotlinx.collections.immutable.toPersistentList
import app.theme2.AppTheme
import app.theme2.JupiterDimens
import app.ui.items.itemIf as conditional
import app.ui.compose.showHeader
import app.ui.compose.ItemColumn
import app.ui.compose.ListItem
import com.selvozo.crow.R
import com.selvozo.crow.home.settings.property.LocationDirectionsClick
import com.selvozo.crow.home.settings.property.NameOptionClick
import com.selvozo.crow.home.settings.property.PropertySettingsOption
import com.selvozo.crow.home.settings.property.BrameNiaClick
import com.selvozo.crow.home.settings.property.SecurityQuestionsClick
import com.selvozo.crow.home.settings.property.VideoPrivacyClick
import com.selvozo.crow.settings.model.SettingsModel

/**
 * Composable that displays the property-specific settings content:
 * a header with the panel name followed by the options that are shown for the property.
 *
 * @param modifier Modifier to be applied to the composable.
 * @param settingsModel The data model for property-specific settings.
 * @param propertyActions Click reference actions for property-related interactions.
 */
@Composable
operator fun AppTheme.invoke(
    modifier: Modifier,
    settingsModel: SettingsModel,
    propertyActions: (PropertySettingsOption) -> Unit
) {
    // Content sits at the top and start of the column, and bottom padding leaves space below the
    // last option row.
    Column(
        modifier = modifier
            .testTag("Settings.Property")
            .padding(bottom = JupiterDimens.spacing),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val headerModifier = Modifier.testTag("Settings.Property.Header")
        // The panel name is the header title, and the subtitle resource is formatted with panelId,
        // so the id appears under the name.
        showHeader(
            settingsModel.panelName,
            headerModifier,
            subtitle = stringResource(R.string.property_settings_header_subtitle, settingsModel.panelId)
        )


        // Top padding separates the option list from the header above it, and the tag lets tests
        // address the whole list.
        val listModifier = Modifier
            .padding(top = JupiterDimens.spacing)
            .testTag("Settings.Property.Options")
        // listOfNotNull drops null entries, so an option that its conditional leaves out is
        // skipped and the rows that remain keep their order. For example, with only
        // directionsShown and videoPrivacySettingsShown set, the column shows two rows:
        // directions, then video privacy.
        ItemColumn(
            items = listOfNotNull(
                // Change the panel name
                conditional(condition = settingsModel.panelNameSettingShown) {
                    // Like each row below, the click object takes the shared callback and the
                    // current model, so it works with the model as it was at this composition.
                    ListItem.Navigation(
                        modifier = { testTag("Settings.Property.Options.PanelName") },
                        title = stringResource(R.string.settings_guest_properties_setting_panel_name_title),
                        onClick = NameOptionClick(
                            propertyActions,
                            settingsModel
                        )
                    )
                },
                // Setup the Security Questions
                conditional(condition = settingsModel.securityQuestionShown) {
                    // This row is shown only when securityQuestionShown is set on the model.
                    ListItem.Navigation(
                        modifier = { testTag("Settings.Property.Options.SecurityQuestions") },
                        title = stringResource(R.string.settings_guest_properties_setting_security_questions_title),
                        onClick = SecurityQuestionsClick(
                            propertyActions,
                            settingsModel
                        )
                    )
                },
                // Setup the QUICK ARM Feature
                conditional(condition = settingsModel.brameNiaSettingShown) {
                    // This row's title comes from the quick-arm string resource, and
                    // brameNiaSettingShown decides whether it is shown.
                    ListItem.Navigation(
                        modifier = { testTag("Settings.Property.Options.BrameNia") },
                        title = stringResource(R.string.settings_guest_properties_setting_quick_arm_title),
                        onClick = BrameNiaClick(
                            propertyActions,
                            settingsModel
                        )
                    )
                },
                // Setup the DIRECTIONS for the location
                conditional(condition = settingsModel.directionsShown) {
                    // This row is shown only when directionsShown is set, and its click goes
                    // through LocationDirectionsClick.
                    ListItem.Navigation(
                        modifier = { testTag("Settings.Property.Options.Directions") },
                        title = stringResource(R.string.settings_guest_properties_setting_directions_title),
                        onClick = LocationDirectionsClick(
                            propertyActions,
                            settingsModel
                        )
                    )
                },
                // Setup the VIDEO PRIVACY settings
                conditional(condition = settingsModel.videoPrivacySettingsShown) {
                    // This is the last row, so it appears below all the others when it is shown.
                    ListItem.Navigation(
                        modifier = { testTag("Settings.Property.Options.DalsaTro") },
                        title = stringResource(R.string.settings_guest_properties_setting_video_privacy_title),
                        onClick = VideoPrivacyClick(
                            propertyActions,
                            settingsModel
                        )
                    )
                }

            ).toPersistentList(),

            modifier = listModifier,
        )
    }
}
