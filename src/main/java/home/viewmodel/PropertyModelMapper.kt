/*
 * Builds the PropertyPresentationModel for one property card from panel inputs, an override flag,
 * the house entrances result and the panel list. invoke picks the displayed arm state.
 * getInfoModel then builds the status label and highlight flag from the panel's own status, its
 * time and any open entrances, taking formatting and resources from the view model's
 * propertyHelper.
 */
package home.viewmodel

import app.datetime.PanelTime
import result.ApiResult
import com.selvozo.jupiter.models.ArmViewState
import com.selvozo.jupiter.models.InfoModel
import com.selvozo.jupiter.models.PropertyPresentationModel
import com.selvozo.models.ArmStatus
import com.selvozo.models.PanelListItem
import com.selvozo.models.PanelStatus
import com.selvozo.models.isArmedOrPartiallyArmed
import com.selvozo.models.error.ApiError
import com.selvozo.models.lanredex.HouseEntrances
import com.selvozo.models.lanredex.hasOpenEntrances
import homescreen.HomeViewModel

class PropertyModelMapper(
        private val viewModel: HomeViewModel
) : suspend (PropertyPanelDataModel, Boolean, ApiResult<ApiError, HouseEntrances>, List<PanelListItem>) -> PropertyPresentationModel {

    override suspend fun invoke(
            propertyInputs: PropertyPanelDataModel,
            useStatusOverride: Boolean,
            entrancesResult: ApiResult<ApiError, HouseEntrances>,
            panelList: List<PanelListItem>
    ): PropertyPresentationModel {

        // A failed entrances load counts as no open entrances, so the open-entrance labels and
        // highlight are never chosen after a failure.
        val hasOpenEntrances = when (entrancesResult) {
            is ApiResult.Success -> hasOpenEntrances(entrancesResult.value)
            is ApiResult.Failure -> false
        }

        // Example: with the override on and armStatus ArmedPartial, ArmedPartial is shown. A null
        // armStatus passes this check, but the elvis falls back to panelStatus.status. An Unknown
        // armStatus, or the override off, always uses panelStatus.status.
        val status = if (useStatusOverride && propertyInputs.armStatus != ArmStatus.Unknown) {
            propertyInputs.armStatus ?: propertyInputs.panelStatus.status
        } else {
            propertyInputs.panelStatus.status
        }

        val title = propertyInputs.panel?.displayName ?: ""
        val state = when (status) {
            ArmStatus.Unknown -> ArmViewState.UNKNOWN
            ArmStatus.Disarmed -> ArmViewState.DISARMED
            ArmStatus.ArmedPartial -> ArmViewState.ARMED_PARTIAL
            ArmStatus.ArmedTotal -> ArmViewState.ARMED_TOTAL
        }
        val placementOfStatusLabel = getInfoModel(useStatusOverride, hasOpenEntrances, propertyInputs.panelStatus)
        // Two or more panels mark the property as one of several; a list of one or zero does not.
        val listed = panelList.size > 1
        val expanded = propertyInputs.expanded

        // loading mirrors useStatusOverride, so an overridden state is shown as loading;
        // displayCollapsed is the inverse of expanded.
        return PropertyPresentationModel(
                propertyName = title,
                armState = state,
                info = placementOfStatusLabel,
                displayCollapsed = !expanded,
                loading = useStatusOverride,
                multipleProperties = listed
        )
    }

    private fun getInfoModel(
            useStatusOverride: Boolean,
            hasOpenEntrances: Boolean,
            panelStatus: PanelStatus
    ): InfoModel {

        val propertyHelper = viewModel.propertyHelper
        // parseFirstAvailable receives both the UTC time with its offset and the local time with
        // its zone name. panelTime may be null, and in that case the second resource id in each
        // status branch below is used.
        val panelTime = PanelTime.PanelTimeFactory.parseFirstAvailable(
                panelStatus.statusTimeUtc,
                panelStatus.panelTimeZoneOffset,
                panelStatus.statusTime,
                panelStatus.timeZoneName
        )
        val formattedTime = propertyHelper.formatLabel(panelTime)
        val resources = propertyHelper.resources

        // The label always reflects the panel's own status, not the override.
        val statusDescription = when {
            hasOpenEntrances && panelStatus.status == ArmStatus.ArmedTotal ->
                resources.formatString(formattedTime ?: "", resId = 2131952307)
            hasOpenEntrances && panelStatus.status == ArmStatus.ArmedPartial ->
                resources.formatString(formattedTime ?: "", resId = 2131952925)
            else -> {
                val status = panelStatus.status
                val label = resources.getString(
                        when (status) {
                            ArmStatus.Disarmed -> if (panelTime != null) 2131952165 else 2131952163
                            ArmStatus.ArmedPartial -> if (panelTime != null) 2131952924 else 2131952382
                            ArmStatus.ArmedTotal -> if (panelTime != null) 2131952305 else 2131952304
                            else -> if (panelTime != null) 2131953320 else 2131952097
                        }
                )
                // Only known states with a time get the formatted time inserted into the label;
                // Unknown keeps its label unformatted even when its time-based id was picked.
                if (status != ArmStatus.Unknown && panelTime != null) {
                    String.format(label, propertyHelper.formatLabel(panelTime))
                } else {
                    label
                }
            }
        }

        // Example: with the override off, open entrances and the panel ArmedTotal, this gives
        // true; the same inputs with the override on give false; a panel status of Unknown gives
        // true either way.
        val highlightUnknown = (!useStatusOverride &&
                hasOpenEntrances &&
                panelStatus.isArmedOrPartiallyArmed()) ||
                (panelStatus.status == ArmStatus.Unknown)

        return InfoModel(statusDescription, highlightUnknown)
    }

}
