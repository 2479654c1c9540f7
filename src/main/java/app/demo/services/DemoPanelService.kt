/*
 * Answers PanelService calls from in-memory singletons and adds fixed delays to mimic latency. The
 * first demo panel's state lives in PanelFeatures, PanelStatusHolder and DeviceRegistry, and the
 * second panel's in PanelDefaults, PanelStatusController and FloorRegistry. Each request passes
 * the panel id to selectPanel together with one lambda per panel. Writing calls such as
 * changeLockStatus and activatePanel change those singletons. The reading calls getPanel,
 * getPanelList and getPanelStatus build their results from the same singletons, so any read
 * reflects the writes made before it.
 */
package app.demo.services

import app.branding.Branding
import demo.DemoSmartplugs
import app.demo.panels.SecondDemoPanel
import app.panel.DefaultPanel
import app.demo.panels.FirstDemoPanel
import app.panel4.DeviceRegistry
import app.panel4.FloorRegistry
import app.panel4.LockLockMapper
import app.panel4.PanelDefaults
import app.panel4.PanelFeatures
import app.panel4.PanelStatusController
import app.panel4.PanelStatusHolder
import app.misc.selectByType as selectPanel
import result.ApiResult
import com.selvozo.data.dto.ActivatePanelRequestDto
import com.selvozo.data.dto.ActivateVideoDto
import com.selvozo.data.dto.ChangeLockStatusRequestDto
import com.selvozo.data.dto.ChangeStatusRequestDto
import com.selvozo.models.AccessGroup
import com.selvozo.models.Components
import com.selvozo.models.Panel
import com.selvozo.models.PanelCapability
import com.selvozo.models.PanelListItem
import com.selvozo.models.PanelStatus
import com.selvozo.models.Temperature
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.delay
import sector.api.PanelService

/**
 * dataSource is read only in getPanel, where its select supplies the numeric first argument of
 * each Panel.
 */
class DemoPanelService(private val dataSource: Branding) : PanelService {
    /**
     * Both lock and unlock call this. After a one-second delay it either fails for the listed
     * panel codes, or runs the matching action for dto.panelId and returns success. An action
     * string that matches no branch changes nothing and still returns success.
     */
    suspend fun changeLockStatus(action: String, dto: ChangeLockStatusRequestDto): ApiResult<ApiError, Unit> {
        // Simulate network latency
        delay(1000)
        // These panel codes simulate a connection failure in demo mode
        if (dto.panelCode == "999999" || dto.panelCode == "9999") {
            // The code check runs before any state change, so a failing code leaves both panels
            // untouched.
            return ApiResult.Failure(ApiError.ConnectionProblem(""))
        }
        when (action) {
            "Unlock" -> selectPanel(
                dto.panelId,
                { DeviceRegistry.updateDeviceByItemId(dto.lockSerial, LockLockMapper(true)) },
                { FloorRegistry.updateDeviceByItemId(dto.lockSerial, LockLockMapper(true)) }
            )
            "ArmAnnex" -> selectPanel(dto.panelId, ArmAnnexOneAction, ArmAnnexTwoAction)
            "Arm" -> selectPanel(dto.panelId, ArmOneAction, ArmTwoAction)
            "Lock" -> selectPanel(
                dto.panelId,
                { DeviceRegistry.updateDeviceByItemId(dto.lockSerial, LockLockMapper(false)) },
                { FloorRegistry.updateDeviceByItemId(dto.lockSerial, LockLockMapper(false)) }
            )
            "DisarmAnnex" -> selectPanel(dto.panelId, DisarmAnnexOneAction, DisarmAnnexTwoAction)
            "PartialArm" -> selectPanel(dto.panelId, PartialArmOneAction, PartialArmTwoAction)
            "Disarm" -> selectPanel(dto.panelId, DisarmOneAction, DisarmTwoAction)
        }
        return ApiResult.Success(Unit)
    }

    /**
     * Waits 2.5 seconds, then runs the activation action for the chosen panel. There is no failure
     * path here, so the result is always success.
     */
    override suspend fun activatePanel(dto: ActivatePanelRequestDto): ApiResult<ApiError, Unit> {
        // Simulate network latency
        delay(2500)
        selectPanel(dto.panelId, ActivatePanelOneAction, ActivatePanelTwoAction)
        return ApiResult.Success(Unit)
    }

    override suspend fun activateVideo(dto: ActivateVideoDto): ApiResult<ApiError, Unit> =
        throw NotImplementedError("DemoPanelService is not implemented for demo mode")

    override suspend fun changeStatus(
        panelId: String,
        dto: ChangeStatusRequestDto
    ): ApiResult<ApiError, Unit> = ApiResult.Success(Unit)

    override suspend fun getComponents(panelId: String): ApiResult<ApiError, Components> =
        throw NotImplementedError("DemoPanelService is not implemented for demo mode")

