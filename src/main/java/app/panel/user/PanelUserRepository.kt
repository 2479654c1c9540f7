package app.panel.user

import com.selvozo.data.dto.AddPanelUserDto
import com.selvozo.data.dto.DeactivatePanelUserDto
import com.selvozo.data.dto.DeletePanelUserDto
import com.selvozo.models.Login
import com.selvozo.models.error.SmsCodeError
import com.selvozo.models.error.mapLeftAsSmsCodeError
import result.ApiResult
import sector.api.PanelUserService

/**
 * Sends the panel user actions (add, deactivate, delete a user of the panel) for the signed-in
 * user's current panel, each confirmed with the user's password and the SMS code stored with the
 * login.
 */
class PanelUserRepository(
    private val service: PanelUserService,
    private val login: Login,
) {

    suspend fun send(action: PanelUserAction, password: String): ApiResult<SmsCodeError, Unit> =
        when (action) {
            is AddPanelUser -> service.addUser(
                AddPanelUserDto(login.panelId, password, login.pinCode, action.index, action.userType, action.panelCode, action.name)
            )
            is DeactivatePanelUser -> service.deactivateUser(
                DeactivatePanelUserDto(login.panelId, password, login.pinCode, action.index, action.userType)
            )
            is DeletePanelUser -> service.deleteUser(
                DeletePanelUserDto(login.panelId, password, login.pinCode, action.index, action.userType)
            )
        }.mapLeftAsSmsCodeError()
}