    /**
     * Builds a Panel snapshot for the requested id after a 400 ms delay. selectPanel returns the
     * Panel built by the lambda it runs, and that Panel is wrapped in success.
     */
    override suspend fun getPanel(panelId: String): ApiResult<ApiError, Panel> {
        delay(400)
        val panel = selectPanel(panelId, {
            // Positional arguments. This panel's fields come from PanelFeatures, DeviceRegistry
            // and FirstDemoPanel, so its locks, cameras and temperatures reflect earlier lock or
            // arm calls. select's result must be an Int or the cast throws at run time. mapNotNull
            // drops devices without a lock: two devices with one lock between them give a one-item
            // list.
            Panel(
                dataSource.select(ConstantFourFunction, ConstantSixFunction) as Int,
                "1",
                false,
                false,
                true,
                false,
                true,
                FirstDemoPanel.enabled,
                true,
                true,
                true,
                true,
                "1",
                FirstDemoPanel.label,
                null,
                PanelFeatures.installationStatus,
                false,
                false,
                null,
                null,
                null,
                null,
                PanelFeatures.videoStatus,
                DeviceRegistry.getDevices().mapNotNull { it.lock },
                DeviceRegistry.getDeviceItems().map { it.photoCamera },
                PanelFeatures.featureFlags,
                DemoSmartplugs.demoEvdavo,
                DeviceRegistry.getDeviceNames().map {
                    // One Temperature per entry from getDeviceNames, copying its name, serial
                    // number and temperature.
                    Temperature(it.name, it.serialNo, it.temperature)
                },
                false,
                PanelFeatures.capabilities,
                false,
                true
            )
        }, {
            // Mirrors the first Panel but reads PanelDefaults, FloorRegistry and SecondDemoPanel,
            // and has "2" where the first has "1". Keep the argument order identical in both
            // Panels when editing either one.
            Panel(
                dataSource.select(ConstantFourAltFunction, ConstantSixAltFunction) as Int,
                "1",
                false,
                false,
                true,
                false,
                true,
                SecondDemoPanel.enabled,
                true,
                true,
                true,
                true,
                "2",
                SecondDemoPanel.label,
                null,
                PanelDefaults.installationStatus,
                false,
                false,
                null,
                null,
                null,
                null,
                PanelDefaults.videoStatus,
                FloorRegistry.getDevices().mapNotNull { it.lock },
                FloorRegistry.getDeviceItems().map { it.photoCamera },
                PanelDefaults.featureFlags,
                DemoSmartplugs.demoEvdavo,
                FloorRegistry.getDeviceNames().map {
                    Temperature(it.name, it.serialNo, it.temperature)
                },
                false,
                PanelDefaults.capabilities,
                false,
                true
            )
        })
        return ApiResult.Success(panel)
    }

    /**
     * Returns PanelDefaults.capabilities for any panelId, the same set getPanel uses for the
     * second panel. No delay is applied here.
     */
    override suspend fun getPanelCapabilities(
        panelId: String
    ): ApiResult<ApiError, Set<PanelCapability>> = ApiResult.Success(PanelDefaults.capabilities)

    /**
     * Lists both demo panels after a 300 ms delay, each with the current arm status and
     * installation status from its own singletons.
     */
    override suspend fun getPanelList(): ApiResult<ApiError, List<PanelListItem>> {
        delay(300)
        // The map replaces the isDefault values written in the constructors: an item is default
        // only when its id equals DefaultPanel.panelId. For example, after setDefaultPanel("2")
        // item "1" gets false and item "2" gets true, and an id that matches neither leaves both
        // false.
        return ApiResult.Success(listOf(
            PanelListItem(
                "1",
                FirstDemoPanel.label,
                AccessGroup.LEGAL_OWNER,
                PanelStatusHolder.panelStatus.status,
                PanelFeatures.installationStatus,
                true
            ),
            PanelListItem(
                "2",
                SecondDemoPanel.label,
                AccessGroup.LEGAL_OWNER,
                PanelStatusController.panelStatus.status,
                PanelDefaults.installationStatus,
                false
            )
        ).map { it.copy(isDefault = DefaultPanel.panelId == it.panelId) })
    }

    /**
     * Waits one second, then returns the chosen getter's success result as is, carrying the
     * current panelStatus of that panel's holder.
     */
    override suspend fun getPanelStatus(panelId: String): ApiResult<ApiError, PanelStatus> {
        delay(1000)
        return selectPanel(
            panelId,
            PanelOneStatusGetter,
            PanelTwoStatusGetter
        )
    }

    /**
     * Runs through changeLockStatus, so it shares that method's one-second delay and failure
     * codes.
     */
    override suspend fun lock(dto: ChangeLockStatusRequestDto): ApiResult<ApiError, Unit> {
        return changeLockStatus("Lock", dto)
    }

    /**
     * Stores any id without checking it. getPanelList then marks as default only the item with
     * that id.
     */
    override suspend fun setDefaultPanel(panelId: String): ApiResult<ApiError, Unit> {
        DefaultPanel.panelId = panelId
        return ApiResult.Success(Unit)
    }

    /**
     * Like lock, this runs through changeLockStatus with its delay and failure codes.
     */
    override suspend fun unlock(dto: ChangeLockStatusRequestDto): ApiResult<ApiError, Unit> {
        return changeLockStatus("Unlock", dto)
    }
}
